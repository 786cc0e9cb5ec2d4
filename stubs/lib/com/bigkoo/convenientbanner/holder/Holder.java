// Stand-in for com.bigkoo:convenientbanner (not served here): the holder of one banner page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * One banner page. The banner inflates the creator's layout, builds the holder on that view
 * (initView runs here, before any data) and then calls updateUI with the page's item.
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
