package components;

import providers.SecondarySource;
import sources.PrimarySource;

/** Stand-in for a library component built from its two dependencies. */
public class BuiltComponent {
    public final PrimarySource primary;
    public final SecondarySource secondary;

    public BuiltComponent(PrimarySource primary, SecondarySource secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
