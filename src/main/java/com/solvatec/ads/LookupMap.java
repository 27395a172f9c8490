package com.solvatec.ads;

import java.util.Map;

/** A map with an additional lookup method. */
public interface LookupMap<K, V> extends Map<K, V>, PrimitiveLongIterator {
  /**
   * Looks up the element for the given key.
   *
   * @param key the key used to find the element.
   * @return the element found for the key.
   */
  V find(K key);

}
