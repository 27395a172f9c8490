/*
 * Turns touches near the edges of a view into continuous scrolling. onTouch measures how deep the
 * pointer sits inside each edge band, turns that into a signed per-axis velocity and hands it to
 * AutoScroller. ScrollRunnable then reposts itself every animation frame, takes pixel deltas
 * shaped by a ramp-up and ramp-down curve, and passes them to the abstract scrollBy. Subclasses
 * decide through canScrollVertically and canScrollHorizontally whether a direction can still move.
 * The flags animating, firstRun, pendingCancel and delayStarted coordinate touch handling with the
 * runnable. Nothing happens until setEnabled(true), because enabled starts false.
 */
package com.solvatec.ads;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public abstract class AutoScrollTouchListener implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public final AutoScroller scroller;
    public final Interpolator interpolator;
    public boolean enabled;
    public boolean animating;
    /**
     * Set on each ACTION_DOWN; the first scrolling frame afterwards clears it and sends the target
     * one cancel event.
     */
    public boolean pendingCancel;
    /**
     * Cleared on ACTION_DOWN and set by startScrolling, so the activation delay applies only to
     * the first start within a gesture.
     */
    public boolean delayStarted;
    public int activationDelay;
    /**
     * 0 and 1 weigh positions inside the edge band, and 1 also keeps full weight outside the view
     * while scrolling; 2 weighs only positions outside the view.
     */
    public int edgeType;
    public float[] relativeEdge;
    public float[] maxEdge;
    /**
     * Velocity arrays hold index 0 for horizontal and 1 for vertical, in pixels per millisecond.
     */
    public float[] relativeVelocity;
    public float[] minVelocity;
    public float[] maxVelocity;
    public Runnable scrollRunnable;
    /**
     * True from startScrolling until the runnable's first frame starts the scroller; requestStop
     * uses it to tell a pending start from a running scroll.
     */
    public boolean firstRun;
    public final View target;
    public boolean consumeEvents;


    public AutoScrollTouchListener(@NonNull View target) {
        this.relativeEdge = new float[]{0.0F, 0.0F};
        this.maxEdge = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.relativeVelocity = new float[]{0.0F, 0.0F};
        this.minVelocity = new float[]{0.0F, 0.0F};
        this.maxVelocity = new float[]{3.4028235E38F, 3.4028235E38F};

        this.scroller = new AutoScroller();
        this.interpolator = new AccelerateInterpolator();
        this.target = target;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Velocities are given in dp per second and rounded to whole pixels
        float maxVelocity = (int) (1575.0f * density + 0.5F);
        this.setMaxVelocity(maxVelocity, maxVelocity);
        float minVelocity = (int) (315.0f * density + 0.5F);
        this.setMinVelocity(minVelocity, minVelocity);

        // Defaults: bands are 20% of the view with no pixel cap, full speed equals the target's
        // size per second, and scrolling waits one tap timeout, ramps up over 500 ms and ramps
        // down over at most 500 ms.
        this.setEdgeType(1);
        this.setMaxEdge(3.4028235E38F, 3.4028235E38F);
        this.setRelativeEdge(0.2f, 0.2f);
        this.setRelativeVelocity(1.0f, 1.0f);
        this.setActivationDelay(tapTimeout);
        this.setRampUpDuration(500);
        this.setMaxDuration(500);
    }

    /**
     * True only if some axis has a nonzero direction that the subclass says it can still scroll.
     */
    public boolean shouldScrollNow() {
        int dy = this.scroller.getVerticalDirection();
        int dx = this.scroller.getHorizontalDirection();
        return dy != 0 && this.canScrollVertically(dy)
            || dx != 0 && this.canScrollHorizontally(dx);
    }

    @NonNull
    public AutoScrollTouchListener setRelativeEdge(float horizontal, float vertical) {
        this.relativeEdge[0] = horizontal;
        this.relativeEdge[1] = vertical;
        return this;
    }

    /**
     * The first start in a gesture waits activationDelay on the target's animation timeline; later
     * restarts in that gesture, or a zero delay, run the first frame at once.
     */
    public final void startScrolling() {
        if (this.scrollRunnable == null) {
            this.scrollRunnable = new ScrollRunnable();
        }

        this.animating = true;
        this.firstRun = true;
        if (!this.delayStarted && this.activationDelay > 0) {
            ViewCompat.postOnAnimationDelayed(this.target, this.scrollRunnable, this.activationDelay);
        } else {
            this.scrollRunnable.run();
        }

        this.delayStarted = true;
    }

    @NonNull
    public AutoScrollTouchListener setRelativeVelocity(float horizontal, float vertical) {
        // Divided by 1000 because AutoScroller multiplies velocity by elapsed milliseconds.
        this.relativeVelocity[0] = horizontal / 1000.0F;
        this.relativeVelocity[1] = vertical / 1000.0F;
        return this;
    }

    public abstract boolean canScrollVertically(int direction);

    public abstract boolean canScrollHorizontally(int direction);

    public abstract void scrollBy(int dx, int dy);

    public void dispatchCancelEvent() {
        long now = SystemClock.uptimeMillis();
        // Action 3 is ACTION_CANCEL
        MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
        // Cancelling the target's own touch handling keeps it from treating the gesture as a press
        // or drag while auto-scroll moves its content.
        this.target.onTouchEvent(event);
        event.recycle();
    }

    @NonNull
    public AutoScrollTouchListener setMaxVelocity(float horizontal, float vertical) {
        this.maxVelocity[0] = horizontal / 1000.0F;
        this.maxVelocity[1] = vertical / 1000.0F;
        return this;
    }

    /**
     * Returns true only when consumeEvents is set and scrolling is active, so by default the view
     * still sees every event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!this.enabled) {
            return false;
        } else {
            // 0 = down, 1 = up, 2 = move, 3 = cancel
            switch (event.getActionMasked()) {
                // A new gesture re-arms the cancel event and the activation delay, then is handled
                // like a move.
                case 0:
                    this.pendingCancel = true;
                    this.delayStarted = false;
                    // falls through
                case 2:
                    // The band is measured against the touched view v, while speed scales with the
                    // target's size on the same axis.
                    float dx = this.computeAxisVelocity(0, event.getX(), v.getWidth(), this.target.getWidth());
                    float dy = this.computeAxisVelocity(1, event.getY(), v.getHeight(), this.target.getHeight());
                    this.scroller.setVelocity(dx, dy);
                    if (!this.animating && this.shouldScrollNow()) {
                        this.startScrolling();
                    }

                    return this.consumeEvents && this.animating;
                case 3:
                case 1:
                    // Ends of a gesture start the ramp-down, or drop a start that has not run yet.
                    this.requestStop();
                    return this.consumeEvents && this.animating;
                default:
                    return this.consumeEvents && this.animating;
            }
        }
    }

    /**
     * Example with defaults at density 2.0: mainSize 1000 gives a 200 px band, and a pointer at 50
     * gets weight 0.75, so intensity is -(0.75²) = -0.5625. A 1000 px target gives 1 px/ms, scaled
     * to 0.5625, clamped up to the 0.63 minimum and negated to -0.63.
     */
    public final float computeAxisVelocity(int edgeAxis, float leadingEdge, float mainSize, float crossSize) {
        float intensity = this.computeEdgeScale(this.relativeEdge[edgeAxis], mainSize, this.maxEdge[edgeAxis], leadingEdge);
        if (intensity == 0.0F) {
            return 0.0F;
        } else {
            float relativeVelocity = this.relativeVelocity[edgeAxis];
            float minVelocity = this.minVelocity[edgeAxis];
            float maxVelocity = this.maxVelocity[edgeAxis];
            float desiredVelocity = relativeVelocity * crossSize;
            // Clamping works on the magnitude so the minimum speed holds in both directions.
            return intensity > 0.0F ? clampFloat(desiredVelocity * intensity, minVelocity, maxVelocity) : -clampFloat(desiredVelocity * -intensity, minVelocity, maxVelocity);
        }
    }

    /**
     * Returns a value in [-1, 1]: negative in the leading band, positive in the trailing band, and
     * 0 elsewhere or when both weigh the same. The band is relativeToPixel × size capped at
     * maxValue, and the raw weight is squared by the accelerate interpolator.
     */
    public final float computeEdgeScale(float relativeToPixel, float size, float maxValue, float value) {
        float edgeSize = clampFloat(relativeToPixel * size, 0.0F, maxValue);
        float topWeight = this.computeEdgeWeight(value, edgeSize);
        float bottomWeight = this.computeEdgeWeight(size - value, edgeSize);
        float rawIntensity = bottomWeight - topWeight;
        if (rawIntensity < 0.0F) {
            return clampFloat(-this.interpolator.getInterpolation(-rawIntensity), -1.0F, 1.0F);
        } else {
            return rawIntensity > 0.0F ? clampFloat(this.interpolator.getInterpolation(rawIntensity), -1.0F, 1.0F) : 0.0F;
        }
    }

    public static int clampInt(int n, int lower, int upper) {
        return n > upper ? upper : Math.max(n, lower);
    }

    public static float clampFloat(float n, float lower, float upper) {
        return n > upper ? upper : (n < lower ? lower : n);
    }

    public final float computeEdgeWeight(float value, float s) {
        // A zero-width band would divide by zero below.
        if (s == 0.0F) {
            return 0.0F;
        } else {
            switch (this.edgeType) {
                case 0:
                case 1:
                    // Falls linearly from 1 at the edge to 0 at the band's inner side; 50 px into
                    // a 200 px band gives 0.75.
                    if (value < s) {
                        if (value >= 0.0F) {
                            return 1.0F - value / s;
                        }

                        // Only type 1 keeps full weight past the edge, and only while already
                        // scrolling, so a scroll cannot start from outside the view.
                        if (this.animating && this.edgeType == 1) {
                            return 1.0F;
                        }
                    }
                    break;
                case 2:
                    // Grows with distance outside the view: 100 px past the edge with a 200 px
                    // band gives 0.5.
                    if (value < 0.0F) {
                        return value / -s;
                    }
            }

            return 0.0F;
        }
    }

    /**
     * Before the delayed first frame runs, clearing animating makes it exit without starting;
     * otherwise the scroller ramps down from its current speed.
     */
    public final void requestStop() {
        if (this.firstRun) {
            this.animating = false;
        } else {
            this.scroller.requestStop();
        }
    }

    @NonNull
    public AutoScrollTouchListener setMaxEdge(float horizontal, float vertical) {
        this.maxEdge[0] = horizontal;
        this.maxEdge[1] = vertical;
        return this;
    }

    public AutoScrollTouchListener setEnabled(boolean enabled) {
        if (this.enabled && !enabled) {
            this.requestStop();
        }

        this.enabled = enabled;
        return this;
    }

    @NonNull
    public AutoScrollTouchListener setMinVelocity(float horizontal, float vertical) {
        this.minVelocity[0] = horizontal / 1000.0F;
        this.minVelocity[1] = vertical / 1000.0F;
        return this;
    }

    @NonNull
    public AutoScrollTouchListener setMaxDuration(int durationMillis) {
        this.scroller.setMaxDuration(durationMillis);
        return this;
    }

    @NonNull
    public AutoScrollTouchListener setActivationDelay(int delayMillis) {
        this.activationDelay = delayMillis;
        return this;
    }

    @NonNull
    public AutoScrollTouchListener setEdgeType(int edgeType) {
        this.edgeType = edgeType;
        return this;
    }

    @NonNull
    public AutoScrollTouchListener setRampUpDuration(int durationMillis) {
        this.scroller.setRampUpDuration(durationMillis);
        return this;
    }

    public class ScrollRunnable implements Runnable {
        public ScrollRunnable() {
        }

        /**
         * Once animating is false the posted callback does nothing, which ends the frame loop.
         */
        @Override
        public void run() {
            if (AutoScrollTouchListener.this.animating) {
                // The scroller's clock starts here, after any activation delay, not when the touch
                // arrived.
                if (AutoScrollTouchListener.this.firstRun) {
                    AutoScrollTouchListener.this.firstRun = false;
                    AutoScrollTouchListener.this.scroller.start();
                }

                AutoScroller scroller = AutoScrollTouchListener.this.scroller;
                // Leaving animating false lets the next move event start scrolling again.
                if (scroller.isFinished() || !AutoScrollTouchListener.this.shouldScrollNow()) {
                    AutoScrollTouchListener.this.animating = false;
                    return;
                }

                if (AutoScrollTouchListener.this.pendingCancel) {
                    AutoScrollTouchListener.this.pendingCancel = false;
                    AutoScrollTouchListener.this.dispatchCancelEvent();
                }

                scroller.computeScrollDelta();
                int dx = scroller.getDeltaX();
                int dy = scroller.getDeltaY();
                AutoScrollTouchListener.this.scrollBy(dx, dy);
                ViewCompat.postOnAnimation(AutoScrollTouchListener.this.target, this);
            }

        }
    }

    /**
     * Turns velocity in pixels per millisecond into whole-pixel deltas per frame; start must come
     * before computeScrollDelta.
     */
    public static class AutoScroller {
        public long startTime;
        public long stopTime;
        public long lastUpdateTime;
        public float velocityX;
        public float velocityY;
        public int deltaX;
        public int deltaY;
        public int rampDownDuration;
        public int rampUpDuration;
        public int maxDuration;
        public float stopVelocity;

        public AutoScroller() {
            this.startTime = Long.MIN_VALUE;
            this.stopTime = -1L;
            this.lastUpdateTime = 0L;
            this.deltaX = 0;
            this.deltaY = 0;
        }

        public void setVelocity(float x, float y) {
            this.velocityX = x;
            this.velocityY = y;
        }

        /**
         * Example: 16 ms at progress 0.25 gives easeOut 0.75 and distance 12, so velocity -0.63
         * gives (int) -7.56 = -7; fractions are dropped each frame.
         */
        public void computeScrollDelta() {
            if (this.lastUpdateTime == 0L) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            } else {
                long now = AnimationUtils.currentAnimationTimeMillis();
                float scale = this.easeOut(this.computeProgress(now));
                long duration = now - this.lastUpdateTime;
                this.lastUpdateTime = now;
                float distance = (float) duration * scale;
                this.deltaX = (int) (distance * this.velocityX);
                this.deltaY = (int) (distance * this.velocityY);
            }
        }

        /**
         * Maps progress 0, 0.5 and 1 to factors 0, 1 and 0, so ramp-up uses the first half and
         * ramp-down the second.
         */
        public final float easeOut(float t) {
            return t * 4.0F - t * t * 4.0F;
        }

        public final float computeProgress(long now) {
            if (now < this.startTime) {
                return 0.0F;
            } else if (this.stopTime >= 0L && now >= this.stopTime) {
                // Ramp-down runs from 1 - stopVelocity to 1; easeOut is symmetric about 0.5, so
                // stopping at 0.25 resumes at 0.75 with the same factor.
                float t = AutoScrollTouchListener.clampFloat((float) (now - this.stopTime) / (float) this.rampDownDuration, 0.0F, 1.0F);
                float value = 1.0F - this.stopVelocity;
                return value + this.stopVelocity * t;
            } else {
                // Climbs from 0 to 0.5 over rampUpDuration, then holds full speed.
                float t = AutoScrollTouchListener.clampFloat((float) (now - this.startTime) / (float) this.rampUpDuration, 0.0F, 1.0F);
                return 0.5F * t;
            }
        }

        /**
         * For velocity 0 the division gives NaN, which casts to 0.
         */
        public int getHorizontalDirection() {
            return (int) (this.velocityX / Math.abs(this.velocityX));
        }

        public int getVerticalDirection() {
            return (int) (this.velocityY / Math.abs(this.velocityY));
        }

        /**
         * stopTime stays -1 until requestStop, so an unstopped scroll never finishes here.
         */
        public boolean isFinished() {
            return this.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > this.stopTime + (long) this.rampDownDuration;
        }

        public void requestStop() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            // Ramp-down lasts as long as scrolling ran, capped: stopping after 200 ms ramps over
            // 200 ms, and after 800 ms over 500 ms.
            this.rampDownDuration = AutoScrollTouchListener.clampInt((int) (now - this.startTime), 0, this.maxDuration);
            this.stopVelocity = this.computeProgress(now);
            this.stopTime = now;
        }

        public void start() {
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
            this.stopTime = -1L;
            this.lastUpdateTime = this.startTime;
            this.stopVelocity = 0.5F;
            this.deltaX = 0;
            this.deltaY = 0;
        }

        public int getDeltaX() {
            return this.deltaX;
        }

        public int getDeltaY() {
            return this.deltaY;
        }


        public void setRampUpDuration(int durationMillis) {
            this.rampUpDuration = durationMillis;
        }

        public void setMaxDuration(int durationMillis) {
            this.maxDuration = durationMillis;
        }
    }
}
