package com.jalmevik.jf.ui.Bean;

/**
 * A fixed menu entry: an icon resource and its name.
 */
public class HomeMenuBean {
    public int drawable;
    public String text;

    public HomeMenuBean(int drawable, String text) {
        this.drawable = drawable;
        this.text = text;
    }
}
