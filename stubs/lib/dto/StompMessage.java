// Stand-in for the STOMP client library used by app.signaling.SignalingClient (not served here): a
// frame received on a subscription.
package dto;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class StompMessage {
    private final String command;
    private final Map<String, String> headers;
    private final String payload;

    public StompMessage(String command, Map<String, String> headers, String payload) {
        this.command = command;
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
        this.payload = payload;
    }

    /**
     * The frame's body as text.
     */
    public String payload() {
        return payload;
    }

    @Override
    public String toString() {
        return "StompMessage{command='" + command + "', headers=" + headers + ", payload='" + payload + "'}";
    }
}
