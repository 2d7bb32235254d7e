package surface;

/** Stand-in for TextureViewImplementation's surface-not-in-use listener. */
public class SurfaceListener {
}
