/*
 * Builds and parses the pieces of app payment requests. genProductArgs puts the unified-order
 * parameters in name order, signs them with sign(), appends the signature and writes the list out
 * as XML. genAppSign signs the parameters used to start the payment in the app, and decodeXml
 * turns the child elements of a reply into a map. Both signing paths hash through md5(), which
 * returns upper-case hex; genNonceStr runs md5() on a random long and lower-cases the result.
 */
package com.jalmevik.jf.pay;

import android.util.Xml;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 微信支付（APP 支付）的参数工具：随机串、时间戳、签名、统一下单参数和应答 XML 的解析。
 * 签名：参数按给出的顺序拼成 "k1=v1&k2=v2&…"，再拼上 "&key=" + API 密钥，取 MD5 的大写十六进制。
 */
public class WeixinPayUtils {
    /**
     * One shared SecureRandom supplies the input for every nonce.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private WeixinPayUtils() {
    }

    /**
     * 32 位随机串
     */
    public static String genNonceStr() {
        // An MD5 hex string always has 32 characters, so the nonce length does not depend on how
        // many digits the random long has.
        return md5(String.valueOf(RANDOM.nextLong())).toLowerCase();
    }

    /**
     * 以秒计的时间戳
     */
    public static long genTimeStamp() {
        // Integer division drops the milliseconds; for example, 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 调起支付（PayReq）的签名；params 须已按参数名的 ASCII 顺序排好
     */
    public static String genAppSign(List<BasicNameValuePair> params) {
        // sign() does no sorting, so the caller's order goes straight into the signed string.
        return sign(params);
    }

    /**
     * 统一下单（unifiedorder）的请求 XML，交易类型 APP，参数按名字排序并签名
     */
    public static String genProductArgs(String body, String notifyUrl, String outTradeNo, String ip, String totalFee) {
        // LinkedList keeps insertion order, which is the order that gets signed; the entries below
        // are already in ASCII order of their names.
        List<BasicNameValuePair> packageParams = new LinkedList<>();
        packageParams.add(new BasicNameValuePair("appid", APPDevKey.WEIXIN_APPID));
        packageParams.add(new BasicNameValuePair("body", body));
        packageParams.add(new BasicNameValuePair("mch_id", APPDevKey.MCH_ID));
        packageParams.add(new BasicNameValuePair("nonce_str", genNonceStr()));
        packageParams.add(new BasicNameValuePair("notify_url", notifyUrl));
        packageParams.add(new BasicNameValuePair("out_trade_no", outTradeNo));
        packageParams.add(new BasicNameValuePair("spbill_create_ip", ip));
        packageParams.add(new BasicNameValuePair("total_fee", totalFee));
        packageParams.add(new BasicNameValuePair("trade_type", "APP"));
        // The signature covers every entry added before it, and "sign" is added last so it is not
        // part of its own input.
        packageParams.add(new BasicNameValuePair("sign", sign(packageParams)));
        return toXml(packageParams);
    }

    /**
     * 把 &lt;xml&gt; 下每个子元素的名字和文字放进 Map
     */
    public static Map<String, String> decodeXml(String content) {
        try {
            Map<String, String> xml = new HashMap<>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            // nextText leaves the parser on the element's end tag, so the following next() moves
            // on to the next element.
            while (event != XmlPullParser.END_DOCUMENT) {
                // The root <xml> tag is skipped, and a later tag with the same name overwrites the
                // earlier value.
                if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
                    xml.put(parser.getName(), parser.nextText());
                }
                event = parser.next();
            }
            return xml;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String sign(List<BasicNameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (BasicNameValuePair param : params) {
            // Every pair is followed by '&', so the key joins without another separator: a=1, b=2
            // gives "a=1&b=2&key=" followed by the API key.
            sb.append(param.getName()).append('=').append(param.getValue()).append('&');
        }
        sb.append("key=").append(APPDevKey.API_KEY);
        return md5(sb.toString()).toUpperCase();
    }

    private static String toXml(List<BasicNameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");
        for (BasicNameValuePair param : params) {
            sb.append('<').append(param.getName()).append('>');
            sb.append(param.getValue());
            sb.append("</").append(param.getName()).append('>');
        }
        sb.append("</xml>");
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so %02X always prints two digits;
                // for example, -1 gives FF.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this case is wrapped unchecked rather than
            // declared by callers.
            throw new IllegalStateException(e);
        }
    }
}
