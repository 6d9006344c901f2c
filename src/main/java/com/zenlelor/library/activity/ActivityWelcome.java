/*
 * Shows the first-run screen; its start button records completion and hands over to
 * EqualizerActivity.
 */
package com.zenlelor.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenlelor.library.activity.base.BaseActivity;

import app.res.LayoutIds;
import app.res.ViewIds;
import helper.AppSettings;
import helper.IntentHelper;

/** The first-run guide; its one action completes it and opens the main screen. */
public class ActivityWelcome extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_welcome;
    }

    @Override
    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        contentView.findViewById(ViewIds.welcome_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Completion is stored before leaving, and the launching intent is passed to
        // IntentHelper.copyIntent with the new one; finish drops this screen from the back stack.
        AppSettings.getInstance().setWelcomeCompleted(true);
        Intent intent = new Intent(this, EqualizerActivity.class);
        IntentHelper.copyIntent(getIntent(), intent);
        startActivity(intent);
        finish();
    }
}
