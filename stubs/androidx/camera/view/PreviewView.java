/*
 * Adds no SurfaceView or TextureView child, so it shows nothing; CameraX's PreviewView adds one to
 * show the camera stream.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cameraview.PreviewSurfaceHolder;
import listeners.HomeItemClickListener;

/**
 * Stand-in for androidx.camera.view.PreviewView: an empty FrameLayout (there are no camera frames
 * to show) with its scale type, its surface provider and k = the surface implementation.
 */
public class PreviewView extends FrameLayout {
    public enum ScaleType {
        FILL_START,
        FILL_CENTER,
        FILL_END,
        FIT_START,
        FIT_CENTER,
        FIT_END
    }

    public final PreviewSurfaceHolder k = new PreviewSurfaceHolder();
    private ScaleType scaleType = ScaleType.FILL_CENTER;
    private final HomeItemClickListener surfaceProvider = new HomeItemClickListener(this);

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public HomeItemClickListener getSurfaceProvider() {
        return surfaceProvider;
    }
}
