package com.jalmevik.jf.ui.Bean;

/**
 * Reply of apphttp/genSig.do: pd is the user signature for the video call.
 */
public class SigResponse {
    private String pd;

    public String getPd() {
        return pd;
    }
}
