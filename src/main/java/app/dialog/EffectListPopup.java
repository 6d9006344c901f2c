/*
 * Shows a drop-down list of equalizer effects under an anchor view, marking the current one and
 * letting a tap switch effects or a long press open the naming dialog. show loads the effects
 * (dropping the first entry and recording the current effect's position in selectedIndex), builds
 * the popup and its adapter, and masks the anchor on screen until the popup is dismissed. When the
 * guide setting is on, show widens the popup and draws a guide label beside the list, then turns
 * the setting off. refreshList, resizePopup and dismissPopup act only on the popup and adapter
 * left by the last show.
 */
package app.dialog;

import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import app.res.AnimIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ResDimen;
import app.res.StringIds;
import app.res.StyleIds;
import app.res.ViewIds;

import app.theme.Theme;
import app.theme.ThemeManager;

import helper.AppSettings;

import popup.EffectPopupWindow;

import com.zenlelor.library.activity.EqualizerActivity;
import com.zenlelor.library.activity.base.BaseActivity;
import com.zenlelor.library.view.MaskView;
import com.prisario.equalizer.entity.Effect;

import util.DensityUtils;
import util.DrawableStates;
import util.EffectStateUtil;
import util.LayoutDirectionUtils;
import util.ListUtil;
import util.ScreenUtils;
import util.ViewUtils;

import java.util.List;

import manager.EqualizerManager;

public class EffectListPopup {

    private final BaseActivity activity;
    private final LayoutInflater inflater;
    /**
     * Screen rectangle reused for the anchor's bounds each time the mask is shown.
     */
    private final RectF bounds;
    /**
     * Scrollbar thumb, built only on Android Q and later, the same versions on which show applies
     * it; null otherwise.
     */
    private InsetDrawable insetBackground;
    private EffectPopupWindow popup;
    private EffectListAdapter adapter;
    /**
     * Position of the current effect in the last loaded list; -1 until a match is found, and it
     * keeps its old value when a later load finds no match.
     */
    private int selectedIndex = -1;


