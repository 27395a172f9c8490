/*
 * Bottom-sheet popup of actions for one song or one song list in a music player. bindSong or
 * bindSonglist stores the item and a numeric display mode, and updateButtonVisibility shows the
 * buttons that mode allows. clickView then routes each tap to the presenter, to the hosting
 * BasePlayerActivity's player and download services, or to another screen, so the popup must be
 * created from such an activity. Downloads are metered by a counter kept in preferences. When it
 * runs out, a reward flow adds credit and retries the saved pending song through the ad listener
 * registered in initData and removed in onDestroy.
 */
package com.solvatec.solvatec.activity.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.AdEventListener;
import com.solvatec.ads.AdEventTracker;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.DebugLogger;
import com.solvatec.ads.AdManager5;
import com.solvatec.ads.PopupActionListener;
import com.solvatec.ads.PopupPresenter;
import com.solvatec.ads.PrefsUtils;
import com.solvatec.ads.ResourceSource;
import com.solvatec.ads.SongInfo;
import com.solvatec.solvatec.activity.SearchActivity;
import com.solvatec.solvatec.activity.YtSingerDetailsActivity;
import com.solvatec.solvatec.app.BasePopup;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public class EditPopup extends BasePopup<PopupPresenter> implements PopupActionListener {
    /**
     * Preferences key for the remaining free downloads; every read here defaults to 20 when the
     * key is absent, so a fresh install starts with 20 credits.
     */
    private static final String REWARD_DOWNLOAD_COUNT_KEY = "DOWNLOAD_COUNT";
    @BindView(R.id.f8)
    public TextView mName;
    @BindView(R.id.evf)
    public TextView mSingerName;
    @BindView(R.id.va)
    public FrameLayout mAddSonglistGroup;
    @BindView(R.id.rh)
    public FrameLayout mDoanloadGroup;
    @BindView(R.id.s2)
    public FrameLayout mShareGroup;
    @BindView(R.id.rf)
    public FrameLayout mCollGroup;
    @BindView(R.id.an)
    public FrameLayout mDeleteGroup;
    @BindView(R.id.fj)
    public TextView mTvColl;
    @BindView(R.id.ow)
    public TextView mTVDelete;
    @BindView(R.id.gp)
    public FrameLayout mNextGroup;
    @BindView(R.id.em)
    public FrameLayout mEditGroup;
    public ActionListener actionListener;
    /**
     * Selects the visible buttons and what delete does: 0 plain song, 1 local file, 2 downloaded
     * song, 3 song inside a song list, 4 recent song, 5 local song list, 6 play queue entry, 7
     * other song list; any other value skips the visibility switch.
     */
    public int displayMode;
    public MusicEntity music;
    public SongListEntity songList;
    /**
     * Created on the first add-to-songlist tap and reused for later taps.
     */
    public AddToSonglistPopup addToSonglistPopup;
    public AdEventListener rewardListener;
    /**
     * Song whose download is waiting on the free-download limit; set on every downloadSong call,
     * cleared only once the download is queued, and retried by the reward listener after a reward
     * is earned.
     */
    public MusicEntity pendingDownloadMusic;

    public EditPopup(Context context) {
        super(context);
        // 80 is Gravity.BOTTOM, matching the animators that slide the content up from, and back
        // down by, its own height.
        setPopupGravity(80);
    }

    @OnClick({
            R.id.oj, R.id.ok, R.id.on, R.id.ll_download, R.id.op, R.id.ot, R.id.oy, R.id.oz})
    public void clickView(View view) {

        // Most branches break to the dismiss at the end; the singer branch for a song and the
        // download branch return early, so the popup stays open there and downloadSong decides on
        // its own whether to dismiss.
        switch (view.getId()) {
            case R.id.oj:
                presenter.toggleCollect(music);
                break;
            case R.id.ok:
                if (addToSonglistPopup == null) {
                    addToSonglistPopup = new AddToSonglistPopup(getContext());
                }
                addToSonglistPopup.setMusic(music);
                break;
            case R.id.oz:
                if (music != null) {
                    //跳到歌手主页
                    if (!TextUtils.isEmpty(music.getAuthorId()) && music.getIs_mv() != 0) {
                        SongInfo songInfo = new SongInfo();
                        songInfo.setName(music.getAuthor());
                        songInfo.setSingerId(music.getAuthorId());
                        songInfo.setAlbum(music.getAuthorType());
                        startActivitySafely(context, new Intent(context, YtSingerDetailsActivity.class)
                                .putExtra("INTENT_KEY", songInfo));
                    } else {
                        startActivitySafely(context, new Intent(context, SearchActivity.class)
                                .putExtra("INTENT_KEY", music.getAuthor()));
                    }
                    return;

                } else if (songList != null) {
                    // Same choice for a song list, keyed on artist id and a YouTube source; unlike
                    // the song path this one breaks, so the popup is dismissed after navigating.
                    if (!TextUtils.isEmpty(songList.getArtistid()) && TextUtils.equals(songList.getResFrom(), ResourceSource.YOUTUBE)) {
                        SongInfo songInfo = new SongInfo();
                        songInfo.setName(songList.getArtist());
                        songInfo.setSingerId(songList.getArtistid());
                        songInfo.setAlbum(songList.getArtistType());
                        startActivitySafely(context, new Intent(context, YtSingerDetailsActivity.class)
                                .putExtra("INTENT_KEY", songInfo));
                    } else {
                        startActivitySafely(context, new Intent(context, SearchActivity.class)
                                .putExtra("INTENT_KEY", songList.getArtist()));
                    }
                }
                break;
            case R.id.oy:

                // A missing song, a local file, or an item with getIs_mv equal to 1 is shared with
                // a null id; any other song passes its id to shareApp.
                if (music == null || music.getIsLocalMusic() || music.getIs_mv() == 1) {
                    ((BasePlayerActivity) context).shareApp(null);
                } else {
                    ((BasePlayerActivity) context).shareApp(music.getId());
                }
                break;
            case R.id.on:
                // Mode 6 removes the song from the player's queue and calls onPopupClosed directly
                // to notify the listener; mode 2 also removes it from the queue before deleting
                // the download. A RemoteException from the service is only printed, so the
                // presenter delete in mode 2 still runs.
                if (displayMode == 4) {
                    presenter.deleteFromRecent(music);
                } else if (displayMode == 6) {
                    try {
                        ((BasePlayerActivity) context).playerService.removeFromPlayList(music);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    onPopupClosed();
                } else if (displayMode == 1) {
                    presenter.deleteLocalMusic((BasePlayerActivity) context,
                            music);
                } else if (displayMode == 2) {
                    try {
                        ((BasePlayerActivity) context).playerService.removeFromPlayList(music);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    presenter.deleteDownload(music);
                } else if (displayMode == 3) {
                    presenter.deleteFromSonglist(music, songList);
                } else if (displayMode == 5 || displayMode == 7) {
                    presenter.deleteSonglist(songList);

                }
                break;
            case R.id.ll_download:
                downloadSong(music);
                return;
            case R.id.ot:
                ((BasePlayerActivity) context).playEntity(music, false);
                break;
            case R.id.op:
                new CreateSonglistPopup(context).setSongList(songList);
                break;
        }
        dismiss();

    }

    /**
     * With the limit active (not VIP and both ad-controller switches non-zero), a count of zero or
     * less opens RewardPopup and leaves this popup open. Otherwise the count is decremented, the
     * song is queued on the download service, a toast is shown, the pending song is cleared and
     * the popup is dismissed. Example: a stored count of 1 becomes 0 on this download, and the
     * next call opens the reward popup.
     */
    public final void downloadSong(MusicEntity target) {
        if (target == null) {
            return;
        }
        pendingDownloadMusic = target;
        int downloadCount = PrefsUtils.getInt(context, REWARD_DOWNLOAD_COUNT_KEY, 20);
        // Non-VIP users past their free download count have to earn more through a reward first
        if (!AdManager5.isVipActive()
                && downloadCount <= 0
                && BaseApplication.getInstance().getAdController().getDownloadLimitSwitch() != 0
                && BaseApplication.getInstance().getAdController().getAdReward() != 0) {
            // RewardPopup reports a boolean choice to setAdRewardEnabled; pendingDownloadMusic
            // stays set so the reward listener can retry this song.
            new RewardPopup(context, this::setAdRewardEnabled).show();
        } else {
            if (!AdManager5.isVipActive()
                    && BaseApplication.getInstance().getAdController().getDownloadLimitSwitch() != 0
                    && BaseApplication.getInstance().getAdController().getAdReward() != 0) {
                // The count only falls while the limit is active, so VIP users, or a disabled
                // switch, never use up credit.
                downloadCount--;
                PrefsUtils.putInt(context, REWARD_DOWNLOAD_COUNT_KEY,
                        downloadCount);
            }

            try {
                ((BasePlayerActivity) context).downloadService.addDownload(target);
                showMessage(context.getString(R.string.download_toast));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            pendingDownloadMusic = null;
            dismiss();
            // A rating prompt follows every queued download until the RATINGGO preference is true.
            if (!PrefsUtils.getBoolean(context, "RATINGGO", false)) {
                new ToGpPopup(context).show();

            }
        }
    }

    /**
     * True logs an analytics event and opens the VIP-or-ad flow with argument 3; false shows a
     * rewarded ad, whose outcome arrives at the listener built in initData.
     */
    private void setAdRewardEnabled(boolean enabled) {
        if (enabled) {
            AdEventTracker.logEvent("\u5185\u4ed8", "\u7f16\u8f91\u5f39\u7a97\u4ed8\u8d39\u70b9\u51fb");
            AdManager5.showVipOrAd(getContext(), 3);
        } else {
            AdManager5.showRewardAd();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gy;
    }

    @Override
    public void initData() {
        // Only onShowResult acts, and only when a reward is earned while a download is pending. It
        // adds getRewardCount to the stored count and calls downloadSong again. Example: a stored
        // 0 plus a reward count of 3 gives 3, and the retried download leaves 2.
        rewardListener = new AdEventListener() {
            @Override
            public void onShowResult(String placement, boolean rewardEarned) {
                DebugLogger.logDebug(getContext().getLocalClassName() + "==rewardEarned=" +
                        rewardEarned);
                if (rewardEarned) {
                    if (pendingDownloadMusic != null) {
                        showMessage(getContext().getString(R.string.ad_rarned,
                                BaseApplication.getInstance().getAdController().getRewardCount()));
                        int downloadCount = PrefsUtils.getInt(
                                BaseApplication.getInstance(), REWARD_DOWNLOAD_COUNT_KEY, 20)
                                + BaseApplication.getInstance().getAdController().getRewardCount();
                        DebugLogger.logDebug(getContext().getLocalClassName() +
                                "==rewardEarned=" + rewardEarned);
                        PrefsUtils.putInt(
                                BaseApplication.getInstance(), REWARD_DOWNLOAD_COUNT_KEY,
                                downloadCount);
                        downloadSong(pendingDownloadMusic);
                    }
                }
            }

            @Override
            public void onRewardLoaded(String placement, boolean rewardEarned) {}

            @Override
            public void onFullAdLoaded(String placement) {}

            @Override
            public void onShowCount(String placement, int errorCode) {}

            @Override
            public void onAdLoaded(String placement) {}

            @Override
            public void onAdClosed(String placement) {}

            @Override
            public void onViewAdShown(String placement) {}

            @Override
            public void onInterstitialLoaded(String placement, boolean success) {}

            @Override
            public void onRewardShown(String placement) {}

            @Override
            public void onAdRewarded(String placement, boolean success) {}
        };
        // This registration is undone in onDestroy; without that, the listener keeps reacting
        // after the popup is gone.
        AdEventTracker.addAdListener(rewardListener);
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initListeners() {
         presenter2.inject(this);
    }

    @Override
    public Animator onCreateShowAnimator() {
        // Height is read when the animator is built, so the slide distance matches the laid-out
        // content.
        ObjectAnimator s = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y,
                getContentView().getHeight(), 0);
        s.setDuration(100);
        return s;
    }

    @Override
    public Animator onCreateDismissAnimator() {
        ObjectAnimator s = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, 0,
                getContentView().getHeight());
        s.setDuration(100);
        return s;
    }

    /**
     * Fields are set before updateButtonVisibility, which reads displayMode and, outside modes 5
     * and 7, music, so song modes need a non-null music. The collected check and show follow once
     * the buttons are set.
     */
    public void bindSong(MusicEntity music, int contentType,
                         SongListEntity songList) {

        this.music = music;
        displayMode = contentType;
        this.songList = songList;
        updateButtonVisibility();
        presenter.checkCollected(music);
        show();
    }

    /**
     * Clears music and picks mode 5 for a LOCAL list, with its song count as subtitle, or mode 7
     * with the artist name; both modes make updateButtonVisibility skip the music checks, so the
     * null song is never read.
     */
    public void bindSonglist(SongListEntity songListEntity) {
        music = null;
        songList = songListEntity;
        if (TextUtils.equals(songListEntity.getType(), "LOCAL")) {
            displayMode = 5;
            mSingerName.setText(context.getString(R.string.songlist_res_count, songListEntity.getLen()));
        } else {
            displayMode = 7;
            mSingerName.setText(songListEntity.getArtist());
        }
        updateButtonVisibility();
        show();
    }

    public final void updateButtonVisibility() {


        // Each listed mode sets every group explicitly, so state from an earlier binding does not
        // carry over, and the delete label is changed to suit the mode.
        switch (displayMode) {

            case 6:
                mCollGroup.setVisibility(View.VISIBLE);
                mDoanloadGroup.setVisibility(View.VISIBLE);
                mNextGroup.setVisibility(View.VISIBLE);
                mAddSonglistGroup.setVisibility(View.VISIBLE);
                mDeleteGroup.setVisibility(View.VISIBLE);
                mEditGroup.setVisibility(View.GONE);
                mTVDelete.setText(R.string.delete_from_play);
                mShareGroup.setVisibility(View.VISIBLE);

                break;
            case 0:
                mCollGroup.setVisibility(View.VISIBLE);
                mDoanloadGroup.setVisibility(View.VISIBLE);
                mNextGroup.setVisibility(View.VISIBLE);
                mAddSonglistGroup.setVisibility(View.VISIBLE);
                mDeleteGroup.setVisibility(View.GONE);
                mEditGroup.setVisibility(View.GONE);
                mShareGroup.setVisibility(View.VISIBLE);

                break;
            case 1:
                mCollGroup.setVisibility(View.VISIBLE);
                mDoanloadGroup.setVisibility(View.GONE);
                mNextGroup.setVisibility(View.VISIBLE);
                mAddSonglistGroup.setVisibility(View.VISIBLE);
                mDeleteGroup.setVisibility(View.VISIBLE);
                mEditGroup.setVisibility(View.GONE);
                mTVDelete.setText(R.string.delete);
                mShareGroup.setVisibility(View.VISIBLE);

                break;
            case 2:
                mCollGroup.setVisibility(View.VISIBLE);
                mDoanloadGroup.setVisibility(View.GONE);
                mNextGroup.setVisibility(View.VISIBLE);
                mAddSonglistGroup.setVisibility(View.VISIBLE);
                mDeleteGroup.setVisibility(View.VISIBLE);
                mEditGroup.setVisibility(View.GONE);
                mTVDelete.setText(R.string.delete_from_download);
                mShareGroup.setVisibility(View.VISIBLE);
                break;
            case 3:
                mCollGroup.setVisibility(View.VISIBLE);
                mDoanloadGroup.setVisibility(View.VISIBLE);
                mNextGroup.setVisibility(View.VISIBLE);
                mAddSonglistGroup.setVisibility(View.VISIBLE);
                mDeleteGroup.setVisibility(View.VISIBLE);
                mEditGroup.setVisibility(View.GONE);
                mTVDelete.setText(R.string.delete_from_songlist);
                mShareGroup.setVisibility(View.VISIBLE);
                break;
            case 4:
                mCollGroup.setVisibility(View.VISIBLE);
                mDoanloadGroup.setVisibility(View.VISIBLE);
                mNextGroup.setVisibility(View.VISIBLE);
                mAddSonglistGroup.setVisibility(View.VISIBLE);
                mDeleteGroup.setVisibility(View.VISIBLE);
                mEditGroup.setVisibility(View.GONE);
                mTVDelete.setText(R.string.delete_from_recent);
                mShareGroup.setVisibility(View.VISIBLE);
                break;
            case 5:
                mCollGroup.setVisibility(View.GONE);
                mDoanloadGroup.setVisibility(View.GONE);
                mNextGroup.setVisibility(View.GONE);
                mAddSonglistGroup.setVisibility(View.GONE);

                mDeleteGroup.setVisibility(View.VISIBLE);
                mEditGroup.setVisibility(View.VISIBLE);
                mTVDelete.setText(R.string.delete);
                mShareGroup.setVisibility(View.GONE);

                break;
            case 7:
                mCollGroup.setVisibility(View.GONE);
                mDoanloadGroup.setVisibility(View.GONE);
                mNextGroup.setVisibility(View.GONE);
                mAddSonglistGroup.setVisibility(View.GONE);
                mDeleteGroup.setVisibility(View.VISIBLE);
                mEditGroup.setVisibility(View.GONE);
                mTVDelete.setText(R.string.delete);
                mShareGroup.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Starts a remote-config fetch and activation on every visibility refresh; its result is
        // not read here.
        AdEventTracker.getRemoteConfig().fetchAndActivate();
        // Overrides the switch's download setting: hidden for song lists and for songs already
        // downloaded or local, shown otherwise. The mode tests come first and short-circuit before
        // music is read.
        if (displayMode == 5
                || displayMode == 7
                || music.getIsDownload() || music.getIsLocalMusic()) {

            mDoanloadGroup.setVisibility(View.GONE);

        } else {
            mDoanloadGroup.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void setCollected(boolean hasCollected) {
        // Switches the collect label between the collected text and the add-to-collection text.
        if (hasCollected) {
            mTvColl.setText(R.string.coll_ed);
        } else {
            mTvColl.setText(R.string.add_to_coll);
        }
    }

    @Override
    public void onPopupClosed() {
        // Only in mode 1 is the song dropped from the player's queue here; the listener, if one is
        // set, is then told the action finished.
        if (displayMode == 1) {
            try {
                ((BasePlayerActivity) context).playerService.removeFromPlayList(music);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if (actionListener != null) {
            actionListener.onActionDone();
        }
    }

    @Override
    public void onDestroy() {
        // Removal runs before the parent teardown and pairs with the registration in initData.
        AdEventTracker.removeAdListener(rewardListener);
        super.onDestroy();
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void onActionDone();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 with RESULT_OK repeats the local-file delete for the bound song; this
        // runs only when the activity forwards its result here.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            presenter.deleteLocalMusic((BasePlayerActivity) context, music);
        }
    }

    /**
     * Null intents are ignored; otherwise a fixed debug line is logged and the intent is passed to
     * detectAdClick before the given context starts it.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        context.startActivity(intent);
    }

}
