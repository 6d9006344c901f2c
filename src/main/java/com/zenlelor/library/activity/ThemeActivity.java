/*
 * Hosts ThemeFragment below a toolbar with a back button. start sends tablets to ThemeActivityIpad
 * instead. Play state events are passed to updatePlayState.
 */
package com.zenlelor.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.greenrobot.eventbus.Subscribe;

import app.equalizer.ThemeFragment;
import app.res.DrawableIds;
import res.MenuIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import com.zenlelor.library.activity.base.BaseActivity;
import com.zenlelor.library.activity.ipad.ThemeActivityIpad;
import com.lb.library.AndroidUtil;

import helper.DeviceUtils;

import event.PlayStateEvent;

public class ThemeActivity extends BaseActivity {
    private Toolbar toolbar;

    public static void start(Context context) {
        if (DeviceUtils.isTablet(context)) {
            AndroidUtil.start(context, ThemeActivityIpad.class);
        } else {
            AndroidUtil.start(context, ThemeActivity.class);
        }
    }

    @Override
    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        toolbar = contentView.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_back);
        toolbar.setTitle(StringIds.theme_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.inflateMenu(MenuIds.toolbar_menu);
        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and replacing it would discard that instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, new ThemeFragment(),
                    ThemeFragment.class.getSimpleName()).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_theme;
    }

    @Subscribe
    public void onPlayStateChanged(PlayStateEvent event) {
        updatePlayState(event.isPlaying());
    }
}
