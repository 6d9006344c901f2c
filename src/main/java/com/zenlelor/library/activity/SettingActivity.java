/*
 * Settings screen that wires toggles, navigation entries and status rows to the app's managers and
 * stored settings. onContentViewCreated looks up each PreferenceItemView, routes clicks to onClick
 * and toggle changes to onPreferenceChanged, and subscribes to AutoSelectManager to show or hide
 * the auto-select tips. onResume re-reads settings and recomputes the notification and battery
 * rows each time the screen returns to the front, because those states can change elsewhere.
 * Changing the startup toggle sets lastChangeTime, and onBackPressed then reports RESULT_OK to the
 * caller that used start with a request code. Request code 12 links the battery request in onClick
 * to the delayed refresh in onActivityResult.
 */
package com.zenlelor.library.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.greenrobot.eventbus.Subscribe;

import app.dialog.MessageDialog;
import app.dialog.ThemeChoiceDialog;
import app.res.DrawableIds;
import res.MenuIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import helper.AppSettings;
import helper.BatteryUtils;
import helper.DeviceUtils;
import helper.NavigationHelper;

import display.DisplayHelper;

import privacy.PrivacyConfigBuilder;

import compat.DrawableLoader;

import com.zenlelor.library.activity.base.BaseActivity;
import com.zenlelor.library.activity.ipad.SettingActivityIpad;
import com.zenlelor.library.view.PreferenceItemView;
import com.prisario.base.activity.DialogHandle;
import com.prisario.equalizer.activity.ActivityFeedback;
import com.prisario.equalizer.activity.BatteryOptimizationActivity;
import com.prisario.privacy.PrivacyPolicyActivity;

import autoselect.AutoSelectManager;
import autoselect.AutoSelectState;

import util.AppLogger;
import util.ClickUtils;
import util.MainHandlerHolder;
import util.RomUtils;
import util.ToastUtils;
import util.ViewUtils;

import ad.AdDisplayManager;

import defaults.EqualizerDefaults;

import event.PlayStateEvent;

import manager.EqualizerManager;
import manager.ToolbarStyle;

import reminder.ReminderManager;
import reminder.ReminderType;

public class SettingActivity extends BaseActivity implements View.OnClickListener, PreferenceItemView.OnPreferenceChangedListener {
    private PreferenceItemView startupItem;
    private PreferenceItemView loudnessItem;
    private PreferenceItemView displayItem;
    private PreferenceItemView screenItem;
    private PreferenceItemView notificationItem;
    private View notificationDivider;
    private PreferenceItemView notificationStyleItem;
    private PreferenceItemView autoSelectItem;
    private PreferenceItemView batteryItem;
    private View batteryDivider;
    private ReminderManager reminderManager;
    /**
     * Stays zero until the startup toggle changes. onBackPressed only compares it with zero, so
     * the stored time itself is never read.
     */
    private long lastChangeTime;

    /**
     * The tips view is visible while auto-select is off and hidden once it is on.
     */
    private static void updateTipVisibility(View contentView, AutoSelectState state) {
        boolean enabled = state.isEnabled();
        View tips = contentView.findViewById(ViewIds.auto_select_tips);
        ViewUtils.setVisible(tips, !enabled);
    }

    private static void applyEqualizerSettings() {
        // Runs from the 200 ms delayed post in onPreferenceChanged, on the main handler.
        EqualizerManager.getInstance().applyChanges(false, false, false);
    }

    /**
     * Only type is used; the dialog handle and button index are ignored.
     */
    private void onNotificationOptionSelected(ReminderType type, DialogHandle callback, int which) {
        reminderManager.startReminder(SettingActivity.this, type);
    }

