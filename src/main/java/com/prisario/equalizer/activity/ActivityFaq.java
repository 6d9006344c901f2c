/*
 * Shows a themed FAQ list whose items let the user grant microphone or storage permission and
 * exempt the app from battery optimizations, and it links to a feedback screen. All styling goes
 * through one callback keyed by config names, and the adapter receives the same callback so that
 * list items are styled alike. Each permission request records its start time. A denial that
 * arrives within 500 ms with no rationale to show is treated as permanent and sends the user to
 * the settings page or a settings dialog. The list is redrawn on resume, on theme change and after
 * a grant so items show the current state.
 */
package com.prisario.equalizer.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlelor.library.activity.base.BaseActivity;

import com.lb.library.AndroidUtil;

import util.ClickUtils;
import util.DensityUtils;
import util.DrawableStates;
import util.DrawableUtils;
import util.RomUtils;
import utils.SystemBarUtils;
import util.ToastUtils;

import java.util.List;

import adapter.FaqAdapter;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.theme.Theme;
import app.theme.ThemeManager;

import helper.BatteryUtils;

import permission.PermissionManager;

import storage.StoragePermission;

public class ActivityFaq extends BaseActivity implements FaqAdapter.FaqActionListener {
  /**
   * Request codes tell the two permission flows apart in the result callbacks.
   */
  private static final int PERMISSION_CODE_STORAGE = 12580;
  /**
   * Also used as the request code for the app settings screen opened after a permanent microphone
   * denial.
   */
  private static final int PERMISSION_CODE_MIC = 12620;

  private FaqAdapter faqAdapter;
  private PermissionManager permissionManager;
  /**
   * Uptime in milliseconds of the most recent permission request; onPermissionDenied measures the
   * reply delay against it.
   */
  private long permissionRequestTime;

  /**
   * Each config name maps to one styling rule, and names with no rule leave the view untouched.
   * The TextView and ImageView casts assume the view type that matches each name.
   */
  private final ThemeManager.ViewThemeCallback styleCallback = new ThemeManager.ViewThemeCallback() {
    @Override
    public void onViewThemed(Theme theme, Object configName, View view) {
      if ("faqCardBackground".equals(configName)) {
        view.setBackground(DrawableUtils.createRoundRectDrawable(DensityUtils.dpToPx(view.getContext(), 10.0F),
            theme.isLightBackground() ? 0x0D000000 : 0x0DFFFFFF));
      }
      // Alpha 153 of 255 gives the answer text 60 percent opacity.
      if ("faqAnswerText".equals(configName)) {
        ((TextView) view).setTextColor(
            androidx.core.graphics.ColorUtils.setAlphaComponent(theme.getTextColor(), 153));
      }
      if ("faqIcon".equals(configName)) {
        ImageViewCompat.setImageTintList((ImageView) view,
            DrawableStates.createSelectableColors(theme.getTextColor(), theme.getBaseColor()));
      }
      // Alpha 128 of 255 gives the arrow about half the opacity of normal text.
      if ("faqIconArrow".equals(configName)) {
        ImageViewCompat.setImageTintList((ImageView) view,
            DrawableStates.createSelectableColors(
                androidx.core.graphics.ColorUtils.setAlphaComponent(theme.getTextColor(), 128),
                theme.getBaseColor()));
      }
      if ("faqHelpfulBtn".equals(configName)) {
        // A 48 dp radius is converted to pixels for the current screen density.
        int topRadius = DensityUtils.dpToPx(view.getContext(), 48.0F);
        view.setBackground(
            DrawableUtils.createRoundSelector(!theme.isLightBackground() ? 0x1AFFFFFF : 0x0D000000,
                theme.isLightBackground() ? 0x1A000000 : 0x33FFFFFF, topRadius));
      }
      if ("faqOutlineBtn".equals(configName)) {
        view.setBackground(DrawableUtils.createStrokeDrawable(
            DensityUtils.dpToPx(view.getContext(), 2.0F),
            theme.getBaseColor()));
        ((TextView) view).setTextColor(theme.getHighlightColor());
      }
      // The pressed state uses the highlight color at alpha 200 of 255, about 78 percent.
      if ("buttonConfirm".equals(configName)) {
        view.setBackground(
            DrawableUtils.createRoundSelector(theme.getBaseColor(),
                androidx.core.graphics.ColorUtils.setAlphaComponent(theme.getHighlightColor(), 200),
                1000.0F));
        ((TextView) view).setTextColor(Color.WHITE);
      }
      // Unlike the casts above, this rule checks the type first, so non-text views with this name
      // are skipped.
      if ("itemTextColor".equals(configName) && view instanceof TextView) {
        ((TextView) view).setTextColor(theme.getTextColor());
      }
    }
  };

  public static void start(Activity activity) {
    AndroidUtil.start(activity, new Intent(activity, ActivityFaq.class));
  }

  @Override
  protected int getLayoutId() {
    return LayoutIds.activityFaq;
  }

  @Override
  protected ThemeManager.ViewThemeCallback createViewThemeCallback() {
    return this.styleCallback;
  }

