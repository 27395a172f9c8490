/*
 * Runs the four-tab main screen. It inflates its binding, then builds or restores four fragments
 * and links a tab bar with a ViewPager. On player-panel setup it asks for the audio-read
 * permission that fits the SDK level, then starts a one-time music sync. Order matters:
 * setupToolbar fills the fragment fields before the pager is built, and later callbacks such as
 * onPositionChanged, updatePlayButton and showSyncPopupIfNeeded read those fields. Remote values
 * from the application's ad controller choose, per call, at most one of a blocking error dialog, a
 * message prompt, an upgrade screen or a rating popup.
 */
package com.solvatec.solvatec.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.ironsource.sdk.mediation.R;
import com.library.musicplay.greendao.MusicEntity;
import com.solvatec.ads.AdManager5;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.BasePlayFragment;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.DeviceUtils;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.FindFragment;
import com.solvatec.ads.ITabEntity;
import com.solvatec.ads.SongListFragment;
import com.solvatec.ads.MainBinding;
import com.solvatec.ads.MineFragment;
import com.solvatec.ads.MusicPresenter2;
import com.solvatec.ads.MusicRefreshEvent2;
import com.solvatec.ads.MusicView3;
import com.solvatec.ads.OnTabSelectListener;
import com.solvatec.ads.PermissionRequester;
import com.solvatec.ads.PrefsUtils;
import com.solvatec.ads.AboutFragment;
import com.solvatec.ads.StoreUtil;
import com.solvatec.ads.TabEntity;
import com.solvatec.ads.TabPagerAdapter;
import com.solvatec.ads.UpgradeContract;
import com.solvatec.ads.UpgradeResult;
import com.solvatec.solvatec.activity.popup.ToGpPopup;
import com.solvatec.solvatec.activity.popup.TongbuPopup;
import com.solvatec.solvatec.ads.BannerView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is MusicPresenter2. Of the MusicView3 callbacks, onDataChanged and onSongsLoaded
 * do nothing, while onSyncFinished ends the sync started by showSyncPopupIfNeeded.
 */
public class MainActivity extends BasePlayerActivity<MusicPresenter2> implements MusicView3 {
    public MainBinding binding;
    public MineFragment gerenFragment;
    public AboutFragment settingFragment;
    /**
     * True between onPause and onResume. Permission results that arrive while paused skip the
     * confirm dialog instead of showing it over a hidden screen.
     */
    public boolean paused;
    public SongListFragment localFragment;
    public FindFragment mainFragment;
    /**
     * Created lazily the first time a sync starts, shown while the presenter syncs, and dismissed
     * in onSyncFinished.
     */
    public TongbuPopup mSyncPopup;
    /**
     * Pager pages in tab order: geren, main, local, setting. setupToolbar replaces this list each
     * time it runs.
     */
    public List<BasePlayFragment> fragments = new ArrayList<>();


    @Override
    public View createContentView() {
        // Every later method reaches views through binding, so this must run before setupToolbar,
        // initEvents or updatePlayButton touch it.
        binding = MainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDataChanged() {
        // 空实现
    }

    @Override
    public void onSongsLoaded(java.util.List<MusicEntity> list) {
        // 空实现
    }

    @Override
    public void initLayout() {
        appConfig.visitMain(this);
    }

    @Override
    public void onPositionChanged(long position) {
        // The base class handles the position first. The countdown update goes only to an attached
        // about fragment, because a fragment not yet added or already removed has no views to
        // update.
        super.onPositionChanged(position);
        if (settingFragment != null && settingFragment.isAdded()) {
            settingFragment.updateAdCountdown(position);
        }
    }

    
    /**
     * With no saved state, all four fragments are created fresh. Otherwise each one is looked up
     * under the key onSaveInstanceState wrote. A missing key (null) or a lookup that throws, such
     * as a failed cast, falls back to a new instance. Each lookup has its own try, so one bad
     * entry does not affect the others, and all four fields are non-null on return.
     */
    public final void restoreFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            gerenFragment = MineFragment.newInstance(0);
            mainFragment = FindFragment.newInstance(0);
            localFragment = SongListFragment.newInstance();
            settingFragment = AboutFragment.newInstance();
        } else {
            try {
                // The key string must match the one used in onSaveInstanceState, or this lookup
                // always falls back to a new fragment.
                gerenFragment = (MineFragment) getSupportFragmentManager().getFragment(savedInstanceState, "gerenFragment");
                if (gerenFragment == null) {
                    gerenFragment = MineFragment.newInstance(0);
                }
            } catch (Exception e) {
                if (gerenFragment == null) {
                    gerenFragment = MineFragment.newInstance(0);
                }
            }
            try {
                mainFragment = (FindFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mainFragment");
                if (mainFragment == null) {
                    mainFragment = FindFragment.newInstance(0);
                }
            } catch (Exception e) {
                if (mainFragment == null) {
                    mainFragment = FindFragment.newInstance(0);
                }
            }
            try {
                localFragment = (SongListFragment) getSupportFragmentManager().getFragment(savedInstanceState, "localFragment");
                if (localFragment == null) {
                    localFragment = SongListFragment.newInstance();
                }
            } catch (Exception e) {
                if (localFragment == null) {
                    localFragment = SongListFragment.newInstance();
                }
            }
            try {
                settingFragment = (AboutFragment) getSupportFragmentManager().getFragment(savedInstanceState, "settingFragment");
                if (settingFragment == null) {
                    settingFragment = AboutFragment.newInstance();
                }
            } catch (Exception e) {
                if (settingFragment == null) {
                    settingFragment = AboutFragment.newInstance();
                }
            }

        }
    }

