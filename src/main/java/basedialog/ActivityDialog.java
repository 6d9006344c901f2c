/*
 * Builds on BaseDialogFragment: onCreateView wraps the subclass's content in a FrameLayout that
 * carries createBackground(). onStart then moves the window to the bottom after the base class has
 * made it transparent and sized it.
 */
package basedialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prisario.base.activity.DialogHandle;

import app.theme.ThemeManager;

/**
 * A dialog anchored to the bottom of the window. Its content from onCreateContentView sits on the
 * createBackground() drawable, is themed, and follows theme changes.
 */
public abstract class ActivityDialog extends BaseDialogFragment implements DialogHandle {

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected Drawable createBackground() {
        return ThemeManager.getInstance().createDialogBackground(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content is built with the frame as its parent and then added to it, so its layout
        // params are FrameLayout ones.
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackground(createBackground());
        frame.addView(onCreateContentView(inflater, frame, savedInstanceState));
        return frame;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Runs after super.onStart has set the window's background and width, so gravity only
            // changes the window's position.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
