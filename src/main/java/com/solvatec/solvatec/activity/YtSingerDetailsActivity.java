/*
 * Shows one artist: header images and name, then a list of sections built from artist details that
 * the presenter loads. setupToolbar reads the artist from the INTENT_KEY extra, registers for
 * events and attaches a SectionAdapter. initPlayerPanel needs that artist to draw the header and
 * ask SingerPresenter2 to load. The loaded details arrive in onDataLoaded, which turns each map of
 * songs, song lists and artists into ItemGroup sections for the adapter. Clicks open other screens
 * or play or edit songs, and MusicRefreshEvent posts update the adapter while the activity is
 * registered.
 */
package com.solvatec.solvatec.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.ActivityYtSingerDetailsBinding;
import com.solvatec.ads.BaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvatec.ads.BasePlayFragment;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.IntSerialType;
import com.solvatec.ads.ItemGroup;
import com.solvatec.ads.ItemHeader;
import com.solvatec.ads.AdInfo2;
import com.solvatec.ads.MusicRefreshEvent;
import com.solvatec.ads.ResourceSource;
import com.solvatec.ads.SectionAdapter;
import com.solvatec.ads.SingerDetail;
import com.solvatec.ads.SingerPresenter2;
import com.solvatec.ads.SongInfo;
import com.solvatec.ads.TrackingInfo;
import com.solvatec.ads.DeviceUtils;
import com.solvatec.solvatec.activity.popup.EditPopup;
import com.solvatec.solvatec.ads.BannerView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;

