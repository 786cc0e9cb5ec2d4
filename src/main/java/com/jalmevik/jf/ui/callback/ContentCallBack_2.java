/*
 * Defines a callback that delivers two committed string values together.
 */
package com.jalmevik.jf.ui.callback;

public interface ContentCallBack_2 {

    void onCommit(String params, String params2);
}
