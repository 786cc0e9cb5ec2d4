/*
 * Defines a callback that delivers one committed string value.
 */
package com.jalmevik.jf.ui.callback;

public interface ContentCallBack_1 {

    void onCommit(String params);
}
