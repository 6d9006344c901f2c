package com.zenlelor.library.activity.ipad;

import com.zenlelor.library.activity.SettingActivity;

/** The settings screen on a tablet; it returns its result as SettingActivity does. */
public class SettingActivityIpad extends SettingActivity {
}
