// Stand-in for com.prisario.appwall.AppWallSidebarAnimLayout, the app-wall (cross-promotion)
// SDK's sidebar this project lacks. A FrameLayout that opens (shows) and closes (hides); with
// no app-wall server it lists no apps.
package com.prisario.appwall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AppWallSidebarAnimLayout extends FrameLayout {

    public AppWallSidebarAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open() {
        setVisibility(View.VISIBLE);
    }

    public void close() {
        setVisibility(View.GONE);
    }
}
