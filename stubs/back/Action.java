package back;

/** Stand-in for a back action of androidx.activity that y_2 runs on a back gesture. */
public interface Action {
    void execute();
}
