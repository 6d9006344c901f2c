package storage;

import android.Manifest;
import android.os.Build;

/** The runtime permission to read the device's music; null before runtime permissions (API 23). */
public final class StoragePermission {

    public static final String PERMISSION = Build.VERSION.SDK_INT < 23 ? null
            : Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO
            : Manifest.permission.READ_EXTERNAL_STORAGE;

    private StoragePermission() {
    }
}
