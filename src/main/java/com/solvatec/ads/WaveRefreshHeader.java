/*
 * The refresh layout drives the header in three steps: onMoving on every pull change,
 * onStartAnimator when refreshing begins and onFinish when it ends. onMoving stores pullOffset,
 * which onDraw reads to shape the wave, and whether the spinner drawable is running decides if
 * pulling still turns the spinner. Colours and the wave switch may change at any time, and both
 * repaint at once.
 */
package com.solvatec.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Pull-to-refresh header: a spinner that turns with the pull and spins while refreshing, over an
 * optional wave that bulges with the pull. setColorSchemes gives the spinner and the wave colours.
 */
public class WaveRefreshHeader extends SimpleComponent implements RefreshHeader {

    public final ImageView progressView;
    public final LoadingDrawable progressDrawable = new LoadingDrawable();
    public final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path wavePath = new Path();
    public boolean waveEnabled = true;
    public int pullOffset;

    public WaveRefreshHeader(Context context) {
        super(context, null, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        // A ViewGroup skips onDraw by default; without this the wave would never paint.
        setWillNotDraw(false);
        setMinimumHeight(SmartUtil.dp2px(60));
        progressView = new ImageView(context);
        progressView.setImageDrawable(progressDrawable);
        int size = SmartUtil.dp2px(24);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(CENTER_IN_PARENT);
        addView(progressView, lp);
        wavePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The first colour is the spinner's, the second the wave's.
     */
    public void setColorSchemes(int spinnerColor, int waveColor) {
        progressDrawable.setColor(spinnerColor);
        wavePaint.setColor(waveColor);
        invalidate();
    }

    public void setWaveEnabled(boolean waveEnabled) {
        this.waveEnabled = waveEnabled;
        invalidate();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (!progressDrawable.isRunning()) {
            // Only before refreshing does the pull turn the spinner, a full turn per full pull, so
            // percent 0.5 gives 180 degrees; once the drawable runs, it spins by itself.
            progressView.setRotation(percent * 360);
        }
        pullOffset = offset;
        if (waveEnabled) {
            invalidate();
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progressDrawable.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progressDrawable.stop();
        progressView.setRotation(0);
        // The returned value is the finish animation's length in ms; 0 lets the layout close the
        // header at once.
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (waveEnabled && pullOffset > 0) {
            // The wave hangs from the top edge and dips in the middle as far as the pull goes.
            int width = getWidth();
            int height = getHeight();
            // Once clamped, the curve's control point sits dip/2 below the bottom edge, so the
            // middle of the curve lands at height - dip/4: for height 180 and a 60 px pull the
            // edges sit at 120 and the middle at 165.
            float dip = Math.min(pullOffset, height);
            wavePath.reset();
            wavePath.moveTo(0, height - dip);
            wavePath.quadTo(width / 2f, height + dip / 2f, width, height - dip);
            wavePath.lineTo(width, 0);
            wavePath.lineTo(0, 0);
            wavePath.close();
            canvas.drawPath(wavePath, wavePaint);
        }
        super.onDraw(canvas);
    }
}
