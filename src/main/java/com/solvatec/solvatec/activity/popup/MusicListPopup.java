/*
 * Shows the current play queue as a sliding bottom sheet and routes row actions back to the
 * hosting player activity. initViews sets up the list adapter, drag handling and the close button.
 * setSongs then fills the list, scrolls to the playing song and shows the sheet, so it must run
 * after the views are bound. Taps are ignored while the blocked flag is set during a drag, and
 * dropped rows are forwarded to the player service as a move. The sheet listens on the event bus
 * between initData and onDestroy so it can redraw rows when a download finishes.
 */
package com.solvatec.solvatec.activity.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.BasePlayerActivity;
import com.solvatec.ads.DownloadFinishedEvent;
import com.solvatec.ads.DragListener;
import com.solvatec.ads.EventBusHelper;
import com.solvatec.ads.EventSubscriber;
import com.solvatec.ads.ItemViewHolder;
import com.solvatec.ads.MusicListAdapter;
import com.solvatec.ads.StatusBarUtils;
import com.solvatec.solvatec.app.BasePopup;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom sheet listing the current play queue. Rows can be dragged, tapped to play, or opened for
 * edit or download.
 */
public class MusicListPopup extends BasePopup {

    @BindView(R.id.ye)
    public RecyclerView mRvList;
    @BindView(R.id.view_bar_status)
    public View mViewBarStatus;
    @BindView(R.id.a3w)
    public TextView mTvTitle;
    @BindView(R.id.a2j)
    public ImageView mCancel;
    public MusicListAdapter adapter;
    // true while an item is being dragged; item clicks are ignored then
    public boolean blocked;
    /**
     * Kept so that scrollToSong can search it; it is assigned only by setSongs.
     */
    public List<MusicEntity> songs;
    public EditPopup editPopup;

    /**
     * Declares no methods, so the value stored by setListener carries no callbacks.
     */
    public interface PopupCallback {

    }

    public PopupCallback listener;

    public MusicListPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setFitSize(false);
        setBackPressEnable(true);
    }

    @Override
    public void initViews(View v) {
        // The spacer takes the status bar's height so the content below it starts under the bar.
        ViewGroup.LayoutParams params = mViewBarStatus.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(getContext());
        mViewBarStatus.setLayoutParams(params);

        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with no data; rows arrive later through setSongs.
        adapter = new MusicListAdapter(R.layout.cu, null, 0, true);
        mRvList.setAdapter(adapter);
        adapter.setOnItemClickListener((viewHolder, itemView, position) -> onItemPlay((ItemViewHolder) viewHolder, itemView, position));
        adapter.setOnItemChildClickListener((viewHolder, itemView, position) -> onEditOrDownloadClick((ItemViewHolder) viewHolder, itemView, position));
        // Only the view with id n4 inside a row starts a drag. Swiping is off, so rows cannot be
        // removed by a swipe.
        adapter.getDraggableModule().setToggleViewId(R.id.n4);
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setSwipeEnabled(false);
        // The library installs the handle's long-press listener only through this setter.
        adapter.getDraggableModule().setDragOnLongPressEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(new DragListener() {
            // Row index where the current drag began, kept until onItemDragEnd reads it.
            public int fromPosition;

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                fromPosition = position;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int fromPos, RecyclerView.ViewHolder target, int toPos) {
                // Set on every move step, so a drag that never moves leaves blocked false.
                blocked = true;
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                // A negative index means the row had no valid adapter position, so the move is
                // skipped but the flag is still cleared.
                if (fromPosition < 0 || position < 0) {
                    blocked = false;
                    return;
                }
                // The service receives the start and end rows; for example, a drag from row 2 to
                // row 5 calls moveItem(2, 5). A RemoteException is printed, and blocked is still
                // reset below.
                try {
                    ((BasePlayerActivity) context).playerService.moveItem(fromPosition, position);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                blocked = false;
            }
        });
        mCancel.setOnClickListener(v1 -> onCancelClick(v1));
    }

    private void selectPosition(int position) {
        // Runs as the edit popup's action callback: it removes the row and refreshes the title
        // count, for example from 10 songs to 9.
        adapter.removeAt(position);
        mTvTitle.setText(getContext().getString(R.string.play_list, adapter.getData().size()));
    }

    private void onItemPlay(ItemViewHolder viewHolder, View itemView, int position) {
        if (blocked) {
            return;
        }
        ((BasePlayerActivity) context).playList(adapter.getData(), position);
    }

    private void onEditOrDownloadClick(ItemViewHolder helper, View view, int position) {
        if (blocked) {
            return;
        }
        if (view.getId() == R.id.mu) {
            if(editPopup == null){
                editPopup = new EditPopup(context);
            }
            // The callback captures this click's position and replaces any earlier one, since the
            // edit popup is created once and then reused.
            editPopup.setActionListener(() -> selectPosition(position));
            editPopup.bindSong(adapter.getItem(position), 6, null);
        } else if (view.getId() == R.id.mt) {
            // Songs that are already downloaded only get a message; the others are handed to the
            // activity to download.
            if (adapter.getItem(position).getIsDownload()) {
                showMessage(context.getString(R.string.download_ed));
            } else {
                ((BasePlayerActivity) context).downloadMusic(adapter.getItem(position));
            }
        }
    }

    public void setListener(PopupCallback listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void initListeners() {

    }

    public void setSongs(List<MusicEntity> songs, String playId) {
        this.songs = songs;
        adapter.setList(songs);
        adapter.setPlaying(playId, true);
        mTvTitle.setText(this.getContext().getString(R.string.play_list, songs.size()));
        // Scans for the first song whose id matches playId. TextUtils.equals treats two nulls as
        // equal, and when nothing matches the list keeps its scroll position.
        int pos = 0;
        for (MusicEntity song : songs){
            if(TextUtils.equals(song.getId(), playId)){
                mRvList.scrollToPosition(pos);
                break;
            }
            pos++;
        }
        show();
    }

    public void scrollToSong(String playId, boolean playing) {
        if (adapter != null) {
            adapter.setPlaying(playId, playing);
        }
        // The scan uses songs, so setSongs must have run before this call.
        int pos = 0;
        for (MusicEntity song : songs){
            if(TextUtils.equals(song.getId(), playId)){
                mRvList.scrollToPosition(pos);
                break;
            }
            pos++;
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void refreshMusic(DownloadFinishedEvent event) {
        // Redraws every row on the main thread so that a finished download shows in the list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregistering before the parent teardown stops later download events from reaching a
        // destroyed sheet.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.h0;
    }

    @Override
    public Animator onCreateShowAnimator() {
        // Slides the content up from one full height below its place to its resting position in
        // 100 ms; the dismiss animator runs the same path in reverse.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, getContentView().getHeight(), 0);
        animator.setDuration(100);
        return animator;
    }

    @Override
    public Animator onCreateDismissAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, 0, getContentView().getHeight());
        animator.setDuration(100);
        return animator;
    }
}
