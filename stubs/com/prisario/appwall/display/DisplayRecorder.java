// Stand-in for com.prisario.appwall.display.DisplayRecorder, the app-wall (cross-promotion)
// SDK's report of shown gifts to its server, which this project lacks: there is no server
// here, so a record goes nowhere.
package com.prisario.appwall.display;

import android.content.Context;

public final class DisplayRecorder {

    private DisplayRecorder() {
    }

    public static void record(Context context, int type, int position) {
    }
}
