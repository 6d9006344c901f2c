// Stand-in for com.prisario.appwall.AppWallAnimLayout, the animated app-wall entry view of the
// app-wall (cross-promotion) SDK this project lacks. A plain FrameLayout: it animates
// nothing and shows only the children its layout gives it.
package com.prisario.appwall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AppWallAnimLayout extends FrameLayout {

    public AppWallAnimLayout(Context context) {
        super(context);
    }

    public AppWallAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
