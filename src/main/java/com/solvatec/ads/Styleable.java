/*
 * Re-exports the generated styleable arrays and indexes for two seek bar styles, so view code can
 * read their XML attributes. Each int[] is the attribute set passed to obtainStyledAttributes, and
 * each int is a position in the TypedArray that this returns, not an attribute id. The two styles
 * overlap without matching: only BaseSeekBar2 has textMargin, barOffset and useGradient, and only
 * BaseSeekBar1 has trackColor and progressStyle.
 */
package com.solvatec.ads;

import com.mobiletools.online.offline.mp3.music.player.R;

/**
 * The seek bars' styleables and attribute indexes, as generated in R from res/values/attrs.xml.
 */
public final class Styleable {
    /**
     * Every BaseSeekBar1_ index below is valid only against a TypedArray obtained with this array.
     */
    public static final int[] BaseSeekBar1 = R.styleable.BaseSeekBar1;
    public static final int BaseSeekBar1_min = R.styleable.BaseSeekBar1_min;
    public static final int BaseSeekBar1_max = R.styleable.BaseSeekBar1_max;
    public static final int BaseSeekBar1_progress = R.styleable.BaseSeekBar1_progress;
    public static final int BaseSeekBar1_secondaryProgress = R.styleable.BaseSeekBar1_secondaryProgress;
    public static final int BaseSeekBar1_textSize = R.styleable.BaseSeekBar1_textSize;
    public static final int BaseSeekBar1_textColor = R.styleable.BaseSeekBar1_textColor;
    public static final int BaseSeekBar1_trackColor = R.styleable.BaseSeekBar1_trackColor;
    public static final int BaseSeekBar1_trackStrokeWidth = R.styleable.BaseSeekBar1_trackStrokeWidth;
    public static final int BaseSeekBar1_progressColor = R.styleable.BaseSeekBar1_progressColor;
    public static final int BaseSeekBar1_progressSecondColor = R.styleable.BaseSeekBar1_progressSecondColor;
    public static final int BaseSeekBar1_progressStrokeWidth = R.styleable.BaseSeekBar1_progressStrokeWidth;
    public static final int BaseSeekBar1_progressStyle = R.styleable.BaseSeekBar1_progressStyle;
    public static final int BaseSeekBar1_thumb = R.styleable.BaseSeekBar1_thumb;
    public static final int BaseSeekBar1_thumbColor = R.styleable.BaseSeekBar1_thumbColor;
    /**
     * Every BaseSeekBar2_ index below belongs to this array; using one against BaseSeekBar1's
     * TypedArray reads the wrong attribute.
     */
    public static final int[] BaseSeekBar2 = R.styleable.BaseSeekBar2;
    public static final int BaseSeekBar2_min = R.styleable.BaseSeekBar2_min;
    public static final int BaseSeekBar2_max = R.styleable.BaseSeekBar2_max;
    public static final int BaseSeekBar2_progress = R.styleable.BaseSeekBar2_progress;
    public static final int BaseSeekBar2_secondaryProgress = R.styleable.BaseSeekBar2_secondaryProgress;
    public static final int BaseSeekBar2_textSize = R.styleable.BaseSeekBar2_textSize;
    public static final int BaseSeekBar2_textColor = R.styleable.BaseSeekBar2_textColor;
    public static final int BaseSeekBar2_textMargin = R.styleable.BaseSeekBar2_textMargin;
    /**
     * The background color and stroke width take the place of BaseSeekBar1's track color and
     * stroke width.
     */
    public static final int BaseSeekBar2_backgroundColor = R.styleable.BaseSeekBar2_backgroundColor;
    public static final int BaseSeekBar2_backgroundStrokeWidth = R.styleable.BaseSeekBar2_backgroundStrokeWidth;
    public static final int BaseSeekBar2_progressColor = R.styleable.BaseSeekBar2_progressColor;
    public static final int BaseSeekBar2_progressStrokeWidth = R.styleable.BaseSeekBar2_progressStrokeWidth;
    public static final int BaseSeekBar2_secondaryColor = R.styleable.BaseSeekBar2_secondaryColor;
    public static final int BaseSeekBar2_thumb = R.styleable.BaseSeekBar2_thumb;
    public static final int BaseSeekBar2_thumbColor = R.styleable.BaseSeekBar2_thumbColor;
    public static final int BaseSeekBar2_barOffset = R.styleable.BaseSeekBar2_barOffset;
    /**
     * This is the index of a flag that has no counterpart in BaseSeekBar1.
     */
    public static final int BaseSeekBar2_useGradient = R.styleable.BaseSeekBar2_useGradient;
}
