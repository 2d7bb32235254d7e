package factory;

/** Stand-in for a factory interface of a library (javax.inject Provider-like): create() makes one instance. */
public interface InstanceFactory {
    Object create();
}
