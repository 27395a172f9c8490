package com.solvatec.ads;

import com.chad.library.adapter.base.listener.OnItemDragListener;

/**
 * BRVAH's OnItemDragListener under the name the drag-enabled lists use.
 */
public interface DragListener extends OnItemDragListener {
}
