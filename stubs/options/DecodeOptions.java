package options;

/** Stand-in for com.bumptech.glide.load.Options (type only). */
public class DecodeOptions {
}
