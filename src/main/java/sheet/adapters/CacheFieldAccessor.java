/*
 * Adapts a CTCacheFieldImpl's mpMap list to a raw Function over an Integer index, with mode 0
 * reading the entry at that index and any other mode inserting a new one.
 */
package sheet.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;

public final class CacheFieldAccessor implements Function {

    public final int mode;
    public final CTCacheFieldImpl target;

    public CacheFieldAccessor(CTCacheFieldImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i) {
        // Example: new CacheFieldAccessor(f, 0).apply(2) reads entry 2, while mode 7 would insert
        // at 2.
        switch (mode) {
            case 0:
                return target.getMpMapArray((int) i);
            default:
                return target.insertNewMpMap((int) i);
        }
    }

}
