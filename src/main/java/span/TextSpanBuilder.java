package span;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * A piece of text with its own size (sp) and colour (a colour resource), for FormatTextView.
 */
public class TextSpanBuilder {
    /**
     * The empty default lets build() work even when text() was never called.
     */
    private String text = "";
    private int textSize;
    private int colorRes;

    public static TextSpanBuilder create() {
        return new TextSpanBuilder();
    }

    public TextSpanBuilder text(String text) {
        this.text = text;
        return this;
    }

    public TextSpanBuilder textSize(int sp) {
        this.textSize = sp;
        return this;
    }

    public TextSpanBuilder size(int sp) {
        return textSize(sp);
    }

    public TextSpanBuilder textColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public TextSpanBuilder color(int colorRes) {
        return textColor(colorRes);
    }

    /**
     * Both spans cover the whole text. A size of 0 or below keeps the view's own size, and a
     * colorRes of 0 keeps the view's colour.
     */
    public CharSequence build(Context context) {
        SpannableString spannable = new SpannableString(text);
        if (textSize > 0) {
            // With true, the size is in dp scaled by screen density, so it does not follow the
            // user's font scale. For example, 14 gives 28 px at density 2.
            spannable.setSpan(new AbsoluteSizeSpan(textSize, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (colorRes != 0) {
            // The colour resource is resolved against the given context, so that context's
            // resource qualifiers apply.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
