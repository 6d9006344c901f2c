/*
 * Forwards each incoming intent, from the first launch or a new delivery, to the welcome screen
 * while onboarding is incomplete and otherwise to the main equalizer screen. It hands the original
 * intent to IntentHelper.copyIntent for the new target, then finishes itself. Any exception while
 * routing falls back to opening the welcome screen.
 */
package com.zenlelor.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import helper.IntentHelper;

import helper.AppSettings;

public class RouterActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    routeIntent(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    routeIntent(intent);
  }

  private void routeIntent(Intent intent) {
    if (intent == null) {
      return;
    }
    try {
      Intent target;
      if (!AppSettings.getInstance().isWelcomeCompleted()) {
        // 用户未完成引导，先回引导页，并把跳转意图带过去
        target = new Intent(this, ActivityWelcome.class);
      } else {
        // 已完成引导，直接进主界面，并带上跳转意图
        target = new Intent(Intent.ACTION_MAIN);
        target.addCategory(Intent.CATEGORY_LAUNCHER);
        target.setClass(this, EqualizerActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back an existing main screen instead of stacking a new
        // one.
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
      }
      IntentHelper.copyIntent(intent, target);
      startActivity(target);
    } catch (Exception e) {
      // 容错：兜底打开引导页
      startActivity(new Intent(this, ActivityWelcome.class));
    }
    // Finish runs after both the normal path and the fallback path, so the router does not stay on
    // screen.
    finish();
  }
}
