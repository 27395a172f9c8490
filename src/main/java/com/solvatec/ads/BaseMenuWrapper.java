/*
 * Caches one wrapper per support menu item and per support submenu, so wrapping the same object
 * twice returns the same MenuItemWrapper or SubMenuWrapper. Both caches are created lazily on the
 * first wrap. Objects that are not support types pass through untouched and are never cached.
 */
package com.solvatec.ads;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class BaseMenuWrapper {
    public final Context context;

    /**
     * Null until the first support item is wrapped, so removeItem and removeGroup return early
     * before that.
     */
    public WrapperMap<SupportMenuItem, MenuItem> menuItemWrappers;

    public WrapperMap<SupportSubMenu, SubMenu> subMenuWrappers;

    public BaseMenuWrapper(final Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(final MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            final SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (menuItemWrappers == null) {
                menuItemWrappers = new WrapperMap<>();
            }

            MenuItem wrappedMenuItem = menuItemWrappers.get(supportMenuItem);
            // A cache miss builds the wrapper once, and later calls with the same support item get
            // this instance back.
            if (wrappedMenuItem == null) {
                wrappedMenuItem = new MenuItemWrapper(this.context, supportMenuItem);
                menuItemWrappers.put(supportMenuItem, wrappedMenuItem);
            }

            return wrappedMenuItem;
        }

        return menuItem;
    }

    public final SubMenu wrapSubMenu(final SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            final SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (subMenuWrappers == null) {
                subMenuWrappers = new WrapperMap<>();
            }

            SubMenu wrappedSubMenu = subMenuWrappers.get(supportSubMenu);
            if (wrappedSubMenu == null) {
                wrappedSubMenu = new SubMenuWrapper(context, supportSubMenu);
                subMenuWrappers.put(supportSubMenu, wrappedSubMenu);
            }

            return wrappedSubMenu;
        }

        return subMenu;
    }

    public final void removeItem(final int id) {
        if (menuItemWrappers == null) return;

        // Remove the menu item with the ID if we have a wrapper
        for (int i = 0; i < menuItemWrappers.size(); i++) {
            if (menuItemWrappers.keyAt(i).getItemId() == id) {
                // Only the first wrapper whose item has this ID is dropped; the break stops the
                // scan there.
                menuItemWrappers.removeAt(i);
                break;
            }
        }
    }

    public final void removeGroup(final int groupId) {
        if (menuItemWrappers == null) return;

        // Remove items in the group
        for (int i = 0; i < menuItemWrappers.size(); i++) {
            if (menuItemWrappers.keyAt(i).getGroupId() == groupId) {
                menuItemWrappers.removeAt(i);
                // Stepping back rechecks index i, which now holds the entry shifted down by
                // removeAt; without it, of two group members at 0 and 1 the second would be
                // skipped.
                i--;
            }
        }
    }

    /**
     * Submenu wrappers are dropped only here, since removeItem and removeGroup never touch them.
     */
    public final void clear() {
        if (menuItemWrappers != null) {
            menuItemWrappers.clear();
        }
        if (subMenuWrappers != null) {
            subMenuWrappers.clear();
        }
    }
}
