/*
 * Base for popup menus that show a MenuBuilder in a list: it stubs the MenuPresenter callbacks
 * that need no work, leaves positioning and display setters to subclasses, and supplies static
 * helpers for measuring and unwrapping the list adapter. A click on a row is routed back to the
 * adapter's menu, which performs the clicked item's action with this popup as presenter.
 */
package com.solvatec.ads;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

public abstract class MenuPopup implements ListPopup, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect epicenter;

    @Override // androidx.appcompat.view.menu.MenuPresenter
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        // Action views are not expanded or collapsed here, so both calls report false.
        return false;
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter
    public int getId() {
        return 0;
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter
    public void initForMenu(@NonNull Context context, @Nullable MenuBuilder menu) {
    }

    public abstract void setAnchorView(View view);

    public abstract void setDropDownGravity(int i);

    public abstract void setForceShowIcon(boolean z);

    public abstract void setHorizontalOffset(int i);

    public abstract void setMenu(MenuBuilder menu);

    public abstract void setModal(boolean z);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setVerticalOffset(int i);

    /**
     * Chooses the flags passed in onItemClick; with this default of true they are 0.
     */
    public boolean shouldPreserveIconSpacing() {
        return true;
    }

    /**
     * Returns true at the first item that is both visible and has an icon; hidden items with icons
     * don't count.
     */
    public static boolean hasVisibleIcon(MenuBuilder menu) {
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    public static MenuAdapter toMenuAdapter(ListAdapter listAdapter) {
        // List views with headers or footers wrap their adapter, so the inner one is unwrapped
        // before the cast to MenuAdapter.
        if (listAdapter instanceof HeaderViewListAdapter) {
            return (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        }
        return (MenuAdapter) listAdapter;
    }

    public static int measureContentWidth(ListAdapter listAdapter, ViewGroup viewGroup, Context context, int i) {
        // Both specs have size 0 and mode 0, which is UNSPECIFIED, so each row is measured at its
        // natural width.
        int iMakeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int iMakeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int iMax = 0;
        View viewMax = null;
        int type = 0;
        for (int i2 = 0; i2 < count; i2++) {
            int itemViewType = listAdapter.getItemViewType(i2);
            // A row view is only reused as the convert view for the next row of the same view
            // type; a type change discards it.
            if (itemViewType != type) {
                viewMax = null;
                type = itemViewType;
            }
            // A throwaway FrameLayout serves as parent when none is given, so getView always
            // receives one.
            if (viewGroup == null) {
                viewGroup = new FrameLayout(context);
            }
            viewMax = listAdapter.getView(i2, viewMax, viewGroup);
            viewMax.measure(iMakeMeasureSpec, iMakeMeasureSpec2);
            int measuredWidth = viewMax.getMeasuredWidth();
            // The result is capped at i: with limit 100 and rows 80 then 120 wide, the loop
            // returns 100 at the second row; rows of 80 and 60 give 80, and an empty adapter gives
            // 0.
            if (measuredWidth >= i) {
                return i;
            }
            if (measuredWidth > iMax) {
                iMax = measuredWidth;
            }
        }
        return iMax;
    }

    public void setEpicenter(Rect rect) {
        this.epicenter = rect;
    }

    public Rect getEpicenter() {
        return this.epicenter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        toMenuAdapter(listAdapter).getAdapterMenu().performItemAction((MenuItem) listAdapter.getItem(i), this, shouldPreserveIconSpacing() ? 0 : 4);
    }
}
