/*
 * Builds styled text by appending pieces and coloring the most recently appended one. lastStart
 * marks where that piece begins.
 */
package com.zaldelor.steward.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本拼接：append 一段文字，随后的样式作用于最后一段。
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int lastStart;

    public SpanUtils append(CharSequence text) {
        lastStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        // Exclusive bounds keep later appends from taking this color. Called before any append,
        // the span covers nothing.
        builder.setSpan(new ForegroundColorSpan(color), lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        // Returns the live builder, so appending after create changes the text already handed out.
        return builder;
    }
}
