/*
 * Builds one TextView bubble with a translucent rounded background and shows it as a custom-view
 * Toast, placed from the window's top-left corner. setText stores the text and the anchor point,
 * update re-measures and re-places the bubble, and show and hide create and drop the Toast. Every
 * Toast this object makes reuses the same TextView.
 */
package toast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import util.DensityUtils;

/**
 * A rounded text bubble shown over the window at a given point, e.g. "+40%" above a knob while it
 * turns. The point is the bubble's bottom centre, in window coordinates.
 */
public class CustomToast {
    private final Context context;
    private final TextView textView;
    private final GradientDrawable background;
    /**
     * Null while hidden; show builds it and hide clears it.
     */
    private Toast toast;
    private int x;
    private int y;

    public CustomToast(Context context) {
        this.context = context;
        background = new GradientDrawable();
        background.setCornerRadius(DensityUtils.dpToPx(context, 8));
        // Black at alpha 0x40, about 25% opacity, until setBackgroundColor changes it.
        background.setColor(0x40000000);
        textView = new TextView(context);
        // Measured before it has a window, so it needs layout params of its own.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setBackground(background);
        int padH = DensityUtils.dpToPx(context, 12);
        int padV = DensityUtils.dpToPx(context, 6);
        textView.setPadding(padH, padV, padH, padV);
        textView.setTextSize(16);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    /**
     * Only stores the values; the bubble moves on the next update or show.
     */
    public void setText(String text, int x, int y) {
        textView.setText(text);
        this.x = x;
        this.y = y;
    }

    /** Measures the bubble and moves it so its bottom centre sits on the point. */
    public void update() {
        // UNSPECIFIED with a size of 0 gives the text's natural size, padding included.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (toast != null) {
            // Example: x 500, y 300 and a 120 x 60 bubble give offsets 440 and 240; with y at 40
            // the top clamps to 0.
            toast.setGravity(Gravity.TOP | Gravity.START,
                    x - textView.getMeasuredWidth() / 2,
                    Math.max(0, y - textView.getMeasuredHeight()));
        }
    }

    public void show() {
        // Calling show again while the bubble is already shown does nothing.
        if (toast == null) {
            toast = new Toast(context);
            toast.setView(textView);
            toast.setDuration(Toast.LENGTH_LONG);
            update();
            toast.show();
        }
    }

    public void hide() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
