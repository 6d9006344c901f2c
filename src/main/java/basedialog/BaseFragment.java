/*
 * Base for the app's fragments: onCreateView inflates getLayoutId(), lets initViews bind the
 * views, registers with ThemeManager, themes the tree, and then tries to join the default
 * EventBus. onDestroyView undoes both registrations. The host must be a BaseActivity, and it is
 * held in activity from onAttach to onDetach.
 */
package basedialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenlelor.library.activity.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.theme.Theme;
import app.theme.ThemeManager;

/**
 * Inflates getLayoutId() into rootView, lets initViews bind it, then themes it and follows theme
 * changes while the view exists. Subclasses with @Subscribe handlers are registered on the event
 * bus for the same time.
 */
public abstract class BaseFragment extends Fragment implements ThemeManager.ThemeListener {

    protected BaseActivity activity;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews(rootView, inflater, savedInstanceState);
        ThemeManager.getInstance().addListener(this);
        // Theming comes after initViews, so views that initViews sets up or adds get the current
        // theme too.
        onThemeChanged(ThemeManager.getInstance().getTheme());
        // The isRegistered check means a second register is never attempted for a fragment that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // no @Subscribe handlers in this class
            }
        }
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View rootView, LayoutInflater inflater, Bundle savedInstanceState);

    @Override
    public void onThemeChanged(Theme theme) {
        ThemeManager.getInstance().applyThemeTo(rootView, theme, null);
    }

    protected FragmentManager getActivityFragmentManager() {
        // Only valid while the fragment is attached; after onDetach, activity is null.
        return activity.getDialogFragmentManager();
    }

    @Override
    public void onDestroyView() {
        ThemeManager.getInstance().removeListener(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
