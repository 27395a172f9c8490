/*
 * Shows the results for one browse id and params pair as a three-column grid of header rows and
 * playlist entry rows. onCreate reads the arguments stored by newInstance, and setupViews installs
 * the adapter and click handling. loadData and setUserVisibleHint both lead into loadData4, which
 * sends at most one presenter request at a time. The answer arrives in onPayInfoResult, which
 * flattens the item groups into adapter rows, and tapping an entry row opens the details screen.
 */
package com.solvatec.ads;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment2 extends BasePlayFragment<PayPresenter> implements LazyFragmentListener {

    /**
     * Read from the arguments in onCreate and passed unchanged to the presenter request.
     */
    public String browseId;
    public String params;

    public SongListAdapter adapter;

    /**
     * Set by loadData4 and, in the code here, cleared only when a null result arrives, so after a
     * non-null result later loadData4 calls return early.
     */
    public boolean isLoading;

    public RecyclerViewBinding binding;

    /**
     * A row with a song list opens the details activity with mode 2 and that entity; a header row
     * starts no activity.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> holder, View view, int i) {
        SearchListItem item = adapter.getItem(i);
        if (item.getSongList() == null) {
            TextUtils.isEmpty(item.getHeader().getTitle());
        } else {
            startActivityChecked(this, new Intent(requireContext(), SonglistDetailsActivity.class)
                    .putExtra("INTENT_KEY", 2)
                    .putExtra("INTENT_KEY2", item.getSongList()));
        }
    }

    public SearchResultFragment2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Browse id.
     * @param param2 Browse params.
     * @return A new instance of this fragment.
     */
    public static SearchResultFragment2 newInstance(String param1, String param2) {
        SearchResultFragment2 fragment = new SearchResultFragment2();
        Bundle args = new Bundle();
        args.putString("browseId", param1);
        args.putString("params", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The guard keeps loadData and setUserVisibleHint from starting a second request while one is
     * pending.
     */
    public void loadData4() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        DebugLogger.logDebug("search==loadData=" + toString());
        presenter.fetchPayInfo(browseId, params);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        // binding must be set here before setupViews reads binding.recyclerView.
        binding = RecyclerViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor instead of
        // newInstance, and both fields then stay null.
        if (getArguments() != null) {
            browseId = getArguments().getString("browseId");
            params = getArguments().getString("params");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogger.logDebug("search==onResume=" + toString());
    }

    @Override
    public void onPayInfoResult(Playlist result) {
        // A null result only releases the loading guard; the adapter keeps its current rows.
        if (result == null) {
            isLoading = false;
            return;
        }
        List<SearchListItem> list = new ArrayList<>();
        // Each group yields one header-only row, followed by one entity row per item when its
        // first item is an AdInfo2.
        for (ItemGroup<?> group : result.getItems()) {
            list.add(new SearchListItem(group.getHeader(), null));
            List<AdInfo2> infos = (List<AdInfo2>) group.getItems();
            // The first item decides the type of the whole group; a group with an empty item list
            // adds no entries.
            Object o = infos.isEmpty() ? null : infos.get(0);
            if (o instanceof AdInfo2) {
                for (AdInfo2 info : infos) {
                    SongListEntity entity = new SongListEntity();
                    // Mapping: title goes to id, url to name, subtitle to artist, app name to
                    // artistid, image URL to artistType, category to type and click URL to pic.
                    entity.setId(info.getTitle());
                    entity.setName(info.getUrl());
                    entity.setArtist(info.getSubtitle());
                    entity.setArtistid(info.getAppName());
                    entity.setArtistType(info.getImageUrl());
                    entity.setType(info.getCategory());
                    // Only this category is marked as coming from a playlist; every other
                    // category, including null, gets the default source.
                    if (TextUtils.equals(info.getCategory(), "YT_PAGE_TYPE_PLAYLIST")) {
                        entity.setResFrom(ResourceSource.PLAYLIST);
                    } else {
                        entity.setResFrom(Endpoints.RES_FROM_DEFAULT);
                    }
                    entity.setPic(info.getClickUrl());
                    list.add(new SearchListItem(null, entity));
                }
            }
        }
        // Replaces any earlier rows with the newly built list.
        adapter.setList(list);
    }

    @Override
    public void setupViews(View view) {
        // Lays the rows out three per line.
        final GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Created with no data; rows arrive later through onPayInfoResult.
        adapter = new SongListAdapter(R.layout.co, R.layout.cy, null);
        binding.recyclerView.setAdapter(adapter);
        // Must follow the adapter's creation, because the click listener is registered on the
        // adapter.
        setupAdapterClicks();
    }

    @Override
    public void loadData() {
        // Loads only while the fragment is marked visible to the user.
        if (getUserVisibleHint()) {
            loadData4();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLogger.logDebug(isVisibleToUser + "search==setUserVisibleHint=" + toString());
        // A hint delivered before the fragment is added triggers no load here.
        if (isVisibleToUser && isAdded()) {
            loadData4();
        }
    }

    // Starts the activity after reporting the intent to the ad-safety monitor.
    public static void startActivityChecked(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored, with nothing reported or started.
        if (intent == null) {
            return;
        }
        // The intent is reported before startActivity, so the report happens even if starting the
        // activity throws.
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        fragment.startActivity(intent);
    }

    public final void setupAdapterClicks() {
        SearchResultFragment2 fragment = this;
        // Forwards each click to onItemClick together with the tapped position.
        adapter.setOnItemClickListener((holder, view, position) -> fragment.onItemClick(holder, view, position));
    }

    @Override
    public void initViews() {
        // Fills this fragment's injected dependencies through component.
        component.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
