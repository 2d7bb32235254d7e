package util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for org.bouncycastle.util.Arrays.Iterator: iterates over an array. */
public class ArrayIterator implements Iterator<Object> {
    private final Object[] items;
    private int position;

    public ArrayIterator(Object[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return position < items.length;
    }

    @Override
    public Object next() {
        if (position >= items.length) {
            throw new NoSuchElementException();
        }
        return items[position++];
    }
}
