/*
 * Builds a SpannableString that colours every literal occurrence of a keyword in a text, for
 * highlighting search hits.
 */
package com.jalmevik.jf.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索关键字高亮
 */
public class KeywordUtil {

    /**
     * 把 text 里出现的每一处 keyword 标成 color。关键字按字面匹配（不当作正则），
     * keyword 为空时原样返回。
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        // A null text yields an empty result instead of an exception.
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text)) {
            return s;
        }
        // Matching is case-sensitive and non-overlapping, so keyword "aa" in "aaa" colours only
        // the first two characters.
        Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(s);
        while (m.find()) {
            // Each match needs its own span object, because setting a span that is already
            // attached only moves it.
            s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
