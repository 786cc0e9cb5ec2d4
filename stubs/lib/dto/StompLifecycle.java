// Stand-in for the STOMP client library used by app.signaling.SignalingClient (not served here): a
// change of the connection's state.
package dto;

public class StompLifecycle {
    private final State state;

    public StompLifecycle(State state) {
        this.state = state;
    }

    public State state() {
        return state;
    }

    @Override
    public String toString() {
        return "StompLifecycle{" + state + "}";
    }

    public enum State {
        /** The server answered CONNECTED: subscriptions are active and frames can be sent. */
        OPENED,
        /** The connection has ended. */
        CLOSED,
        /** The transport failed or the server sent an ERROR frame. */
        ERROR,
        /** Nothing came from the server within its negotiated heart-beat period. */
        FAILED_SERVER_HEARTBEAT
    }
}
