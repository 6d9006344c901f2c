/*
 * Each int[] lists one custom view's declared attributes and is what obtainStyledAttributes takes.
 * The int fields after it are indices into the TypedArray that call returns, taken from the same
 * generated R.styleable class. An index is only meaningful for a TypedArray obtained with its own
 * group's array.
 */
package app.res;

import music.basss.booster.effect.equalizer.R;

/** The custom views' attribute arrays (res/values/attrs.xml) and their indices. */
public abstract class StyleableIds {

    /**
     * In the GearSeekBar group, the array and all its indices carry the gearSeekBar prefix.
     */
    public static int[] gearSeekBar = R.styleable.GearSeekBar;
    public static int gearSeekBarDoubleOri = R.styleable.GearSeekBar_doubleOri;
    public static int gearSeekBarMax = R.styleable.GearSeekBar_max;
    public static int gearSeekBarProgress = R.styleable.GearSeekBar_progress;
    public static int gearSeekBarTrackHeight = R.styleable.GearSeekBar_trackHeight;
    public static int gearSeekBarThumbExtra = R.styleable.GearSeekBar_thumbExtra;
    public static int gearSeekBarThumbRadius = R.styleable.GearSeekBar_thumbRadius;
    public static int gearSeekBarTrackColor = R.styleable.GearSeekBar_trackColor;
    public static int gearSeekBarProgressColor = R.styleable.GearSeekBar_progressColor;
    public static int gearSeekBarThumbColor = R.styleable.GearSeekBar_thumbColor;
    public static int gearSeekBarShowValue = R.styleable.GearSeekBar_showValue;
    public static int gearSeekBarBubbleColor = R.styleable.GearSeekBar_bubbleColor;
    public static int gearSeekBarTextColor = R.styleable.GearSeekBar_textColor;

    /**
     * HorizontalSeekBar and HorizontalSeekBar2 are separate attribute sets; only the first has an
     * orientation index.
     */
    public static int[] HorizontalSeekBar = R.styleable.HorizontalSeekBar;
    public static int HorizontalSeekBar_orientation = R.styleable.HorizontalSeekBar_orientation;
    public static int HorizontalSeekBar_thickness = R.styleable.HorizontalSeekBar_thickness;
    public static int HorizontalSeekBar_thumbRatio = R.styleable.HorizontalSeekBar_thumbRatio;

    public static int[] HorizontalSeekBar2 = R.styleable.HorizontalSeekBar2;
    public static int HorizontalSeekBar2_thickness = R.styleable.HorizontalSeekBar2_thickness;
    public static int HorizontalSeekBar2_thumbRatio = R.styleable.HorizontalSeekBar2_thumbRatio;

    /**
     * RotateView's indices drop the view prefix, so ThumbRadius here is RotateView_thumbRadius,
     * distinct from gearSeekBarThumbRadius.
     */
    public static int[] RotateView = R.styleable.RotateView;
    public static int ThumbRadius = R.styleable.RotateView_thumbRadius;
    public static int TrackWidth = R.styleable.RotateView_trackWidth;
    public static int ThumbDrawable = R.styleable.RotateView_thumbDrawable;
    public static int TrackDrawable = R.styleable.RotateView_trackDrawable;
    public static int PrimaryColor = R.styleable.RotateView_primaryColor;
    public static int SecondaryColor = R.styleable.RotateView_secondaryColor;
    public static int AccentColor = R.styleable.RotateView_accentColor;
    public static int RotateType = R.styleable.RotateView_rotateType;
    public static int Label = R.styleable.RotateView_label;

