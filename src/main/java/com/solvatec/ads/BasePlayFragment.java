/*
 * Abstract base for player-screen fragments that builds the view, wires a presenter and gates song
 * downloads behind a stored quota. onCreateView asks the subclass for its layout, binds it, runs
 * onInitialize, initViews and setupViews, and onViewCreated then attaches the presenter, registers
 * both listeners and calls loadData. downloadEntity keeps the requested track in currentEntity
 * while a reward popup is shown, and the two listeners retry that track once a purchase or
 * rewarded ad succeeds. onDestroyView removes the listeners and unbinds, so the register and
 * unregister calls stay paired per view.
 */
package com.solvatec.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.library.musicplay.greendao.DaoSession;
import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.VipActivity;
import com.solvatec.solvatec.activity.popup.RewardPopup;
import com.solvatec.solvatec.activity.popup.ToGpPopup;
import com.solvatec.solvatec.app.App;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public abstract class BasePlayFragment<T extends LoadCallback> extends BaseRxFragment implements AdBase {

    public AppComponent component;
    public DaoSession daoSession;
    /**
     * True from onCreateView until onFirstVisible first runs, so onFirstVisible fires once per
     * view, whether visibility arrives before or after onViewCreated.
     */
    public boolean pendingVisibleHint = false;
    public Context context;

    /**
     * Track waiting for a download; the listeners act only while this is non-null, and it is
     * cleared once the track is queued or a purchase is declined.
     */
    public MusicEntity currentEntity;
    public T presenter;
    public Unbinder unbinder;
    public AdEventListener downloadListener;

    public PurchaseListener rewardListener = new PurchaseListener() {
        @Override
        public void onReady() {
        }

        @Override
        public boolean onPurchaseResult(boolean isOpenVip, int id, boolean haveStorePrice, String storePrice, String currency, String payload, int status, long orderTime) {
            // With no pending track the result is ignored; the method returns false in every case.
            if (currentEntity != null) {
                if (isOpenVip) {
                    ((BasePlayerActivity) requireActivity()).refreshTitleBar();
                    try {
                        // Any exception here, such as the view being absent, is swallowed so the
                        // download below still runs.
                        getContentView().findViewById(R.id.nu).setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                    // The user is VIP now, so this retry skips the quota check and queues the
                    // track.
                    downloadEntity(currentEntity);
                    AdManager5.putStringPref("内付", "播放页弹窗付费成功");
                } else {
                    if (haveStorePrice) {
                        startActivityTracked(BasePlayFragment.this, new Intent(requireContext(), VipActivity.class));
                        AdManager5.putStringPref("内付", "播放页弹窗付费取消");
                    }
                    // Dropping the pending track means a later ad or purchase result no longer
                    // starts this download.
                    currentEntity = null;
                }
            }
            return false;
        }

        // Logs the call and reports the intent to SafeDK before starting it.
        private void startActivityTracked(Fragment fragment, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
            // A null intent starts nothing and reports nothing.
            if (intent == null) {
                return;
            }
            BrandSafetyUtils.detectAdClick(intent, "butterknife");
            fragment.startActivity(intent);
        }
    };

    /**
     * Callback passed to RewardPopup: true records the tap in prefs and opens the VIP-or-ad flow,
     * false shows a rewarded ad.
     */
    private void showRewardAd(boolean isClose) {
        if (isClose) {
            AdManager5.putStringPref("内付", "播放页弹窗付费点击");
            AdManager5.showVipOrAd(requireActivity(), 3);
        } else {
            AdManager5.showRewardAd();
        }
    }

    /**
     * Called from onViewCreated and undone in onDestroyView, so each view registers exactly one
     * listener pair with AdEventTracker.
     */
    private void registerListeners() {
        downloadListener = new AdEventListener() {
            @Override
            public void onShowResult(String adUnit, boolean isOpenVip) {
                // A successful rewarded ad adds getRewardCount to the stored quota and retries the
                // pending track; for example, a stored 0 with a reward count of 3 becomes 3, and
                // downloadEntity then spends one, leaving 2.
                if (isOpenVip && currentEntity != null) {
                    showMessage(getContext().getString(R.string.ad_rarned,
                            BaseApplication.getInstance().getAdController().getRewardCount()));
                    int count = PrefsUtils.getInt(BaseApplication.getInstance(), "DOWNLOAD_COUNT", 20) + BaseApplication.getInstance().getAdController().getRewardCount();
                    PrefsUtils.putInt(BaseApplication.getInstance(), "DOWNLOAD_COUNT", count);
                    downloadEntity(currentEntity);
                }
            }

            @Override
            public void onRewardLoaded(String adUnit, boolean rewarded) {
            }

            @Override
            public void onFullAdLoaded(String adUnit) {
            }

            @Override
            public void onShowCount(String adUnit, int errorCode) {
            }

            @Override
            public void onAdLoaded(String adUnit) {
            }

            @Override
            public void onViewAdShown(String adUnit) {
            }

            @Override
            public void onRewardShown(String adUnit) {
            }

            @Override
            public void onInterstitialLoaded(String adUnit, boolean success) {
            }

            @Override
            public void onAdClosed(String adUnit) {
            }

            @Override
            public void onAdRewarded(String adUnit, boolean success) {
            }
        };
        AdEventTracker.addAdListener(downloadListener);
        AdEventTracker.addPurchaseListener(rewardListener);
    }

    public abstract void initViews();

    /**
     * Subclasses return false to skip onInitialize.
     */
    public boolean shouldInitialize() {
        return true;
    }

    public void onInitialize() {

    }

    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void loadData();

    public abstract void setupViews(View view);

    public void onFirstVisible() {
    }

    @Override
    public void onDestroyView() {
        // Listeners go first so no ad or purchase callback reaches this fragment after its views
        // and presenter are released.
        AdEventTracker.removeAdListener(downloadListener);
        AdEventTracker.removePurchaseListener(rewardListener);
        if (presenter != null) {
            // The presenter gets onFailed before being dropped; one that is null is skipped.
            presenter.onFailed();
            presenter = null;
        }
        // Unbinder.EMPTY is never unbound, only real bindings are.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View createContentView = createContentView(layoutInflater, viewGroup);
        // Binding happens before initViews and setupViews so the bound fields are ready there.
        unbinder = ButterKnife.bind(this, createContentView);
        // getContext returns the activity here, so later casts of context to BasePlayerActivity
        // need the host to be that type.
        context = getContext();
        if (shouldInitialize()) {
            onInitialize();
        }
        // Requires the application object to be App; the per-fragment component builds on its
        // AppComponent.
        component = AppComponent.newBuilder().setComponent(((App) requireContext().getApplicationContext()).getAppComponent()).build();
        initViews();
        setupViews(createContentView);
        pendingVisibleHint = true;
        return createContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The presenter is attached only if a subclass set it during onInitialize, initViews or
        // setupViews.
        T t = presenter;
        if (t != null) {
            t.onLoaded(this);
        }
        registerListeners();
        loadData();
        // If the fragment is already visible, onFirstVisible runs now; otherwise
        // setUserVisibleHint runs it later.
        if (getUserVisibleHint()) {
            onFirstVisible();
            pendingVisibleHint = false;
        }
    }

    /**
     * Null input does nothing. Non-VIP users, with both the ad-reward and download-limit switches
     * non-zero, spend one unit of DOWNLOAD_COUNT (fallback 20) per download; at 0 or below the
     * reward popup is shown instead and the track stays pending. For example, a count of 1 drops
     * to 0 and queues the track, and the next call shows the popup. VIP users, or any switch at 0,
     * never touch the count.
     */
    public void downloadEntity(MusicEntity downloadTask) {
        if (downloadTask != null) {
            currentEntity = downloadTask;
            int count = PrefsUtils.getInt(context, "DOWNLOAD_COUNT", 20);
            if (!AdManager5.isVipActive() && count <= 0 && BaseApplication.getInstance().getAdController().getAdReward() != 0 &&
                    BaseApplication.getInstance().getAdController().getDownloadLimitSwitch() != 0) {
                new RewardPopup(requireActivity(), this::showRewardAd).show();
            } else {
                if (!AdManager5.isVipActive() && BaseApplication.getInstance().getAdController().getAdReward() != 0 &&
                        BaseApplication.getInstance().getAdController().getDownloadLimitSwitch() != 0) {
                    count--;
                    PrefsUtils.putInt(context, "DOWNLOAD_COUNT", count);
                }
                try {
                    ((BasePlayerActivity) context).downloadService.addDownload(downloadTask);
                    showMessage(context.getString(R.string.download_toast));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                currentEntity = null;
                // The rating popup shows after every queued download until RATINGGO is stored as
                // true.
                if (!PrefsUtils.getBoolean(context, "RATINGGO", false)) {
                    new ToGpPopup(context).show();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pendingVisibleHint && isVisibleToUser) {
            onFirstVisible();
            pendingVisibleHint = false;
        }
    }

    @Override
    public void showMessage(String message) {
        ((BasePlayerActivity) context).showMessage(message);
    }

    @Override
    public Context getContext() {
        // Returns the activity and throws when the fragment is detached, rather than returning
        // null.
        return requireActivity();
    }

    @Override
    public void showLoading() {
        ((BasePlayerActivity) requireActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BasePlayerActivity) requireActivity()).hideLoading();
    }

    public ViewGroup getContentView() {
        // The activity's android.R.id.content container, which holds the whole screen content.
        return (ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public <V> LifecycleTransformer<V> bindUntilDestroy() {
        // Streams bound this way end at DESTROY_VIEW, not when the fragment is destroyed.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }
}
