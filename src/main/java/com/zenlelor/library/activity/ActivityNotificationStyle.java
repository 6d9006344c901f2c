/*
 * Lets the user pick between two notification layouts, stored as the AppSettings reminder mode: 0
 * for default, 1 for alternate. Each tap stores the mode, moves the selection highlight and asks
 * EqualizerManager to rebuild the notification.
 */
package com.zenlelor.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zenlelor.library.activity.base.BaseActivity;
import com.zenlelor.library.view.PreferenceItemView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import helper.AppSettings;
import manager.EqualizerManager;

/**
 * The effect notification's style: default (the layout that suits the system colours) or
 * alternate (the other one). The choice is stored and the notification redrawn in it.
 */
public class ActivityNotificationStyle extends BaseActivity {

    private PreferenceItemView defaultItem;
    private PreferenceItemView alternateItem;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityNotificationStyle.class));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_notification_style;
    }

    @Override
    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        Toolbar toolbar = contentView.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setTitle(StringIds.pref_notification_style);
        defaultItem = contentView.findViewById(ViewIds.notification_style_default);
        alternateItem = contentView.findViewById(ViewIds.notification_style_alternate);
        defaultItem.setOnClickListener(v -> choose(0));
        alternateItem.setOnClickListener(v -> choose(1));
        // The highlight starts from the stored mode; any value other than 0 or 1 leaves both items
        // unselected.
        showMode(AppSettings.getInstance().getReminderMode());
    }

    private void choose(int mode) {
        // The mode is stored before updateNotification runs, so anything the rebuild reads from
        // AppSettings already sees the new choice.
        AppSettings.getInstance().setReminderMode(mode);
        showMode(mode);
        EqualizerManager.getInstance().updateNotification();
    }

    private void showMode(int mode) {
        defaultItem.setSelected(mode == 0);
        alternateItem.setSelected(mode == 1);
    }
}
