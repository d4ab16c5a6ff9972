package com.renmeza.module_common.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmeza.module_common.dialog.UPIDialogFragment;

import java.util.Iterator;
import java.util.List;

import com.renmeza.module_base.R;

import toast.ToastUtils;

@Route(path = "/common/web/activity", name = "Web")
public class WebActivity extends BaseWebActivity {

    public final int upiRequestCode = 1002;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void launchUpiApp(String pkgName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            intent.setData(Uri.parse(deepLink));
            intent.setPackage(pkgName);
            // If the package cannot take the intent, the exception is dropped in the catch and
            // nothing else happens.
            startActivityForResult(intent, upiRequestCode);

        } catch (Exception e) {

        }

    }


    public void openUpiPayment() {
        // Nothing happens without a deepLink, so launchUpiApp is never reached with an empty one.
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        List<ResolveInfo> activities = getPackageManager().queryIntentActivities(upi, 0);
        Iterator<ResolveInfo> iterator = activities.iterator();
        // Removing through the iterator lets the list be filtered while it is being walked.
        while (iterator.hasNext()) {
            String pkg = iterator.next().activityInfo.packageName;
            if ("com.upi.axispay".equals(pkg)) {
                iterator.remove();
            } else if ("com.google.android.apps.nbu.paisa.user".equals(pkg)) {
                iterator.remove();
            } else if ("com.phonepe.app".equals(pkg)) {
                iterator.remove();
            } else if ("net.one97.paytm".equals(pkg)) {
                iterator.remove();
            }
        }

        // When every match was filtered out, or none resolved, a toast is shown instead of the
        // dialog.
        if (activities.size() > 0) {
            UPIDialogFragment fragment = new UPIDialogFragment();
            fragment.setSelectListener(pkg -> launchUpiApp(pkg));
            fragment.setApps(activities);
            fragment.show(getSupportFragmentManager(), fragment.toString());

        } else {
            ToastUtils.show(R.string.no_more);
        }
    }
}
