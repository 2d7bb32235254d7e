package p2;

/** Stand-in for com.bumptech.glide.load.engine.Resource (type only). */
public interface DecodedResource {
}
