package com.zenlelor.library.activity.ipad;

import com.zenlelor.library.activity.ThemeActivity;

/** The Theme screen on tablets; ThemeFragment lays its grid out for the tablet itself. */
public class ThemeActivityIpad extends ThemeActivity {
}
