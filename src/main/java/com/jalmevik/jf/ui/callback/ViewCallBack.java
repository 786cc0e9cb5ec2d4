/*
 * Defines a callback that hands a committed Android View back.
 */
package com.jalmevik.jf.ui.callback;

import android.view.View;

public interface ViewCallBack {
    void commitView(View view);
}
