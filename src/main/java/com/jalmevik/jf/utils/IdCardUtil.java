/*
 * Validates mainland resident ID numbers in a fixed order and returns the first failure message,
 * or an empty string. Both lengths are first turned into a 17-digit body, so the digit, region and
 * birth-date checks share one code path. Only 18-character numbers carry a check character, and it
 * is verified last against a weighted sum of the body digits.
 */
package com.jalmevik.jf.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号校验
 */
public class IdCardUtil {

    /** 省级行政区代码（号码前两位） */
    private static final String[] PROVINCE_CODES = {
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82", "91"};

    /** 18 位号码前 17 位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** 加权和模 11 的余数对应的校验码 */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验 15 位或 18 位身份证号：长度、数字、地区码、出生日期、校验码（末位 x 不分大小写）。
     *
     * @return 有效时返回 ""，否则返回错误说明
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null) {
            return "身份证号码不能为空";
        }
        // Trimming and upper-casing let surrounding spaces and a lower-case trailing x pass the
        // later checks.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        // 15 位号码补成 17 位本体：出生年前加 "19"
        String body;
        if (id.length() == 18) {
            body = id.substring(0, 17);
        } else {
            // Inserts "19" after the six-digit region code, so a two-digit birth year yy becomes
            // 19yy and characters 6 to 13 of the body hold a full yyyyMMdd date for both lengths.
            body = id.substring(0, 6) + "19" + id.substring(6, 15);
        }
        // Java's \d matches only ASCII 0-9 here, so body.charAt(i) - '0' in the checksum loop
        // always yields 0 to 9.
        if (!body.matches("\\d{17}")) {
            return "身份证号码除最后一位外都应为数字";
        }
        if (id.length() == 18 && !id.substring(17).matches("[0-9X]")) {
            return "身份证号码最后一位应为数字或X";
        }

        boolean provinceOk = false;
        String province = body.substring(0, 2);
        // Linear scan over the fixed list, and the first two body digits must equal one entry
        // exactly.
        for (String code : PROVINCE_CODES) {
            if (code.equals(province)) {
                provinceOk = true;
                break;
            }
        }
        if (!provinceOk) {
            return "身份证号码地区编码错误";
        }

        String birthday = body.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible dates such as a 30th of February instead of rolling
        // them into the next month.
        format.setLenient(false);
        Date birthDate;
        try {
            birthDate = format.parse(birthday);
        } catch (ParseException e) {
            return "身份证号码出生日期无效";
        }
        Calendar earliest = Calendar.getInstance();
        earliest.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        // Rejects birth dates in the future or before the start of 1900.
        if (birthDate == null || birthDate.after(new Date()) || birthDate.before(earliest.getTime())) {
            return "身份证号码出生日期不在有效范围";
        }

        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            // Example: a weighted sum of 200 gives 200 % 11 = 2, so the last character must be
            // 'X'.
            if (CHECK_CODES[sum % 11] != id.charAt(17)) {
                return "身份证号码校验位错误";
            }
        }
        return "";
    }
}
