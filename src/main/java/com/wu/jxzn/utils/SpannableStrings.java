/*
 * Colours a keyword in a text by finding each match in turn and putting a colour span over it. A
 * null text gives an empty result, and a null or empty keyword leaves the text uncoloured.
 */
package com.wu.jxzn.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a search keyword in a text.
 */
public class SpannableStrings {

    public static SpannableString findSearch(int color, String text, String keyword) {
        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        // An empty keyword has to stop here: indexOf with "" matches at the same index again, so
        // the loop would never advance.
        if (text == null || keyword == null || keyword.isEmpty()) {
            return spannableString;
        }
        int index = text.indexOf(keyword);
        while (index >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so matches never overlap: "aa" in "aaa" is
            // coloured once, at index 0.
            index = text.indexOf(keyword, index + keyword.length());
        }
        return spannableString;
    }
}