    /**
     * The positive button starts the reminder for the given type. The negative button only closes
     * the dialog.
     */
    private void showNotificationDialog(ReminderType type) {
        MessageDialog dialog = MessageDialog.newMultiLineInstance(true);
        dialog.setTitle(getString(StringIds.notification_permission_title))
                .setMessage(getString(StringIds.notification_permission_message))
                .setNegativeText(getString(StringIds.cancel))
                .setPositiveText(getString(StringIds.confirm))
                .setPositiveListener((callback, which) -> onNotificationOptionSelected(type, callback, which));
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The result comes back to activity under requestCode. Tablets get SettingActivityIpad, which
     * is started with the same code.
     */
    public static void start(BaseActivity activity, int requestCode) {
        boolean isPad = DeviceUtils.isTablet(activity);
        Intent intent;
        if (isPad) {
            intent = new Intent(activity, SettingActivityIpad.class);
        } else {
            intent = new Intent(activity, SettingActivity.class);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The item and its divider are visible only while the app is not yet ignoring battery
     * optimizations. The divider may be absent from the layout, hence the null check.
     */
    private void updateBatteryOptimizationItem() {
        boolean visible = !BatteryUtils.isIgnoringBatteryOptimizations(this);
        ViewUtils.setVisible(batteryItem, visible);
        if (batteryDivider != null) {
            ViewUtils.setVisible(batteryDivider, visible);
        }
    }

    private void updateNotificationItems() {
        // Visibility is read before it is changed, so the transition check at the end can tell
        // whether the row was hidden until now.
        boolean notificationVisible = ViewUtils.isVisible(notificationItem);
        // The row and its divider are shown only when the reminder status code is 0.
        boolean newVisible = reminderManager.getStatus(this, ReminderType.NOTIFICATION).getCode() == 0;
        ViewUtils.setVisible(notificationItem, newVisible);
        ViewUtils.setVisible(notificationDivider, newVisible);
        if (newVisible) {
            // Mode 0 selects the default summary and 1 the alternate one. Any other stored value
            // falls back to the third summary.
            int reminderMode = AppSettings.getInstance().getReminderMode();
            if (reminderMode == 0) {
                notificationStyleItem.setSummery(StringIds.notification_style_default);
            } else if (reminderMode == 1) {
                notificationStyleItem.setSummery(StringIds.notification_style_alternate);
            } else {
                notificationStyleItem.setSummery(StringIds.notification_style_other);
            }
        } else {
            notificationStyleItem.setSummeryVisible(false);
        }
        // The notification is posted only on a hidden-to-visible change, not on every resume. For
        // example, returning from another screen with the status turned to 0 posts it once, and
        // later resumes do not.
        if (!notificationVisible && newVisible) {
            EqualizerManager.getInstance().showNotification();
            if (AppLogger.DEBUG) {
                Log.e("DevLog", "ActivitySetting ---> 发送通知");
            }
        }
    }

    @Override
    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        Toolbar toolbar = contentView.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_back);
        toolbar.setTitle(StringIds.setting_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.inflateMenu(MenuIds.toolbar_menu);
        ToolbarStyle.apply(toolbar);
        // Must be set here before onResume, because updateNotificationItems uses it on the first
        // resume.
        this.reminderManager = ReminderManager.getInstance();
        this.startupItem = contentView.findViewById(ViewIds.setting_startup);
        this.notificationItem = contentView.findViewById(ViewIds.setting_notification);
        this.notificationItem.setOnClickListener(this);
        this.screenItem = contentView.findViewById(ViewIds.setting_screen_on);
        this.notificationDivider = contentView.findViewById(ViewIds.setting_notification_divider);
        this.loudnessItem = contentView.findViewById(ViewIds.setting_loudness);
        this.displayItem = contentView.findViewById(ViewIds.setting_display);
        this.autoSelectItem = contentView.findViewById(ViewIds.setting_auto_select);
        this.autoSelectItem.setOnClickListener(this);
        contentView.findViewById(ViewIds.setting_auto_select_open).setOnClickListener(this);
        this.startupItem.setOnPreferenceChangedListener(this);
        this.loudnessItem.setOnPreferenceChangedListener(this);
        this.displayItem.setOnPreferenceChangedListener(this);
        contentView.findViewById(ViewIds.setting_preset).setOnClickListener(this);
        contentView.findViewById(ViewIds.setting_tips).setOnClickListener(this);
        contentView.findViewById(ViewIds.setting_ad).setOnClickListener(this);
        contentView.findViewById(ViewIds.setting_open_page).setOnClickListener(this);
        contentView.findViewById(ViewIds.setting_feedback).setOnClickListener(this);
        contentView.findViewById(ViewIds.setting_privacy).setOnClickListener(this);
        this.notificationStyleItem = contentView.findViewById(ViewIds.setting_notification_style);
        this.notificationStyleItem.setOnClickListener(this);
        batteryItem = contentView.findViewById(ViewIds.setting_battery);
        batteryDivider = contentView.findViewById(ViewIds.setting_battery_divider);
        Drawable tips = DrawableLoader.getDrawable(this, DrawableIds.ic_tips);
        batteryItem.getTipsView().setCompoundDrawablesWithIntrinsicBounds(null, null, tips, null);
        batteryItem.setOnClickListener(this);
        boolean isTipShown = AppSettings.getInstance().isBatteryTipShown();
        // The tips icon on the battery row stays visible until the row is tapped once; onClick
        // clears the stored flag and hides it.
        ViewUtils.setHidden(batteryItem.getTipsView(), !isTipShown);
        // Each auto-select state change updates the tips view. That includes the toggle made from
        // this screen in onClick.
        AutoSelectManager.getInstance().addListener(this, state -> updateTipVisibility(contentView, state));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_setting;
    }

    @Override
    public void onPreferenceChanged(PreferenceItemView itemView, boolean isOn) {
        // The startup toggle only records the time of the change; its result is reported when
        // leaving the screen through onBackPressed.
        if (itemView.getId() == ViewIds.setting_startup) {
            lastChangeTime = System.currentTimeMillis();
        } else if (itemView.getId() == ViewIds.setting_loudness) {
            // Passes the manager's current loudness value back into setLoudnessEnabled, with false
            // as the second argument, then refreshes the notification to match.
            EqualizerManager.getInstance().setLoudnessEnabled(EqualizerManager.getInstance().isLoudnessEnabled(), false);
            EqualizerManager.getInstance().updateNotification();
        } else if (itemView.getId() == ViewIds.setting_display) {
            // Refreshes the display and the notification, then posts the default preset obtained
            // with the argument 128 to the manager.
            DisplayHelper.refresh(this);
            EqualizerManager.getInstance().updateNotification();
            EqualizerManager.getInstance().postChange(EqualizerDefaults.getInstance().obtain(128));
            // The engine apply runs 200 ms after the change is posted, on the main handler.
            MainHandlerHolder.getInstance().postDelayed(() -> applyEqualizerSettings(), 200);
        }
    }

    @Subscribe
    public void onPlayStateChanged(PlayStateEvent event) {
        updatePlayState(event.isPlaying());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12 is the request code given to BatteryUtils.requestIgnore in onClick. The battery row
        // is checked again 1500 ms after the result arrives, not at once.
        if (requestCode == 12) {
            MainHandlerHolder.getInstance().postDelayed(() -> updateBatteryOptimizationItem(), 1500);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only when the startup toggle changed on this screen. Otherwise no
        // result is set here.
        if (this.lastChangeTime > 0) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View v) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        int id = v.getId();
        Runnable runnable;
        // Only the preset and notification-style entries set runnable and pass through
        // NavigationHelper.runAfterPermission. Every other branch returns before that call.
        if (id == ViewIds.setting_preset) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    ActivityPreset.start(SettingActivity.this);
                }
            };
        } else if (id == ViewIds.setting_notification) {
            // Opens the permission dialog; confirming there starts the reminder through
            // ReminderManager.
            showNotificationDialog(ReminderType.of(ReminderType.NOTIFICATION));
            return;
        } else if (id == ViewIds.setting_tips) {
            ThemeChoiceDialog.newInstance().show(getSupportFragmentManager(), "DialogTips");
            return;
        } else if (id == ViewIds.setting_ad) {
            AdDisplayManager.getInstance().showAd(this);
            return;
        } else if (id == ViewIds.setting_open_page) {
            NavigationHelper.openPage(this);
            return;
        } else if (id == ViewIds.setting_feedback) {
            ActivityFeedback.start(this);
            return;
        } else if (id == ViewIds.setting_privacy) {
            // Opens the privacy policy screen, configured with a title and two policy addresses,
            // one through setUrl and one through setUrlCn.
            PrivacyConfigBuilder builder = new PrivacyConfigBuilder()
                    .setTitle(getString(StringIds.privacy_policy))
                    .setUrl("https://policy.example/equalizer/AppPrivacy.html")
                    .setUrlCn("https://policy.example/equalizer/AppPrivacy_cn.html");
            PrivacyPolicyActivity.start(this, builder);
            return;
        } else if (id == ViewIds.setting_battery) {
            // The first tap clears the stored tip flag and hides the tips icon, so it stays hidden
            // on later visits.
            AppSettings.getInstance().setBatteryTipShown(false);
            ViewUtils.setHidden(batteryItem.getTipsView(), true);
            // Devices that RomUtils flags are sent to a guide screen. Other devices get the
            // request started with code 12, and a false return from requestIgnore shows a failure
            // toast.
            if (RomUtils.isRestrictedRom() || RomUtils.isSpecialRom()) {
                BatteryOptimizationActivity.start(this);
            } else {
                if (!BatteryUtils.requestIgnore(this, 12)) {
                    ToastUtils.show(this, StringIds.battery_request_failed);
                }
            }
            return;
        } else if (id != ViewIds.setting_notification_style) {
            if (id == ViewIds.setting_auto_select) {
                boolean enabled = AutoSelectManager.getInstance().isAutoSelectEnabled();
                // Flips the stored state and the row's selected look together. The tips view
                // follows through the listener added in onContentViewCreated.
                AutoSelectManager.getInstance().setAutoSelectEnabled(!enabled);
                autoSelectItem.setSelected(!enabled);
                return;
            } else if (id == ViewIds.setting_auto_select_open) {
                AutoSelectManager.getInstance().openAutoSelect(this);
                return;
            } else {
                // Any other id is ignored.
                return;
            }
        } else {
            runnable = new Runnable() {
                @Override
                public void run() {
                    ActivityNotificationStyle.start(SettingActivity.this);
                }
            };
        }
        NavigationHelper.runAfterPermission(this, runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenItem.setSelected(AppSettings.getInstance().isKeepScreenOn());
        autoSelectItem.setSelected(AutoSelectManager.getInstance().isAutoSelectEnabled());
        startupItem.refresh();
        loudnessItem.refresh();
        displayItem.refresh();
        updateNotificationItems();
        updateBatteryOptimizationItem();
    }
}