    @Override
    public void setupToolbar() {
        // The ad display and status-bar padding run first; the fragments must be restored before
        // the pager and its adapter are built below.
        AdManager5.showAdOnActivity(this);
        DeviceUtils.fitStatusBar(this, binding.statusBarView);
        // 恢复 Fragment
        restoreFragments(getSavedState());
        // TabLayout 设置
        ArrayList<ITabEntity> tabList = new ArrayList<>();
        // Each TabEntity takes two drawables and a title. The tabs are added in the same order as
        // the fragments below, so tab index i shows page i; changing one order without the other
        // makes tabs open the wrong page.
        tabList.add(new TabEntity(com.mobiletools.online.offline.mp3.music.player.R.drawable.sj,
                com.mobiletools.online.offline.mp3.music.player.R.drawable.sk,
                getString(com.mobiletools.online.offline.mp3.music.player.R.string.tab_geren)));
        tabList.add(new TabEntity(com.mobiletools.online.offline.mp3.music.player.R.drawable.sh,
                com.mobiletools.online.offline.mp3.music.player.R.drawable.si,
                getString(com.mobiletools.online.offline.mp3.music.player.R.string.tab_find)));
        tabList.add(new TabEntity(com.mobiletools.online.offline.mp3.music.player.R.drawable.sl,
                com.mobiletools.online.offline.mp3.music.player.R.drawable.sm,
                getString(com.mobiletools.online.offline.mp3.music.player.R.string.tab_local)));
        tabList.add(new TabEntity(com.mobiletools.online.offline.mp3.music.player.R.drawable.sp,
                com.mobiletools.online.offline.mp3.music.player.R.drawable.sq,
                getString(com.mobiletools.online.offline.mp3.music.player.R.string.tab_setting)));
        binding.tabLayout.setTabData(new ArrayList<>(tabList));
        // 加载全部 Fragment
        fragments = new ArrayList<>();
        fragments.add(gerenFragment);
        fragments.add(mainFragment);
        fragments.add(localFragment);
        fragments.add(settingFragment);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        binding.pager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page within range of any current page. All
        // fragments are therefore created and stay attached, which the isAdded checks elsewhere
        // rely on.
        binding.pager.setOffscreenPageLimit(4);
        // Listeners are attached only after the adapter is set, so page indices match the tab data
        // already given.
        setupTabs();
    }

