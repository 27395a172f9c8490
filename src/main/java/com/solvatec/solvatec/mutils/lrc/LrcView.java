package com.solvatec.solvatec.mutils.lrc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.ColorResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows LRC lyrics with the line at the play position highlighted and centred. A tap reports
 * onContentClick; with seeking on, dragging the lines and letting go reports onPlayClick with the
 * time of the line left in the centre. With touch off, the view takes no touches at all.
 */
public class LrcView extends View {

    /** One [mm:ss.xx] tag; a line may carry several. */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    public final List<LrcLine> lines = new ArrayList<>();
    public int currentLine;
    public Paint normalPaint;
    public Paint currentPaint;
    public float lineHeight;
    public boolean canSeek = true;
    public boolean canTouch = true;
    public boolean dragging;
    public float dragOffset;
    public LyricActionListener actionListener;
    public GestureDetector gestureDetector;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(textSize);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(ColorResolver.getColor(context, R.color.lrc_normal));
        currentPaint = new Paint(normalPaint);
        currentPaint.setColor(ColorResolver.getColor(context, R.color.lrc_current));
        lineHeight = textSize * 2;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!canSeek || lines.isEmpty()) {
                    return false;
                }
                dragging = true;
                dragOffset += distanceY;
                // The drag stops at the first and the last line.
                float min = -currentLine * lineHeight;
                float max = (lines.size() - 1 - currentLine) * lineHeight;
                dragOffset = Math.max(min, Math.min(max, dragOffset));
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (actionListener != null) {
                    actionListener.onContentClick();
                }
                performClick();
                return true;
            }
        });
    }

    /**
     * Parses the LRC text and shows the line at time (ms). Text with no time tags shows nothing.
     */
    public void loadLrc(String lrcText, long time) {
        lines.clear();
        currentLine = 0;
        dragging = false;
        dragOffset = 0;
        if (!TextUtils.isEmpty(lrcText)) {
            for (String row : lrcText.split("\\r?\\n")) {
                parseRow(row);
            }
            Collections.sort(lines, (a, b) -> Long.compare(a.time, b.time));
        }
        updateTime(time);
        invalidate();
    }

    private void parseRow(String row) {
        Matcher matcher = TIME_TAG.matcher(row);
        List<Long> times = new ArrayList<>();
        int textStart = 0;
        while (matcher.find() && matcher.start() == textStart) {
            long minutes = Long.parseLong(matcher.group(1));
            long seconds = Long.parseLong(matcher.group(2));
            String fraction = matcher.group(3);
            long millis = 0;
            if (fraction != null) {
                // ".5" is 500 ms, ".05" is 50 ms and ".005" is 5 ms.
                millis = Long.parseLong(fraction);
                for (int i = fraction.length(); i < 3; i++) {
                    millis *= 10;
                }
            }
            times.add((minutes * 60 + seconds) * 1000 + millis);
            textStart = matcher.end();
        }
        String text = row.substring(textStart).trim();
        if (times.isEmpty() || text.isEmpty()) {
            return;
        }
        for (long t : times) {
            lines.add(new LrcLine(t, text));
        }
    }

    /**
     * Highlights the last line starting at or before time (ms). Ignored while the user drags.
     */
    public void updateTime(long time) {
        if (lines.isEmpty() || dragging) {
            return;
        }
        int line = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).time <= time) {
                line = i;
            } else {
                break;
            }
        }
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    public void setCanSeek(boolean canSeek) {
        this.canSeek = canSeek;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setOnPlayClickListener(LyricActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lines.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f - dragOffset;
        int focused = dragging ? centeredLine() : currentLine;
        for (int i = 0; i < lines.size(); i++) {
            float y = centerY + (i - currentLine) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            canvas.drawText(lines.get(i).text, centerX, y, i == focused ? currentPaint : normalPaint);
        }
    }

    private int centeredLine() {
        int line = currentLine + Math.round(dragOffset / lineHeight);
        return Math.max(0, Math.min(lines.size() - 1, line));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return false;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            int line = centeredLine();
            dragging = false;
            dragOffset = 0;
            // The listener decides whether the seek happened; only then does the highlight move.
            if (action == MotionEvent.ACTION_UP && actionListener != null
                    && actionListener.onPlayClick(lines.get(line).time)) {
                currentLine = line;
            }
            invalidate();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** One lyric line and its start time in ms. */
    public static class LrcLine {
        public final long time;
        public final String text;

        public LrcLine(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    public interface LyricActionListener {
        /**
         * A tap on the lyrics.
         */
        void onContentClick();

        /**
         * The user dragged to the line starting at time (ms) and let go. Returns true when the
         * play position moved there.
         */
        boolean onPlayClick(long time);
    }
}
