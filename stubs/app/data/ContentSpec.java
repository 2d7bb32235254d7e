package app.data;

/** Stand-in for Glide's ArrayPool (type only). */
public interface ContentSpec {
}
