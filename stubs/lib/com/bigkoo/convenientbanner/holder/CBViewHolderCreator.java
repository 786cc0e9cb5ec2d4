// Stand-in for com.bigkoo:convenientbanner (not served here): makes the holder of each banner page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator<H extends Holder> {

    /**
     * Builds the holder for a page view inflated from getLayoutId().
     */
    H createHolder(View itemView);

    int getLayoutId();
}
