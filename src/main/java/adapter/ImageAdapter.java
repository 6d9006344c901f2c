/*
 * Shows the Uris given to setImages followed by one add tile, marked by the ADD_ITEM Uri, so after
 * the first setImages the list always holds at least one item. The add tile is drawn as a drawable
 * tinted in the theme's text colour, and the other items are drawn as their own images, untinted.
 * A click reports the item's Uri, its view and its current position to the ItemListener; for the
 * add tile that Uri is ADD_ITEM.
 */
package adapter;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.theme.ThemeManager;
import listener.ItemListener;

/** The strip of attached images, with the "add" tile last, tinted in the theme's text colour. */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    /** Stands for the "add" tile among the image Uris. */
    public static final Uri ADD_ITEM = Uri.parse("feedback://add");

    private final LayoutInflater inflater;
    private final List<Uri> items = new ArrayList<>();
    /**
     * May stay null; a click reads this field when it happens, so a listener set after binding
     * still receives clicks.
     */
    private ItemListener itemListener;

    public ImageAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /** Shows a copy of images (null for none) followed by the add tile. */
    public void setImages(List<Uri> images) {
        items.clear();
        if (images != null) {
            items.addAll(images);
        }
        items.add(ADD_ITEM);
        notifyDataSetChanged();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(inflater.inflate(LayoutIds.itemFeedbackImage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        Uri uri = items.get(position);
        if (ADD_ITEM.equals(uri)) {
            holder.image.setImageResource(DrawableIds.feedbackAddImage);
            ImageViewCompat.setImageTintList(holder.image, ColorStateList.valueOf(ThemeManager.getInstance().getTheme().getTextColor()));
        } else {
            // The tint must be cleared because a recycled holder may last have shown the tinted
            // add tile.
            ImageViewCompat.setImageTintList(holder.image, null);
            holder.image.setImageURI(uri);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than bind time, since items may have moved
            // since binding; NO_POSITION, for a removed or not yet laid-out item, is ignored.
            int at = holder.getAdapterPosition();
            if (itemListener != null && at != RecyclerView.NO_POSITION) {
                itemListener.onItemClick(items.get(at), v, at);
            }
        });
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ViewIds.feedbackImage);
        }
    }
}
