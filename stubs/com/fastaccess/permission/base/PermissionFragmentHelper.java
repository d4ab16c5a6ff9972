/* Stand-in for the fastaccess PermissionFragmentHelper, written for this project; the fragment must implement OnPermissionCallback. */
package com.fastaccess.permission.base;

import android.content.Context;
import androidx.fragment.app.Fragment;
import com.fastaccess.permission.base.callback.OnPermissionCallback;

public class PermissionFragmentHelper extends BasePermissionHelper {
    private final Fragment fragment;

    private PermissionFragmentHelper(Fragment f) {
        super((OnPermissionCallback) f);
        fragment = f;
    }

    public static PermissionFragmentHelper getInstance(Fragment fragment) { return new PermissionFragmentHelper(fragment); }

    @Override Context context() { return fragment.requireContext(); }
    @Override boolean rationale(String p) { return fragment.shouldShowRequestPermissionRationale(p); }
    @SuppressWarnings("deprecation")
    @Override void ask(String[] p) { fragment.requestPermissions(p, REQUEST_PERMISSIONS); }
}
