/*
 * Callback for a click on a view inside a list item, giving the holder and the position.
 */
package com.solvatec.ads;

import android.view.View;

import androidx.annotation.NonNull;

public interface ItemClickListener {
    void onItemClick(@NonNull ItemViewHolder<?,?> item, @NonNull View button, int position);
}
