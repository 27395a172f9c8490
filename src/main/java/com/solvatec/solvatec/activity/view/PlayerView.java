/*
 * A compact now-playing bar built on BaseView: it inflates its layout, binds the child views and
 * hides itself until a track is present. setPlayResoues fills in the title and artist and loads a
 * cover bitmap with Glide; once the bitmap is ready, the dominant Palette colour tints the
 * background image. setProgress and setPlayStatus update the LineSeekbar, the play/pause icon and
 * rotateAnimator. Clicks either go to listener or open PlayActivity.
 */
package com.solvatec.solvatec.activity.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.library.musicplay.greendao.MusicEntity;
import com.mobiletools.online.offline.mp3.music.player.R;
import com.solvatec.ads.Attrs;
import com.solvatec.ads.AudioCover;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.BaseView;
import androidx.palette.graphics.Palette;
import com.bumptech.glide.load.DataSource;
import com.solvatec.ads.DebugLogger;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.solvatec.solvatec.activity.PlayActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public class PlayerView extends BaseView {

    public ConstraintLayout rootLayout;
    public ImageView coverView;
    public TextView titleView;
    public TextView artistView;
    public ImageView blurCoverView;
    public ImageView playPauseView;
    public ImageView nextView;
    public LineSeekbar progressBar;

    public ObjectAnimator rotateAnimator;
    public Context context;


    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Attrs.styleable);
        typedArray.getBoolean(9, false);
        // The TypedArray is recycled right after it is read, as the framework requires before the
        // array can be reused.
        typedArray.recycle();
        this.context = context;
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below search those children.
        LayoutInflater.from(context).inflate(R.layout.ci, this);
        rootLayout = findViewById(R.id.ou);
        titleView = findViewById(R.id.a3a);
        coverView = findViewById(R.id.my);
        blurCoverView = findViewById(R.id.mh);
        playPauseView = findViewById(R.id.nc);
        nextView = findViewById(R.id.n_);
        progressBar = findViewById(R.id.xp);
        artistView = findViewById(R.id.a3r);

        // The root and cover clicks open PlayActivity; the play/pause and next clicks go to
        // listener.
        rootLayout.setOnClickListener(this);
        coverView.setOnClickListener(this);
        playPauseView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        // This call goes through the setVisibility override, so the view stays GONE until
        // playingEntity is set.
        setVisibility(GONE);
    }

    @Override
    public void setProgress(long currentPosition, long bufferedPosition, long duration) {
        // Only currentPosition and duration are passed to the bar.
        progressBar.setProgress(currentPosition, duration);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nc) {
            // listener may be null, so each click checks it before calling.
            if (listener != null) {
                listener.onPlayClick();
            }
        } else if (v.getId() == R.id.n_) {
            if (listener != null) {
                listener.onNextClick();
            }
        } else if (v.getId() == R.id.ou || v.getId() == R.id.my) {
            // Each click on the root or cover starts a new PlayActivity intent through
            // startActivitySafely.
            startActivitySafely(context,new Intent(context, PlayActivity.class));
        }
    }

    /**
     * Logs the call, returns early on a null intent, passes the intent to
     * BrandSafetyUtils.detectAdClick with a fixed tag, and only then starts the activity from the
     * given context.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "butterknife");
        context.startActivity(intent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDetachedFromWindow() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        // Without playingEntity, any requested visibility is turned into GONE.
        if (playingEntity != null) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(GONE);
        }
    }

    @Override
    public void setPlayResoues(MusicEntity playInfoBean) {
        // If the new entity has the same id as the current one, the method returns before
        // rebinding the text or reloading the cover; TextUtils.equals also treats two null ids as
        // equal.
        if (playingEntity != null && playInfoBean != null && TextUtils.equals(playInfoBean.getId(), playingEntity.getId())) {
            return;
        }
        // The superclass is called before the null check, so a null bean still reaches BaseView.
        super.setPlayResoues(playInfoBean);
        if (playInfoBean == null) {
            return;
        }
        titleView.setText(playInfoBean.getTitle());
        artistView.setText(playInfoBean.getAuthor());
        // A missing AudioCover is built from the bean's URL and stored on the bean, so later calls
        // reuse it.
        if (playInfoBean.getAudioCover() == null) {
            playInfoBean.setAudioCover(new AudioCover(BaseApplication.getInstance(), playInfoBean.getUrl()));
        }
        // An empty or null pic loads from the AudioCover model with only a placeholder; otherwise
        // pic is loaded and R.drawable.go also serves as the error image.
        if (TextUtils.isEmpty(playInfoBean.getPic())) {
            Glide.with(context)
                    .asBitmap()
                    .load(playInfoBean.getAudioCover())
                    .placeholder(R.drawable.go)
                    .listener(new RequestListener<Bitmap>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide's default
                            // behaviour.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                // Palette.generate with a listener works in the background and
                                // calls applyPalette when it finishes; exceptions thrown while
                                // building the Palette are logged, not rethrown.
                                Palette.from(resource).generate(PlayerView.this::applyPalette);
                            } catch (Exception e) {
                                DebugLogger.logDebug("===bitmap====e=" + e);
                            }
                            // Returning false lets Glide still place the bitmap into coverView
                            // itself.
                            return false;
                        }
                    }).into(coverView);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(playInfoBean.getPic())
                    .error(R.drawable.go)
                    .placeholder(R.drawable.go)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                                    boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            try {

                                Palette.from(resource).generate(PlayerView.this::applyPalette);
                            } catch (Exception e) {
                                DebugLogger.logDebug("===bitmap====e=" + e);
                            }
                            return false;
                        }
                    })
                    .into(coverView);
        }

    }

    private void applyPalette(Palette palette) {
        // The dominant swatch can be null, and in that case blurCoverView keeps its previous
        // drawable.
        Palette.Swatch swatch = palette.getDominantSwatch();
        if (swatch != null) {
            blurCoverView.setImageDrawable(new ColorDrawable(swatch.getRgb()));
        }
    }

    @Override
    public void setPlayStatus(boolean playing) {
        if (playing) {
            playPauseView.setImageResource(R.drawable.su);
            if (rotateAnimator != null) {
                // rotateAnimator is checked for null; resume and pause keep the current rotation
                // angle instead of restarting the animation.
                rotateAnimator.resume();
            }
        } else {
            playPauseView.setImageResource(R.drawable.sv);
            if (rotateAnimator != null) {
                rotateAnimator.pause();
            }
        }
    }

}
