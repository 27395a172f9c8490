/*
 * Holds one tab's title and its selected and unselected icon resource ids, and returns them
 * through the ITabEntity getters.
 */
package com.solvatec.ads;

/**
 * One tab: a title and, for icon tabs, the selected and unselected icons (0 when none).
 */
public class TabEntity implements ITabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    /**
     * A title-only tab leaves both icons at the int default of 0.
     */
    public TabEntity(String title) {
        this.title = title;
    }

    /**
     * The icons come before the title here, unlike in the one-argument form.
     */
    public TabEntity(int selectedIcon, int unSelectedIcon, String title) {
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
