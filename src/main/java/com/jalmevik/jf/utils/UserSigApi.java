/*
 * Builds a signed user token. genSig takes an identifier and an expiry and signs them with
 * HMAC-SHA256 using the secret key. It then puts the fields and the signature into a JSON string,
 * compresses that with a zlib Deflater and Base64-encodes the result. hmacsha256 supplies the
 * signature, and the private encode and btoi do the final Base64 step with the standard alphabet
 * and '=' padding. appId and secretKey are set once in the constructor and are read by every
 * signature.
 */
package com.jalmevik.jf.utils;

import com.jalmevik.jf.utils.misc.BASE64Encoder;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UserSigApi {

    private String appId;
    private String secretKey;

    public UserSigApi(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    private String hmacsha256(String identifier, long currTime, long expire) {
        // Four "TLS.name:value" lines, each ending in a newline, in this fixed order. genSig
        // writes the same identifier, appId, time and expire into its JSON, so this text can be
        // rebuilt from those fields.
        String contentToBeSigned = "TLS.identifier:" + identifier + "\n"
                + "TLS.appid:" + appId + "\n"
                + "TLS.time:" + currTime + "\n"
                + "TLS.expire:" + expire + "\n";
        try {
            byte[] byteKey = secretKey.getBytes(StandardCharsets.UTF_8);
            Mac hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec keySpec = new SecretKeySpec(byteKey, "HmacSHA256");
            hmac.init(keySpec);
            byte[] byteSig = hmac.doFinal(contentToBeSigned.getBytes(StandardCharsets.UTF_8));
            // Removes any whitespace from the encoder's output, so the signature is one unbroken
            // token when placed inside the JSON.
            return (new BASE64Encoder().encode(byteSig)).replaceAll("\\s*", "");
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // An empty string marks failure, and genSig checks for it.
            return "";
        }
    }


    public String genSig(String identifier, long expire) {
        // Seconds since the epoch. The same value goes into the signed text and into the JSON, so
        // the two match.
        long currTime = System.currentTimeMillis() / 1000;
        String sigDoc = "";
        String base64UserBuf = hmacsha256(identifier, currTime, expire);
        // If signing failed, the result is "" rather than an unsigned token.
        if (base64UserBuf.length() == 0) {
            return sigDoc;
        }
        // expire and time are written as quoted strings, for example "TLS.expire":"86400". The
        // signature from hmacsha256 is the last field.
        String jsonStr = "{" + "\"TLS.ver\":\"1.0\"," + "\"TLS.identifier\":\""
                + identifier + "\"," + "\"TLS.appid\":\"" + appId + "\","
                + "\"TLS.expire\":\"" + expire + "\"" + "," + "\"TLS.time\":\""
                + currTime + "\"" + "," + "\"TLS.sig\":\""
                + base64UserBuf  + "\"" + "}";
        Deflater compressor = new Deflater();
        compressor.setInput(jsonStr.getBytes(StandardCharsets.UTF_8));
        compressor.finish();
        // deflate returns how many bytes it wrote into this fixed buffer, and only that many are
        // copied and encoded.
        byte[] compressedBytes = new byte[2048];
        int compressedBytesLength = compressor.deflate(compressedBytes);
        // end releases the native zlib resources held by the Deflater.
        compressor.end();

        sigDoc = new String(encode(Arrays.copyOfRange(compressedBytes, 0, compressedBytesLength)), StandardCharsets.UTF_8);
        sigDoc = sigDoc.replaceAll("\\s*", "");
        return sigDoc;
    }

    /**
     * Standard 64-entry Base64 alphabet indexed by a 6-bit value: 0 gives 'A', 26 gives 'a', 52
     * gives '0', 62 gives '+' and 63 gives '/'.
     */
    private static final byte[] STANDARD_ENCODE_TABLE = {(byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D',
            (byte) 'E', (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K',
            (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R',
            (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y',
            (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f',
            (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm',
            (byte) 'n', (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't',
            (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0',
            (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7',
            (byte) '8', (byte) '9', (byte) '+', (byte) '/'};

    /**
     * Encodes a byte array into Base64 format. No blanks or line breaks are
     * inserted.
     *
     * @param in
     *            An array containing the data bytes to be encoded.
     * @return A byte array with the Base64 encoded data.
     */
    private byte[] encode(byte[] in) {
        // Null input returns null, and an empty array returns an empty array.
        if (in == null) {
            return null;
        }
        if (in.length == 0) {
            return new byte[0];
        }

        int inPos = 0;
        int modulus = 0;

        int bitWorkArea;
        int codePos = 0;

        // fastTo is the length rounded down to a multiple of 3, and markPos is the number of
        // 4-character groups. For 5 input bytes, fastTo is 3, markPos is (4/3)+1 = 2 and out has 8
        // bytes.
        final int fastTo = (in.length / 3) * 3;
        final int markPos = ((in.length - 1) / 3) + 1;
        byte[] out = new byte[(markPos << 2)];

        while (inPos < fastTo) {
            // 1 byte: xxxx xxxx -> 4 bytes: xxxx-- ----
            // 2 byte: xxxx xxxx -> 4 bytes: -- xxxx xx--
            // 3 byte: xxxx xxxx -> 4 bytes: -- -- xx xxxx
            bitWorkArea = (btoi(in[inPos++]) << 16) | (btoi(in[inPos++]) << 8) | (btoi(in[inPos++]));

            out[codePos++] = STANDARD_ENCODE_TABLE[(bitWorkArea >>> 18) & 0x3f];
            out[codePos++] = STANDARD_ENCODE_TABLE[(bitWorkArea >>> 12) & 0x3f];
            out[codePos++] = STANDARD_ENCODE_TABLE[(bitWorkArea >>> 6) & 0x3f];
            out[codePos++] = STANDARD_ENCODE_TABLE[bitWorkArea & 0x3f];
        }

        switch (modulus = in.length - fastTo) {
            case 2: // 2 bytes left
                // The two leftover bytes, 16 bits, are shifted left 2 to fill 18 bits and split
                // into three indices. The top index needs no mask because the value stays below
                // 2^18. One '=' pads the group.
                bitWorkArea = (btoi(in[inPos]) << 10) | (btoi(in[inPos + 1]) << 2);
                out[codePos++] = STANDARD_ENCODE_TABLE[bitWorkArea >> 12];
                out[codePos++] = STANDARD_ENCODE_TABLE[(bitWorkArea >>> 6) & 0x3f];
                out[codePos++] = STANDARD_ENCODE_TABLE[bitWorkArea & 0x3f];
                out[codePos++] = '=';
                break;
            case 1: // 1 byte left
                // The single byte sits in bits 10-17. For 0x4D, bitWorkArea is 0x13400, >>12 gives
                // 19 ('T'), (>>>6)&0x3f gives 16 ('Q'), and two '=' follow, giving "TQ==".
                bitWorkArea = (btoi(in[inPos])) << 10;
                out[codePos++] = STANDARD_ENCODE_TABLE[bitWorkArea >> 12];
                out[codePos++] = STANDARD_ENCODE_TABLE[(bitWorkArea >>> 6) & 0x3f];
                out[codePos++] = '=';
                out[codePos++] = '=';
                break;
            // The length is a multiple of 3, so the loop already filled out and no padding is
            // added.
            default:
                break;
        }
        return out;
    }

    private int btoi(byte b) {
        // Maps a signed byte to 0..255, so -1 becomes 255 and -128 becomes 128. Without it, sign
        // extension would set the higher bits and corrupt the OR in encode.
        return b < 0 ? b + 256 : b;
    }

}
