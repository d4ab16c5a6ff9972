/*
 * Shows a horizontal row of rating items in a dialog. Tapping an item moves the adapter's selected
 * position, and submit turns that position into a star count. Counts above three open the app's
 * store listing before the dialog dismisses, while the close icon only dismisses. The adapter is
 * created in onViewCreated and handed to both click handlers, so its selected position is the only
 * state they share.
 */
package com.renmeza.module_user.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_user.adapter.RateUSAdapter;
import com.renmeza.module_user.databinding.UserPopRateUsBinding;

public class RateUSDialog extends BaseDialogFragment<UserPopRateUsBinding> {


    /**
     * Tapping the item that is already selected steps the selection back by one: selected index 3
     * tapped again becomes 2, and index 0 becomes -1. Tapping any other item selects it. The whole
     * list is rebound afterwards so each item picks up the new position.
     */
    public static void onRateItemClick(RateUSAdapter adapter, BaseQuickAdapter quickAdapter, View itemView, int position) {
        if (position == adapter.getSelectedPosition()) {
            adapter.setSelectedPosition(position - 1);
        } else {
            adapter.setSelectedPosition(position);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RateUSAdapter adapter = new RateUSAdapter();
        adapter.setOnItemClickListener(((quickAdapter, itemView, position) -> onRateItemClick(adapter, quickAdapter, itemView, position)));
        binding.rateList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.rateList.setAdapter(adapter);
        binding.closeIcon.setOnClickListener((v) -> onCloseClick(v));
        binding.submitText.setOnClickListener((v) -> onSubmitClick(adapter, v));
    }

    private void onSubmitClick(RateUSAdapter adapter, View v) {
        // The adapter index is zero-based, so index 3 becomes a count of 4 and an index of -1
        // becomes 0.
        int selectedPosition = adapter.getSelectedPosition() + 1;
        // Ratings above three stars are sent to the store page
        if (selectedPosition > 3) {
            openAppStore(requireContext());
        }
        dismiss();
    }

    @Override
    public UserPopRateUsBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopRateUsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getWindowAnimations() {
        return 0;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Tries the Play Store app first, using a market URI limited to its package. Only when no
     * activity resolves that intent does it try the web listing URL, and if neither resolves
     * nothing starts. Any exception is caught and dropped, so onSubmitClick still reaches
     * dismiss().
     */
    public final void openAppStore(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            intent.setPackage("com.android.vending"); // 指定Google Play（包名）
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // 如果指定包名无法解析，尝试使用浏览器打开
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
    }

}
