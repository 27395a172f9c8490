/*
 * Set view over the keys of a Kotlin MapBuilder. Lookups, size, iteration, removal and clear all
 * go straight to the backing map, so changes show up on both sides, while add and addAll always
 * throw UnsupportedOperationException.
 */
package com.solvatec.ads;

import kotlin.collections.AbstractMutableSet;
import kotlin.collections.builders.MapBuilder;

import java.util.Collection;
import java.util.Iterator;

public final class KeysView<E> extends AbstractMutableSet<E> {
    public final MapBuilder<E, ?> backing;

    public KeysView( MapBuilder<E, ?> backing) {
        super();
        this.backing = backing;
    }

    @Override
    public boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.backing.containsKey(element);
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return this.backing.keysIterator$kotlin_stdlib();
    }

    @Override
    public int getSize() {
        return this.backing.size();
    }

    @Override
    public boolean remove(Object element) {
        // A non-negative result from removeKey is taken as the key having been present and
        // removed.
        return this.backing.removeKey$kotlin_stdlib((E) element) >= 0;
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        // Checks that the builder is still mutable before running the inherited loop, so a
        // read-only builder fails up front instead of partway through.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }
}