    /**
     * RoundAngleFrameLayout has one shared radius plus one radius for each corner.
     */
    public static int[] RoundAngleFrameLayout = R.styleable.RoundAngleFrameLayout;
    public static int RoundAngleFrameLayout_radius = R.styleable.RoundAngleFrameLayout_radius;
    public static int RoundAngleFrameLayout_topLeftRadius = R.styleable.RoundAngleFrameLayout_topLeftRadius;
    public static int RoundAngleFrameLayout_topRightRadius = R.styleable.RoundAngleFrameLayout_topRightRadius;
    public static int RoundAngleFrameLayout_bottomLeftRadius = R.styleable.RoundAngleFrameLayout_bottomLeftRadius;
    public static int RoundAngleFrameLayout_bottomRightRadius = R.styleable.RoundAngleFrameLayout_bottomRightRadius;

    public static int[] RoundRectIndicatorView = R.styleable.RoundRectIndicatorView;
    public static int RoundRectIndicatorView_indicatorRadius = R.styleable.RoundRectIndicatorView_indicatorRadius;
    public static int RoundRectIndicatorView_indicatorSpacing = R.styleable.RoundRectIndicatorView_indicatorSpacing;

    /**
     * SeekBar and SeekBar2 are distinct sets, so SeekBar_trackHeight and SeekBar2_trackHeight
     * index different arrays.
     */
    public static int[] SeekBar = R.styleable.SeekBar;
    public static int SeekBar_trackWidth = R.styleable.SeekBar_trackWidth;
    public static int SeekBar_trackHeight = R.styleable.SeekBar_trackHeight;

    public static int[] SeekBar2 = R.styleable.SeekBar2;
    public static int SeekBar2_thumb = R.styleable.SeekBar2_thumb;
    public static int SeekBar2_progressDrawable = R.styleable.SeekBar2_progressDrawable;
    public static int SeekBar2_progress = R.styleable.SeekBar2_progress;
    public static int SeekBar2_trackHeight = R.styleable.SeekBar2_trackHeight;
    public static int SeekBar2_max = R.styleable.SeekBar2_max;
    public static int SeekBar2_vertical = R.styleable.SeekBar2_vertical;
    public static int SeekBar2_showTicks = R.styleable.SeekBar2_showTicks;

    /**
     * SquareLayout and squareView are different sets; the latter is read from
     * R.styleable.SquareView.
     */
    public static int[] SquareLayout = R.styleable.SquareLayout;
    public static int SquareLayout_aspectRatio = R.styleable.SquareLayout_aspectRatio;

    public static int[] squareView = R.styleable.SquareView;
    public static int squareViewType = R.styleable.SquareView_squareType;
    public static int squareViewRatio = R.styleable.SquareView_squareRatio;

    /**
     * VisualizerView and visualizerView differ only in case: the first is
     * R.styleable.VisualizerView, the second R.styleable.VisualizerViewBase with the colour
     * attributes.
     */
    public static int[] VisualizerView = R.styleable.VisualizerView;
    public static int VisualizerView_rightChannel = R.styleable.VisualizerView_rightChannel;

    public static int[] visualizerView = R.styleable.VisualizerViewBase;
    public static int visualizerViewBackgroundColor = R.styleable.VisualizerViewBase_backgroundColor;
    public static int visualizerViewBarColor = R.styleable.VisualizerViewBase_barColor;
    public static int visualizerViewHighColor = R.styleable.VisualizerViewBase_highColor;
    public static int visualizerViewGradientColors = R.styleable.VisualizerViewBase_gradientColors;

    /**
     * These indices map to attributes with a pref prefix; for example, preferenceItemViewTitle is
     * PreferenceItemView_prefTitle.
     */
    public static int[] preferenceItemView = R.styleable.PreferenceItemView;
    public static int preferenceItemViewTitle = R.styleable.PreferenceItemView_prefTitle;
    public static int preferenceItemViewSummary = R.styleable.PreferenceItemView_prefSummary;
    public static int preferenceItemViewKey = R.styleable.PreferenceItemView_prefKey;
    public static int preferenceItemViewDefault = R.styleable.PreferenceItemView_prefDefault;
    public static int preferenceItemViewToggle = R.styleable.PreferenceItemView_prefToggle;
}
