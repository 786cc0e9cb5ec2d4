/*
 * Binds the activity's recycler view from its layout by id, and clears that field again on unbind.
 */
package com.jalmevik.jf.mvp.showNewsList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalmevik.jf.R;

public class ShowNewsListActivity_ViewBinding implements Unbinder {
    private ShowNewsListActivity target;

    public ShowNewsListActivity_ViewBinding(ShowNewsListActivity target) {
        // Without an explicit view, the lookup uses the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShowNewsListActivity_ViewBinding(ShowNewsListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an XRecyclerView.
        target.mxRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mxRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        ShowNewsListActivity target = this.target;
        // Target is cleared after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mxRecyclerView = null;
    }
}
