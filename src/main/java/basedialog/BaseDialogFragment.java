/*
 * Owns the dialog window's look and the theme subscription for its subclasses. onAttach keeps the
 * host in activity, and onViewCreated registers with ThemeManager and themes the new view at once.
 * onStart makes the window background transparent and sets its width from getDialogWidth.
 * onDestroyView unregisters, so the theme listener lives exactly as long as the view.
 */
package basedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.theme.Theme;
import app.theme.ThemeManager;
import util.DensityUtils;

/**
 * A centred dialog whose subclasses build their view in onCreateView; the view is themed once
 * created and follows theme changes.
 */
public abstract class BaseDialogFragment extends DialogFragment implements ThemeManager.ThemeListener {

    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, and getHostFragmentManager further needs a
        // FragmentActivity; any other context throws ClassCastException.
        activity = (Activity) context;
    }

    protected int getDialogId() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ThemeManager.getInstance().addListener(this);
        onThemeChanged(ThemeManager.getInstance().getTheme());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // Transparent, so only the view's own background shows and the window adds nothing
            // around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(getDialogWidth(getResources().getConfiguration()), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The window's width: the screen's, or in landscape as wide as the screen is high. */
    protected int getDialogWidth(Configuration config) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // For example, in landscape with screenHeightDp 360 the window is 360 dp wide,
            // converted to pixels, instead of spanning the wider screen.
            return DensityUtils.dpToPx(activity, config.screenHeightDp);
        }
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // getView is null before onViewCreated and after onDestroyView, but the listener is only
        // registered between the two.
        ThemeManager.getInstance().applyThemeTo(getView(), theme, null);
    }

    public FragmentManager getHostFragmentManager() {
        return ((FragmentActivity) activity).getSupportFragmentManager();
    }

    @Override
    public void onDestroyView() {
        ThemeManager.getInstance().removeListener(this);
        super.onDestroyView();
    }
}
