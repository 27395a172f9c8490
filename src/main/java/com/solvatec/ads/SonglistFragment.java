/*
 * Shows the collected song lists that the presenter loads in a vertical RecyclerView, and opens
 * SonglistDetailsActivity for the one that is tapped. refresh asks the presenter for the lists,
 * and onSongListLoaded puts them into the adapter, so it relies on setupViews having built the
 * adapter first.
 */
package com.solvatec.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.SonglistDetailsActivity;

import java.util.List;

/**
 * The collected (online) playlists of the collection screen; a tap opens the playlist.
 */
public class SonglistFragment extends BasePlayFragment<AnalyticsTracker> implements MusicListView2 {
    public RecyclerViewBinding binding;
    public SongListAdapter2 adapter;

    public static SonglistFragment newInstance() {
        SonglistFragment fragment = new SonglistFragment();
        // The arguments Bundle is empty, so there is nothing to parse on creation.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = RecyclerViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Injection has to run before any presenter call; refresh checks presenter for null, so a
        // call made before it is set loads nothing.
        component.inject(this);
    }

    @Override
    public void setupViews(View view) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter starts with a null list and stays empty until onSongListLoaded fills it.
        adapter = new SongListAdapter2(R.layout.cs, null);
        binding.recyclerView.setAdapter(adapter);
        // The extras are 2 under INTENT_KEY and the tapped SongListEntity under INTENT_KEY2;
        // getItem is read at tap time, so it reflects the latest setList.
        adapter.setOnItemClickListener((baseAdapter, itemView, position) -> startActivity(
                new Intent(requireActivity(), SonglistDetailsActivity.class).putExtra("INTENT_KEY", 2)
                        .putExtra("INTENT_KEY2", adapter.getItem(position))));
    }

    @Override
    public void loadData() {
        refresh();
    }

    public void refresh() {
        if (presenter != null) {
            presenter.loadSongLists();
        }
    }

    /**
     * Plain song lists are ignored here; only song lists are shown.
     */
    @Override
    public void onMusicListLoaded(List<MusicEntity> musicList) {
    }

    @Override
    public void onSongListLoaded(List<SongListEntity> songLists) {
        adapter.setList(songLists);
    }
}
