/*
 * Builds a signature with UserSigApi and takes it apart: base64-decode, inflate with
 * java.util.zip, then parse the JSON. It checks the identifier, app id and expiry fields. It then
 * recomputes HMAC-SHA256 with the same key over the newline-terminated field lines and compares
 * the base64 result with TLS.sig.
 */
package com.jalmevik.jf.cert;

import static org.junit.Assert.assertEquals;

import com.jalmevik.jf.utils.UserSigApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.Inflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** genSig returns base64 of the deflated signed document, which is strict JSON. */
@RunWith(RobolectricTestRunner.class)
public class UserSigTest {

    @Test
    public void sigDecodesToTheSignedDocument() throws Exception {
        // 2000 is the expiry given to genSig; it comes back as the string field TLS.expire.
        String sig = new UserSigApi("1400000001", "secret-key").genSig("13911110006", 2000);

        Inflater inflater = new Inflater();
        inflater.setInput(Base64.getDecoder().decode(sig));
        ByteArrayOutputStream doc = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        // Inflates in 512-byte chunks until the deflate stream reports its end.
        while (!inflater.finished()) {
            doc.write(buffer, 0, inflater.inflate(buffer));
        }
        // Parsed with org.json's JSONObject, so the inflated text has to be valid JSON.
        JSONObject json = new JSONObject(doc.toString("UTF-8"));
        assertEquals("13911110006", json.getString("TLS.identifier"));
        assertEquals("1400000001", json.getString("TLS.appid"));
        assertEquals("2000", json.getString("TLS.expire"));

        // The signed text is four name:value lines in the order identifier, appid, time, expire,
        // each ending in a newline; time is taken from the document, since genSig sets it itself.
        String signed = "TLS.identifier:13911110006\nTLS.appid:1400000001\nTLS.time:" + json.getString("TLS.time")
                + "\nTLS.expire:2000\n";
        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec("secret-key".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // Standard base64 of the raw HMAC bytes must equal TLS.sig exactly.
        assertEquals(Base64.getEncoder().encodeToString(hmac.doFinal(signed.getBytes(StandardCharsets.UTF_8))),
                json.getString("TLS.sig"));
    }
}
