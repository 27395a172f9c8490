// Stand-in for the Google Play Billing library (not served by any registry): only the members this app calls.
// zzai is the library's repackaged immutable list; the app calls only zzj(List), an immutable copy.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class zzai<E> extends AbstractList<E> {
    private final List<E> items;

    private zzai(List<E> items) {
        this.items = items;
    }

    public static <E> zzai<E> zzj(List<E> list) {
        return new zzai<>(new ArrayList<>(list));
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
