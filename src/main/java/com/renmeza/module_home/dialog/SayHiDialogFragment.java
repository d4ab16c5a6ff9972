/*
 * Shows a compose dialog that sends a greeting to a list of user ids passed in the fragment
 * arguments. show packs the ids into the arguments bundle and sets the listener, and onCreate
 * reads them back and dismisses when they are absent or empty. initView fills the text box with a
 * random stock message, keeps a trimmed-length counter and wires the buttons. Sending disables the
 * submit button during the request. On success the trimmed text goes to the listener and the
 * dialog closes; on failure the button is re-enabled and an error toast is shown.
 */
package com.renmeza.module_home.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.fragment.app.FragmentManager;

import api.HomeApi;

import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_home.databinding.HomeDialogSayHiBinding;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import request.SayHiRequest;

import com.renmeza.module_base.R;

import response.ApiResponse;

import toast.ToastUtils;

public class SayHiDialogFragment extends BaseDialogFragment<HomeDialogSayHiBinding> {

    /**
     * Key under which show stores the id list and from which onCreate reads it.
     */
    public static final String ARG_USER_ID_LIST = "intent_param_list_user_string_id";

    public ArrayList<String> userIds;

    public SayHiResultListener resultListener;

    public static void show(FragmentManager fragmentManager, ArrayList<String> userStringIdList, SayHiResultListener listener) {
        SayHiDialogFragment dialog = new SayHiDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(ARG_USER_ID_LIST, userStringIdList);
        dialog.setArguments(bundle);
        dialog.setResultListener(listener);
        dialog.show(fragmentManager, dialog.toString());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // getArguments is null when the fragment was not created through show; the resulting
            // exception is caught and handled the same way as an empty list.
            userIds = getArguments().getStringArrayList(ARG_USER_ID_LIST);
            if (userIds == null || userIds.size() <= 0){
                dismiss();
            }
        } catch (Exception e) {
            dismiss();
        }
    }

    private void onSendClick(View view) {
        // Trimmed before sending, to match the trimmed count shown in the counter.
        String content = binding.etContent.getText().toString().trim();
        sendHi(content);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public final void sendHi(String content) {
        // Stays disabled while the request runs so repeated taps can't send again; only the error
        // path turns it back on, since success closes the dialog.
        binding.btnSubmit.setEnabled(false);
        // The request is built from the ids alone; the content is only handed to resultListener
        // after success.
        SayHiRequest request = new SayHiRequest(userIds);
        HomeApi.sayHi(this, request, new DefaultCallback<ApiResponse<Void>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<Void>> response) {
                super.onSuccess(response);
                ToastUtils.success(SayHiDialogFragment.this.getContext(), SayHiDialogFragment.this.getString(R.string.home_dialog_say_hi_success_prompt)).show();
                if (resultListener != null) {
                    resultListener.onMessageSent(content);
                }
                SayHiDialogFragment.this.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                binding.btnSubmit.setEnabled(true);
                ToastUtils.error(SayHiDialogFragment.this.getContext(), SayHiDialogFragment.this.getString(R.string.home_dialog_say_hi_failure_prompt)).show();
            }
        });
    }

    public final void initView() {
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length over 50, e.g. "  hi " shows "2/50"; this
                // code displays the count but enforces no limit.
                binding.tvNumber.setText(binding.etContent.getText().toString().trim().length() + "/50");
            }
        });
        //获取资源数组
        String[] messages = getResources().getStringArray(R.array.home_dialog_say_hi_content_list);
        //生成一个随机数
        int index = new Random().nextInt(messages.length);
        //取出随机字符串
        String message = messages[index];
        // The watcher is already attached, so this setText runs afterTextChanged and sets the
        // counter for the initial message; nextInt above needs a non-empty array, and with three
        // messages index is 0, 1 or 2.
        binding.etContent.setText(message);
        binding.btnSubmit.setOnClickListener(this::onSendClick);
        binding.ivClose.setOnClickListener(this::onCancelClick);

        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        boolean isRTL = (layoutDirection == View.LAYOUT_DIRECTION_RTL);
        // Tilts the title by 31 degrees: clockwise for right-to-left locales, counterclockwise
        // otherwise.
        binding.tvTitle.setRotation(isRTL ? 31f : -31f);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setResultListener(SayHiResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public HomeDialogSayHiBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeDialogSayHiBinding.inflate(inflater);
    }


    public interface SayHiResultListener {

        void onMessageSent(String content);
    }

}
