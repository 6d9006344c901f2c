/*
 * Feeds a RecyclerView with one seek-bar row per equalizer band. Each row reads its level from
 * EqualizerTypeUtils and follows EqualizerManager's enabled state. Per-position flags make a row's
 * first bind after construction or resetAnimations animate its seek bar, while later binds jump
 * straight to the value. A payload of "updateNumber" refreshes only the value text.
 */
package app.equalizer.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import helper.DeviceUtils;

import com.zenlelor.library.activity.base.BaseActivity;
import com.zenlelor.library.view.SeekBar;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.Arrays;
import java.util.List;

import effect.EffectStateListener;

import manager.EqualizerManager;

import core.EqualizerTypeUtils;

import app.theme.ThemeManager;

public class BandAdapter extends RecyclerView.Adapter {
    /**
     * One flag per band, indexed by adapter position in bind, so it covers positions 0 through 9.
     */
    private final boolean[] animationPending = new boolean[10];
    private BaseActivity activity;
    private LayoutInflater inflater;
    private SeekBar.OnProgressChangeListener listener;
    /**
     * Row count, 5 until setItemCount changes it; changing it rebinds every row.
     */
    private int itemCount = 5;

    private EffectStateListener tipsProvider;

    public BandAdapter(BaseActivity activity, LayoutInflater inflater, EffectStateListener tipsProvider) {
        this.activity = activity;
        this.inflater = inflater;
        this.tipsProvider = tipsProvider;
        // Starting all flags as true makes each row animate on its first bind.
        Arrays.fill(animationPending, true);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    public void setListener(SeekBar.OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void resetAnimations() {
        Arrays.fill(animationPending, true);
        // The "" payload is not "updateNumber", so each row gets a full bind, and with its flag
        // set again it animates.
        notifyItemRangeChanged(0, getItemCount(), "");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeManager.getInstance().applyToView(holder.itemView);
        ((BandHolder) holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BandHolder(inflater.inflate(LayoutIds.item_band, parent, false));
    }

    /**
     * A payload of "updateNumber" only refreshes the value text.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Only the first payload is checked; an empty list or any other first payload does a full
        // bind.
        if (!payloads.isEmpty() && "updateNumber".equals(payloads.get(0))) {
            ((BandHolder) holder).refreshNumber();
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private class BandHolder extends RecyclerView.ViewHolder {
        private SeekBar seekBar;
        private TextView valueText;
        private TextView titleText;

        public BandHolder(View itemView) {
            super(itemView);
            seekBar = itemView.findViewById(ViewIds.band_seek_bar);
            titleText = itemView.findViewById(ViewIds.band_name);
            valueText = itemView.findViewById(ViewIds.band_value);
            // Landscape or small screens shrink both labels to 12sp.
            if (DeviceUtils.isLandscape(activity) || DeviceUtils.isSmallScreen(activity)) {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            // The listener is read when the holder is built, so setListener has to be called
            // before rows are created for them to receive it.
            seekBar.setOnSeekBarChangeListener(listener);
            // Starts at the midpoint, for example 50 when max is 100, until bind sets the real
            // level.
            seekBar.setProgress((int) (seekBar.getMax() * 0.5f));

            seekBar.setIsShowEnableTips(true);
            if (tipsProvider != null)
                seekBar.setShowEnableTips(tipsProvider);
        }

        public void refreshNumber() {
            if (valueText != null)
                valueText.setText(seekBar.getNumberText());
        }

        public void bind() {
            int index = getAdapterPosition();
            // The band level is turned into a 0–1 ratio and scaled by max, then truncated; a ratio
            // of 0.755 with max 100 gives 75.
            int progress = (int) (EqualizerTypeUtils.toProgressRatio(EqualizerTypeUtils.getBandLevel(index)) * seekBar.getMax());
            // Animates once per flag, then clears the flag so rebinds such as scrolling set the
            // value directly.
            if (animationPending[index]) {
                seekBar.setProgressAnimation(progress);
                animationPending[index] = false;
            } else {
                seekBar.setProgressWithoutAnimation(progress);
            }
            // Stores the band index on the seek bar so it can be read back from the view later.
            seekBar.setTag(ViewIds.tag_band_index, index);

            titleText.setText(EqualizerTypeUtils.getBandName(index));
            valueText.setText(seekBar.formatProgress(progress));

            // Both the bar and its title take the equalizer's current on/off state on every bind.
            seekBar.setEnabled(EqualizerManager.getInstance().isEnabled());
            titleText.setEnabled(EqualizerManager.getInstance().isEnabled());
        }
    }

}
