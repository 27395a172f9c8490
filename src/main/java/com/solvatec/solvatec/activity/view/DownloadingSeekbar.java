package com.solvatec.solvatec.activity.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The thin progress line of a downloading row; setProgress(done, total) comes from LineSeekbar.
 */
public class DownloadingSeekbar extends LineSeekbar {

    public DownloadingSeekbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadingSeekbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
