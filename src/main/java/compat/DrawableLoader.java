/*
 * Wraps AppCompatResources so callers get a drawable, vector resources included, without handling
 * the missing-resource exception.
 */
package compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads a drawable resource, vectors included. */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    /** The drawable, or null when the id names no drawable. */
    public static Drawable getDrawable(Context context, int resId) {
        try {
            return AppCompatResources.getDrawable(context, resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