    public EffectListPopup(BaseActivity activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        bounds = new RectF();
        // The thumb is a rounded rectangle in the theme's base color, inset 8dp at top and bottom,
        // so it is drawn 8dp in from each end of its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int inset = DensityUtils.dpToPx(activity, 8);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(ThemeManager.getInstance().getTheme().getBaseColor());
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(DensityUtils.dpToPx(activity, 2));
            insetBackground = new InsetDrawable(gradientDrawable, 0, inset, 0, inset);
        }
    }

    /**
     * Dismisses and forgets the popup, so isPopupShowing reports false afterwards; dismissPopup,
     * by contrast, keeps the reference.
     */
    private void releasePopup() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    /**
     * Returns null when the manager has no effects; otherwise the list without its first entry, so
     * a list of one entry yields an empty list rather than null.
     */
    private List loadEffectList() {
        List effects = EqualizerManager.getInstance().getEffects();
        if (effects.isEmpty()) {
            return null;
        } else {
            effects.remove(0);
            for (int i = 0; i < effects.size(); i++) {
                // Matches by id against the manager's current effect; selectedIndex indexes the
                // shortened list, e.g. a current effect at position 3 of the manager's list gives
                // 2 here.
                if (((Effect) effects.get(i)).getId() == EqualizerManager.getInstance().getCurrentEffect().getId()) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        return effects;
    }

    /**
     * Width the guide label needs: its text measured at 15sp plus a fixed 44dp.
     */
    private int measureLabelWidth() {
        String label = activity.getResources().getString(StringIds.effect_guide_tip);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DensityUtils.spToPx(activity, 15));
        return (int) (Math.max(0.0f, paint.measureText(label)) + DensityUtils.dpToPx(activity, 44));
    }

    /**
     * Only an EqualizerActivity with a mask view is affected; other activities get no mask.
     */
    private void updateMaskFor(View view, boolean show) {
        if (activity instanceof EqualizerActivity) {
            MaskView maskView = ((EqualizerActivity) activity).getMaskView();
            if (maskView != null) {
                if (show) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Screen coordinates; an anchor at (40, 300) sized 200x60 gives bounds
                    // (40,300)-(240,360) and corner radii of 30, a pill shape.
                    bounds.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
                    maskView.showMask(bounds, bounds.height() / 2.0f, bounds.height() / 2.0f);
                } else {
                    maskView.hideMask();
                }
            }
        }
    }

    /**
     * Does nothing before the first show, since the adapter is created there. The list is loaded
     * twice, once for the null check and once for the adapter, and each load updates
     * selectedIndex.
     */
    public void refreshList() {
        if (loadEffectList() != null && adapter != null) {
            adapter.updateEffects(loadEffectList());
        }
    }

    /**
     * Keeps the popup reference, so resizePopup and isPopupShowing still consult it and depend on
     * isShowing.
     */
    public void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public boolean isPopupShowing() {
        return popup != null && popup.isShowing();
    }


    /**
     * Sets the popup's height cap, then lays it out again against anchorView with the same width
     * and a height measured under that cap.
     */
    public void resizePopup(int maxHeight, View anchorView) {
        if (popup != null && popup.isShowing()) {
            popup.setHeightLimit(maxHeight);
            popup.update(anchorView, popup.getWidth(), popup.measureHeight(anchorView));
        }
    }

    public void show(final View anchor, int gravity) {
        final List effectList = loadEffectList();
        if (effectList != null) {
            final boolean isRtl = LayoutDirectionUtils.isRtl(activity);
            int screenWidth = ScreenUtils.getScreenWidth(activity);
            int guideOffset = activity.getResources().getDimensionPixelSize(ResDimen.effect_guide_offset);
            // The list itself is as wide as the anchor; the guide adds min beside it. Example: an
            // anchor 200px wide with 300px of room beside it and a 180px label gives min = 180, so
            // the popup is 380px with the guide and 200px without.
            int width = anchor.getWidth();
            // room beside the anchor for the guide: right of it in RTL, left of it otherwise
            int min = Math.min(isRtl ? screenWidth - anchor.getRight() : anchor.getRight() - anchor.getWidth(), measureLabelWidth());
            popup = new EffectPopupWindow(activity, gravity);
            // Neither focusable nor closed by outside touches; it closes through a row tap, a long
            // press, the root click handler or dismissPopup.
            popup.setFocusable(false);
            popup.setOutsideTouchable(false);
            boolean isListGuideEnabled = AppSettings.getInstance().isListGuideEnabled();
            if (isListGuideEnabled)
                popup.setWidth(width + min);
            else
                popup.setWidth(width);
            popup.setAnimationStyle(StyleIds.popup_animation);
            // Transparent background, so only the inflated layout's own backgrounds show.
            popup.setBackgroundDrawable(new ColorDrawable(0));
            // Hides the anchor's mask on every dismissal, whichever path triggers it.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    updateMaskFor(anchor, false);
                }
            });
            View view = inflater.inflate(LayoutIds.popup_effect_list, null);
            View listContainer = view.findViewById(ViewIds.effect_list_container);
            listContainer.setBackgroundResource(ThemeManager.getInstance().getTheme().getAccentResId());
            final ListView listView = view.findViewById(ViewIds.effect_list);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listView.setVerticalScrollbarThumbDrawable(insetBackground);
            }
            final View indicator = view.findViewById(ViewIds.effect_list_guide);
            if (isListGuideEnabled) {
                // The setting is cleared right away, so later shows skip the guide.
                AppSettings.getInstance().setListGuideEnabled(false);
                // While the guide is visible, a tap on the root first hides the guide, and only a
                // tap after that closes the popup.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (indicator.getVisibility() == View.VISIBLE) {
                            indicator.clearAnimation();
                            indicator.setVisibility(View.GONE);
                        } else {
                            releasePopup();
                        }
                    }
                });
                // Shifts the list by min so the guide fits in the freed strip: a left margin in
                // left-to-right layouts, a right margin in right-to-left ones.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listContainer.getLayoutParams();
                layoutParams.width = width;
                if (isRtl) {
                    layoutParams.rightMargin = min;
                } else {
                    layoutParams.leftMargin = min;
                }
                listContainer.setLayoutParams(layoutParams);
                FrameLayout.LayoutParams guideParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
                guideParams.width = min;
                if (isRtl) {
                    indicator.setBackgroundResource(DrawableIds.effect_guide_background_rtl);
                    // In right-to-left layouts the guide starts guideOffset short of the list
                    // width, with 16dp side padding and its own background; otherwise it starts
                    // guideOffset from the left.
                    guideParams.leftMargin = width - guideOffset;
                    indicator.setPadding(DensityUtils.dpToPx(activity, 16), 0, DensityUtils.dpToPx(activity, 16), 0);
                } else {
                    guideParams.leftMargin = guideOffset;
                }
                indicator.setLayoutParams(guideParams);
                // Posted so the animation starts after the new layout params have been applied.
                indicator.post(new Runnable() {
                    @Override
                    public void run() {
                        indicator.startAnimation(AnimationUtils.loadAnimation(activity, AnimIds.effect_guide_animation));
                    }
                });
            } else {
                indicator.setVisibility(View.GONE);
            }
            // Each show replaces the adapter from an earlier show; refreshList updates whichever
            // one is current.
            adapter = new EffectListAdapter(effectList);
            listView.setAdapter(adapter);
            // ListView sets each row's selected state again when it lays the row out, so the
            // rows are bound again before each frame.
            listView.getViewTreeObserver().addOnPreDrawListener(() -> {
                // Relies on each row's tag being its EffectViewHolder, which the holder sets when
                // it is built.
                for (int i = 0; i < listView.getChildCount(); i++) {
                    ((EffectListAdapter.EffectViewHolder) listView.getChildAt(i).getTag()).bindSelection();
                }
                return true;
            });
            popup.setContentView(view);
            // On a destroyed activity nothing is shown, though popup and adapter have already been
            // replaced.
            if (!activity.isDestroyed()) {
                popup.showAsDropDown(anchor, 0, 0, Gravity.TOP | Gravity.END);
                updateMaskFor(anchor, true);
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolls the current effect to the top once the list has rows; a
                        // selectedIndex of -1 falls back to the first row.
                        listView.setSelectionFromTop(Math.max(selectedIndex, 0), 0);
                    }
                });
            }
        }
    }

    /**
     * Binds Effect rows into the popup's ListView, reusing inflated rows through a holder stored
     * as each row's tag.
     */
    private class EffectListAdapter extends BaseAdapter {

        private List effects;

        public EffectListAdapter(List list) {
            effects = list;
        }

        @Override
        public Effect getItem(int i) {
            return (Effect) effects.get(i);
        }

        /**
         * Swaps in the given list, held as is, and redraws the rows.
         */
        public void updateEffects(List list) {
            effects = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtil.size(effects);
        }

        @Override
        public long getItemId(int i) {
            // Positions double as ids, so an id names a different effect after updateEffects
            // reorders the list.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            EffectViewHolder effectViewHolder;
            // A holder is built only for a newly inflated row; recycled rows reuse the one in
            // their tag, and either way the row is rebound to the effect at i.
            if (view == null) {
                view = inflater.inflate(LayoutIds.item_effect, viewGroup, false);
                effectViewHolder = new EffectViewHolder(view);
                view.setTag(effectViewHolder);
            } else {
                effectViewHolder = (EffectViewHolder) view.getTag();
            }
            effectViewHolder.bind(getItem(i));
            return view;
        }

        private class EffectViewHolder implements View.OnClickListener, View.OnLongClickListener {

            private final View itemView;

            private final ImageView icon;

            private final TextView title;

            private Effect effect;

            EffectViewHolder(View view) {
                itemView = view;
                icon = view.findViewById(ViewIds.effect_icon);
                title = view.findViewById(ViewIds.effect_name);
                // Colors are taken from the theme when the holder is built, so a later theme
                // change reaches only rows built afterwards.
                Theme theme = ThemeManager.getInstance().getTheme();
                int defaultColor = ThemeManager.getDefaultColor(theme);
                int navColor = theme.getNavColor();
                title.setTextColor(DrawableStates.createSelectableColors(navColor, defaultColor));
                ImageViewCompat.setImageTintList(icon, DrawableStates.createSelectableColors(navColor, defaultColor));
                view.setTag(this);
                view.setOnClickListener(this);
                view.setOnLongClickListener(this);
            }

            private boolean isItemView(View view) {
                return view == itemView;
            }

            /**
             * Stores the effect for the click handlers, then sets the icon, title and selection.
             */
            void bind(Effect effect) {
                this.effect = effect;
                icon.setImageResource(effect.getIconRes());
                title.setText(effect.getDisplayName(activity));
                bindSelection();
            }

            /**
             * Reads the manager's current effect on each call, so the pre-draw pass keeps rows in
             * step after the current effect changes.
             */
            void bindSelection() {
                Effect currentEffect = EqualizerManager.getInstance().getCurrentEffect();
                ViewUtils.bindSelection(itemView, EffectStateUtil.isCurrent(this.effect, currentEffect), this::isItemView);
            }

            @Override
            public void onClick(View view) {
                // A tap on a row already in the selected state is ignored; otherwise the popup
                // closes before the new effect is applied.
                if (!view.isSelected()) {
                    popup.dismiss();
                    EqualizerManager.getInstance().setCurrentEffect(effect);
                }
            }

            @Override
            public boolean onLongClick(View view) {
                // Closes the popup, then opens the rename dialog for this row's effect unless the
                // activity is destroyed; returning true consumes the press so no click follows.
                popup.dismiss();
                if (!activity.isDestroyed()) {
                    EffectNameDialog.newInstanceForEffect(effect).show(activity.getDialogFragmentManager(), null);
                }
                return true;
            }
        }
    }
}
