package com.renmeza.module_common.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import span.TextSpanBuilder;

/**
 * A text view that shows a string resource formatted with arguments, plain or styled.
 */
public class FormatTextView extends AppCompatTextView {

    public FormatTextView(Context context) {
        super(context);
    }

    public FormatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormatText(int format, String... args) {
        setText(getContext().getString(format, (Object[]) args));
    }

    public void setFormatText(int format, TextSpanBuilder... spans) {
        Object[] marks = new Object[spans.length];
        for (int i = 0; i < spans.length; i++) {
            marks[i] = "\u0001" + i + "\u0001";
        }
        SpannableStringBuilder text = new SpannableStringBuilder(getContext().getString(format, marks));
        for (int i = 0; i < spans.length; i++) {
            int at = text.toString().indexOf((String) marks[i]);
            if (at >= 0) {
                text.replace(at, at + ((String) marks[i]).length(), spans[i].build(getContext()));
            }
        }
        setText(text);
    }
}
