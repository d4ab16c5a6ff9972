package com.renmeza.module_common.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows HTML; with links on, a tap on a link goes to the listener.
 */
public class HtmlTextView extends AppCompatTextView {

    private OnHtmlClickListener listener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtmlText(String html) {
        setHtmlText(html, false);
    }

    public void setHtmlText(String html, boolean links) {
        // Null shows as empty text.
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
        if (!links) {
            setText(spanned);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        // Each link span gives way to a clickable span over the same range and flags, so a tap
        // reaches the listener instead of opening the URL.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final String link = span.getURL();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The listener is read at tap time, so it may be set after the text; with
                    // none, taps do nothing.
                    if (listener != null) {
                        listener.onHtmlClick(link);
                    }
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span));
            text.removeSpan(span);
        }
        setText(text);
        // Clickable spans receive taps only with a link movement method.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnHtmlClickListener(OnHtmlClickListener listener) {
        this.listener = listener;
    }

    public interface OnHtmlClickListener {
        void onHtmlClick(String link);
    }
}
