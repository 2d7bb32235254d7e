package providers;

/** Stand-in for the second dependency of a library component built by a factory (type only). */
public interface SecondarySource {
}
