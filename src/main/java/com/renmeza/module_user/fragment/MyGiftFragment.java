/*
 * Shows one side of the user's gift history, sent or received, as a two-column grid. The host
 * activity's GiftRecordViewModel is shared through requireActivity(), supplies both sides
 * together, and each instance picks its side from the type argument, so sibling instances observe
 * the same data. The loading view covers the list until gifts or an error arrive. Tapping it in
 * the error state shows loading again and triggers a refresh.
 */
package com.renmeza.module_user.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renmeza.module_base.fragment.BaseFragment;
import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_user.activity.MyGiftActivity;
import com.renmeza.module_user.adapter.GiftRecordAdapter;
import com.renmeza.module_user.databinding.UserFragmentMyGiftBinding;

import model.GiftRecords;

import com.renmeza.module_base.R;

public class MyGiftFragment extends BaseFragment<UserFragmentMyGiftBinding> {

    public static final String ARG_TYPE = "type";
    public GiftRecordAdapter adapter;

    /**
     * The adapter always receives the list first. An empty list then swaps the grid for the
     * no-data view, with the gift image and no prompt text.
     */
    private void updateGiftList(GiftRecords info) {
        // Any type other than TYPE_SENT, including the TYPE_RECEIVED default, shows the received
        // records.
        if (type == TYPE_SENT) {
            adapter.setList(info.sent.records);
            if (info.sent.records.size() > 0) {
                binding.loadingView.hide();
            } else {
                binding.loadingView.showNoDataWithPrompt("", R.mipmap.user_gift_nodata);
            }
        } else {
            adapter.setList(info.received.records);
            if (info.received.records.size() > 0) {
                binding.loadingView.hide();
            } else {
                binding.loadingView.showNoDataWithPrompt("", R.mipmap.user_gift_nodata);
            }
        }
    }

    private void showError(Integer code) {
        binding.loadingView.showError();
    }

    public static final int TYPE_RECEIVED = 1;
    public static final int TYPE_SENT = 2;
    public int type;

    public static MyGiftFragment newInstance(int type) {
        MyGiftFragment fragment = new MyGiftFragment();
        Bundle args = new Bundle();
        // Stored with putSerializable as a boxed Integer and read back in onCreate with getInt. A
        // missing argument falls back to TYPE_RECEIVED.
        args.putSerializable(ARG_TYPE, type);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt(ARG_TYPE, TYPE_RECEIVED);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new GiftRecordAdapter();
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 2);
        binding.rvGift.setAdapter(adapter);
        binding.rvGift.setLayoutManager(manager);

        MyGiftActivity.GiftRecordViewModel viewModel = new ViewModelProvider(requireActivity()).get(MyGiftActivity.GiftRecordViewModel.class);
        // Loading is shown before observing, so the grid stays covered until the first gifts or
        // error code are delivered. If the LiveData already holds a value, it arrives as soon as
        // the observer is active.
        binding.loadingView.showLoading();
        viewModel.getGifts().observe(getViewLifecycleOwner(), this::updateGiftList);
        viewModel.getErrorCode().observe(getViewLifecycleOwner(), this::showError);
        binding.loadingView.setOnClickStatusListener((v, status) -> onStatusClick(viewModel, v, status));

    }


    private void onStatusClick(
            MyGiftActivity.GiftRecordViewModel viewModel, View v, EmptyView.Status status) {
        // Only taps in the error state retry. The current uptime in milliseconds serves as the
        // trigger, so each retry sets a new value.
        if (status == EmptyView.Status.error) {
            binding.loadingView.showLoading();
            viewModel.setRefreshTrigger(SystemClock.uptimeMillis());
        }
    }

    @Override
    public UserFragmentMyGiftBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserFragmentMyGiftBinding.inflate(inflater, container, false);
    }


}
