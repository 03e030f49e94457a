package collection;

import java.util.AbstractList;

/**
 * Read-only list whose subclasses give their size through getSize.
 */
public abstract class BaseList extends AbstractList {
    public abstract int getSize();

    @Override
    public final int size() {
        // size always defers to getSize, and the rest of AbstractList's methods build on size.
        return getSize();
    }
}
