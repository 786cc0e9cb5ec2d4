/*
 * Formats the current time or a given date as text with fixed patterns, using the device's default
 * time zone.
 */
package com.jalmevik.jf.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    /**
     * 当前时间，例：20240315093005
     */
    public static String getCurrentDateTimeyyyyMMddHHmmss() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe, and
        // Locale.CHINA keeps ASCII digits whatever the device locale is.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * 例：2024-03-15
     */
    public static String getyyyy_MM_ddTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
