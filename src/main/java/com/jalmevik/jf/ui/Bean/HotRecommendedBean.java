package com.jalmevik.jf.ui.Bean;

/**
 * A fixed list row: an icon resource and a line of text.
 */
public class HotRecommendedBean {
    public int drawable;
    public String text;

    public HotRecommendedBean(int drawable, String text) {
        this.drawable = drawable;
        this.text = text;
    }
}
