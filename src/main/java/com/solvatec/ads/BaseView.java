package com.solvatec.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.musicplay.greendao.MusicEntity;

/**
 * Base of the player bars the activities show: BaseActivity feeds it the current track, play state
 * and progress, and receives play and next taps through its ControlListener.
 */
public abstract class BaseView extends FrameLayout implements View.OnClickListener {

    public interface ControlListener {
        void onPlayClick();

        void onNextClick();
    }

    public ControlListener listener;
    public MusicEntity playingEntity;

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickListener(ControlListener listener) {
        this.listener = listener;
    }

    /**
     * Remembers the track and shows the bar while there is one; subclasses show the track.
     */
    public void setPlayResoues(MusicEntity musicEntity) {
        this.playingEntity = musicEntity;
        setVisibility(musicEntity != null ? VISIBLE : GONE);
    }

    public abstract void setPlayStatus(boolean playing);

    public abstract void setProgress(long currentPosition, long bufferedPosition, long duration);
}