public class YtSingerDetailsActivity extends BasePlayerActivity<SingerPresenter2>
        implements IntSerialType {

    /**
     * Read from the intent in setupToolbar; onDataLoaded fills its empty pic and lyric from the
     * loaded details.
     */
    public SongInfo singer;
    public List<BasePlayFragment> dataList = new ArrayList<>();
    public ActivityYtSingerDetailsBinding binding;
    public SectionAdapter adapter;
    /**
     * Created on the first add request and reused for every later one.
     */
    public EditPopup editPopup;

    /**
     * Turns the app bar's collapse into one fraction for the mask, the title bar background and
     * the shadow. AppBarLayout reports 0 when fully expanded and negative offsets as it collapses,
     * so the value rises from 0. With a 600-pixel header, a 150-pixel title bar and paramstr 0,
     * the range is 450, and an offset of -225 gives 0.5.
     */
    private void onAppBarOffsetChanged(int paramstr, AppBarLayout appBarLayout, int verticalOffset) {
        binding.maskView.setAlpha(-verticalOffset / (float) (binding.headerView.getHeight()-binding.titleBar.getHeight() - paramstr));
        binding.titleBar.setBackgAlpha(-verticalOffset / (float) (binding.headerView.getHeight()-binding.titleBar.getHeight() - paramstr));
        binding.shadowView.setAlpha(-verticalOffset / (float) (binding.headerView.getHeight()-binding.titleBar.getHeight() - paramstr));
    }

    /**
     * Picks the target from the type of the group's first item, so a clicked group needs at least
     * one item; a header with an empty title opens nothing. Song groups open
     * SonglistDetailsActivity with 5, the artist name and the header's browse id. Artist groups
     * open SingerActivity with no extras. Any other group opens RecommedActivity with false, the
     * header and the group type.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> itemAdapter, View view, int position) {
        ItemGroup item = adapter.getItem(position);
        if (item.getItems().get(0) instanceof MusicEntity) {
            if (TextUtils.isEmpty(item.getHeader().getTitle()))
                return;
            safedkStartActivity(this, new Intent(this, SonglistDetailsActivity.class).putExtra("INTENT_KEY",5)
                    .putExtra("INTENT_KEY2", singer.getName())
                    .putExtra("INTENT_KEY3", item.getHeader().getBrowseId()));
        } else if (item.getItems().get(0) instanceof SongInfo) {
            if (TextUtils.isEmpty(item.getHeader().getTitle()))
                return;
            safedkStartActivity(this, new Intent(this, SingerActivity.class));
        } else {
            if (TextUtils.isEmpty(item.getHeader().getTitle()))
                return;
            safedkStartActivity(this, new Intent(this, RecommedActivity.class)
                    .putExtra("INTENT_KEY", false)
                    .putExtra("INTENT_KEY2", item.getHeader())
                    .putExtra("INTENT_KEY3", item.getType()));
        }
    }

    public final void setupListeners() {
        // Read once here and captured by the offset listener, so every scroll uses the same value.
        int paramstr = getResources().getDimensionPixelOffset(R.dimen.dp_0);
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                onAppBarOffsetChanged(paramstr, appBarLayout, verticalOffset));
        adapter.setOnItemClickListener((itemAdapter, view, position) ->
                onItemClick(itemAdapter, view, position));
        adapter.setSectionClickListener(new SectionAdapter.OnSectionClickListener() {
            @Override
            public void onSingerClick(SongInfo entity) {
                // Opens another copy of this screen with the clicked artist under INTENT_KEY, the
                // extra that setupToolbar reads.
                safedkStartActivity(YtSingerDetailsActivity.this, new Intent(YtSingerDetailsActivity.this, YtSingerDetailsActivity.class).putExtra("INTENT_KEY", entity));
            }

            @Override
            public void onSongListClick(SongListEntity entity) {
                // Song lists open the same details screen as song groups, but with 2 and the
                // entity in place of 5 and the browse id.
                safedkStartActivity(YtSingerDetailsActivity.this, new Intent(YtSingerDetailsActivity.this, SonglistDetailsActivity.class).putExtra("INTENT_KEY", 2).putExtra("INTENT_KEY2", entity));
            }

            @Override
            public void onMusicClick(List<MusicEntity> musicEntities, int index, boolean isAdd) {
                // With isAdd true, the chosen song is bound to the shared popup; with false, the
                // whole list plays starting at index.
                if (isAdd) {
                    if (editPopup == null) {
                        editPopup = new EditPopup(YtSingerDetailsActivity.this);
                    }
                    editPopup.bindSong(musicEntities.get(index),0,null);
                } else
                    playList(musicEntities, index);
            }
        });
    }

    @Override
    public View createContentView() {
        binding = ActivityYtSingerDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPlayerPanel() {
        // A non-empty lyric URL feeds the blurred background while pic feeds the avatar. With no
        // lyric, pic fills both, and with neither, neither view is loaded. The name and the load
        // request are set in every case.
        if(!TextUtils.isEmpty(singer.getLyric())){
            Glide.with(this).load(singer.getLyric())
                    .placeholder(R.drawable.gp)
                    .error(R.drawable.gp)
                    .into(binding.blurImage);
            Glide.with(this).load(singer.getPic())
                    .placeholder(R.drawable.gp)
                    .error(R.drawable.gp)
                    .into(binding.avatarImage);
        }else if(!TextUtils.isEmpty(singer.getPic())){
            Glide.with(this).load(singer.getPic())
                    .placeholder(R.drawable.gp)
                    .error(R.drawable.gp)
                    .into(binding.blurImage);
            Glide.with(this).load(singer.getPic())
                    .placeholder(R.drawable.gp)
                    .error(R.drawable.gp)
                    .into(binding.avatarImage);
        }
        binding.nameText.setText(singer.getName());
        binding.titleBar.setMidTitleText(singer.getName());
        // Loading starts after the header is drawn; its result comes back through onDataLoaded.
        presenter.loadSinger(singer);
    }

    @Override
    public void initEvents() {
        // The banner with id ef is refreshed only when getAdBanner returns non-zero.
        if(BaseApplication.getInstance().getAdController().getAdBanner()!= 0){
            ((BannerView) findViewById(R.id.ef)).refreshAd();
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setupToolbar() {
        // Registers for MusicRefreshEvent posts, matched by the unregister in onDestroy.
        EventBusHelper.getInstance().register(this);
        DeviceUtils.showWithHeight(this,binding.shadowView);
        // The artist sent by the caller; initPlayerPanel and onDataLoaded read singer without a
        // null check, so the extra must be present.
        singer=getIntent().getParcelableExtra("INTENT_KEY");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; onDataLoaded supplies the sections through setList.
        adapter = new SectionAdapter(R.layout.d2, null, true);
        binding.recyclerView.setAdapter(adapter);
        setupListeners();

    }

    @Override
    public void onDataLoaded(SingerDetail singerDetail) {
        // Only fields that are still empty are filled from the loaded details, so values passed in
        // the intent take precedence.
        if(TextUtils.isEmpty(singer.getPic()))
            singer.setPic(singerDetail.getPic());
        if(TextUtils.isEmpty(singer.getLyric())){
            // The lyric, used for the blurred background, is filled from the details' pic. Both
            // images are loaded again only if that gives a non-empty value.
            singer.setLyric(singerDetail.getPic());
            if(!TextUtils.isEmpty(singer.getLyric())) {
                // Exceptions from this background load are dropped, so the avatar load below still
                // runs.
                try {
                    Glide.with(this).load(singer.getLyric())
                            .placeholder(R.drawable.gp)
                            .into(binding.blurImage);
                }catch (Exception ignored){

                }
                Glide.with(this).load(singer.getPic())
                        .error(R.drawable.gp)
                        .placeholder(R.drawable.gp)
                        .into(binding.avatarImage);
            }
        }

        // Sections are added in three passes: songs, then song lists, then artists. Within each
        // pass the order is that of the map's keys, a null map adds nothing, and every group gets
        // the same type from the details.
        Map<ItemHeader, List<TrackingInfo>> songsMap = singerDetail.getSongs();
        List<ItemGroup> list = new ArrayList<>();
        if(songsMap!=null){
            Set<ItemHeader> songsSet = songsMap.keySet();
            for (ItemHeader k : songsSet) {
                ItemGroup<MusicEntity> order = new ItemGroup<>();
                order.setHeader(k);
                List<TrackingInfo> v = songsMap.get(k);
                List<MusicEntity> musicEntityList = new ArrayList<>();
                for (TrackingInfo ve:v) {
                    MusicEntity musicEntity = new MusicEntity();
                    musicEntity.setId(ve.getDescription());
                    musicEntity.setTitle(ve.getAuthor());
                    musicEntity.setAuthor(ve.getTitle());
                    musicEntity.setAuthorId(ve.getCategory());
                    musicEntity.setAuthorType(ve.getLabel());
                    musicEntity.setIs_mv(ve.getPriority());
                    musicEntity.setTime(ve.getImageUrl());
                    musicEntity.setPic(ve.getLink());
                    musicEntityList.add(musicEntity);
                }

                order.setItems(musicEntityList);
                order.setType(singerDetail.getType());
                list.add(order);
            }
        }
        Map<ItemHeader, List<AdInfo2>> albumMap = singerDetail.getLists();
        if(albumMap !=null){
            Set<ItemHeader> songsSet = albumMap.keySet();
            for (ItemHeader k : songsSet) {
                ItemGroup<SongListEntity> order = new ItemGroup<>();
                order.setHeader(k);
                List<AdInfo2> v = albumMap.get(k);
                List<SongListEntity> songListEntities = new ArrayList<>();
                for (AdInfo2 ve:v) {
                    SongListEntity musicEntity = new SongListEntity();
                    musicEntity.setId(ve.getTitle());
                    musicEntity.setName(ve.getUrl());
                    // Song lists take this artist's name, id and album value as their artist
                    // fields and are marked as YouTube sources.
                    musicEntity.setArtist(singer.getName());
                    musicEntity.setArtistid(singer.getSingerId());
                    musicEntity.setArtistType(singer.getAlbum());
                    musicEntity.setType(ve.getCategory());
                    musicEntity.setResFrom(ResourceSource.YOUTUBE);
                    musicEntity.setPic(ve.getClickUrl());
                    songListEntities.add(musicEntity);
                }

                order.setItems(songListEntities);
                order.setType(singerDetail.getType());
                list.add(order);
            }
        }
        Map<ItemHeader, List<SongInfo>> singersMap = singerDetail.getSingers();
        if(singersMap!=null){
            Set<ItemHeader> singersSet = singersMap.keySet();
            for (ItemHeader k : singersSet) {
                ItemGroup<SongInfo> order = new ItemGroup<>();
                order.setHeader(k);
                // Artist lists are handed to the group as loaded, without conversion.
                order.setItems(singersMap.get(k));
                order.setType(singerDetail.getType());
                list.add(order);
            }
        }

        adapter.setList(list);
    }


    @Override
    public void initLayout() {
    }

    @Override
    public void initDrawer() {
        appConfig.visitYtSingerDetails(this);
    }


    @Override
    public void updatePlayButton(boolean isLoading) {
        // INVISIBLE keeps the view's space in the layout; its ad is refreshed only when loading
        // starts.
        if (binding.loadingView != null) {
            binding.loadingView.setVisibility(isLoading?View.VISIBLE:View.INVISIBLE);
        }
        if (isLoading) {
            binding.loadingView.refreshAd();
        }
    }

    // Reports the intent to SafeDK before starting the activity
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        activity.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each touch is reported before normal dispatch, and the base class's result is returned
        // unchanged.
        DetectTouchUtils.activityOnTouch("butterknife", me);
        return super.dispatchTouchEvent(me);
    }

    /**
     * Delivered on the main thread while registered; passes the event's music id and status to the
     * adapter's setPlaying.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        adapter.setPlaying(event.getMusicId(), event.getStatus());
    }
}
