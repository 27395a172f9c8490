package com.solvatec.ads;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ArrayPool's map of keys to groups of values: put adds a value to its key's group, get takes the
 * last value of a group out and makes the group the most recently used, and removeLast takes a
 * value out of the least recently used group. Groups left empty are dropped.
 */
public class LruCache<K extends Poolable, V> {
    public final Map<K, Group<K, V>> keyToGroup = new HashMap<>();
    /** Sentinel of a ring of groups; head.next is the most recently used. */
    public final Group<K, V> head = new Group<>(null);

    public void put(K key, V value) {
        Group<K, V> group = keyToGroup.get(key);
        if (group == null) {
            group = new Group<>(key);
            linkBefore(group, head);
            keyToGroup.put(key, group);
        } else {
            key.offer();
        }
        group.values.add(value);
    }

    @Nullable
    public V get(K key) {
        Group<K, V> group = keyToGroup.get(key);
        if (group == null) {
            group = new Group<>(key);
            keyToGroup.put(key, group);
        } else {
            key.offer();
        }
        unlink(group);
        linkBefore(group, head.next);
        return group.removeLast();
    }

    @Nullable
    public V removeLast() {
        Group<K, V> last = head.prev;
        while (last != head) {
            V removed = last.removeLast();
            if (removed != null) {
                return removed;
            }
            unlink(last);
            keyToGroup.remove(last.key);
            last.key.offer();
            last = last.prev;
        }
        return null;
    }

    private void linkBefore(Group<K, V> group, Group<K, V> next) {
        group.next = next;
        group.prev = next.prev;
        group.prev.next = group;
        next.prev = group;
    }

    private void unlink(Group<K, V> group) {
        group.prev.next = group.next;
        group.next.prev = group.prev;
    }

    /** One key's values, in the ring of groups. */
    public static final class Group<K, V> {
        public final K key;
        public final List<V> values = new ArrayList<>();
        public Group<K, V> next = this;
        public Group<K, V> prev = this;

        Group(K key) {
            this.key = key;
        }

        @Nullable
        V removeLast() {
            int size = values.size();
            return size > 0 ? values.remove(size - 1) : null;
        }
    }
}
