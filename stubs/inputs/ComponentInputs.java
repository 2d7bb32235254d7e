package inputs;

/** Stand-in for the two inputs a library component factory holds. */
public class ComponentInputs {
    public final Object first;
    public final Object second;

    public ComponentInputs(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