    /**
     * Keeps tab bar and pager in step both ways: tapping a tab moves the pager, and swiping the
     * pager selects the tab.
     */
    public final void setupTabs() {
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting a tab already sets the pager, so this guard skips setting a tab that
                // is already current, rather than echoing the change back.
                if (binding.tabLayout.getCurrentTab() != position) {
                    binding.tabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onSyncFinished() {
        // The popup closes first; the refresh event with true then tells subscribers that the
        // synced music is ready to reload.
        mSyncPopup.dismiss();
        EventBusHelper.getInstance().post(new MusicRefreshEvent2(true));
    }

    @Override
    public void initEvents() {
        // The banner is refreshed only when the ad controller reports a nonzero banner value. The
        // view is found by id, not through binding.
        if (BaseApplication.getInstance().getAdController().getAdBanner() != 0) {
            ((BannerView) findViewById(com.mobiletools.online.offline.mp3.music.player.R.id.ef)).refreshAd();
        }
    }


    @Override
    public void initPlayerPanel() {
        // 启动音乐同步
        if (Build.VERSION.SDK_INT >= 33) {
            // Android 13 (API 33) and up asks for READ_MEDIA_AUDIO. API 23 to 32 asks for runtime
            // storage permission. Below 23, permissions are granted at install, so the sync check
            // runs at once.
            new PermissionRequester(this).request(Manifest.permission.READ_MEDIA_AUDIO)
                    .subscribe(granted -> handleReadMediaResult(granted));
        } else if (Build.VERSION.SDK_INT >= 23) {
            new PermissionRequester(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> handleStoragePermissionResult(granted));
        } else {
            showSyncPopupIfNeeded();
        }
        // The counter goes up on every call. Example: on the first call it goes from 0 to 1, and
        // on the third call it reaches 3, the only value at which the rating popup below can show.
        String MAIN_RATING_KEY = "RATINGMAIN_";
        String UPGRADE_ALERT = "UPGRADE_MAIN";
        PrefsUtils.put(this, MAIN_RATING_KEY, PrefsUtils.getInt(this, MAIN_RATING_KEY, 0) + 1);
        // Checked in order: mandatory update, then prompt, then upgrade, then rating. The else-if
        // chain shows at most one of them per call.
        if (BaseApplication.getInstance().getAdController().getMandatoryUp() == 1) {
            showErrorDialog(BaseApplication.getInstance().getAdController().getMandatoryContent());
        } else if (BaseApplication.getInstance().getAdController().getPromptType() == 1) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(BaseApplication.getInstance().getAdController().getPromptContent())
                    .setPositiveButton(R.string.ok, (dialog, which) -> onMessageDialogOk(dialog, which))
                    .create()
                    .show();
        } else if (BaseApplication.getInstance().getAdController().getUpgrade() > DeviceUtils.getVersionCode(this)) {
            // The upgrade prompt runs only when the stored value, which defaults to 1, is below
            // the latest version code; the latest code is then stored. Example: latest 12, stored
            // 1, so it shows and stores 12.
            if (PrefsUtils.getInt(this, UPGRADE_ALERT, 1)
                    < BaseApplication.getInstance().getAdController().getUpgrade()) {
                PrefsUtils.put(this, UPGRADE_ALERT, BaseApplication.getInstance().getAdController().getUpgrade());
                // The upgrade result goes to onUpgradeResult, which does nothing with it.
                AdManager5.showUpgrade(this,
                        registerForActivityResult(new UpgradeContract(), result -> onUpgradeResult(result)));
            }
        } else if (PrefsUtils.getInt(this, MAIN_RATING_KEY, 0) == 3
                && !PrefsUtils.getBoolean(this, "RATINGGO", false)) {
            // Reached only when none of the branches above apply, the counter is exactly 3 after
            // this call's increment, and RATINGGO is still false.
            new ToGpPopup(this).show();
        }
    }

    @Override
    public void updatePlayButton(boolean isPlaying) {
        // While playing, the banner is shown and refreshed. Otherwise it is made INVISIBLE, which
        // keeps its layout space so the screen does not shift. The main fragment is told the state
        // only when attached.
        FrameLayout bannerView = binding.bannerView;
        if (bannerView != null) {
            bannerView.setVisibility(isPlaying ? View.VISIBLE : View.INVISIBLE);
        }
        if (isPlaying) {
            binding.bannerView.refreshAd();
        }
        if (mainFragment != null && mainFragment.isAdded()) {
            mainFragment.toggleRefresh(isPlaying);
        }
    }


    /**
     * If attached, the main fragment first makes sure its music is loaded. The sync itself runs
     * once per install, gated by the FIRST_LUNCH3 flag.
     */
    public final void showSyncPopupIfNeeded() {
        if (mainFragment.isAdded()) {
            mainFragment.ensureMusicLoaded();
        }
        // 首次启动时弹出同步窗口
        if (!PrefsUtils.getBoolean(this, "FIRST_LUNCH3", false)) {
            // The flag is stored before the source checks. An empty or unavailable source
            // therefore still uses up the single chance, and no later call retries.
            PrefsUtils.put(this, "FIRST_LUNCH3", true);
            String url = BaseApplication.getInstance().getAdController().getSourcePk();
            String title = BaseApplication.getInstance().getAdController().getOldDomain();
            String slogan = BaseApplication.getInstance().getAdController().getNewDomain();
            // An empty source, or one DeviceUtils reports as unavailable, ends the method with no
            // popup and no sync.
            if (TextUtils.isEmpty(url) || !DeviceUtils.isAvailable(this, url)) {
                return;
            }
            if (mSyncPopup == null) {
                mSyncPopup = new TongbuPopup(this);
            }
            mSyncPopup.show();
            // The popup stays up until the presenter calls back onSyncFinished.
            presenter.syncMusic(url, title, slogan);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by the permission handlers to suppress the confirm dialog while the screen is not
        // in front.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only attached fragments are saved, since putFragment works only on fragments held by the
        // manager. A skipped key makes restoreFragments build a new instance.
        if (gerenFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "gerenFragment", gerenFragment);
        }
        if (mainFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "mainFragment", mainFragment);
        }
        if (localFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "localFragment", localFragment);
        }
        if (settingFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "settingFragment", settingFragment);
        }
    }

    /**
     * Granted leads to the sync check. Denied while visible shows a confirm dialog that lets the
     * user try again. Denied while paused does nothing.
     */
    private void handleReadMediaResult(Boolean granted) throws Throwable {
        if (!granted) {
            if (paused) {
                return;
            }
            showConfirmDialog();
        } else {
            showSyncPopupIfNeeded();
        }
    }

    /**
     * Same rules as handleReadMediaResult, for the storage permission asked on API 23 to 32.
     */
    private void handleStoragePermissionResult(Boolean granted) throws Throwable {
        if (!granted) {
            if (paused) {
                return;
            }
            showConfirmDialog();
        } else {
            showSyncPopupIfNeeded();
        }
    }

    public final void showErrorDialog(String error) {
        // An empty or null message becomes "ERROR", so the dialog never shows blank.
        String msg = TextUtils.isEmpty(error) ? "ERROR" : error;
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(msg)
                .setTitle(R.string.app_name)
                .setPositiveButton(R.string.ok, null)
                .create();
        // The dialog cannot be cancelled. The positive button's listener is replaced after show(),
        // because getButton returns the button only once the dialog is shown. This replacement
        // also removes the automatic dismiss, so tapping OK opens the store while the dialog stays
        // up.
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(MainActivity::onErrorDialogOk);
    }

    /**
     * OK runs the permission request again through onStoragePermissionDialogOk; cancel does
     * nothing, so the denial stands.
     */
    public final void showConfirmDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(BaseApplication.getInstance().getAdController().getPromptContent())
                .setNegativeButton(R.string.cancel, MainActivity::onConfirmDialogCancel)
                .setPositiveButton(R.string.ok, this::onStoragePermissionDialogOk)
                .create()
                .show();
    }

    public static void onMessageDialogOk(DialogInterface dialog, int which) {

    }

    public static void onUpgradeResult(UpgradeResult result) {

    }

    public static void onConfirmDialogCancel(DialogInterface dialog, int which) {

    }

    public static void onErrorDialogOk(View view) {
        // Opens the store listing for the package name from the ad controller, using the
        // application instance as context.
        StoreUtil.open(BaseApplication.getInstance(),
                BaseApplication.getInstance().getAdController().getPackageName());
    }

    public static MainBinding getBinding(MainActivity mainActivity) {
        return mainActivity.binding;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is passed to the touch-detection util before normal dispatch; the return
        // value is unchanged from the superclass.
        DetectTouchUtils.activityOnTouch("butterknife", event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Retry result. Unlike the first request, a denial here ends silently with no further dialog.
     */
    private void onStorageGranted(Boolean granted) throws Throwable {
        if (granted) {
            showSyncPopupIfNeeded();
        }
    }

    /**
     * Uses the same SDK split as initPlayerPanel. There is no branch below 23, since this dialog
     * is opened only from permission results that occur on API 23 and up.
     */
    private void onStoragePermissionDialogOk(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= 33) {
            new PermissionRequester(this).request(Manifest.permission.READ_MEDIA_AUDIO)
                    .subscribe(granted -> onMediaGranted(granted));
        } else if (Build.VERSION.SDK_INT >= 23) {
            new PermissionRequester(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> onStorageGranted(granted));
        }
    }

    /**
     * Retry result on API 33 and up; only a grant moves on to the sync check.
     */
    private void onMediaGranted(Boolean granted) throws Throwable {
        if (granted) {
            showSyncPopupIfNeeded();
        }
    }

}
