package camera;

/** Stand-in for the configuration CameraX's OpenGL renderer is initialised with. */
public class RenderConfig {
}
