package quirks;

/** Stand-in for a CameraX device quirk. */
public interface DeviceQuirk {
}
