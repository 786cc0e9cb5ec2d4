// Stand-in for com.bigkoo:convenientbanner (not served here): click on a banner page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /**
     * position is the index of the clicked page in the list given to setPages.
     */
    void onItemClick(int position);
}
