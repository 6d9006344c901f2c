/*
 * Chooses once, when the class loads, which runtime permission grants reading audio on this
 * device.
 */
package storage;

import android.Manifest;
import android.os.Build;

/** The runtime permission to read the device's music; null before runtime permissions (API 23). */
public final class StoragePermission {

    /**
     * API 33 and up get the audio-only permission, and API 23 to 32 the broader storage read;
     * callers must handle the null case.
     */
    public static final String PERMISSION = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? null
            : Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO
            : Manifest.permission.READ_EXTERNAL_STORAGE;

    private StoragePermission() {
    }
}
