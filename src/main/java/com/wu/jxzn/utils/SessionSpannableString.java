package com.wu.jxzn.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.wu.jxzn.ui.session.model.ExpressionSetModle;

import java.util.List;

/**
 * Shows the expression labels of a chat message (such as &lt;emt&gt;1&lt;/emt&gt;) as their images:
 * spannable at the size of the input box (60 px) for the conversation, spannable2 smaller (40 px)
 * for the one-line preview in the chat list.
 */
public class SessionSpannableString {

    public static SpannableString spannable(Context context, String content) {
        return spannable(context, content, 5, 65);
    }

    public static SpannableString spannable2(Context context, String content) {
        return spannable(context, content, 0, 40);
    }

    private static SpannableString spannable(Context context, String content, int start, int end) {
        SpannableString spannableString = new SpannableString(content == null ? "" : content);
        if (content == null) {
            return spannableString;
        }
        List<ExpressionSetModle> expressions = ExpressionData.expressionGetData2();
        for (ExpressionSetModle expression : expressions) {
            String label = expression.getLabel();
            // the delete cell has no label
            int index = label == null ? -1 : content.indexOf(label);
            while (index >= 0) {
                Drawable drawable = ContextCompat.getDrawable(context, expression.getImgUrl());
                drawable.setBounds(start, start, end, end);
                spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                        index, index + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = content.indexOf(label, index + label.length());
            }
        }
        return spannableString;
    }
}
