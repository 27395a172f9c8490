package com.solvatec.ads;

/**
 * A continuation waiting for a value of type T that can be parked in a segment slot.
 */
public interface ItemAdapter<T> extends ItemBinder {
}
