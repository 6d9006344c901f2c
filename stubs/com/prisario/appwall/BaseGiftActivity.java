// Stand-in for com.prisario.appwall.BaseGiftActivity, the base of the app-wall (cross-promotion)
// SDK's full-screen pages, which this project lacks: a plain Activity.
package com.prisario.appwall;

import android.app.Activity;

public class BaseGiftActivity extends Activity {
}
