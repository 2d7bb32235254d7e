package concurrent;

/** Stand-in for CallbackToFutureAdapter.Resolver: e = attachCompleter, returning a tag for the future. */
public interface FutureResolver {
    Object e(ResultCompleter completer);
}
