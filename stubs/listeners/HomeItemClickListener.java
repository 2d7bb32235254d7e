package listeners;

import androidx.camera.view.PreviewView;

/** Stand-in for PreviewView's SurfaceProvider: the preview view it serves. */
public final class HomeItemClickListener {
    public final PreviewView view;

    public HomeItemClickListener(PreviewView view) {
        this.view = view;
    }
}
