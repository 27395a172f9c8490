/*
 * Abstract base for popups: it wires views with ButterKnife, attaches a presenter and follows a
 * shared app lifecycle. The constructor registers a callback with the MyLifecycleObserver
 * singleton that dismisses a showing popup on stop; onDestroy removes that callback. show and
 * dismiss raise and lower BaseApplication's position counter for every popup except LoadPopup. The
 * pairs show/dismiss and construct/onDestroy must stay balanced, or the counter drifts and the
 * callback stays registered.
 */
package com.library.musicplay;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvatec.ads.AdBase;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.LifecycleDefaults;
import com.solvatec.ads.LoadCallback;
import com.solvatec.ads.PopupEvent;
import com.solvatec.ads.PrefsUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

public abstract class AbsBasePopup<T extends LoadCallback> extends RxPopup implements AdBase {
    public MyLifecycleObserver.Callback lifecycleObserver;
    public Context context;
    /**
     * Set by dismiss and cleared by show, so onHidden can tell whether dismiss already ran.
     */
    public boolean isDismissed;
    /**
     * Receives onLoaded(this) once the view is created, and onFailed on destroy before being
     * cleared.
     */
    public T presenter;
    public Unbinder unbinder;

    public AbsBasePopup(Context context) {
        super(context);
        this.lifecycleObserver = new MyLifecycleObserver.Callback() {
            @Override
            public void onStop() {
                // The isShowing check keeps the counter from being lowered for a popup that is not
                // on screen.
                if (AbsBasePopup.this.isShowing()) {
                    AbsBasePopup.this.dismiss();
                }
            }

            @Override
            public void onPause() {
                // The remaining lifecycle events defer to LifecycleDefaults.
                LifecycleDefaults.onPause(this);
            }

            @Override
            public void onResume() {
                LifecycleDefaults.onResume(this);
            }

            @Override
            public void onStart() {
                LifecycleDefaults.onStart(this);
            }

            @Override
            public void onDestroy() {
                LifecycleDefaults.onDestroy(this);
            }
        };
        // The context field is assigned before initViews and initData, so subclass hooks can read
        // it.
        this.context = context;
        MyLifecycleObserver.getInstance().addCallback(this.lifecycleObserver);
        initViews(getContentView());
        initData();
    }

    @Override
    public void show() {
        // Cleared so that a popup shown again is dismissed again when next hidden.
        this.isDismissed = false;
        if (!(this instanceof LoadPopup)) {
            // Example: showing two non-loading popups raises the position by 2; dismissing one
            // leaves it 1 higher than before.
            BaseApplication.getInstance().setPosition(BaseApplication.getInstance().getPosition() + 1);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Set before super.dismiss, so a later onHidden sees true and skips a second dismiss,
        // which would lower the counter twice.
        this.isDismissed = true;
        if (!(this instanceof LoadPopup)) {
            BaseApplication.getInstance().setPosition(BaseApplication.getInstance().getPosition() - 1);
        }
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        T t = this.presenter;
        if (t != null) {
            // The presenter gets onFailed and is then nulled, so it is not called again on a
            // repeated destroy.
            t.onFailed();
            this.presenter = null;
        }
        // Unbinder.EMPTY is skipped, as it is not a real binding to release.
        if (this.unbinder != null && this.unbinder != Unbinder.EMPTY) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
        MyLifecycleObserver.getInstance().removeCallback(this.lifecycleObserver);
        super.onDestroy();
    }

    /**
     * The host activity. It comes from BasePopupWindow, because the popup builds its content while
     * this class's own fields are not yet set.
     */
    @Override
    public Activity getContext() {
        return super.getContext();
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // A popup hidden by some other path still goes through dismiss, which keeps the counter
        // balanced.
        if (!this.isDismissed) {
            dismiss();
        }
    }

    @Override
    public View onCreateView() {
        // The order is inflate, bind, then initWidgets, then initListeners, so the bound fields
        // are set before the hooks use them.
        View view2 = createPopupById(getLayoutId());
        this.unbinder = ButterKnife.bind(this, view2);
        initWidgets();
        initListeners();
        return view2;
    }

    @Override
    public void onViewCreated(@NonNull View view2) {
        super.onViewCreated(view2);
        // The "IS_ACTION_BAR" preference defaults to false when it is absent.
        if (PrefsUtils.getBoolean(getHostContext(), "IS_ACTION_BAR", false)) {
            setSystemUiListener();
        }
        T t = this.presenter;
        if (t != null) {
            t.onLoaded(this);
        }
    }

    public void setSystemUiListener() {
        getContentView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                AbsBasePopup.this.onSystemUiVisibilityChanged(i);
            }
        });
    }

    /**
     * The visibility value is ignored; any change simply hides the system UI again.
     */
    private void onSystemUiVisibilityChanged(int visibility) {
        hideSystemUi();
    }

    // Hides the navigation bar in sticky immersive mode.
    public void hideSystemUi() {
        getContentView().setSystemUiVisibility(7938);
    }

    @Override
    public <V> LifecycleTransformer<V> bindUntilDestroy() {
        // Rx streams bound this way end on the DESTROY_VIEW popup event.
        return bindUntilEvent(PopupEvent.DESTROY_VIEW);
    }

    /**
     * These three methods cast the context field to BasePlayerActivity, so they throw
     * ClassCastException when the popup was built with any other context.
     */
    @Override
    public void showLoading() {
        ((BasePlayerActivity) this.context).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BasePlayerActivity) this.context).hideLoading();
    }

    @Override
    public void showMessage(String message) {
        ((BasePlayerActivity) this.context).showMessage(message);
    }

    /**
     * initViews and initData run from the constructor; initWidgets and initListeners run from
     * onCreateView.
     */
    public abstract void initViews(View view);

    public abstract void initData();

    public abstract void initListeners();

    public abstract void initWidgets();

    public abstract int getLayoutId();
}
