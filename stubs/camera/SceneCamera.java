package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the camera device: the picture it takes is the image file named by the system
 * property camera.scene (at its own size), or a plain grey frame of the capture size when the
 * property is unset.
 */
public final class SceneCamera {
    public static final String PROPERTY = "camera.scene";

    private SceneCamera() {
    }

    public static void writePicture(File out, int width, int height) throws IOException {
        String scene = System.getProperty(PROPERTY);
        Bitmap bitmap;
        if (scene != null && !scene.isEmpty()) {
            try (FileInputStream in = new FileInputStream(scene)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode the scene image " + scene);
            }
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
        }
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                throw new IOException("Cannot write " + out);
            }
        } finally {
            bitmap.recycle();
        }
    }
}
