package app.content;

/** Stand-in for Glide's ThumbnailQuery (type only). */
public interface SourceInfo {
}
