/*
 * Contract for a popup list: show it, dismiss it, query its visibility and reach its ListView.
 */
package com.solvatec.ads;

import android.widget.ListView;

public interface ListPopup {
    void dismiss();

    ListView getListView();

    boolean isShowing();

    void show();
}
