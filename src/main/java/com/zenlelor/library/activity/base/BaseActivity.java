package com.zenlelor.library.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.res.ViewIds;
import app.theme.Theme;
import app.theme.ThemeManager;
import manager.EqualizerController;

/**
 * Inflates getLayoutId(), hands the view to onContentViewCreated, then themes it and follows
 * theme changes. Subclasses with @Subscribe handlers are registered on the event bus.
 */
public abstract class BaseActivity extends AppCompatActivity implements ThemeManager.ThemeListener {

    protected View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(contentView);
        onContentViewCreated(contentView, savedInstanceState);
        updatePlayState(EqualizerController.isPlaying());
        ThemeManager.getInstance().addListener(this);
        onThemeChanged(ThemeManager.getInstance().getTheme());
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // no @Subscribe handlers in this class
        }
    }

    protected abstract int getLayoutId();

    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
    }

    @Override
    public void onThemeChanged(Theme theme) {
        ThemeManager.getInstance().applyThemeTo(contentView, theme, null);
    }

    /** Shows the toolbar's now-playing indicator (res.MenuIds.toolbar_menu) while music plays. */
    protected void updatePlayState(boolean playing) {
        View indicator = contentView.findViewById(ViewIds.play_state);
        if (indicator != null) {
            indicator.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }

    public FragmentManager getDialogFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        ThemeManager.getInstance().removeListener(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
