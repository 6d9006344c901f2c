package basedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.prisario.base.activity.DialogHandle;

import app.theme.Theme;
import app.theme.ThemeManager;

/**
 * A dialog anchored to the bottom of the window. Its content from onCreateContentView sits on the
 * createBackground() drawable, is themed, and follows theme changes.
 */
public abstract class ActivityDialog extends DialogFragment implements DialogHandle, ThemeManager.ThemeListener {

    protected Activity activity;
    private View contentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected Drawable createBackground() {
        return ThemeManager.getInstance().createDialogBackground(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackground(createBackground());
        contentView = onCreateContentView(inflater, frame, savedInstanceState);
        frame.addView(contentView);
        ThemeManager.getInstance().addListener(this);
        onThemeChanged(ThemeManager.getInstance().getTheme());
        return frame;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onThemeChanged(Theme theme) {
        ThemeManager.getInstance().applyThemeTo(contentView, theme, null);
    }

    @Override
    public void onDestroyView() {
        ThemeManager.getInstance().removeListener(this);
        super.onDestroyView();
    }
}
