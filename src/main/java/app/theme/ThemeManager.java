/*
 * Holds the app's current Theme, loaded at construction from the name saved in AppSettings, and
 * applies it to view trees. applyThemeTo walks a view and its children depth-first. For each
 * tagged view, applyTag matches the tag string against a long chain of names and styles that view
 * with theme colors and drawables. Tags it does not recognise go to an optional ViewThemeCallback.
 * Dialog and button helpers choose colors and resources through isDarkTheme, which tests the
 * current theme's name. setTheme swaps the theme, saves its name, notifies registered
 * ThemeListeners on the main thread and then asks AppRefresher to refresh.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;

import helper.DeviceUtils;
import helper.AppSettings;

import app.res.DrawableIds;
import app.res.ResDimen;
import res.ColorIds;

import com.zenlelor.library.activity.model.edge.ShapeSelectItemView;
import com.zenlelor.library.activity.model.edge.ShapeTuneItemView;
import com.zenlelor.library.view.AppWallCountView;
import com.zenlelor.library.view.PlayStateView;
import com.zenlelor.library.view.SeekBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.prisario.appwall.AppWallAnimLayout;

import compat.DrawableLoader;
import app.AppRefresher;
import task.ExecutorManager;
import util.MainHandlerHolder;
import util.ScreenUtils;
import util.DensityUtils;
import util.DrawableUtils;
import util.DrawableStates;
import util.VersionUtils;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A single process-wide instance is reached through getInstance; its theme field is what getTheme,
 * the dialog helpers and the listeners all read.
 */
public class ThemeManager {
    /**
     * Published by the double-checked locking in getInstance; volatile makes any thread that reads
     * a non-null value also see the fully constructed object.
     */
    private static volatile ThemeManager instance;
    /**
     * Replaced only by setTheme after construction; notifyListeners passes this field, not a
     * parameter, to each listener.
     */
    private Theme theme;
    /**
     * Kept free of duplicates by addListener and walked in registration order by notifyListeners
     * on the main thread.
     */
    private final List<ThemeListener> listeners = new ArrayList<>();
    /**
     * Written by onConfigurationChanged from the result of isNightMode.
     */
    private boolean nightMode;
    /**
     * Passed unchanged as the pixel corner radius to createButtonDrawable and
     * createAccentButtonDrawable for the common dialog button tags.
     */
    private int cornerRadius = 1000;

