/*
 * Encodes bytes to Base64 line by line. The outer loop cuts the input into 57-byte lines, and the
 * inner loop turns each group of up to 3 bytes into 4 characters, padding the last short group
 * with '='.
 */
package com.jalmevik.jf.utils.misc;

/**
 * Base64 编码（标准字母表，带 "=" 补位）。
 * 与 sun.misc.BASE64Encoder 的输出格式相同：每 57 个字节（76 个字符）一行，每行以 "\n" 结尾；
 * 需要连续字符串的调用方自己去掉空白。
 */
public class BASE64Encoder {

    private static final char[] TABLE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /** 每行编码的字节数 */
    private static final int BYTES_PER_LINE = 57;

    public BASE64Encoder() {
    }

    /**
     * 例："hello" → "aGVsbG8=\n"；空数组 → ""。
     */
    public String encode(byte[] data) {
        // Capacity is 4 characters per started group plus one newline per line, so 5 bytes give 8
        // + 0 + 1 = 9; null data throws at data.length.
        StringBuilder sb = new StringBuilder((data.length + 2) / 3 * 4 + data.length / BYTES_PER_LINE + 1);
        for (int lineStart = 0; lineStart < data.length; lineStart += BYTES_PER_LINE) {
            int lineEnd = Math.min(lineStart + BYTES_PER_LINE, data.length);
            // Because 57 is divisible by 3, groups never straddle lines, so padding can occur only
            // on the final line.
            for (int i = lineStart; i < lineEnd; i += 3) {
                int b0 = data[i] & 0xff;
                // Missing bytes read as 0 so that the shifts below stay valid, and the lineEnd
                // checks decide whether '=' is printed instead.
                int b1 = i + 1 < lineEnd ? data[i + 1] & 0xff : 0;
                int b2 = i + 2 < lineEnd ? data[i + 2] & 0xff : 0;
                sb.append(TABLE[b0 >>> 2]);
                sb.append(TABLE[((b0 & 0x03) << 4) | (b1 >>> 4)]);
                // Example: a 4-byte input ends with a 1-byte group, which gives two data
                // characters followed by "==".
                sb.append(i + 1 < lineEnd ? TABLE[((b1 & 0x0f) << 2) | (b2 >>> 6)] : '=');
                sb.append(i + 2 < lineEnd ? TABLE[b2 & 0x3f] : '=');
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
