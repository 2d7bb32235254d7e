package capture;

/** Stand-in for the surface-release future of CameraX's TextureViewImplementation. */
public class SurfaceFuture {
}
