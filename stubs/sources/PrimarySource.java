package sources;

/** Stand-in for the first dependency of a library component built by a factory (type only). */
public interface PrimarySource {
}
