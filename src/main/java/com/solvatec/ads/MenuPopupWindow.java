/*
 * Provides the list popup used for menus. It sets touch-modal mode and enter and exit transitions
 * on the underlying PopupWindow across API levels, and supplies a HoverListView as its drop-down
 * list. The view reports pointer hover over menu items to this window, which forwards each enter
 * and exit to the listener set through setListener. The view also handles the horizontal
 * directional keys: one key opens a submenu and the opposite key closes the current menu, and the
 * pair is swapped for right-to-left layouts.
 */
package com.solvatec.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.transition.Transition;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import java.lang.reflect.Method;

/**
 * Popup window used by menus. Some API-specific calls are delegated to
 * nested helper classes.
 */
public class MenuPopupWindow extends ListPopupWindowBase implements OnItemHoverListener {

    private static final String TAG = "MenuPopupWindow";

    /**
     * Looked up once at class load. It stays null on API 29 and later, or when the lookup fails,
     * in which case setTouchModal2 does nothing on older APIs.
     */
    public static Method sSetTouchModalMethod;

    static {
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                sSetTouchModalMethod = PopupWindow.class.getDeclaredMethod(
                        "setTouchModal", boolean.class);
            }
        } catch (NoSuchMethodException e) {
            Log.i(TAG, "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
    }

    public OnItemHoverListener mListener;

    public MenuPopupWindow(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Sets the popup's touch-modal flag, by reflection up to API 28.
     */
    public void setTouchModal2(final boolean touchModal) {
        if (Build.VERSION.SDK_INT <= 28) {
            if (sSetTouchModalMethod != null) {
                // Any exception from the reflective call is logged and swallowed, so the flag may
                // silently stay unchanged.
                try {
                    sSetTouchModalMethod.invoke(mPopup, touchModal);
                } catch (Exception e) {
                    Log.i(TAG, "Could not invoke setTouchModal() on PopupWindow. Oh well.");
                }
            }
        } else {
            Api29Impl.setTouchModal3(mPopup, touchModal);
        }
    }

    public void setEnterTransition(Object enterTransition) {
        // Below API 23 the argument is ignored without being cast; from 23 on, anything that is
        // not a Transition throws ClassCastException.
        if (Build.VERSION.SDK_INT >= 23) {
            Api23Impl.setEnterTransition(mPopup, (Transition) enterTransition);
        }
    }

    public void setExitTransition(Object exitTransition) {
        if (Build.VERSION.SDK_INT >= 23) {
            Api23Impl.setExitTransition(mPopup, (Transition) exitTransition);
        }
    }

    @Override
    @NonNull
    public DropDownListView createDropDown(Context context, boolean hijackFocus) {
        // The window registers itself as the view's hover listener, so hover changes travel from
        // the view to this window and then on to mListener.
        HoverListView view = new HoverListView(context, hijackFocus);
        view.setHoverListener(this);
        return view;
    }

    public void setListener(OnItemHoverListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemHoverEnter(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
        // With no listener set, hover events are dropped.
        if (mListener != null) {
            mListener.onItemHoverEnter(menu, item);
        }
    }

    @Override
    public void onItemHoverExit(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
        if (mListener != null) {
            mListener.onItemHoverExit(menu, item);
        }
    }

    @RequiresApi(29)
    public static class Api29Impl {
        /**
         * Called only from setTouchModal2 on API 29 and later.
         */
        public static void setTouchModal3(PopupWindow mPopup, boolean touchModal) {
            mPopup.setTouchModal(touchModal);
        }
    }

    @RequiresApi(23)
    public static class Api23Impl {
        public static void setEnterTransition(PopupWindow popup, Transition enterTransition) {
            popup.setEnterTransition(enterTransition);
        }

        public static void setExitTransition(PopupWindow popup, Transition exitTransition) {
            popup.setExitTransition(exitTransition);
        }
    }

    public static class HoverListView extends DropDownListView {

        public OnItemHoverListener mHoverListener;
        /**
         * The item most recently reported as entered, or null when the pointer is over no item.
         */
        public MenuItem mHoveredMenuItem;
        /**
         * Both key codes are fixed at construction from the layout direction; a later direction
         * change does not update them.
         */
        public final int mAdvanceKey;
        public final int mRetreatKey;

        public HoverListView(Context context, boolean hijackFocus) {
            super(context, hijackFocus);
            // In right-to-left layouts the left key advances into submenus and the right key
            // retreats; otherwise it is the reverse.
            if (Api17Impl.getLayoutDirection(context.getResources().getConfiguration())
                        == View.LAYOUT_DIRECTION_RTL) {
                mAdvanceKey = KeyEvent.KEYCODE_DPAD_LEFT;
                mRetreatKey = KeyEvent.KEYCODE_DPAD_RIGHT;
            } else {
                mAdvanceKey = KeyEvent.KEYCODE_DPAD_RIGHT;
                mRetreatKey = KeyEvent.KEYCODE_DPAD_LEFT;
            }
        }

        public void setHoverListener(OnItemHoverListener hoverListener) {
            mHoverListener = hoverListener;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Always true, so measuring is always left to the list view.
            boolean firstItem = true;

            if (!firstItem) {
                setMeasuredDimension(0, 0);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }

        @Override
        public boolean onHoverEvent(MotionEvent ev) {
            // Dispatch any hover items to the listener.
            if (mHoverListener != null) {
                // The adapter must be a MenuAdapter, either directly or wrapped by a
                // HeaderViewListAdapter; anything else throws ClassCastException.
                final ListAdapter adapter = getAdapter();
                final MenuAdapter menuAdapter;
                final int headersCount;
                if (adapter instanceof HeaderViewListAdapter) {
                    final HeaderViewListAdapter heOrWrappedAdapter =
                            (HeaderViewListAdapter) adapter;
                    headersCount = heOrWrappedAdapter.getHeadersCount();
                    menuAdapter = (MenuAdapter) heOrWrappedAdapter.getWrappedAdapter();
                } else {
                    menuAdapter = (MenuAdapter) adapter;
                    headersCount = 0;
                }

                MenuItemImpl menuItem = null;
                // On a hover-exit event menuItem stays null, so the previously hovered item gets
                // its exit callback.
                if (ev.getAction() != MotionEvent.ACTION_HOVER_EXIT) {
                    final int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (position != INVALID_POSITION) {
                        // Header rows are subtracted to map list positions to menu indices; with
                        // one header, position 3 maps to item 2 and position 0 maps to -1, which
                        // matches no item.
                        final int itemPosition = position - headersCount;
                        if (itemPosition >= 0 && itemPosition < menuAdapter.getCount()) {
                            menuItem = menuAdapter.getItem(itemPosition);
                        }
                    }
                }

                final MenuItem oldMenuItem = mHoveredMenuItem;
                // Items are compared by reference. The old item's exit is reported before the new
                // item's enter, and nothing fires while the pointer stays on the same item.
                if (oldMenuItem != menuItem) {
                    final MenuBuilder menu = menuAdapter.getAdapterMenu();
                    if (oldMenuItem != null) {
                        mHoverListener.onItemHoverExit(menu, oldMenuItem);
                    }
                    mHoveredMenuItem = menuItem;
                    if (menuItem != null) {
                        mHoverListener.onItemHoverEnter(menu, menuItem);
                    }
                }
            }

            // The base hover handling still runs whether or not a listener is set.
            return super.onHoverEvent(ev);
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // The selected view is assumed to be a ListMenuItemView; any other view type throws
            // ClassCastException.
            final ListMenuItemView selectedItem = (ListMenuItemView) getSelectedView();

            if (selectedItem != null && keyCode == mAdvanceKey) {
                // Opens the selected item's submenu, if it has one.
                if (selectedItem.isEnabled() && selectedItem.getItemData().hasSubMenu()) {
                    performItemClick(selectedItem, getSelectedItemPosition(), getSelectedItemId());
                }
                // The advance key is consumed even when the item is disabled or has no submenu.
                return true;
            } else if (selectedItem != null && keyCode == mRetreatKey) {
                setSelection(INVALID_POSITION);

                // Close only this menu.
                final ListAdapter adapter = getAdapter();
                final MenuAdapter menuAdapter;
                if (adapter instanceof HeaderViewListAdapter) {
                    menuAdapter =
                            (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                } else {
                    menuAdapter = (MenuAdapter) adapter;
                }
                menuAdapter.getAdapterMenu().close(false);

                return true;
            }

            // Without a selected item, both keys fall through to the default list handling.
            return super.onKeyDown(keyCode, event);
        }

        @RequiresApi(17)
        public static class Api17Impl {
            /**
             * Read once in the HoverListView constructor to choose the key pair.
             */
            public static int getLayoutDirection(Configuration configuration) {
                return configuration.getLayoutDirection();
            }
        }
    }
}
