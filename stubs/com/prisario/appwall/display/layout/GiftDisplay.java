// Stand-in for com.prisario.appwall.display.layout.GiftDisplay, the app-wall (cross-promotion)
// SDK's full-screen gift layouts, which this project lacks: one plain layout with the gift's
// name, icon and description.
package com.prisario.appwall.display.layout;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisario.appwall.GiftEntity;

import music.basss.booster.effect.equalizer.R;

public class GiftDisplay {

    public static GiftDisplay create(GiftEntity gift) {
        return new GiftDisplay();
    }

    public int getLayoutId() {
        return R.layout.gift_display;
    }

    /** The icon is read from the gift's icon file; the placeholder stays when it can't be. */
    public void bind(Activity activity, GiftEntity gift) {
        ((TextView) activity.findViewById(R.id.gift_name)).setText(gift.getTitle());
        ((TextView) activity.findViewById(R.id.gift_description)).setText(gift.getDescription());
        Bitmap icon = gift.getIconPath() == null ? null : BitmapFactory.decodeFile(gift.getIconPath());
        if (icon != null) {
            ((ImageView) activity.findViewById(R.id.gift_icon)).setImageBitmap(icon);
        }
    }
}
