// Stand-in for the STOMP client library used by app.signaling.SignalingClient (not served here): a
// small STOMP 1.2 client over okhttp's WebSocket with an RxJava 2 API. It speaks CONNECT /
// CONNECTED, SUBSCRIBE / UNSUBSCRIBE, SEND, MESSAGE, ERROR and DISCONNECT, with heart-beats as
// negotiated in CONNECT/CONNECTED (none when either side offers 0).
package stomp;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import dto.StompLifecycle;
import dto.StompMessage;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subjects.CompletableSubject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class StompClient {
    private static final String TAG = "StompClient";
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();
    /** A server heart-beat may be this many periods late before the connection counts as dead. */
    private static final int HEARTBEAT_TOLERANCE = 3;

    private final String url;
    private final Map<String, String> connectHeaders;
    /** Replays the latest state to late subscribers, so OPENED is not missed. */
    private final FlowableProcessor<StompLifecycle> lifecycle = BehaviorProcessor.<StompLifecycle>create().toSerialized();
    private final Object lock = new Object();
    private final Map<String, Topic> topics = new LinkedHashMap<>();
    private final List<PendingSend> pendingSends = new ArrayList<>();
    private final StringBuilder incoming = new StringBuilder();
    private int heartbeatIncoming;
    private int heartbeatOutgoing;
    private int nextSubscriptionId;
    private WebSocket webSocket;
    private ScheduledExecutorService heartbeatTimer;
    private volatile long lastReceived;
    private boolean connected;
    private boolean disconnecting;
    private boolean finished;

    StompClient(String url, Map<String, String> connectHeaders) {
        this.url = url;
        this.connectHeaders = connectHeaders == null ? new LinkedHashMap<>() : new LinkedHashMap<>(connectHeaders);
    }

    /**
     * The shortest period, in ms, this client wants to hear from the server (0: none).
     */
    public StompClient setHeartbeatIncoming(int ms) {
        heartbeatIncoming = ms;
        return this;
    }

    /**
     * The period, in ms, this client offers to send heart-beats at (0: none).
     */
    public StompClient setHeartbeatOutgoing(int ms) {
        heartbeatOutgoing = ms;
        return this;
    }

    /**
     * Opens the WebSocket and sends CONNECT. OPENED follows the server's CONNECTED.
     */
    public void connect() {
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : connectHeaders.entrySet()) {
            if (header.getValue() != null) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
        synchronized (lock) {
            webSocket = HTTP_CLIENT.newWebSocket(request.build(), new Listener());
        }
    }

    public Flowable<StompLifecycle> lifecycle() {
        return lifecycle;
    }

    /**
     * Each subscriber gets its own STOMP subscription to destination, sent when connected
     * (or at CONNECTED if it subscribes earlier) and ended with UNSUBSCRIBE when it cancels.
     * The stream completes when the connection ends.
     */
    public Flowable<StompMessage> subscribe(final String destination) {
        return Flowable.create(emitter -> {
            final String id;
            synchronized (lock) {
                if (finished) {
                    emitter.onComplete();
                    return;
                }
                id = "sub-" + nextSubscriptionId++;
                topics.put(id, new Topic(destination, emitter));
                if (connected) {
                    transmit(subscribeFrame(id, destination));
                }
            }
            emitter.setCancellable(() -> {
                synchronized (lock) {
                    if (topics.remove(id) != null && connected) {
                        Map<String, String> headers = new LinkedHashMap<>();
                        headers.put("id", id);
                        transmit(new StompFrame("UNSUBSCRIBE", headers, null));
                    }
                }
            });
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Sends payload to destination. The frame is handed to the WebSocket when send is called (or,
     * before CONNECTED, queued until then), so frames go out in the order of the send calls, and a
     * disconnect() after a send still lets that frame out first. The Completable completes once
     * the frame is handed over and fails if the connection ended before.
     */
    public Completable send(final String destination, final String payload) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("destination", destination);
        headers.put("content-type", "text/plain;charset=UTF-8");
        headers.put("content-length", String.valueOf(ByteString.encodeUtf8(payload).size()));
        StompFrame frame = new StompFrame("SEND", headers, payload);
        CompletableSubject result = CompletableSubject.create();
        synchronized (lock) {
            if (connected) {
                complete(result, transmit(frame));
            } else if (finished || disconnecting) {
                result.onError(new IllegalStateException("STOMP connection to " + url + " has ended"));
            } else {
                pendingSends.add(new PendingSend(frame, result));
            }
        }
        return result;
    }

    /**
     * Sends DISCONNECT and closes the WebSocket; CLOSED follows when it is closed.
     */
    public void disconnect() {
        synchronized (lock) {
            if (finished || webSocket == null) {
                return;
            }
            disconnecting = true;
            if (connected) {
                transmit(new StompFrame("DISCONNECT", new LinkedHashMap<>(), null));
            }
            connected = false;
            webSocket.close(1000, "disconnect");
        }
    }

    private static StompFrame subscribeFrame(String id, String destination) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("id", id);
        headers.put("destination", destination);
        headers.put("ack", "auto");
        return new StompFrame("SUBSCRIBE", headers, null);
    }

    private boolean transmit(StompFrame frame) {
        return webSocket != null && webSocket.send(frame.encode());
    }

    private void complete(CompletableSubject emitter, boolean sent) {
        if (sent) {
            emitter.onComplete();
        } else {
            emitter.onError(new IllegalStateException("STOMP frame could not be sent to " + url));
        }
    }

    private void onFrame(StompFrame frame) {
        switch (frame.command) {
            case "CONNECTED":
                onConnected(frame);
                break;
            case "MESSAGE":
                Topic topic;
                synchronized (lock) {
                    topic = topics.get(frame.headers.get("subscription"));
                }
                if (topic != null) {
                    topic.emitter.onNext(new StompMessage(frame.command, frame.headers, frame.body));
                }
                break;
            case "ERROR":
                Log.e(TAG, "ERROR frame from " + url + ": " + frame.headers.get("message") + " " + frame.body);
                lifecycle.onNext(new StompLifecycle(StompLifecycle.State.ERROR));
                synchronized (lock) {
                    connected = false;
                    disconnecting = true;
                    if (webSocket != null) {
                        webSocket.close(1000, "error");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void onConnected(StompFrame frame) {
        int serverSends = 0;
        int serverWants = 0;
        String heartBeat = frame.headers.get("heart-beat");
        if (heartBeat != null && heartBeat.contains(",")) {
            String[] parts = heartBeat.split(",");
            serverSends = Integer.parseInt(parts[0].trim());
            serverWants = Integer.parseInt(parts[1].trim());
        }
        final long sendEvery = heartbeatOutgoing == 0 || serverWants == 0 ? 0 : Math.max(heartbeatOutgoing, serverWants);
        final long expectEvery = heartbeatIncoming == 0 || serverSends == 0 ? 0 : Math.max(heartbeatIncoming, serverSends);
        synchronized (lock) {
            connected = true;
            for (Map.Entry<String, Topic> topic : topics.entrySet()) {
                transmit(subscribeFrame(topic.getKey(), topic.getValue().destination));
            }
            for (PendingSend pending : pendingSends) {
                complete(pending.emitter, transmit(pending.frame));
            }
            pendingSends.clear();
            if (sendEvery > 0 || expectEvery > 0) {
                heartbeatTimer = Executors.newSingleThreadScheduledExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "stomp-heartbeat");
                    thread.setDaemon(true);
                    return thread;
                });
                if (sendEvery > 0) {
                    heartbeatTimer.scheduleAtFixedRate(() -> {
                        synchronized (lock) {
                            if (connected) {
                                webSocket.send("\n");
                            }
                        }
                    }, sendEvery, sendEvery, TimeUnit.MILLISECONDS);
                }
                if (expectEvery > 0) {
                    heartbeatTimer.scheduleAtFixedRate(() -> {
                        if (System.currentTimeMillis() - lastReceived > expectEvery * HEARTBEAT_TOLERANCE) {
                            serverHeartbeatFailed();
                        }
                    }, expectEvery, expectEvery, TimeUnit.MILLISECONDS);
                }
            }
        }
        lifecycle.onNext(new StompLifecycle(StompLifecycle.State.OPENED));
    }

    private void serverHeartbeatFailed() {
        synchronized (lock) {
            if (!connected) {
                return;
            }
            connected = false;
            disconnecting = true;
        }
        Log.e(TAG, "no heart-beat from " + url);
        lifecycle.onNext(new StompLifecycle(StompLifecycle.State.FAILED_SERVER_HEARTBEAT));
        webSocket.cancel();
    }

    /**
     * Ends the connection once: fails waiting sends, completes the subscriptions, reports CLOSED.
     */
    private void finish() {
        List<PendingSend> unsent;
        List<Topic> ended;
        synchronized (lock) {
            if (finished) {
                return;
            }
            finished = true;
            connected = false;
            if (heartbeatTimer != null) {
                heartbeatTimer.shutdownNow();
            }
            unsent = new ArrayList<>(pendingSends);
            pendingSends.clear();
            ended = new ArrayList<>(topics.values());
            topics.clear();
        }
        for (PendingSend pending : unsent) {
            pending.emitter.onError(new IllegalStateException("STOMP connection to " + url + " has ended"));
        }
        for (Topic topic : ended) {
            topic.emitter.onComplete();
        }
        lifecycle.onNext(new StompLifecycle(StompLifecycle.State.CLOSED));
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            lastReceived = System.currentTimeMillis();
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("accept-version", "1.2");
            headers.put("host", response.request().url().host());
            headers.put("heart-beat", heartbeatOutgoing + "," + heartbeatIncoming);
            for (Map.Entry<String, String> header : connectHeaders.entrySet()) {
                if (header.getValue() != null) {
                    headers.put(header.getKey(), header.getValue());
                }
            }
            webSocket.send(new StompFrame("CONNECT", headers, null).encode());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            lastReceived = System.currentTimeMillis();
            List<StompFrame> frames;
            synchronized (incoming) {
                incoming.append(text);
                frames = StompFrame.readFrames(incoming);
            }
            for (StompFrame frame : frames) {
                onFrame(frame);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            onMessage(webSocket, bytes.utf8());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            finish();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            boolean expected;
            synchronized (lock) {
                expected = disconnecting;
            }
            if (!expected) {
                Log.e(TAG, "connection to " + url + " failed", t);
                lifecycle.onNext(new StompLifecycle(StompLifecycle.State.ERROR));
            }
            finish();
        }
    }

    private static class Topic {
        final String destination;
        final FlowableEmitter<StompMessage> emitter;

        Topic(String destination, FlowableEmitter<StompMessage> emitter) {
            this.destination = destination;
            this.emitter = emitter;
        }
    }

    private static class PendingSend {
        final StompFrame frame;
        final CompletableSubject emitter;

        PendingSend(StompFrame frame, CompletableSubject emitter) {
            this.frame = frame;
            this.emitter = emitter;
        }
    }
}
