package pool;

import java.util.ArrayList;

/** Stand-in for Glide's GroupedLinkedMap.LinkedEntry: a node of a circular list; a new entry links to itself. */
public class LinkedEntry {
    public final PoolKey key;
    public ArrayList values;
    public LinkedEntry prev;
    public LinkedEntry next;

    public LinkedEntry(PoolKey key) {
        this.key = key;
        this.prev = this;
        this.next = this;
    }
}
