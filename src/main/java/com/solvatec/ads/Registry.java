/*
 * Declares a store of typed items keyed by int, with typed lookup, removal and clearing.
 */
package com.solvatec.ads;

public interface Registry {
   <T> T get(int key, Class<T> type);

   void remove(int key);

   <T> T find(int key, Class<T> type);

   void clear();

   <T> void put(T item);
}
