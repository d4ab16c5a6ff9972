/*
 * Lists apps that can take a UPI payment in a horizontal row and reports the package name of the
 * one tapped. The app list and the selection listener are static fields, so values set through
 * setApps or setSelectListener are shared by every instance and outlast re-creation of the
 * fragment. setupList fills the adapter from the stored list when the view is created, and setApps
 * also pushes a new list into an adapter that already exists.
 */
package com.renmeza.module_common.dialog;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_common.adapter.UpiAdapter;
import com.renmeza.module_common.databinding.CommonDialogUpiBinding;

import java.util.List;

public class UPIDialogFragment extends BaseDialogFragment<CommonDialogUpiBinding> {

    public static List<ResolveInfo> appList;
    public UpiAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    public final void setupList() {
        binding.ivClose.setOnClickListener(this::onCloseClicked);
        binding.rvUpi.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new UpiAdapter();
        binding.rvUpi.setAdapter(adapter);
        // A null or empty stored list leaves the adapter in its initial empty state.
        if (appList != null) {
            if (appList.size() > 0) {
                adapter.setList(appList);
            }
        }
        adapter.setOnItemClickListener(this::onItemClicked);
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (selectListener != null) {
            // Takes the package name from the adapter's item at the tapped position; the dialog
            // stays open after a selection.
            selectListener.onAppSelected(UPIDialogFragment.this.adapter.getItem(position).activityInfo.packageName);
        }
    }

    public void setApps(List<ResolveInfo> apps) {
        // Stored before the adapter check, so a list given before the view exists is picked up
        // later by setupList.
        appList = apps;
        if (adapter != null) {
            adapter.setList(appList);
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public interface AppSelectListener {
        void onAppSelected(String packageName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static AppSelectListener selectListener;

    public void setSelectListener(AppSelectListener listener) {
        selectListener = listener;
    }

    @Override
    public CommonDialogUpiBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CommonDialogUpiBinding.inflate(inflater);
    }
}
