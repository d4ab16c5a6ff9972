package permission;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import callback.PermissionCallback;

/**
 * The overlay (floating window) permission of the chat side: asks the system settings screen and
 * reports whether it was granted.
 */
public class OverlayPermission {
    private static final OverlayPermission INSTANCE = new OverlayPermission();
    /**
     * onActivityResult ignores any result that does not carry this code.
     */
    private static final int REQUEST_OVERLAY = 7001;
    private static final String TAG = "overlay_permission";
    private Application application;

    public static OverlayPermission getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public static boolean isGranted(android.content.Context context) {
        // Before API 23 the permission is granted at install, so it always counts as granted.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    public static void requestPermission(Activity activity, PermissionCallback handler) {
        // If it is already granted, the callback runs at once on this thread and no settings
        // screen opens.
        if (isGranted(activity)) {
            handler.onResult(true);
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.handler = handler;
        // A headless fragment receives the settings result instead of the caller's activity.
        // Allowing state loss lets the request start even after onSaveInstanceState.
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Starts the settings screen and reads the result. */
    public static class RequestFragment extends Fragment {
        PermissionCallback handler;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName()));
            // The screen opens as soon as the fragment is created. A recreated fragment opens it
            // again with a null handler, which is why onActivityResult checks it.
            startActivityForResult(intent, REQUEST_OVERLAY);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_OVERLAY) {
                return;
            }
            // resultCode is not read, and the permission is checked again instead.
            boolean granted = isGranted(getActivity());
            // The fragment is removed before the callback, so no request leaves a fragment behind.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (handler != null) {
                handler.onResult(granted);
            }
        }
    }
}
