/*
 * Sends a string body by HTTP POST and returns the raw reply bytes. It returns null when the URL
 * is null or empty, when the status is not 200, or when any step throws. Once a connection has
 * been opened, it is disconnected in every case.
 */
package com.jalmevik.jf.simcpux;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 微信支付的网络工具
 */
public class Util {
    private static final String TAG = "simcpux.Util";

    private Util() {
    }

    /**
     * 以 POST 提交 entity（每个字符按 ISO8859-1 写成一个字节），返回应答内容；
     * 连接失败或应答码不是 200 时返回 null
     */
    public static byte[] httpPost(String url, String entity) {
        if (url == null || url.length() == 0) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Allows 15 000 ms to connect, and another 15 000 ms for each wait on a read.
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(15 * 1000);
            // Required so that getOutputStream accepts a request body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-type", "application/json");
            OutputStream out = connection.getOutputStream();
            // A null entity throws here and lands in the catch, so the method returns null.
            out.write(entity.getBytes(StandardCharsets.ISO_8859_1));
            out.close();
            // getResponseCode waits for the status line. Replies other than 200 are logged and
            // dropped without their body being read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "httpPost fail, status = " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            // Copies 4096-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return buffer.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "httpPost exception, e = " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
