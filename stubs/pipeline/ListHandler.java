package pipeline;

/** Stand-in for a Glide list-callback type (type only). */
public interface ListHandler {
}
