/*
 * Prompts the user to update their avatar. The close icon only dismisses; tvSwitch opens
 * UpdateAvatarActivity and then dismisses. The binding is inflated against the container, so the
 * container supplies the root's layout params.
 */
package com.renmeza.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_user.activity.UpdateAvatarActivity;
import com.renmeza.module_user.databinding.UserPopUpdateAvatarHintBinding;

public class HintUpdateAvatarDialog extends BaseDialogFragment<UserPopUpdateAvatarHintBinding>{

   @Override
    public UserPopUpdateAvatarHintBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopUpdateAvatarHintBinding.inflate(inflater, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvSwitch.setOnClickListener(this::onUpdateClick);
    }


    private void onUpdateClick(View view) {
        // The activity is started before dismiss, while the fragment is still attached and
        // requireContext can return a context.
        UpdateAvatarActivity.startUpdateAvatarActivity(requireContext());
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
