/*
 * Adds an Rx view lifecycle to a BasePopupWindow. The constructor takes the content from
 * onCreateView. onViewCreated pushes CREATE_VIEW and onDestroy pushes DESTROY_VIEW into
 * lifecycleSubject. bindUntilEvent turns that subject into a transformer that ends a stream once
 * the chosen event arrives.
 */
package com.library.musicplay;

import android.content.Context;
import android.view.View;

import com.solvatec.ads.PopupEvent;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;
import razerdp.basepopup.BasePopupWindow;

/**
 * BasePopup's BasePopupWindow whose view lifecycle can end Rx streams. Subclasses build their
 * content in onCreateView; onHidden follows every dismissal.
 */
public abstract class RxPopup extends BasePopupWindow {
    public final BehaviorSubject<PopupEvent> lifecycleSubject = BehaviorSubject.create();

    public RxPopup(Context context) {
        super(context);
        // Runs inside the RxPopup constructor, before any subclass field initializers or
        // constructor body, so onCreateView cannot rely on subclass fields.
        setContentView(onCreateView());
    }

    public abstract View onCreateView();

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        lifecycleSubject.onNext(PopupEvent.CREATE_VIEW);
    }

    public void show() {
        showPopupWindow();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        onHidden();
    }

    public void onHidden() {
    }

    @Override
    public void onDestroy() {
        // Pushed before super.onDestroy so bound streams end while the popup is still whole.
        lifecycleSubject.onNext(PopupEvent.DESTROY_VIEW);
        super.onDestroy();
    }

    public Context getHostContext() {
        return getContext();
    }

    public final <T> LifecycleTransformer<T> bindUntilEvent(PopupEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }
}
