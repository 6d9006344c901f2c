/*
 * A badge that shows its count as text and hides itself when there is nothing to show.
 */
package com.zenlelor.library.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A round badge with the number of app-wall entries; hidden while the count is 0. */
public class AppWallCountView extends AppCompatTextView {
    private int count;

    public AppWallCountView(Context context) {
        this(context, null);
    }

    public AppWallCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The theme recolours this background in place, so it must stay a GradientDrawable.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xFFFF4040);
        setBackground(background);
        setGravity(Gravity.CENTER);
        // Starts hidden, with "0" as its text.
        setCount(0);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        // Text is capped: 7 shows "7", while 150 shows "99+".
        setText(count > 99 ? "99+" : String.valueOf(count));
        // Zero or a negative count hides the badge with GONE, so it frees its space in the layout.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
