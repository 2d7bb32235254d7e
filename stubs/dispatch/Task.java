package dispatch;

/** Stand-in for a task of Camera2CameraImpl (a capture session to release). */
public class Task {
}
