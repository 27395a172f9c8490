package com.solvatec.solvatec;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The ad strip a screen keeps under R.id.eg. It knows the activity it shows ads for and can play
 * a short attention pulse.
 */
public class PlayerHelper extends FrameLayout {
    /** The activity the ads are shown for: the context the view was inflated with. */
    public Activity activity;

    public PlayerHelper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /** Scales the view up by 5% and back, 150 ms each way. */
    public void playAnimation() {
        animate().scaleX(1.05f).scaleY(1.05f).setDuration(150)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(150));
    }
}
