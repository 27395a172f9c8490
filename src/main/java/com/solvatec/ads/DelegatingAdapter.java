/*
 * Forwards every bindItem call unchanged to the wrapped ItemAdapter, accepting a wider adapter
 * type through an unchecked raw cast.
 */
package com.solvatec.ads;

public final class DelegatingAdapter<E> implements ItemBinder {

	public final ItemAdapter<ItemHolder<? extends E>> delegate;

	public DelegatingAdapter(ItemAdapter<? super ItemHolder<? extends E>> delegate) {
		this.delegate = (ItemAdapter)delegate;
	}

	@Override
	public void bindItem(PointerCountedSegment<?> segment, int index) {
		delegate.bindItem(segment, index);
	}
}
