/*
 * Binds the map_title and map_address TextViews of a MapListAdapter row into its ViewHolder
 * fields, and clears them again on unbind. Utils.findRequiredViewAsType throws if a view is
 * missing or is not a TextView.
 */
package com.jalmevik.jf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

public class MapListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MapListAdapter.ViewHolder target;

    @UiThread
    public MapListAdapter$ViewHolder_ViewBinding(MapListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mapTitle = Utils.findRequiredViewAsType(source, R.id.map_title, "field 'mapTitle'", TextView.class);
        target.mapAddress = Utils.findRequiredViewAsType(source, R.id.map_address, "field 'mapAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        MapListAdapter.ViewHolder target = this.target;
        // target is nulled on the first call, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapTitle = null;
        target.mapAddress = null;
    }
}
