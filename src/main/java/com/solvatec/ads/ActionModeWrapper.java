/*
 * Drives a contextual action bar. Titles, subtitles and the custom view go straight into the
 * ActionBarContextView, while an owned MenuBuilder sends its events to the supplied callback. Item
 * selection goes to onActionItemClicked, and a menu mode change re-runs onPrepareActionMode and
 * then opens the overflow. finish reports onDestroyActionMode once.
 */
package com.solvatec.ads;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeWrapper extends ActionModeBase implements MenuBuilder.Callback {
    public boolean titleOptional;
    public Context context;
    public ActionBarContextView actionBarView;
    public WeakReference<View> customViewRef;
    public ActionModeBase.Callback callback;
    public MenuBuilder menu;
    public boolean finished;


    /**
     * The menu is built on the bar view's context, not the given context, and its items show as
     * actions only if there is room. Registering this object as the menu callback is what routes
     * selections and mode changes back here. The last argument is stored as titleOptional.
     */
    public ActionModeWrapper(Context context, ActionBarContextView actionBarView, ActionModeBase.Callback callback, boolean isFocusable) {
        this.context = context;
        this.actionBarView = actionBarView;
        this.callback = callback;
        menu = new MenuBuilder(actionBarView.getContext()).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.setCallback(this);
        this.titleOptional = isFocusable;
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        super.setTitleOptional(titleOptional);
        actionBarView.setTitleOptional(titleOptional);
    }


    @Override
    public void setCustomView(View view) {
        actionBarView.setCustomView(view);
        // Held weakly so the mode does not keep the view alive; passing null clears the reference,
        // and getCustomView then returns null.
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }


    @Override
    public void onMenuModeChange(@NonNull MenuBuilder menuBuilder) {
        invalidate();
        actionBarView.showOverflowMenu();
    }


    @Override
    public void finish() {
        // The flag makes finish idempotent: a second call returns before reaching the callback, so
        // onDestroyActionMode runs at most once per instance.
        if (finished)
            return;
        finished = true;
        callback.onDestroyActionMode(this);
    }


    @Override
    public void setSubtitleRes(int res) {
        setSubtitle(context.getString(res));
    }


    @Override
    public Menu getMenu() {
        return menu;
    }


    @Override
    public void setTitleRes(int res) {
        setTitle(context.getString(res));
    }


    @Override
    public boolean onMenuItemSelected(@NonNull MenuBuilder menuBuilder, @NonNull MenuItem menuItem) {
        return callback.onActionItemClicked(this, menuItem);
    }


    @Override
    public CharSequence getTitle() {
        return actionBarView.getTitle();
    }


    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call, bound to the bar view's context.
        return new CompatMenuInflater(actionBarView.getContext());
    }


    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }


    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }


    @Override
    public CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }


    @Override
    public boolean isTitleOptional() {
        // Reads the bar view's state rather than the titleOptional field.
        return actionBarView.isTitleOptional();
    }


    @Override
    public void setSubtitle(CharSequence text) {
        actionBarView.setSubtitle(text);
    }


    @Override
    public void setTitle(CharSequence title) {
        actionBarView.setTitle(title);
    }

}
