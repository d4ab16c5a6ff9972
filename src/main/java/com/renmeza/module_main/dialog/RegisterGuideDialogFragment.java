/*
 * Shows a sign-up guide dialog with a title, a description and a three-column grid of items.
 * requestAndShow fetches the data from the API and, on success, turns it into a JSON string, puts
 * it in a new fragment's arguments under ARG_RESPONSE and shows the fragment. onCreate parses that
 * string back into guideData, and onViewCreated builds the grid and then fills the views. If
 * parsing throws or yields null, the dialog dismisses itself. Tapping outside the content or the
 * go button also closes it.
 */
package com.renmeza.module_main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_main.adapter.RegisterGuideAdapter;
import com.renmeza.module_main.databinding.MainDialogRegisterGuideBinding;
import com.renmeza.module_main.utils.RegisterGuideSpaceItemDecoration;

import response.ApiResponse;
import dialogmodel.RegisterGuideData;
import mainapi.ApiRequest;
import retrofit2.Response;

import utils.DensityUtils;

public class RegisterGuideDialogFragment extends BaseDialogFragment<MainDialogRegisterGuideBinding> {

    /**
     * The bundle key shared by requestAndShow, which writes the JSON, and onCreate, which reads
     * it.
     */
    public static final String ARG_RESPONSE = "intent_param_string_response";

    public RegisterGuideData guideData;
    public RegisterGuideAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any exception here, such as missing arguments or malformed JSON, leads to dismiss
            // instead of a half-built dialog.
            this.guideData = RegisterGuideData.fromJson(getArguments().getString(ARG_RESPONSE));
        } catch (Exception e) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindData();
    }

    public final void initViews() {
        // Tapping outside the content dismisses; the content itself swallows taps silently
        binding.getRoot().setOnClickListener(this::onRootClick);
        binding.getRoot().setSoundEffectsEnabled(false);
        binding.llContent.setOnClickListener(null);
        binding.llContent.setSoundEffectsEnabled(false);
        // Vertical scrolling is turned off, so every item is laid out in rows of three and none
        // scrolls inside the dialog.
        binding.rvUser.setLayoutManager(
                new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                }
        );
        // The decoration puts 8dp between columns with no outer edge spacing and 5dp below each
        // item, matching the three-column span count.
        binding.rvUser.addItemDecoration(
                new RegisterGuideSpaceItemDecoration(
                        3,
                        DensityUtils.dp2px(8f),
                        DensityUtils.dp2px(5f), false
                )
        );
        adapter = new RegisterGuideAdapter();
        binding.rvUser.setAdapter(adapter);
        binding.btnGo.setOnClickListener(this::onCloseClick);
    }

    public final void bindData() {
        // A null guideData, whether from a failed parse or a null result, closes the dialog
        // instead of filling it.
        if (guideData != null) {
            binding.tvTitle.setText(this.guideData.getTitle());
            binding.tvDesc.setText(this.guideData.getContent());
            adapter.setList(this.guideData.getItems());
        } else {
            dismiss();
        }
    }

    private void onRootClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public MainDialogRegisterGuideBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return MainDialogRegisterGuideBinding.inflate(inflater);
    }

    public static void requestAndShow(FragmentActivity context, FragmentManager manager) {
        ApiRequest.requestRegisterGuide(context, new DefaultCallback<ApiResponse<RegisterGuideData>>(context) {
            @Override
            public void onSuccess(Response<ApiResponse<RegisterGuideData>> response) {
                // The parent callback's onSuccess runs first, and then the dialog is created.
                super.onSuccess(response);
                try {
                    RegisterGuideDialogFragment dialogFragment = new RegisterGuideDialogFragment();
                    Bundle bundle = new Bundle();
                    // The data makes a round trip through a JSON string, so the arguments carry
                    // only a String, which onCreate parses back.
                    bundle.putString(ARG_RESPONSE, new Gson().toJson(response.body().getData()));
                    dialogFragment.setArguments(bundle);
                    // The fragment's toString serves as the transaction tag. An exception here,
                    // such as a null body, is only printed, and no dialog is shown.
                    dialogFragment.show(manager, dialogFragment.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
