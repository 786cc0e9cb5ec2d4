// Stand-in for com.pilot.common.utils.PinyinUtils (not served here): the pinyin initials of a text,
// used for A-Z sorting.
package com.pilot.common.utils;

import java.nio.charset.Charset;

public class PinyinUtils {
    private static final Charset GB2312 = Charset.forName("GB2312");
    /**
     * GB2312 lists its level-1 characters (啊 to 座) in pinyin order, so the first character of each
     * initial marks where that initial starts: 啊 a, 芭 b, 擦 c, ... 匝 z (no i, u, v).
     */
    private static final String FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";
    private static final int[] STARTS = new int[FIRST_CHARS.length()];
    private static final int LEVEL1_END = gbCode('座');

    static {
        for (int i = 0; i < STARTS.length; i++) {
            STARTS[i] = gbCode(FIRST_CHARS.charAt(i));
        }
    }

    /**
     * Each level-1 Chinese character becomes the lower-case letter its pinyin starts with
     * ("金凤区" gives "jfq"); ASCII and every other character are kept as they are (level-2
     * characters of GB2312 are ordered by radical, not by sound, so they have no letter here).
     */
    public static String getPingYin(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            result.append(c < 0x80 ? c : initialOf(c));
        }
        return result.toString();
    }

    private static char initialOf(char c) {
        int code = gbCode(c);
        if (code < STARTS[0] || code > LEVEL1_END) {
            return c;
        }
        int index = STARTS.length - 1;
        while (code < STARTS[index]) {
            index--;
        }
        return INITIALS.charAt(index);
    }

    /**
     * The two GB2312 bytes of c as one number (0xB0A1 for 啊), or -1 if GB2312 has no such character.
     */
    private static int gbCode(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return -1;
        }
        return ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
    }
}
