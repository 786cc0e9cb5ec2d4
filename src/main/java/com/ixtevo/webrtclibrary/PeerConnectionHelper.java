package com.ixtevo.webrtclibrary;

import android.content.Context;
import android.media.AudioManager;

/**
 * Audio session of the room connections, shared by the process: while a room is open the audio
 * runs in communication mode through the loudspeaker; release() puts back the mode and speaker
 * setting found at the start. Audio focus changes are reported to the callback.
 */
public class PeerConnectionHelper {
    private static final String TAG = "PeerConnectionHelper";
    public static final String STATE_AUDIO_FOCUS = "audioFocus";

    /**
     * state names what changed; values carries its details.
     */
    public interface StateCallback {
        void onStateChanged(String state, String[] values);
    }

    private static PeerConnectionHelper instance;

    private final AudioManager audioManager;
    private final int savedMode;
    private final boolean savedSpeakerphoneOn;
    private StateCallback callback;
    private final AudioManager.OnAudioFocusChangeListener focusListener = this::onAudioFocusChange;

    /**
     * Starts the audio session on the first call; later calls return the running one.
     */
    public static synchronized PeerConnectionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PeerConnectionHelper(context.getApplicationContext());
        }
        return instance;
    }

    private PeerConnectionHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        savedMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
    }

    public void setCallback(StateCallback callback) {
        this.callback = callback;
    }

    private void onAudioFocusChange(int focusChange) {
        Logger.logInfo(TAG, "---onAudioFocusChange===" + focusChange);
        if (callback != null) {
            callback.onStateChanged(STATE_AUDIO_FOCUS, new String[]{String.valueOf(focusChange)});
        }
    }

    /**
     * Ends the audio session; the next getInstance starts a new one.
     */
    public void release() {
        synchronized (PeerConnectionHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
        callback = null;
        audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
        audioManager.setMode(savedMode);
        audioManager.abandonAudioFocus(focusListener);
    }
}
