package com.jalmevik.jf.ui.Bean;

/**
 * One row of the "mine" menu: title, icon resource and the key that picks its action.
 */
public class MineListItemBean {
    private String title;
    private int icon;
    private String key;

    public MineListItemBean(String title, int icon, String key) {
        this.title = title;
        this.icon = icon;
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getKey() {
        return key;
    }
}
