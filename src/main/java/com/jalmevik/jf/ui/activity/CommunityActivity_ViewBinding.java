/*
 * Binds the five view fields of CommunityActivity by looking up their ids under a root view, and
 * sets them back to null on unbind.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.unitWidget.azlist.AZWaveSideBarView;

public class CommunityActivity_ViewBinding implements Unbinder {
    private CommunityActivity target;

    /**
     * Uses the window's decor view as the root, so every bound view must be in the activity's
     * content layout.
     */
    public CommunityActivity_ViewBinding(CommunityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommunityActivity_ViewBinding(CommunityActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if its id is missing or the view is not of
        // the given type, so the layout must supply all five.
        target.mCommunityIvBack = Utils.findRequiredViewAsType(source, R.id.community_iv_back, "field 'mCommunityIvBack'", ImageView.class);
        target.mCommunityEditSearch = Utils.findRequiredViewAsType(source, R.id.community_edit_search, "field 'mCommunityEditSearch'", EditText.class);
        target.mXList = Utils.findRequiredViewAsType(source, R.id.x_list, "field 'mXList'", XRecyclerView.class);
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        target.barList = Utils.findRequiredViewAsType(source, R.id.bar_list, "field 'barList'", AZWaveSideBarView.class);
    }

    @Override
    public void unbind() {
        CommunityActivity target = this.target;
        // Unbinding works once. The target is cleared before the fields, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommunityIvBack = null;
        target.mCommunityEditSearch = null;
        target.mXList = null;
        target.recyclerList = null;
        target.barList = null;
    }
}
