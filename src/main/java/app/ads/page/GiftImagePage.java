/*
 * Builds an exit page for one gift, with icon, name, description and an optional poster; tapping
 * any of these opens the gift. createContentView inflates the layout and stores imageView and
 * descriptionText. createView then asks bindImage to fill the poster and hides the poster view
 * when that fails. It also passes needLoadAd as the gone flag for the description.
 */
package app.ads.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisario.appwall.GiftEntity;
import com.prisario.appwall.view.SquareImageView;

import ads.ViewIds;
import ads.LayoutIds;

import common.ViewUtils;

import image.ImageLoader;

import gift.AdDisplayManager;

public class GiftImagePage extends AdPage implements View.OnClickListener {

    private final GiftEntity gift;
    private SquareImageView imageView;
    private TextView descriptionText;

    public GiftImagePage(Context context, GiftEntity gift) {
        super(context);
        this.gift = gift;
    }

    /**
     * Returns true only when needLoadAd is false, a poster path exists, hasPoster is true and the
     * bitmap loads with a width above zero. Only in that case is the poster shown and made
     * clickable.
     */
    private boolean bindImage(SquareImageView imageView, boolean needLoadAd) {
        if (!needLoadAd && gift.getPosterPath() != null && gift.hasPoster()) {
            Bitmap bitmap = ImageLoader.loadBitmap(gift.getPosterPath());
            // A null or zero-width bitmap falls through to false, so createView hides the view
            // instead of showing an empty one.
            if (bitmap != null && bitmap.getWidth() > 0) {
                imageView.setImageBitmap(bitmap);
                imageView.setRatio(0.5f);
                imageView.setOnClickListener(this);
                return true;
            }
        }
        return false;
    }


    @Override
    public View createView(boolean needLoadAd) {
        View view = super.createView(needLoadAd);
        // imageView is set by createContentView, which has to have run before this line.
        if (!bindImage(imageView, needLoadAd)) {
            imageView.setVisibility(View.GONE);
        }
        if (null != descriptionText) {
            ViewUtils.setGone(descriptionText, needLoadAd);
        }
        return view;
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, boolean needLoadAd) {
        View inflate = layoutInflater.inflate(LayoutIds.exit_gift_image_page, null);
        imageView = inflate.findViewById(ViewIds.gift_poster);
        ImageView iconView = inflate.findViewById(ViewIds.gift_icon);
        TextView nameText = inflate.findViewById(ViewIds.gift_name);
        descriptionText = inflate.findViewById(ViewIds.gift_description);
        ImageLoader.loadImage(iconView, gift.getIconPath());
        nameText.setText(gift.getName());
        descriptionText.setText(gift.getDescription());
        // The icon, name, description, action button and content area all share one listener, so a
        // tap on any of them opens the same gift.
        iconView.setOnClickListener(this);
        nameText.setOnClickListener(this);
        descriptionText.setOnClickListener(this);
        inflate.findViewById(ViewIds.gift_action).setOnClickListener(this);
        inflate.findViewById(ViewIds.gift_content).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onClick(View v) {
        AdDisplayManager.getInstance().openGift(gift);
    }

}
