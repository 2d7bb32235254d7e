package processing;

/** Stand-in for DefaultSurfaceProcessor's PendingSnapshot. */
public class PendingCapture {
}
