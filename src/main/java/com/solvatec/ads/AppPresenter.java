package com.solvatec.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's float player window. It sets the window sizes and shows the current track: title and
 * artist, the cover over the video area for tracks that ExoPlayer plays, play state, position,
 * like and download state, and the play list beside the docked player (a tap plays that item).
 */
public class AppPresenter extends FloatPlayerView {
    public PlayerSurface surface;
    public final List<MusicEntity> items = new ArrayList<>();
    public final PlaylistAdapter adapter = new PlaylistAdapter();

    public AppPresenter(Context context) {
        super(context);
        rvPlaylist.setAdapter(adapter);
    }

    /**
     * Runs from the FloatPlayerView constructor, before this class's fields are set. The docked and
     * small windows are 64 dp high and 16:9 wide, the drop target is 100 dp high, and the locked
     * player is screen wide, 100 dp below the status bar.
     */
    @Override
    public void initWindow() {
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        collapsedHeight = (int) (64 * metrics.density);
        collapsedWidth = collapsedHeight * 16 / 9;
        fallbackHeight = (int) (100 * metrics.density);
        expandedWidth = metrics.widthPixels;
        topMarginSize = (int) (100 * metrics.density);
        playerOffsetY = 0;
    }

    @Override
    public void attachSurface(PlayerSurface surface) {
        this.surface = surface;
    }

    /** Runs from the FloatPlayerView constructor: nothing plays yet. */
    @Override
    public void showLoading() {
        setPlayingState(false);
        tvSubtitle.setText(TimeFormatter.formatTime(0));
    }

    @Override
    public void onFavoriteLoaded(Boolean resp) {
        ivFavorite.setImageResource(Boolean.TRUE.equals(resp) ? R.drawable.q3 : R.drawable.q4);
    }

    @Override
    public void setPlayingState(boolean setPlaying) {
        ivPlayPause.setImageResource(setPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** The new current track: the cover shows only for tracks the video player does not play. */
    @Override
    public void bindEntity(MusicEntity entity) {
        ImageView cover = floatView.findViewById(R.id.iv_cover);
        cover.setVisibility(BaseApplication.getInstance().isExoPlayRes(entity) ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** The track's like and download buttons answer once its id is known. */
    @Override
    public void loadLike(String id, boolean isLike) {
        ivFavorite.setEnabled(isLike);
        ivDownload.setEnabled(isLike);
    }

    /** Video mode: the track's video is cued in the player in place of its cover. */
    @Override
    public void showMusicInfo(MusicEntity entity) {
        if (playerHandle != null) {
            playerHandle.cueVideo(entity.getId(), playbackTime / 1000f);
        }
        floatView.findViewById(R.id.iv_cover).setVisibility(View.GONE);
    }

    /** A track that ExoPlayer plays shows its cover over the paused video player. */
    @Override
    public void updateFavoriteSelection(MusicEntity entity) {
        ImageView cover = floatView.findViewById(R.id.iv_cover);
        Glide.with(appContext).load(entity.getPic()).placeholder(R.drawable.go).error(R.drawable.go).into(cover);
    }

    @Override
    public void setPlaylistItems(List<MusicEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSeek(float seek, float total) {
        tvSubtitle.setText(TimeFormatter.formatTime((int) seek) + " / " + TimeFormatter.formatTime((int) total));
    }

    /** The download button shows the downloaded state. */
    @Override
    public void onShareLoaded(Boolean isShare) {
        ivDownload.setImageResource(Boolean.TRUE.equals(isShare) ? R.drawable.q6 : R.drawable.q5);
    }

    /** The close button of the locked screen leaves it for the expanded window. */
    @Override
    public void seekToPending() {
        enterFullscreenHeader();
    }

    /** Back in the app, the window shows the position it last had. */
    @Override
    public void startProgressTracking() {
        onSeek(playbackTime, videoDuration);
    }

    /** The play list beside the docked player: title and artist, the current track highlighted. */
    public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            text.setMaxLines(2);
            text.setPadding(collapsedHeight / 8, 0, collapsedHeight / 8, 0);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MusicEntity entity = items.get(position);
            TextView text = (TextView) holder.itemView;
            text.setText(entity.getTitle() + "\n" + entity.getAuthor());
            text.setTextColor(entity == currentMusic ? Color.YELLOW : Color.WHITE);
            text.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onRequestRotate(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