    private ThemeManager() {
        // Reading the saved name here means a fresh instance starts with the last theme chosen
        // through setTheme, because setTheme writes that same setting.
        theme = Theme.getThemeByName(AppSettings.getInstance().getThemeName());
    }
    /**
     * Paints one flat color over a view subtree and is used only by the toolbarSetting tag. A view
     * tagged ignore is skipped together with its children. ViewGroup is tested last, so only
     * groups that match none of the earlier types are walked into.
     */
    private void applyTextColor(View view, int color) {
        if ("ignore".equals(view.getTag())) return;
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof Button) {
            ((Button) view).setTextColor(color);
        } else if (view instanceof ImageView) {
            // An ImageView that is the first child of its parent keeps its colors, and every other
            // ImageView gets a color filter. The parent is cast to ViewGroup, so the view is
            // expected to be attached.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (!view.equals(parent.getChildAt(0))) {
                ((ImageView) view).setColorFilter(color);
            }
        } else if (view instanceof EditText) {
            ((EditText) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are colored in index order. Each child goes through the same type checks,
            // so nested groups are handled at any depth.
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTextColor(group.getChildAt(i), color);
            }
        }
    }


    /**
     * Styles one view for one tag. The tag is compared by string equality against a fixed chain,
     * and the first match wins. Most branches check the view type before casting and leave other
     * types unchanged. An early return ends only this call: applyThemeTo still visits the view's
     * children afterwards. A tag that matches no branch goes to callback when one is given, and is
     * otherwise ignored.
     */
    private void applyTag(View view, Theme theme, ViewThemeCallback callback, Object tag) {
        if ("activityBackground".equals(tag)) {
            // A background resource id of 0 selects the plain surface color. Any other value is
            // used as a drawable resource id.
            if (theme.getBackgroundResId() == 0) {
                view.setBackgroundColor(theme.getSurfaceColor());
            } else {
                view.setBackgroundResource(theme.getBackgroundResId());
            }

        } else if ("edgeBackground".equals(tag)) {
            // The fives theme gets one fixed fill color. Every other theme uses the same rule as
            // activityBackground: the surface color when the background resource id is 0, and that
            // resource otherwise.
            if (theme.isFivesTheme())
                view.setBackgroundColor(0xffebebeb);
            else{
                if (theme.getBackgroundResId() == 0) {
                    view.setBackgroundColor(theme.getSurfaceColor());
                } else {
                    view.setBackgroundResource(theme.getBackgroundResId());
                }
            }
        } else if ("selectBox".equals(tag)) {
                // createCheckableColors gets the indicator color, the base color and a fixed
                // translucent color. Views that are not AppCompatCheckBox keep their tint.
                if (view instanceof AppCompatCheckBox) {
                    int color = theme.getIndicatorColor();
                    CompoundButtonCompat.setButtonTintList((AppCompatCheckBox) view, DrawableStates.createCheckableColors(color,theme.getBaseColor(), 0xb3ffffff));
                }
        } else if ("switchCompat".equals(tag)) {
            if (view instanceof SwitchCompat) {
                // The checked thumb uses the base color. The checked track uses the base color
                // with alpha 77 of 255, about 30 percent opacity. The unchecked thumb and track
                // take fixed colors that differ for the fives theme; elsewhere -0x1 is opaque
                // white.
                tintSwitch(((SwitchCompat) view),
                        theme.getBaseColor(),
                        (theme.isFivesTheme() ? 0xffb9bdc9 : -0x1),
                        ColorUtils.setAlphaComponent(theme.getBaseColor(), 77),
                        theme.isFivesTheme() ? 0xffd5d8e2 : ColorUtils.setAlphaComponent(-1, 77));
            }
        } else if ("tabLayout".equals(tag)) {
            if (view instanceof TabLayout) {
                TabLayout tabLayout = (TabLayout) view;
                // setTabTextColors takes the normal color first and the selected color second.
                // Unselected tabs therefore use the indicator color, while the selected tab and
                // its underline use the base color.
                tabLayout.setTabTextColors(theme.getIndicatorColor(), theme.getBaseColor());
                tabLayout.setSelectedTabIndicatorColor(theme.getBaseColor());
            }
        } else if ("titleTabLayout".equals(tag)) {
            SlidingTabLayout tabLayout = (SlidingTabLayout) view;
            tabLayout.setTextUnselectColor(theme.getIndicatorColor());
            // getTextColor substitutes a fixed color for theme_nine and otherwise returns the base
            // color, so both the selected text and the indicator follow that rule.
            tabLayout.setTextSelectColor(getTextColor(theme));
            tabLayout.setIndicatorColor(getTextColor(theme));
        } else if ("divider".equals(tag)) {
            view.setBackgroundColor(theme.getScrimColor());
        }
        else if ("settingDivider".equals(tag)) {
            view.setBackgroundColor(theme.getCardColor());
        }
        else if("settingDivider2".equals(tag)) {
            // Only theme_fives and theme_ten get the black-based overlay; every other name,
            // including unknown ones, gets the white-based one. Both share the alpha byte 0x0d,
            // which is 13 of 255, about 5 percent.
            int bgColor = "theme_fives".equals(theme.getThemeName()) || "theme_ten".equals(theme.getThemeName()) ? 0x0d000000 : 0x0dffffff;
            view.setBackgroundColor(bgColor);
        }
        else if ("itemTextDisableColor".equals(tag)) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                // LightingColorFilter multiplies each channel by the first color and adds the
                // second, here 1 on the blue channel. On other themes, passing null clears any
                // filter so the image shows its own colors.
                imageView.setColorFilter(theme.isFivesTheme() ? new LightingColorFilter(0xff7d7f80, 1) : null);
            }
        } else if ("equalizerText".equals(tag)) {
            // createStateColors gets the indicator color and a fixed fallback that depends on
            // whether the theme is a ThemeFive instance. An ImageView receives it as an image
            // tint, a TextView as a text color list.
            int textColor = theme instanceof ThemeFive ? 0xff999ba5 : 0xb3ffffff;
            if (view instanceof ImageView) {
                ImageViewCompat.setImageTintList((ImageView) view, DrawableStates.createStateColors(theme.getIndicatorColor(), textColor));
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(DrawableStates.createStateColors(theme.getIndicatorColor(), textColor));
            }
        } else if ("equalizerTextExtra".equals(tag)) {
            // Has the same shape as equalizerText, but the fixed color is the first argument and
            // the muted color the second, and the choice is keyed on isFivesTheme instead of the
            // ThemeFive type.
            int textColor = theme.isFivesTheme() ? 0x8a000000 : 0xb3ffffff;
            if (view instanceof ImageView) {
                ImageViewCompat.setImageTintList((ImageView) view, DrawableStates.createStateColors(textColor, theme.getMutedColor()));
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(DrawableStates.createStateColors(textColor, theme.getMutedColor()));
            }
        } else if ("equalizerSelectBox".equals(tag)) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(theme.getSecondaryGradientDrawable(view.getContext()));
            }
        } else if ("spinnerBackground".equals(tag)) {
            // Sizes the view from the SPINNER_WIDTH dimension with a 60:260 height ratio, using
            // integer math that truncates. For example, 520 px gives 520 * 60 / 260 = 120 px, and
            // 500 px gives 30000 / 260 = 115 px. The cast requires the view to sit in a
            // LinearLayout.
            final int width = view.getContext().getResources().getDimensionPixelSize(ResDimen.SPINNER_WIDTH);
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 60 / 260;
            // setLayoutParams is called again because changing fields on the params object alone
            // does not request a new layout.
            view.setLayoutParams(layoutParams);
            ViewUtils.setBackgroundCompat(view, theme.getBackgroundDrawable(view.getContext()));
        } else if ("spinnerIcon".equals(tag)) {
            int textColor = theme instanceof ThemeFive ? 0xff999ba5 : 0xb3ffffff;
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                // createTriStateColors gets the ripple color, getTextColor's result and the fixed
                // fallback, which is keyed on the ThemeFive type.
                ColorStateList colorStateList = DrawableStates.createTriStateColors(theme.getRippleColor(), getTextColor(theme), textColor);
                ImageViewCompat.setImageTintList(imageView, colorStateList);
            }
        } else if ("spinnerText".equals(tag)) {
            int textColor = theme instanceof ThemeFive ? 0xff999ba5 : 0xb3ffffff;
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // The text and its end-side arrow are built from the same three inputs so they
                // change color together. A null arrow from DrawableLoader leaves only the text
                // colored.
                textView.setTextColor(DrawableStates.createStateColors(theme.getRippleColor(), textColor));
                Drawable spinnerIcon = DrawableLoader.getDrawable(view.getContext(), DrawableIds.SPINNER_ARROW);
                if (spinnerIcon != null) {
                    // Wrapping lets DrawableCompat.setTintList take effect on every supported
                    // platform level.
                    spinnerIcon = DrawableCompat.wrap(spinnerIcon);
                    // setCompoundDrawablesRelative, unlike its WithIntrinsicBounds variant, draws
                    // with whatever bounds the drawable already has, so they are set here from its
                    // minimum size.
                    spinnerIcon.setBounds(0, 0, spinnerIcon.getMinimumWidth(), spinnerIcon.getMinimumHeight());
                    DrawableCompat.setTintList(spinnerIcon, DrawableStates.createStateColors(theme.getRippleColor(), textColor));
                    textView.setCompoundDrawablesRelative(null, null, spinnerIcon, null);
                }
            } else {
                // A view that is not a TextView gets a state background instead: disabled shows
                // the fixed fallback and activated shows -1, which is opaque white.
                ViewUtils.setBackgroundCompat(view, createStateColorDrawable(-1, textColor));
            }
        } else if ("spinnerDivider".equals(tag)) {
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Top and bottom margins are 12 dp on a tablet in landscape and 8 dp otherwise. The
            // params must be LinearLayout.LayoutParams.
            final int margin = DeviceUtils.isTablet(view.getContext()) && ScreenUtils.isLandscape(view.getContext()) ? DensityUtils.dpToPx(view.getContext(), 12f) : DensityUtils.dpToPx(view.getContext(), 8f);
            layoutParams.topMargin = margin;
            layoutParams.bottomMargin = margin;
            view.setLayoutParams(layoutParams);
            ViewUtils.setBackgroundCompat(view, createStateColorDrawable(theme.getRippleColor(), 0xb3ffffff));
        } else if ("equalizerSeekBar".equals(tag)) {
            // This SeekBar is the library class imported above, not android.widget.SeekBar, and it
            // receives the whole theme to color itself.
            if (view instanceof SeekBar) {
                ((SeekBar) view).setColorTheme(theme);
            }
        } else if ("volumeIcon".equals(tag)) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                // The icon tint is the base color. The ripple background is built by
                // DrawableUtils.createRippleDrawable from 0 and the theme's default color.
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(theme.getBaseColor()));
                Drawable drawable = DrawableUtils.createRippleDrawable(0, theme.getDefaultColor());
                ViewUtils.setBackgroundCompat(view, drawable);

            }
        } else if ("volumeMake".equals(tag)) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                // A multiply filter: white pixels become the base color, and black pixels stay
                // black apart from the added 1 on blue.
                imageView.setColorFilter(new LightingColorFilter(theme.getBaseColor(), 1));
            }
        } else if ("volumeItem".equals(tag)) {
            // The background is set for any view type. Only a TextView also gets text colors from
            // the indicator color and a fixed translucent color.
            ViewUtils.setBackgroundCompat(view, theme.getTertiaryGradientDrawable(view.getContext()));
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(DrawableStates.createStateColors(theme.getIndicatorColor(), 0xb3ffffff));
            }
        } else if ("toolbar_title".equals(tag)) {
            // A TextView gets the indicator color as text, and an ImageView gets it as a
            // single-color tint.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(theme.getIndicatorColor());
            } else if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(theme.getIndicatorColor()));
            }
        } else if ("gift_image".equals(tag)) {
            if (view instanceof ImageView) {
                // The gift icon is loaded fresh on each call and tinted with the indicator color.
                // A null result leaves the image unchanged.
                Drawable drawable = DrawableLoader.getDrawable(view.getContext(), DrawableIds.GIFT_ICON);
                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTintList(drawable, ColorStateList.valueOf(theme.getIndicatorColor()));
                    ((ImageView) view).setImageDrawable(drawable);
                }
            }
        } else if ("gift_count".equals(tag)) {
            if (view instanceof AppWallCountView) {
                AppWallCountView appWallCountView = (AppWallCountView) view;
                // Text is white on the fives theme and black otherwise. The existing background
                // must be a GradientDrawable, and it is recolored in place to the indicator color.
                appWallCountView.setTextColor(theme.isFivesTheme() ? Color.WHITE : Color.BLACK);
                GradientDrawable background = (GradientDrawable) appWallCountView.getBackground();
                background.setColor(theme.getIndicatorColor());
                ViewUtils.setBackgroundCompat(appWallCountView, background);
            }
        } else if ("PlayStateView".equals(tag)) {
            if (view instanceof PlayStateView) {
                ((PlayStateView)view).setColor(theme.getIndicatorColor());
            } else {
                return;
            }
        } else if ("ControlBg".equals(tag)) {
            // Fills the view with the theme border color, whatever its type.
            view.setBackgroundColor(theme.getBorderColor());
        } else if ("controlBtn".equals(tag)) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(theme.getIndicatorColor()));
            } else {
                return;
            }
        } else if ("toolbarSetting".equals(tag)) {
            if (view instanceof AppWallAnimLayout) {
                // Only AppWallAnimLayout views get the flat color walk of applyTextColor: black on
                // the fives theme, white otherwise.
                applyTextColor(view, theme.isFivesTheme() ? Color.BLACK : Color.WHITE);
            }
        } else if ("SelectItem".equals(tag) || "SelectItemBg".equals(tag)) {
            // Both tag spellings share this branch. The fill is a low-alpha overlay, black-based
            // on the fives theme and white-based otherwise. The two fixed colors become the
            // checked-state gradient in createBorderDrawable. What is set depends on the view
            // type, and all shapes use 8 dp corners.
            int fillColor;
            if (theme.isFivesTheme()) {
                fillColor = 0x14000000;
            } else {
                fillColor = 0x14FFFFFF;
            }
            int[] strokeColors = new int[]{0xff6a59f3, 0xfffa4054};

            if (view instanceof ShapeSelectItemView) {
                final ShapeSelectItemView itemView = (ShapeSelectItemView) view;
                itemView.setIconBackground(createBorderDrawable(view.getContext(), fillColor, strokeColors, 8));
                // The two inputs are the indicator color with alpha 128 of 255, about half
                // opacity, and the full indicator color.
                itemView.setTextColor(DrawableStates.createSelectableColors(ColorUtils.setAlphaComponent(theme.getIndicatorColor(), 128), theme.getIndicatorColor()));

            } else if (view instanceof ShapeTuneItemView) {
                final ShapeTuneItemView itemView = (ShapeTuneItemView) view;
                // ShapeTuneItemView and a plain ImageView get only the rounded fill, with no
                // checked-state gradient.
                itemView.setIconBackground(createRoundRectDrawable(view.getContext(), fillColor, 8));

            } else if (view instanceof ImageView) {
                Drawable background = createRoundRectDrawable(view.getContext(), fillColor, 8);
                ViewUtils.setBackgroundCompat(view, background);

            } else {
                return;
            }
        } else if ("borderStyle".equals(tag)) {
            int fillColor;
            // Only an ImageView gets the border; any other view returns before a drawable is
            // built.
            if (view instanceof ImageView) {
                fillColor =theme.isFivesTheme() ? 0x14000000 : 0x14FFFFFF;
            } else {
                return;
            }
            int[] strokeColors = new int[]{0xff6a59f3, 0xfffa4054};

            Drawable background = createBorderDrawable(view.getContext(), fillColor, strokeColors, 8);
            ViewUtils.setBackgroundCompat(view, background);

        } else if ("edgeChecked".equals(tag)) {
            // The checked color is a fixed translucent black on the fives theme and the indicator
            // color otherwise. It is paired with a fixed translucent fallback in both the image
            // tint and the checkbox tint.
            int checkedColor;
            if (theme.isFivesTheme()) {
                checkedColor = 0x66000000;
            } else {
                checkedColor = theme.getIndicatorColor();
            }

            if (view instanceof ImageView) {
                ImageViewCompat.setImageTintList((ImageView) view, DrawableStates.createStateColors(checkedColor, theme.isFivesTheme() ? 0x4d000000 : 0x60ffffff));
            } else if (view instanceof AppCompatCheckBox) {
                final AppCompatCheckBox checkBox = (AppCompatCheckBox) view;
                CompoundButtonCompat.setButtonTintList(checkBox, DrawableStates.createCheckableColors(checkedColor, theme.getBaseColor(), theme.isFivesTheme() ? 0x4d000000 : 0x60ffffff));
            } else {
                return;
            }
        } else if ("themeColor".equals(tag) || "edgeThemeColor".equals(tag)) {
            // The types are tested in this order: PlayStateView, then ImageView, then TextView.
            // Only the first type that matches is styled.
            if (view instanceof PlayStateView) {
                ((PlayStateView)view).setColor(theme.getBaseColor());
            } else if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(theme.getBaseColor());
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(theme.getBaseColor());
            } else {
                return;
            }
        } else if ("edgeBgTopCorners".equals(tag)) {
            // The four edgeBg tags share this color rule: a fixed opaque fill on the fives theme
            // and a faint white overlay otherwise.
            int color = theme.isFivesTheme() ? 0xfff4f4f4 : 0x08ffffff;
            int radius = DensityUtils.dpToPx(view.getContext(), 14);
            // setCornerRadii reads four x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Filling indexes 0 to 3 therefore rounds only the top edge.
            float[] radii = new float[8];
            radii[0] = radius;
            radii[1] = radius;
            radii[2] = radius;
            radii[3] = radius;
            radii[4] = 0;
            radii[5] = 0;
            radii[6] = 0;
            radii[7] = 0;
            Drawable background = DrawableUtils.createCornerRadiiDrawable(radii, color);
            view.setBackground(background);
        } else if ("edgeBgBottomCorners".equals(tag)) {
            int color = theme.isFivesTheme() ? 0xfff4f4f4 : 0x08ffffff;
            int radius = DensityUtils.dpToPx(view.getContext(), 14);
            float[] radii = new float[8];
            // Indexes 4 to 7 are the bottom-right and bottom-left pairs, so only the bottom edge
            // is rounded here.
            radii[0] = 0;
            radii[1] = 0;
            radii[2] = 0;
            radii[3] = 0;
            radii[4] = radius;
            radii[5] = radius;
            radii[6] = radius;
            radii[7] = radius;
            Drawable background = DrawableUtils.createCornerRadiiDrawable(radii, color);
            view.setBackground(background);
        } else if ("edgeBgAllCorners".equals(tag)) {
            int color = theme.isFivesTheme() ? 0xfff4f4f4 : 0x08ffffff;
            int radius = DensityUtils.dpToPx(view.getContext(), 14);
            Drawable background = DrawableUtils.createRoundRectDrawable(radius, color);
            view.setBackground(background);
        } else if ("edgeBgNoCorner".equals(tag)) {
            int color = theme.isFivesTheme() ? 0xfff4f4f4 : 0x08ffffff;
            view.setBackgroundColor(color);
        } else if ("volumeDialogIcon".equals(tag)) {
            if (view instanceof ImageView) {
                // Both icons must load, or the image stays as it is. Each is tinted with the
                // dialog text color. The checked entry is added first because StateListDrawable
                // uses the first entry whose states match. The ripple background below is set
                // whatever the view's type.
                Drawable drawableOn = DrawableLoader.getDrawable(view.getContext(), DrawableIds.VOLUME_ICON_ON);
                Drawable drawableOff = DrawableLoader.getDrawable(view.getContext(), DrawableIds.VOLUME_ICON_OFF);
                if (drawableOn != null && drawableOff != null) {
                    StateListDrawable selector = new StateListDrawable();
                    // Auto-mirroring flips the selector horizontally in right-to-left layouts.
                    selector.setAutoMirrored(true);
                    drawableOn.setTint(getDialogTextColor(view.getContext()));
                    drawableOff.setTint(getDialogTextColor(view.getContext()));
                    selector.addState(DrawableStates.STATE_CHECKED, drawableOn);
                    selector.addState(DrawableStates.STATE_DEFAULT, drawableOff);
                    ((ImageView) view).setImageDrawable(selector);
                }

            }
            Drawable drawable = DrawableUtils.createRippleDrawable(0, theme.getDefaultColor());
            ViewUtils.setBackgroundCompat(view, drawable);
        }
        else if ("boostDialogIcon".equals(tag)) {
            if (view instanceof ImageView) {
                // Works like volumeDialogIcon, but with the boost icons and without
                // auto-mirroring. The ripple background is again set for any view type.
                Drawable drawableOn = DrawableLoader.getDrawable(view.getContext(), DrawableIds.BOOST_ICON_ON);
                Drawable drawableOff = DrawableLoader.getDrawable(view.getContext(), DrawableIds.BOOST_ICON_OFF);
                if (drawableOn != null && drawableOff != null) {
                    StateListDrawable selector = new StateListDrawable();
                    drawableOn.setTint(getDialogTextColor(view.getContext()));
                    drawableOff.setTint(getDialogTextColor(view.getContext()));
                    selector.addState(DrawableStates.STATE_CHECKED, drawableOn);
                    selector.addState(DrawableStates.STATE_DEFAULT, drawableOff);
                    ((ImageView) view).setImageDrawable(selector);
                }

            }
            Drawable drawable = DrawableUtils.createRippleDrawable(0, theme.getDefaultColor());
            ViewUtils.setBackgroundCompat(view, drawable);
        }
        else if ("toolbar".equals(tag)) {
            // The title and navigation icon share the indicator color. A toolbar without a
            // navigation icon keeps only the new title color. A view that is not a Toolbar is left
            // untouched.
            if (!(view instanceof Toolbar)) { return; }
            Toolbar toolbar = (Toolbar) view;
            toolbar.setTitleTextColor(theme.getIndicatorColor());
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon == null) {
                return;
            }
            DrawableCompat.setTintList(navigationIcon, ColorStateList.valueOf(theme.getIndicatorColor()));
            toolbar.setNavigationIcon(navigationIcon);
        }
        else if ("edgeOrientationView".equals(tag)) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // ColorStateList returns the color of the first entry whose state set matches, so
                // the entries run checked, then disabled, then the default last.
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                DrawableStates.STATE_CHECKED,
                                DrawableStates.STATE_DISABLED,
                                DrawableStates.STATE_DEFAULT
                        },
                        new int[]{
                                theme.isFivesTheme() ? Color.WHITE : Color.BLACK,
                                theme.getMutedColor(),
                                theme.getIndicatorColor()
                        }
                );
                textView.setTextColor(colorStateList);

            } else if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                DrawableStates.STATE_CHECKED,
                                DrawableStates.STATE_DISABLED,
                                DrawableStates.STATE_DEFAULT
                        },
                        new int[]{
                                theme.isFivesTheme() ? Color.WHITE : Color.BLACK,
                                theme.getMutedColor(),
                                theme.getIndicatorColor()
                        }
                );
                ImageViewCompat.setImageTintList(imageView, colorStateList);
            } else {
                // A view that is neither TextView nor ImageView gets a border drawable whose
                // checked gradient has the base color at both ends, which makes a solid
                // base-colored fill.
                int fillColor = theme.isFivesTheme() ? 0x14000000 : 0x14FFFFFF;
                int[] strokeColors = new int[]{theme.getBaseColor(), theme.getBaseColor()};
                Drawable background = createBorderDrawable(view.getContext(), fillColor, strokeColors, 8);
                view.setBackground(background);
            }
        }
        else if ("edgeColorItem".equals(tag)) {
            int fillColor = theme.isFivesTheme() ? 0x14000000 : 0x14FFFFFF;
            int[] strokeColors = new int[]{theme.getBaseColor(), theme.getBaseColor()};
            // Every view gets this 6 dp border before the type check. A TextView also gets the
            // same three-entry color list as edgeOrientationView.
            Drawable background = createBorderDrawable(view.getContext(), fillColor, strokeColors, 6);
            view.setBackground(background);
            if (view instanceof TextView) {
                TextView  textView = (TextView) view;
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                DrawableStates.STATE_CHECKED,
                                DrawableStates.STATE_DISABLED,
                                DrawableStates.STATE_DEFAULT
                        },
                        new int[]{
                                theme.isFivesTheme() ? Color.WHITE : Color.BLACK,
                                theme.getMutedColor(),
                                theme.getIndicatorColor()
                        }
                );
                textView.setTextColor(colorStateList);
            }
        }
        else if ("colorGroupItem".equals(tag)) {
            int fillColor = theme.isFivesTheme() ? 0x14000000 : 0x14FFFFFF;
            // The checked gradient uses one fixed translucent color at both ends rather than a
            // theme color.
            int[] strokeColors = new int[]{0x2e000000, 0x2e000000};
            Drawable background = createBorderDrawable(view.getContext(), fillColor, strokeColors, 8);
            view.setBackground(background);
        }
        else if("holeRadioButton".equals(tag)) {
            // The text uses createStateColors. The button tint is the base color when checked, the
            // muted color when disabled, and the base color at alpha 128 of 255 otherwise.
            int textColor = theme instanceof ThemeFive ? 0xff999ba5 : 0xb3ffffff;
            if (view instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) view;
                radioButton.setTextColor(DrawableStates.createStateColors(theme.getIndicatorColor(), textColor));
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                DrawableStates.STATE_CHECKED,
                                DrawableStates.STATE_DISABLED,
                                DrawableStates.STATE_DEFAULT
                        },
                        new int[]{
                                theme.getBaseColor(),
                                theme.getMutedColor(),
                                ColorUtils.setAlphaComponent(theme.getBaseColor(), 128)
                        }
                );
                CompoundButtonCompat.setButtonTintList(radioButton, colorStateList);
            }
        }
        else if ("lightingToolbar".equals(tag)) {
            // Works like the toolbar tag but also paints the shared edge fill color. A view that
            // is not a Toolbar returns before anything is set.
            if (!(view instanceof Toolbar)) { return; }
            int color = theme.isFivesTheme() ? 0xfff4f4f4 : 0x08ffffff;
            view.setBackgroundColor(color);
            Toolbar toolbar = (Toolbar) view;
            toolbar.setTitleTextColor(theme.getIndicatorColor());
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon == null) {
                return;
            }
            DrawableCompat.setTintList(navigationIcon, ColorStateList.valueOf(theme.getIndicatorColor()));
            toolbar.setNavigationIcon(navigationIcon);

        }
        else if ("dialogBackground".equals(tag)) {
            // getDialogBackground loads the dark or light dialog resource according to
            // isDarkTheme. It falls back to a transparent color only for a null context.
            Drawable background = getDialogBackground(view.getContext());
            view.setBackground(background);
        }
        else if ("dialogTitleColor".equals(tag)) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getDialogTextColor(view.getContext()));
            } else if (view instanceof ImageView) {
                ImageViewCompat.setImageTintList((ImageView) view, ColorStateList.valueOf(getDialogTextColor(view.getContext())));
            } else {
                return;
            }

        }
        else if ("dialogNegativeText".equals(tag)) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(isDarkTheme() ? 0x80000000 : 0x80ffffff);
            } else {
                return;
            }
        }
        else if ("dialogMsgColor".equals(tag)) {
            // The two checks are independent. An EditText is also a TextView, so it matches both
            // and gets the same color twice.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getMessageColor(view.getContext()));
            }
            if (view instanceof EditText) {
                ((EditText) view).setTextColor(getMessageColor(view.getContext()));
            }
        }
        else if ("dialogButtonSelector".equals(tag)) {
            // SRC_IN keeps the image's alpha and replaces its colors with the dialog text color.
            if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(getDialogTextColor(view.getContext()), PorterDuff.Mode.SRC_IN);
            } else {
                return;
            }
        }
        else if ("dialogButtonColor".equals(tag)) {
            if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(getDialogTextColor(view.getContext()), PorterDuff.Mode.SRC_IN);
            } else {
                return;
            }
        }
        else if ("customToastBg".equals(tag)) {
            view.setBackground(DrawableUtils.createRoundRectDrawable(DensityUtils.dpToPx(view.getContext(), 10), theme.getBaseColor()));
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(theme.isFivesTheme() ? Color.WHITE : Color.BLACK);
            }
        }
        else if ("dialogCheckBox".equals(tag)) {
            if (view instanceof AppCompatCheckBox) {
                // All three drawables must load, or the button is left alone. In the selected
                // state the base-tinted unchecked drawable sits under the checked drawable in one
                // LayerDrawable. In any other state only the mark drawable shows, tinted with the
                // message color.
                Drawable uncheckedDrawable = DrawableLoader.getDrawable(view.getContext(), DrawableIds.CHECKBOX_UNCHECKED);
                Drawable checkedDrawable = DrawableLoader.getDrawable(view.getContext(), DrawableIds.CHECKBOX_CHECKED);
                Drawable markDrawable = DrawableLoader.getDrawable(view.getContext(), DrawableIds.CHECKBOX_MARK);
                if (uncheckedDrawable != null && checkedDrawable != null && markDrawable != null) {
                    uncheckedDrawable.setTint(theme.getBaseColor());
                    LayerDrawable stateDrawable = new LayerDrawable(new Drawable[]{uncheckedDrawable, checkedDrawable});
                    markDrawable.setTint(getMessageColor(view.getContext()));
                    StateListDrawable background = new StateListDrawable();
                    background.addState(DrawableStates.STATE_SELECTED, stateDrawable);
                    background.addState(DrawableStates.STATE_DEFAULT, markDrawable);
                    ((AppCompatCheckBox) view).setButtonDrawable(background);
                }
            }
        }
        else if ("dialogEditText".equals(tag)) {
            if (view instanceof EditText) {
                ((EditText) view).setTextColor(getDialogTextColor(view.getContext()));
                // Both the text color and the background resource follow isDarkTheme, through
                // getDialogTextColor and getEditTextBackgroundId.
                view.setBackgroundResource(getEditTextBackgroundId());
            } else {
                return;
            }
        }
        else if ("themeColorView".equals(tag)) {
            // createSelectableColors gets the dialog text color and the base color. A TextView and
            // an ImageView are checked independently and get the same pair.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(DrawableStates.createSelectableColors(getDialogTextColor(view.getContext()), theme.getBaseColor()));
            }
            if (view instanceof ImageView) {
                ImageViewCompat.setImageTintList((ImageView) view, DrawableStates.createSelectableColors(getDialogTextColor(view.getContext()), theme.getBaseColor()));
            }
        }
        else if ("slideMenuIcon".equals(tag)) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                // When isDarkTheme is true the icon is tinted with the indicator color; otherwise
                // it gets one fixed color.
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(isDarkTheme() ? theme.getIndicatorColor() : 0xffafb2c0));
            } else {
                return;
            }
        }
        else if("commonDialogNegative".equals(tag)) {
            // The text alpha 0x99 is 153 of 255, about 60 percent. The neutral-style button
            // selector is set as the background for any view type.
            if (view instanceof TextView) {
                TextView button = (TextView) view;
                button.setTextColor(isDarkTheme() ? 0x99000000 : 0x99ffffff);
            }
            // getInstance returns this same singleton, so the call reads the same theme state as a
            // direct call would.
            Drawable drawable = ThemeManager.getInstance().createButtonDrawable(cornerRadius);
            ViewUtils.setBackgroundCompat(view, drawable);
        }
        else if("commonDialogNegative2".equals(tag)) {
            if (view instanceof TextView) {
                TextView button = (TextView) view;
                button.setTextColor(isDarkTheme() ? 0x80000000 : 0x80ffffff);
            } else { return;
            }
        }
        else if("commonDialogNeutral".equals(tag)) {
            if (view instanceof TextView) {
                TextView button = (TextView) view;
                // The text uses the dialog text color, and the background is the same plain
                // selector used for the negative button.
                button.setTextColor(getDialogTextColor(view.getContext()));
            }
            Drawable drawable = getInstance().createButtonDrawable(cornerRadius);
            ViewUtils.setBackgroundCompat(view, drawable);
        }
        else if("commonDialogPositive".equals(tag)) {
            if (view instanceof TextView) {
                TextView button = (TextView) view;
                // Opaque white bold text over the accent selector, which is built from the theme
                // highlight color.
                button.setTextColor(0xffffffff);
                button.setTypeface(null, Typeface.BOLD);
            }
            Drawable drawable = getInstance().createAccentButtonDrawable(cornerRadius);
            ViewUtils.setBackgroundCompat(view, drawable);
        }
        else if("commonDialogPositiveCover".equals(tag)) {
            // Matching this tag here keeps it from reaching the callback; the view is left
            // unchanged.
            return;
        }
        else {
            // A null callback, as passed by applyToView, leaves unrecognised tags unstyled.
            if (callback != null) {
                callback.onViewThemed(theme, tag, view);
            }
        }
    }
    /**
     * Disabled shows selectColor and activated shows unselectColor. The setState call only sets
     * the starting state; once the drawable is a view's background, the view's own drawable state
     * replaces it.
     */
    private static Drawable createStateColorDrawable(int unselectColor, int selectColor) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(DrawableStates.STATE_DISABLED, new ColorDrawable(selectColor));
        stateListDrawable.addState(DrawableStates.STATE_ACTIVATED, new ColorDrawable(unselectColor));
        stateListDrawable.setState(DrawableStates.STATE_ACTIVATED);
        return stateListDrawable;
    }
    /**
     * Solid fill with radiusDp converted to pixels by DensityUtils.dpToPx. Used for the unchecked
     * look of createBorderDrawable and for the plain rounded fills.
     */
    private static Drawable createRoundRectDrawable(Context context, int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        drawable.setColor(color);
        drawable.setCornerRadius(DensityUtils.dpToPx(context, radiusDp));
        return drawable;
    }

    /**
     * Fills the whole shape with a top-left to bottom-right gradient through the given colors.
     * Every caller in this class passes two colors.
     */
    private static Drawable createGradientDrawable(Context context, int[] strokeGradient, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        drawable.setColors(strokeGradient);
        drawable.setCornerRadius(DensityUtils.dpToPx(context, radiusDp));
        return drawable;
    }

    /**
     * Shape Item
     * @param context        上下文
     * @param fillColor      内部颜色
     * @param strokeGradient 渐变颜色
     * @param radiusDp       圆角大小
     * @return StateListDrawable
     */
    public static Drawable createBorderDrawable(Context context, int fillColor, int[] strokeGradient, int radiusDp) {
        // The checked entry is a rounded rectangle filled with the gradient, not an outline. It is
        // added before the default fill because StateListDrawable picks the first matching entry.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(DrawableStates.STATE_CHECKED, createGradientDrawable(context, strokeGradient, radiusDp));
        stateListDrawable.addState(DrawableStates.STATE_DEFAULT, createRoundRectDrawable(context, fillColor, radiusDp));
        stateListDrawable.setState(DrawableStates.STATE_DEFAULT);
        return stateListDrawable;
    }

    /**
     * 单例模式获取实例
     *
     * @return ThemeManager
     */
    public static ThemeManager getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    public static int getDefaultColor(Theme theme) {
        // theme_four, theme_six and theme_eight map to one fixed color. Every other name,
        // including unknown ones, maps to the base color. theme must not be null.
        return "theme_four".equals(theme.getThemeName()) || "theme_six".equals(theme.getThemeName()) || "theme_eight".equals(theme.getThemeName()) ? 0xfff9d300 : theme.getBaseColor();
    }

    private int getTextColor(Theme theme) {
        // Only theme_nine is special-cased; other themes get their base color.
        return "theme_nine".equals(theme.getThemeName()) ? 0xffffd427 : theme.getBaseColor();
    }

    public static boolean isNightMode(Configuration newConfig) {
        // Night mode requires both VersionUtils.isAtLeastQ() and the night bit in uiMode. For
        // example, uiMode 0x21 & 0x20 gives 0x20, which is night, while 0x11 & 0x20 gives 0, which
        // is not.
        return VersionUtils.isAtLeastQ() && (newConfig.uiMode & Configuration.UI_MODE_NIGHT_YES) == Configuration.UI_MODE_NIGHT_YES;
    }

    public void tintSwitch(final SwitchCompat switchCompat, final int thumbOnTint, final int thumbOffTint, final int trackOnTint, final int trackOffTint) {
        // Each list has a checked entry and an empty state set. The empty set matches every state,
        // so it must come last to act as the fallback. Thumb and track are tinted separately.
        DrawableCompat.setTintList(switchCompat.getThumbDrawable(), new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}}, new int[]{thumbOnTint, thumbOffTint}));
        DrawableCompat.setTintList(switchCompat.getTrackDrawable(), new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}}, new int[]{trackOnTint, trackOffTint}));
    }
    /**
     * Called by notifyListeners on the main thread with the current theme field.
     */
    public interface ThemeListener {
        void onThemeChanged(Theme theme);
    }
    public void removeListener(ThemeListener listener) {
        // Removes the first equal entry; removing a listener that is not registered changes
        // nothing.
        listeners.remove(listener);
    }
    public void applyToView(View view) {
        // No callback is passed, so tags without a built-in branch are left unstyled.
        applyThemeTo(view, getTheme(), null);
    }
    public void applyThemeTo(View view, Theme theme, ViewThemeCallback callback) {
        // Preorder walk: each view is styled from its tag before its children. A null view or the
        // ignore tag stops that whole subtree. An untagged view is not styled, but its children
        // are still visited.
        if (view == null) return;
        Object tag = view.getTag();
        if ("ignore".equals(tag)) return;
        if (tag != null) {
            applyTag(view, theme, callback, tag);
        }
        // 递归处理子 View
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyThemeTo(group.getChildAt(i), theme, callback);
            }
        }
    }
    public void applyThemeWithCallback(View view, ViewThemeCallback callback) {
        applyThemeTo(view, getTheme(), callback);
    }
    /**
     * 通用主题视图回调接口
     */
    public interface ViewThemeCallback {
        /**
         * Receives the theme, the tag and the view, once for each view whose tag applyTag does not
         * recognise during one walk.
         */
        void onViewThemed(Theme theme, Object tag, View view);
    }
    public Drawable createDialogBackground(Context context) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // When isDarkTheme is true the sheet is opaque white; otherwise it is a fixed opaque dark
        // color. The rounded corners are 22 dp.
        gradientDrawable.setColor(isDarkTheme() ? 0xffffffff : 0xff2f343a);
        final int cornerRadius = DensityUtils.dpToPx(context, 22);
        // only the top corners are rounded
        gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        return gradientDrawable;
    }
    public Drawable createButtonDrawable(int cornerRadius) {
        StateListDrawable selector = new StateListDrawable();
        // The pressed entry comes before the default so it wins while the button is pressed. Both
        // colors flip with isDarkTheme.
        selector.addState(DrawableStates.STATE_PRESSED, DrawableUtils.createRoundRectDrawable(cornerRadius, isDarkTheme() ? 0x1F000000 : 0xff414347));
        selector.addState(DrawableStates.STATE_DEFAULT, DrawableUtils.createRoundRectDrawable(cornerRadius, isDarkTheme() ? 0x0F000000 : 0x26ffffff));
        return selector;
    }
    public Drawable createAccentButtonDrawable(int cornerRadius) {
        final int color = getInstance().getTheme().getHighlightColor();
        // Only the alpha byte changes, to 200 of 255, about 78 percent; for example 0xff336699
        // becomes 0xc8336699.
        final int pressedColor = ColorUtils.setAlphaComponent(color, 200);
        StateListDrawable selector = new StateListDrawable();
        selector.addState(DrawableStates.STATE_PRESSED, DrawableUtils.createRoundRectDrawable(cornerRadius, pressedColor));
        selector.addState(DrawableStates.STATE_DEFAULT, DrawableUtils.createRoundRectDrawable(cornerRadius, color));
        return selector;
    }
    public int getDialogBackgroundId() {
        // Returns the dark-named resource exactly when isDarkTheme is true.
        return isDarkTheme() ? DrawableIds.DIALOG_BACKGROUND_DARK : DrawableIds.DIALOG_BACKGROUND_LIGHT;
    }

    public Drawable getDialogBackground(Context context) {
        // A null context returns a transparent color instead of loading a resource.
        if (context != null) {
            return DrawableLoader.getDrawable(context, getDialogBackgroundId());
        }
        return new ColorDrawable(Color.TRANSPARENT);
    }

    public int getMessageColor(Context context) {
        // A null context gives Color.BLACK; otherwise the color is loaded from the dark or light
        // resource chosen by isDarkTheme.
        return context == null ? Color.BLACK : context.getResources().getColor(isDarkTheme() ? ColorIds.DIALOG_MESSAGE_DARK : ColorIds.DIALOG_MESSAGE_LIGHT);
    }

    public int getDialogTextColor(Context context) {
        // Same null rule and dark or light choice as getMessageColor, using the dialog text color
        // resources.
        return context == null ? Color.BLACK : context.getResources().getColor(isDarkTheme() ? ColorIds.DIALOG_TEXT_DARK : ColorIds.DIALOG_TEXT_LIGHT);
    }

    public Theme getTheme() {
        return theme;
    }

    public int getEditTextBackgroundId() {
        return isDarkTheme() ? DrawableIds.EDIT_TEXT_BG_DARK : DrawableIds.EDIT_TEXT_BG_LIGHT;
    }

    /**
     * Returns true only for the seven listed names and false for any other name. Only the name
     * string is compared, never the theme's class.
     */
    public boolean isDarkTheme() {
        Theme theme = getTheme();
        return "theme_four".equals(theme.getThemeName()) || "theme_fives".equals(theme.getThemeName()) || "theme_six".equals(theme.getThemeName())
                || "theme_eight".equals(theme.getThemeName()) || "theme_nine".equals(theme.getThemeName()) || "theme_ten".equals(theme.getThemeName())
                || "theme_thirteen".equals(theme.getThemeName());
    }
    public void notifyListeners() {
        // Null entries are skipped, so a null listener stays registered but is never called.
        if (ExecutorManager.isMainThread()) {
            for (ThemeListener listener : listeners) {
                if (listener != null) {
                    listener.onThemeChanged(theme);
                }
            }
        } else {
            // Off the main thread, the whole method is posted to the main handler and runs again
            // there. Listeners therefore run only on the main thread and read the theme field as
            // it is at that later moment.
            MainHandlerHolder.getInstance().post(this::notifyListeners);
        }

    }
    public void onConfigurationChanged(Configuration newConfig) {
        // Keeps only the latest result; earlier values are overwritten.
        nightMode = isNightMode(newConfig);
    }
    public void addListener(ThemeListener listener) {
        // The contains check keeps each listener registered at most once, so repeated add calls do
        // not cause repeated callbacks.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
    /**
     * 设置主题模式
     *
     * @param themeName 主题名称
     */
    public void setTheme(String themeName) {
        // The field changes first, so listeners and getTheme see the new theme. The name is then
        // saved for the next instance to read at construction.
        theme = Theme.getThemeByName(themeName);
        AppSettings.getInstance().setThemeName(themeName);
        // Off the main thread, notification is only posted, so AppRefresher.refresh may run before
        // the listeners do.
        notifyListeners();
        AppRefresher.getInstance().refresh();
    }
}
