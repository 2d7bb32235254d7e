package decoder;

import android.graphics.ImageDecoder;

import options.DecodeOptions;

/** Stand-in for Glide's ImageDecoder header listener: asks for the requested target size. */
public class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final DecodeOptions options;

    public HeaderListener(int width, int height, DecodeOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Options are ignored; Glide also applies downsampling, allocator and colour space.
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
