/*
 * Turns a string into a lower-case hex MD5 digest.
 */
package com.jalmevik.jf.mvp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 摘要工具
 */
public class CrcUtil {

    private static final char[] HEX = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 字符串按 UTF-8 取 MD5，返回 32 位小写十六进制。
     * 例："abc" → "900150983cd24fb0d6963f7d28e17f72"。传入 null 会抛 NullPointerException。
     */
    public static String MD5(String str) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest(str.getBytes(StandardCharsets.UTF_8));
        // Each byte becomes two hex characters, so the 16 digest bytes give 32 characters.
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends negative bytes, so the mask keeps only the high nibble: byte
            // 0x90 (-112) >> 4 is -7, and -7 & 0x0f is 9, which gives '9'.
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
