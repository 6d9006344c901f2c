/*
 * Lists border styles in a RecyclerView and marks as selected the one whose id matches the
 * "border_style_id" setting in AppSettings, which defaults to 1001. A tap or resetBorderStyle
 * writes that setting, rebinds every row so the highlight moves, and reports the new style to the
 * optional listener. Rows are enabled only while borders are enabled in AppSettings.
 */
package app.equalizer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import helper.AppSettings;

import model.BorderStyle;

import app.res.LayoutIds;
import app.res.ViewIds;

import util.ViewUtils;

import app.theme.ThemeManager;

public class BorderStyleAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private final BorderStyle[] styles;
    private StyleSelectListener selectionListener;

    public BorderStyleAdapter(LayoutInflater inflater, BorderStyle[] styles) {
        this.inflater = inflater;
        this.styles = styles;
        setHasStableIds(true);
    }

    public BorderStyle getStyle(int position) {
        return styles[position];
    }

    /**
     * Matches by id and skips null entries; when nothing matches it returns 0, so an unknown style
     * maps to the first position.
     */
    public int indexOf(BorderStyle style) {
        for (int i = 0; i < styles.length; i++) {
            if (styles[i] != null && styles[i].getId() == style.getId())
                return i;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return styles != null ? styles.length : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, which setHasStableIds relies on, so the ids stay stable only while
        // the array is not reordered.
        return position;
    }

    /**
     * Does nothing when the list is empty. Otherwise it stores 1001, the same value bind falls
     * back to, and reports BorderStyle.getDefault().
     */
    public void resetBorderStyle() {
        if (getItemCount() > 0) {
            AppSettings.getInstance().putInt("border_style_id", 1001);
            notifyDataSetChanged();
            if (selectionListener != null) {
                selectionListener.onStyleSelected(BorderStyle.getDefault());
            }

        }
    }

    public void setSelectionListener(StyleSelectListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeManager.getInstance().applyToView(holder.itemView);
        ((StyleHolder) holder).bind(styles[position], position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StyleHolder(inflater.inflate(LayoutIds.item_border_style, parent, false));
    }

    private class StyleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView image;
        private BorderStyle style;

        public StyleHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ViewIds.border_image);
            itemView.setOnClickListener(this);
        }

        public void bind(BorderStyle style, int position) {
            this.style = style;
            image.setImageResource(style.getIconRes());
            // Selected only when this style's id equals the stored id; with no id stored, the
            // style with id 1001 is selected.
            image.setSelected(style.getId() == AppSettings.getInstance().getInt("border_style_id", 1001));
            ViewUtils.setEnabled(itemView, AppSettings.getInstance().isBorderEnabled(), null);
        }

        @Override
        public void onClick(View v) {
            // Rebinding every row after the write clears the old highlight and sets the new one.
            AppSettings.getInstance().putInt("border_style_id", style.getId());
            notifyDataSetChanged();
            if (selectionListener != null) {
                selectionListener.onStyleSelected(style);
            }
        }

    }

    public interface StyleSelectListener {
        void onStyleSelected(BorderStyle item);
    }


}
