package com.solvatec.ads;

/**
 * The base type TimedItem extends.
 */
public interface BaseItem {
}
