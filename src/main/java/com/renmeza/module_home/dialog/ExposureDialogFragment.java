/*
 * Shows a dialog from the exposure layout with two actions. The go button opens the VIP route
 * through Router and then closes the dialog, and the close icon only dismisses it. Callers open it
 * through the static show, which creates a new instance each time.
 */
package com.renmeza.module_home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_home.databinding.HomeDialogExposureBinding;

import router.Router;

public class ExposureDialogFragment extends BaseDialogFragment<HomeDialogExposureBinding> {

    private void onVipClick(View view) {
        Router.getInstance()
                .build("/user/login/vip/activity")
                .navigation(getActivity());
        dismiss();
    }

    public static void show(FragmentManager fragmentManager) {
        ExposureDialogFragment dialog = new ExposureDialogFragment();
        // The instance's toString serves as the fragment tag, so each shown instance gets its own
        // tag.
        dialog.show(fragmentManager, dialog.toString());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnGo.setOnClickListener(this::onVipClick);
        binding.ivClose.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public HomeDialogExposureBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without a container; the listeners are wired in onViewCreated, once binding
        // exists.
        return HomeDialogExposureBinding.inflate(inflater);
    }

}
