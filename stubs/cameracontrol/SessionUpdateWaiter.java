package cameracontrol;

import concurrent.FutureResolver;
import concurrent.ResultCompleter;

/** Stand-in for Camera2CameraControlImpl's wait for a session update; the stand-in session is always current. */
public final class SessionUpdateWaiter implements FutureResolver {
    public final ControlSession session;
    public final long sessionId;

    public SessionUpdateWaiter(ControlSession session, long sessionId) {
        this.session = session;
        this.sessionId = sessionId;
    }

    @Override
    public Object e(ResultCompleter completer) {
        completer.set(null);
        return "waitForSessionUpdateId:" + sessionId;
    }
}
