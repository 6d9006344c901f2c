package com.zenlelor.library.activity.ipad;

import com.zenlelor.library.activity.ActivityWidget;

/** The Widget screen on tablets, which ActivityWidget.start picks there. */
public class ActivityWidgetIpad extends ActivityWidget {
}
