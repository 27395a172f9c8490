/*
 * Callback contract for a selected list position and for a retry request.
 */
package com.solvatec.ads;

public interface ItemListener {
    void onItemSelected(int position);

    void onRetry();
}
