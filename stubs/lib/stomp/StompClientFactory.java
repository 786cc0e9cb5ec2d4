// Stand-in for the STOMP client library used by app.signaling.SignalingClient (not served here).
package stomp;

import java.util.Map;

public class StompClientFactory {

    private StompClientFactory() {
    }

    /**
     * A client for the ws:// or wss:// url. headers go both on the WebSocket handshake and on the
     * STOMP CONNECT frame. Nothing connects until connect().
     */
    public static StompClient create(String url, Map<String, String> headers) {
        return new StompClient(url, headers);
    }
}
