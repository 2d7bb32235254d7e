package imagedecode;

/** Stand-in for a Glide decode callback type (type only). */
public interface ImageCallback {
}
