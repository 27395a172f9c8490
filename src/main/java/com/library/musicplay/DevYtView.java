package com.library.musicplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The plain view the player layouts place beside their title bar; the code only looks it up.
 */
public class DevYtView extends View {

    public DevYtView(Context context) {
        super(context);
    }

    public DevYtView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DevYtView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
