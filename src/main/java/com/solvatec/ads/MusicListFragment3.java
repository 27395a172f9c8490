package com.solvatec.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.solvatec.activity.SelectMusicActivity;
import com.solvatec.solvatec.activity.popup.EditPopup;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MusicListFragment3 extends BasePlayFragment<SongListPresenter2> implements MusicListView {
    public MusicListBinding binding;

    public List<MusicEntity> musicList;
    public MusicListAdapter adapter;
    public boolean isEditMode;

    /**
     * The mode is passed as the "type" argument so that onCreate can read it back when the
     * fragment is recreated.
     */
    public static MusicListFragment3 newInstance(boolean isEditMode){
        MusicListFragment3 fragment = new MusicListFragment3();
        Bundle args = new Bundle();
        args.putBoolean("type",isEditMode);
        fragment.setArguments(args);
        return fragment;
    }

    public EditPopup editPopup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            // With no arguments the fragment stays in non-edit mode, which shows the downloading
            // list.
            isEditMode = bundle.getBoolean("type");
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = MusicListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupViews(View forRoot) {
        // This pairs with the unregister in onDestroyView, so events are only delivered while a
        // view exists.
        EventBusHelper.getInstance().register(this);
        adapter = new MusicListAdapter(isEditMode ? R.layout.cu : R.layout.ck,null, isEditMode ? 1 : 4,false);
        // Progress updates call notifyItemChanged often, so change animations are turned off to
        // avoid a crossfade on every update.
        if (!isEditMode){
            binding.playAllButton.setVisibility(View.GONE);
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        bindListeners();
    }

    public final void bindListeners(){
        adapter.setOnItemChildClickListener((holder, view, position) -> onItemActionClick((ItemViewHolder) holder, view, position));
        adapter.setOnItemClickListener((holder, view, position) -> onItemClick((ItemViewHolder) holder, view, position));
        binding.playAllButton.setOnClickListener(this::onPlayAllClick);
        binding.selectButton.setOnClickListener(this::onSelectButtonClick);
    }

    @Override
    public void initViews() {
        component.inject(this);
    }

    @Override
    public void loadData() {
        if(isEditMode){
            presenter.loadDownloaded();
        }
        else{
            presenter.loadDownloading();
        }
    }

    @Override
    public void showSongs(List<MusicEntity> musicList) {
        adapter.setNewData(musicList);
        // The list is read back from the adapter after setNewData instead of keeping the argument,
        // so later edits work on the adapter's data.
        this.musicList = adapter.getData();
        // An empty view is set only for a null or empty result.
        if (musicList == null || musicList.size() == 0){
            adapter.setEmptyView( R.layout.bv);
        }
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroyView();
    }

    private void onSelectButtonClick(View v){
        openSelectMusic();
    }

    public void openSelectMusic(){
        if(!isEditMode) return;
        // Selection is not opened when there is nothing to select.
        if(adapter.getData().size()==0) return;
        startActivityWithSafeDk(this, new Intent(requireContext(), SelectMusicActivity.class).putExtra("INTENT_KEY",13));
    }

    private void onPlayAllClick(View view) {
        int count = adapter.getData().size();
        if (count > 0){
            ((BasePlayerActivity) requireActivity()).playList(adapter.getData(),0);
            try {
                ((BasePlayerActivity) requireActivity()).playerService.setPlayMode(0);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    //点击了操作按钮
    private void onItemActionClick(ItemViewHolder itemViewHolder, View view, int position) {
        if (!isEditMode) {
            //下载操作按钮
            try {
                //下载歌曲
                adapter.getItem(position).setStartDownload(false);
                ((BasePlayerActivity) requireActivity()).downloadService.removeDownload(adapter.getItem(position));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // The row is removed even if the download call threw a RemoteException.
            adapter.removeAt(position);

        } else {
            //弹出编辑
            if (editPopup == null){
                // One popup is created lazily and reused for later clicks.
                editPopup = new EditPopup(requireContext());
            }
            // The listener is replaced on each click, so it removes the row at the position
            // clicked last.
            editPopup.setActionListener(() -> removeItemAt(position));
            editPopup.bindSong(adapter.getItem(position),2, null);
        }
    }

    private void removeItemAt(int position){
        adapter.removeAt(position);
    }

    private void onItemClick(ItemViewHolder itemViewHolder, View view, int position) {
        if (!isEditMode) {
            //播放这首歌
            try {
                ((BasePlayerActivity) requireActivity()).downloadService.enqueueDownload(adapter.getItem(position));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        else{
            ((BasePlayerActivity)requireActivity()).playList(adapter.getData(),position);
        }
    }

    public void removeMusicById(String item) {
        if (isEditMode) {
           // In edit mode the list is reloaded from the presenter instead of being changed
           // locally.
           presenter.loadDownloaded();
        }
        else{
            if (musicList == null) return;
            for (MusicEntity entity : musicList) {
                if (TextUtils.equals(entity.getId() , item)){
                    musicList.remove(entity);
                    adapter.notifyDataSetChanged();
                    if (adapter.getData().size() == 0){
                        adapter.setEmptyView( R.layout.bv);
                    }
                    // The loop stops right after the removal, because continuing a for-each loop
                    // over a list changed this way would throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    public void updateItemByFileName(String item) {
        if (musicList == null || adapter == null)
            return;
        // Only the first entry with a matching file name is refreshed.
        for (int i = 0; i < adapter.getData().size(); i++) {
            MusicEntity entity = adapter.getItem(i);
            if (TextUtils.equals(entity.getFileName(),item)){
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public void updateProgress(String itemId, int progress, String status) {
        if (!isEditMode && adapter != null){
            try{
                for (int i = 0; i < adapter.getData().size(); i++) {
                    MusicEntity entity = adapter.getItem(i);
                    if (TextUtils.equals(entity.getId(),itemId)){
                        // Progress is stored as status, "#", then progress. For example, status
                        // "s" with 42 gives "s#42". The adapter index is also used for musicList.
                        musicList.get(i).setProgress(status+"#"+progress);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }catch (Exception ignore){
            }
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        if(isEditMode){
            adapter.setPlaying(event.getKey(),event.getData());
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(DownloadFinishedEvent event) {
        DebugLogger.logDebug("====dow3==");
        if(isEditMode){
            presenter.loadDownloaded();
        }
    }

    // Starts the activity after SafeDK's ad-click check
    public static void startActivityWithSafeDk(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent starts nothing.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        fragment.startActivity(intent);
    }
}
