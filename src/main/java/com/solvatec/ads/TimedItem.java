/*
 * Adds a duration accessor and an index accessor to BaseItem.
 */
package com.solvatec.ads;

public interface TimedItem extends BaseItem {

    long getDuration();

    int getIndex();

}
