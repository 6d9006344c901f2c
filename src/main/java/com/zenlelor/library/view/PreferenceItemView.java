/*
 * Builds the whole row in code from XML attributes: the texts column, the tips text and, when
 * toggling, a mark image. The on/off value lives in AppSettings under key, and the row's selected
 * flag mirrors it; refresh reads it, and performClick flips it, writes it back and tells the
 * listener. Rows without a key only forward the click.
 */
package com.zenlelor.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.DrawableIds;
import app.res.StyleableIds;
import helper.AppSettings;

/**
 * A settings row: title, summary, a tips text and, for toggles, an on/off mark that follows the
 * row's selected state. A row with a preference key stores its own toggle in AppSettings when
 * tapped, then tells the listener.
 */
public class PreferenceItemView extends LinearLayout {

    public interface OnPreferenceChangedListener {
        void onPreferenceChanged(PreferenceItemView itemView, boolean isOn);
    }

    private final TextView summaryView;
    private final TextView tipsView;
    private final String key;
    private final boolean defaultValue;
    private OnPreferenceChangedListener listener;

    public PreferenceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // 16 dp in pixels; it sets the padding, the 64 dp minimum height and the 32 dp mark size.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        setMinimumHeight(padding * 4);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.preferenceItemView);
        key = a.getString(StyleableIds.preferenceItemViewKey);
        defaultValue = a.getBoolean(StyleableIds.preferenceItemViewDefault, false);
        // Rows with a key show the mark unless the XML says otherwise.
        boolean toggle = a.getBoolean(StyleableIds.preferenceItemViewToggle, key != null);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Weight 1 gives the texts all spare width, which pushes the tips and the mark to the end.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTag("equalizerText");
        titleView.setText(a.getText(StyleableIds.preferenceItemViewTitle));
        texts.addView(titleView);
        summaryView = new TextView(context);
        summaryView.setTextSize(13);
        summaryView.setTag("equalizerTextExtra");
        CharSequence summary = a.getText(StyleableIds.preferenceItemViewSummary);
        summaryView.setText(summary);
        // An empty or missing summary takes no space.
        summaryView.setVisibility(TextUtils.isEmpty(summary) ? GONE : VISIBLE);
        texts.addView(summaryView);
        // Recycled after the last attribute read; it is not touched again.
        a.recycle();
        tipsView = new TextView(context);
        tipsView.setTextSize(13);
        tipsView.setTag("equalizerTextExtra");
        addView(tipsView);
        if (toggle) {
            ImageView mark = new ImageView(context);
            // ViewGroup passes setSelected down to its children, so the mark's drawable can show
            // on or off from the selected state.
            mark.setImageResource(DrawableIds.pref_toggle);
            addView(mark, new LayoutParams(padding * 2, padding * 2));
        }
        // Shows the stored value as soon as the row is built.
        refresh();
    }

    public void setOnPreferenceChangedListener(OnPreferenceChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (key != null) {
            // Flips the stored value; an unset key counts as defaultValue, so with a default of
            // false the first tap stores true.
            boolean isOn = !AppSettings.getInstance().getBoolean(key, defaultValue);
            AppSettings.getInstance().putBoolean(key, isOn);
            setSelected(isOn);
            if (listener != null) {
                listener.onPreferenceChanged(this, isOn);
            }
        }
        // The normal click listener runs after the value is saved and the preference listener is
        // told.
        return super.performClick();
    }

    /** Shows the stored value again. */
    public void refresh() {
        if (key != null) {
            // Rows without a key keep whatever selected state they have.
            setSelected(AppSettings.getInstance().getBoolean(key, defaultValue));
        }
    }

    public void setSummery(int resId) {
        summaryView.setText(resId);
        // Setting a summary always shows it, even if it was hidden.
        setSummeryVisible(true);
    }

    public void setSummeryVisible(boolean visible) {
        summaryView.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getTipsView() {
        return tipsView;
    }
}
