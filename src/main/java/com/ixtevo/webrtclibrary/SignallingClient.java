package com.ixtevo.webrtclibrary;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Watches the Kurento request/answer pairs of one room: each request that expects an answer
 * (joinRoom, publish, receiveVideoFrom, create, start, listParticipants, getPosition) starts a
 * timer, and the matching answer stops the oldest timer of its kind. A timer that runs out
 * reports the answer that never came to the callback. close() stops all timers and ends the
 * watch.
 */
public class SignallingClient {
    private static final String TAG = "SignallingClient";
    /**
     * How long an answer may take.
     */
    public static final long ANSWER_TIMEOUT_MS = 15 * 1000;

    private static final Map<String, String> ANSWERS = new HashMap<>();

    static {
        ANSWERS.put(KurentoSignActionType.joinRoom.name(), KurentoSignActionType.joinRoomAnswer.name());
        ANSWERS.put(KurentoSignActionType.publish.name(), KurentoSignActionType.publishAnswer.name());
        ANSWERS.put(KurentoSignActionType.receiveVideoFrom.name(), KurentoSignActionType.receiveVideoAnswer.name());
        ANSWERS.put(KurentoSignActionType.create.name(), KurentoSignActionType.createResponse.name());
        ANSWERS.put(KurentoSignActionType.start.name(), KurentoSignActionType.startResponse.name());
        ANSWERS.put(KurentoSignActionType.listParticipants.name(), KurentoSignActionType.listParticipantsAnswer.name());
        ANSWERS.put(KurentoSignActionType.getPosition.name(), KurentoSignActionType.position.name());
    }

    public interface SignalCallback {
        /**
         * message is the id of the answer that did not arrive in time.
         */
        void onUnknownMessage(String message);
    }

    private final SignalCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Deque<Runnable>> waiting = new HashMap<>();
    private boolean closed = false;

    public SignallingClient(SignalCallback callback) {
        this.callback = callback;
    }

    /**
     * Called with the id of each outgoing message; may be called from any thread.
     */
    public synchronized void recordSent(String id) {
        final String answer = ANSWERS.get(id);
        if (closed || answer == null) {
            return;
        }
        Deque<Runnable> timers = waiting.get(answer);
        if (timers == null) {
            timers = new ArrayDeque<>();
            waiting.put(answer, timers);
        }
        final Deque<Runnable> queue = timers;
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                synchronized (SignallingClient.this) {
                    if (closed || !queue.remove(this)) {
                        return;
                    }
                }
                Logger.logError(TAG, "---no answer===" + answer);
                callback.onUnknownMessage(answer);
            }
        };
        queue.addLast(timeout);
        handler.postDelayed(timeout, ANSWER_TIMEOUT_MS);
    }

    /**
     * Called with the id of each incoming message.
     */
    public synchronized void recordReceived(String id) {
        Deque<Runnable> timers = waiting.get(id);
        if (timers == null || timers.isEmpty()) {
            return;
        }
        handler.removeCallbacks(timers.pollFirst());
    }

    public synchronized void close() {
        closed = true;
        for (Deque<Runnable> timers : waiting.values()) {
            for (Runnable timeout : timers) {
                handler.removeCallbacks(timeout);
            }
        }
        waiting.clear();
    }
}
