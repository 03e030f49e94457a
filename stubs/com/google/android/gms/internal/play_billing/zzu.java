// Stand-in for a Play Billing library internal (short name as the purchase code uses it): an unmodifiable list; zzk() is the empty one.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzu<E> extends AbstractList<E> {
    private static final zzu<Object> EMPTY = new zzu<Object>(new ArrayList<Object>());

    private final List<E> items;

    zzu(Collection<? extends E> items) {
        this.items = new ArrayList<E>(items);
    }

    @SuppressWarnings("unchecked")
    public static <E> zzu<E> zzk() {
        return (zzu<E>) EMPTY;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
