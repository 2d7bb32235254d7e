package output;

import java.io.File;

/** Stand-in for ImageCapture.OutputFileOptions: the file a picture is written to. */
public final class CaptureOutput {
    public final File file;

    public CaptureOutput(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
