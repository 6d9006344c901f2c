// Stand-in for com.lb.library.DeviceUtil, a device helper library no registry serves; only the
// member the app calls. forceDarkNotification tells whether the device draws notifications dark
// whatever the system colours are: stock Android follows the system colours, so it is false and
// NotificationColors alone picks the light or dark layout.
package com.lb.library;

public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static boolean forceDarkNotification() {
        return false;
    }
}
