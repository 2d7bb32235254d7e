package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime). An observer
 * added late is brought up to the current state at once.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, mState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    /**
     * No thread check is made, unlike the real registry, which throws when called off the main
     * thread.
     */
    public void handleLifecycleEvent(Event event) {
        mState = event.getTargetState();
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
    }

    /** Moves one observer step by step to the registry's state, sending each event on the way. */
    private void sync(LifecycleObserver observer) {
        State state = observers.get(observer);
        while (state != null && state != mState) {
            Event event;
            if (state.compareTo(mState) < 0) {
                event = state == State.INITIALIZED ? Event.ON_CREATE
                        : state == State.CREATED ? Event.ON_START : Event.ON_RESUME;
            } else {
                event = state == State.RESUMED ? Event.ON_PAUSE
                        : state == State.STARTED ? Event.ON_STOP : Event.ON_DESTROY;
            }
            state = event == Event.ON_DESTROY ? State.DESTROYED : event.getTargetState();
            observers.put(observer, state);
            dispatch(observer, event);
            if (state == State.DESTROYED) {
                break;
            }
            state = observers.get(observer);
        }
    }

    /**
     * Observers of neither kind get no calls; the real registry also adapts annotated observers.
     */
    private void dispatch(LifecycleObserver observer, Event event) {
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
            switch (event) {
                case ON_CREATE: o.onCreate(owner); break;
                case ON_START: o.onStart(owner); break;
                case ON_RESUME: o.onResume(owner); break;
                case ON_PAUSE: o.onPause(owner); break;
                case ON_STOP: o.onStop(owner); break;
                case ON_DESTROY: o.onDestroy(owner); break;
                default: break;
            }
        }
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}
