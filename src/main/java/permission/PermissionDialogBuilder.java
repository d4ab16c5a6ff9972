package permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.renmeza.module_base.R;

/**
 * Builds the dialog that explains a permission the user has to grant.
 */
public class PermissionDialogBuilder {

    /**
     * permission is the name put into the message. The builder comes back unshown, so callers can
     * add to it and show it.
     */
    public AlertDialog.Builder buildPermissionDialog(Activity activity, String permission, boolean toSettings) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_title)
                .setMessage(activity.getString(R.string.common_permission_message, permission))
                .setNegativeButton(R.string.common_cancel, null);
        // Without toSettings the dialog has only Cancel. With it, a button opens this app's
        // details page in system settings.
        if (toSettings) {
            builder.setPositiveButton(R.string.common_settings, (dialog, which) -> activity.startActivity(
                    new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null))));
        }
        return builder;
    }
}