  @Override
  protected void onContentViewCreated(View rootView, Bundle savedInstanceState) {
    SystemBarUtils.applyStatusBarPadding(rootView.findViewById(ViewIds.statusBar));
    Toolbar toolbar = rootView.findViewById(ViewIds.toolbar);
    toolbar.setNavigationIcon(DrawableIds.ic_back);
    toolbar.setTitle(StringIds.faqTitle);
    toolbar.setNavigationOnClickListener(
       view -> onNavigateBack(view)
    );
    rootView.findViewById(ViewIds.feedbackButton).setOnClickListener(
        view -> openFeedback(view));
    RecyclerView recyclerView = rootView.findViewById(ViewIds.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter and its FAQ items are created only the first time, and later content views reuse
    // them.
    if (this.faqAdapter == null) {
      this.faqAdapter = new FaqAdapter(getLayoutInflater(), this.styleCallback,
          this);
      this.faqAdapter.setItems(data.FaqDataProvider.getFaqList());
    }
    recyclerView.setAdapter(this.faqAdapter);
    permissionManager = PermissionManager.getInstance();
  }

  public void requestStoragePermission() {
    // This may run before onContentViewCreated, so the manager is fetched here if it is still null.
    if (permissionManager == null) {
      permissionManager = PermissionManager.getInstance();
    }
    // Any status other than 0 triggers a request. When StoragePermission.PERMISSION is null there
    // is no runtime permission to ask for, so the settings dialog is shown instead.
    if (permissionManager.checkPermissionState(this, 32).getStatus() != 0) {
      String storagePermission = StoragePermission.PERMISSION;
      if (storagePermission != null) {
        // The time is stamped just before the system dialog is requested so the denial handler can
        // measure how quickly the reply came.
        permissionRequestTime = SystemClock.uptimeMillis();
        androidx.core.app.ActivityCompat.requestPermissions(this,
            new String[] {storagePermission},
            PERMISSION_CODE_STORAGE);
      } else {
        showPermissionDialog(PERMISSION_CODE_STORAGE);
      }
    }
  }

  public void requestMicPermission() {
    // When the permission is already held, the click does nothing.
    if (!checker.PermissionUtils.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
      permissionRequestTime = SystemClock.uptimeMillis();
      androidx.core.app.ActivityCompat.requestPermissions(this,
          new String[] {Manifest.permission.RECORD_AUDIO},
          PERMISSION_CODE_MIC);
    }
  }

  private void showPermissionDialog(int requestCode) {
    if (permissionManager == null) {
      permissionManager = PermissionManager.getInstance();
    }
    permissionManager.showSettingsDialog(this, requestCode);
  }

  /**
   * Opens this app's system details page, and the result returns under the microphone request
   * code.
   */
  private void openAppSettings() {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setData(Uri.fromParts("package", getPackageName(), null));
    startActivityForResult(intent, PERMISSION_CODE_MIC);
  }

  @Override
  public void onPermissionDenied(int requestCode, List<String> permissions) {
    // 请求后立即返回且不再提示理由，视为已被永久拒绝
    if (requestCode == PERMISSION_CODE_MIC) {
      // For example, a request at 10000 ms and a denial at 10300 ms gives 300, which is under 500.
      // With no rationale to show, settings then opens. A reply after 600 ms counts as a real user
      // choice and is left alone.
      if (SystemClock.uptimeMillis() - permissionRequestTime < 500L) {
        if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this,
            Manifest.permission.RECORD_AUDIO)) {
          openAppSettings();
        }
      }
    } else if (requestCode == PERMISSION_CODE_STORAGE) {
      // Storage follows the same timing rule but needs a defined permission string, and it shows
      // the settings dialog instead of opening settings directly.
      String storagePermission = StoragePermission.PERMISSION;
      if (storagePermission != null
          && SystemClock.uptimeMillis() - permissionRequestTime < 500L) {
        if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this,
            storagePermission)) {
          showPermissionDialog(PERMISSION_CODE_STORAGE);
        }
      }
    }
  }

  @Override
  public void onPermissionGranted(int requestCode, List<String> permissions) {
    // A grant only redraws the list so the items show the current permission state.
    if (requestCode == PERMISSION_CODE_MIC
        || requestCode == PERMISSION_CODE_STORAGE) {
      refreshList();
    }
  }

  @Override
  public void onMicClick() {
    // Actions run only while ClickUtils.isClickAllowed returns true.
    if (ClickUtils.isClickAllowed()) {
      requestMicPermission();
    }
  }

  @Override
  public void onStorageClick() {
    if (ClickUtils.isClickAllowed()) {
      requestStoragePermission();
    }
  }

  @Override
  public void onBatteryAction() {
    if (ClickUtils.isClickAllowed()) {
      // If the app is already exempt, the user is told and the list refreshes. ROMs flagged by
      // RomUtils get the dedicated guide screen. Otherwise the system is asked directly with
      // request code 12, and a toast appears when that call returns false.
      if (BatteryUtils.isIgnoringBatteryOptimizations(this)) {
        ToastUtils.show(this, StringIds.batteryOptimizationIgnored);
        refreshList();
      } else if (RomUtils.isRestrictedRom()
          || RomUtils.isSpecialRom()) {
        BatteryOptimizationActivity.start(this);
      } else if (!BatteryUtils.requestIgnore(this, 12)) {
        ToastUtils.show(this, StringIds.battery_request_failed);
      }
    }
  }

  @Override
  public void onThemeChanged(Theme theme) {
    super.onThemeChanged(theme);
    refreshList();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refreshing here picks up permission or battery changes the user made in the system settings
    // screens.
    refreshList();
  }

  public void refreshList() {
    if (this.faqAdapter != null) {
      this.faqAdapter.notifyDataSetChanged();
    }
  }

  private void onNavigateBack(View view) {
    onBackPressed();
  }

  private void openFeedback(View view) {
    Intent intent = new Intent(this, ActivityFeedback.class);
    // CLEAR_TOP with SINGLE_TOP reuses a feedback screen already in the stack, and this page then
    // finishes so back does not return to it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    AndroidUtil.start(this, intent);
    finish();
  }
}
