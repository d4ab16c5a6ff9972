/*
 * Lets the user pick an age from 18 to 99 on a NumberPickerView and reports it through
 * OnAgeSelectedListener. Callers may preset selectedAge and the listener before the dialog shows.
 * initViews, run from onViewCreated, fills the picker, selects the preset age and wires the taps.
 * selectedAge follows every picker change, but only the confirm button reports it; the close
 * button or a tap on the root dismisses without a callback.
 */
package com.renmeza.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.renmeza.module_base.dialog.BaseDialogFragment;
import com.renmeza.module_user.databinding.UserDialogAgeChooseBinding;

public class AgeChooseDialogFragment extends BaseDialogFragment<UserDialogAgeChooseBinding> {

    /**
     * Read once by initViews, so changing it after the view exists does not move the picker.
     */
    public int selectedAge = 25; // 默认年龄
    public OnAgeSelectedListener listener;

    public interface OnAgeSelectedListener {
        void onAgeSelected(int age);
    }

    public void setOnAgeSelectedListener(OnAgeSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedAge(int age) {
        this.selectedAge = age;
    }

    @Override
    public UserDialogAgeChooseBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserDialogAgeChooseBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public final void initViews() {
        // 防止穿透点击
        binding.getRoot().setOnClickListener(this::onRootClick);
        binding.getRoot().setSoundEffectsEnabled(false);
        // In Android, setting any click listener, even null, makes the view clickable, so taps
        // inside the panel are consumed here and never reach the root listener that dismisses.
        binding.contentLayout.setOnClickListener(null);
        binding.contentLayout.setSoundEffectsEnabled(false);

        // 初始化年龄选择
        String[] ageStrings = new String[82]; // 18-99岁
        // Index i shows 18 + i, so the 82 labels run from 18 to 99 and line up with min 18 and max
        // 99; for example, value 25 shows ageStrings[7], "25".
        for (int i = 0; i < ageStrings.length; i++) {
            ageStrings[i] = String.valueOf(18 + i);
        }

        binding.agePicker.setDisplayedValues(ageStrings);
        binding.agePicker.setMinValue(18);
        binding.agePicker.setMaxValue(99);
        // Picker values are the ages themselves, so the preset age is passed in unchanged.
        binding.agePicker.setValue(selectedAge);
        binding.agePicker.setOnValueChangedListener(this::onAgeChanged);

        // 设置按钮点击事件
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onRootClick(View view) {
        // 点击背景关闭对话框
        dismiss();
    }

    private void onAgeChanged(NumberPickerView picker, int oldVal, int newVal) {
        selectedAge = newVal;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // If no listener was set, confirm just closes the dialog.
        if (listener != null) {
            listener.onAgeSelected(selectedAge);
        }
        dismiss();
    }
}
