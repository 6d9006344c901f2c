package com.zenlelor.library.activity.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.res.ViewIds;
import app.theme.Theme;
import app.theme.ThemeManager;
import display.DisplayHelper;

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

    @Override
    protected void onResume() {
        super.onResume();
        DisplayHelper.refresh(this);
    }

    /** Shows the toolbar's play-state item while another app plays music. */
    public void updatePlayState(boolean playing) {
        Toolbar toolbar = contentView.findViewById(ViewIds.toolbar);
        MenuItem item = toolbar == null ? null : toolbar.getMenu().findItem(ViewIds.menu_play_state);
        if (item != null) {
            item.setVisible(playing);
        }
    }
}
