/*
 * Answers whether a permission the FAQ names has been granted and, when the system will no longer
 * ask, offers a way to the app's settings page. Only type 32 maps to a runtime permission; any
 * other type counts as granted. The two parts work together: the caller gets a result back under
 * its requestCode and can call checkPermissionState again.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import app.dialog.MessageDialog;
import app.res.StringIds;
import checker.PermissionUtils;
import storage.StoragePermission;

/** The permissions the FAQ asks for. Type 32: reading the device's music (StoragePermission). */
public final class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /** Status 0: granted, or there is no runtime permission to ask for; 1: not granted yet. */
    public PermissionState checkPermissionState(Context context, int type) {
        // Example: type 32 asks about StoragePermission.PERMISSION, while type 5 maps to null and
        // is reported with status 0 without any check.
        String permission = type == 32 ? StoragePermission.PERMISSION : null;
        boolean granted = permission == null || PermissionUtils.hasPermissions(context, permission);
        return new PermissionState(granted ? 0 : 1);
    }

    public static final class PermissionState {
        private final int status;

        PermissionState(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * For a permission the system no longer asks for: a dialog whose button opens the app's
     * details in the system settings, for a result under requestCode.
     */
    public void showSettingsDialog(Activity activity, int requestCode) {
        // activity must also be a FragmentActivity, because the dialog is shown through its
        // support fragment manager and the cast below fails otherwise.
        MessageDialog dialog = MessageDialog.newInstance();
        dialog.setTitle(activity.getString(StringIds.permissionSettingsTitle))
                .setMessage(activity.getString(StringIds.permissionSettingsMessage))
                .setNegativeText(activity.getString(StringIds.cancel))
                .setPositiveText(activity.getString(StringIds.permissionSettingsOpen))
                .setPositiveListener((handle, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), requestCode));
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }
}
