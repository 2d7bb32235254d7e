package mapping;

/** Stand-in for androidx.arch.core.util.Function (apply_2 = apply). */
public interface Mapper {
    Object apply_2(Object input);
}
