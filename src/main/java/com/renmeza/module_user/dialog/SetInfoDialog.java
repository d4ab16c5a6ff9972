/*
 * Presents a number picker for choosing one integer between a minimum and a maximum, each shown
 * with a unit suffix under a title. newInstance packs the bounds, unit, title and starting value
 * into arguments, and onCreate unpacks them into the public fields. initViews then fills the
 * picker once the view exists. The picker listener keeps selectedValue current, and the confirm
 * icon hands it to the registered listener before dismissing, while cancel or a tap on the root
 * only dismisses.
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
import com.renmeza.module_user.databinding.UserPopSetInfoBinding;

import com.renmeza.module_base.R;

public class SetInfoDialog extends BaseDialogFragment<UserPopSetInfoBinding> {

    public int minValue;
    public int maxValue;
    /**
     * This start of 25 is replaced in onCreate, either by the argument or by the midpoint of the
     * range when that argument is 0.
     */
    public int selectedValue = 25;
    public String unit;
    public String title;
    public OnValueSelectedListener listener;

    public static SetInfoDialog newInstance(
            int defaultMin,
            int defaultMax,
            String unit,
            String title,
            int selectValue



    ) {

        final SetInfoDialog fragment = new SetInfoDialog();
        final Bundle args = new Bundle();
        // The key named maxValue stores defaultMin and the key named minValue stores defaultMax.
        // onCreate reads them crosswise, so defaultMin still ends up in minValue and defaultMax in
        // maxValue.
        args.putInt("maxValue", defaultMin);
        args.putInt("minValue", defaultMax);
        args.putInt("selectValue", selectValue); // 默认值
        args.putString("unit", unit);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnValueSelectedListener {
        void onValueSelected(int value);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.transparentFrameWindowStyle);
        minValue = getArguments().getInt("maxValue");
        maxValue = getArguments().getInt("minValue");
        selectedValue = getArguments().getInt("selectValue");
        unit = getArguments().getString("unit", "");
        title = getArguments().getString("title", "");
        // A starting value of 0 means none was given: with min 18 and max 60 the picker opens at
        // (18 + 60) / 2 = 39.
        if (selectedValue == 0) {
            selectedValue = (minValue + maxValue) / 2;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public final void initViews() {
        // A tap on the root view dismisses the dialog, and the click sound is muted for that view.
        binding.getRoot().setOnClickListener(this::onCloseClick);
        binding.getRoot().setSoundEffectsEnabled(false);
        binding.titleText.setText(title);
        // 设置选择器范围
        if (minValue > 0) {
            setRange(minValue, maxValue);
        }

        //  选择器监听
        binding.pickerView.setOnValueChangedListener(this::onValueChanged);
        binding.cancelIcon.setOnClickListener(this::onCancelClick);
        binding.sureIcon.setOnClickListener(this::onConfirmClick);

    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
        selectedValue = newVal;
    }

    /**
     * Builds one label per integer from min to max, then sets the picker's bounds and moves it to
     * selectedValue. For example, min 1, max 3 and unit kg give 1kg, 2kg and 3kg. A max below min
     * yields a negative array length, which throws.
     */
    public void setRange(int min, int max) {
        minValue = min;
        maxValue = max;

        // cn.carbswang.android.numberpickerview.library.NumberPickerView
        // 生成显示的值数组
        String[] displayedValues = new String[max - min + 1];
        for (int i = 0; i < displayedValues.length; i++) {
            displayedValues[i] = (min + i) + unit;
        }

        // 设置选择器值
        binding.pickerView.setDisplayedValues(displayedValues);
        binding.pickerView.setMinValue(min);
        binding.pickerView.setMaxValue(max);
        binding.pickerView.setValue(selectedValue);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onValueSelected(selectedValue);
        }
        dismiss();
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }


    @Override
    public UserPopSetInfoBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopSetInfoBinding.inflate(inflater, container, false);
    }
}
