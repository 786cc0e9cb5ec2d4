/*
 * Binds PartyOrganizationTree's title bar and list view by id, and clears them on unbind. Each
 * instance can be unbound only once.
 */
package com.jalmevik.jf.ui.party;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class PartyOrganizationTree_ViewBinding implements Unbinder {

    private PartyOrganizationTree target;

    public PartyOrganizationTree_ViewBinding(PartyOrganizationTree tree) {
        // Uses the decor view as the root, so the lookups search the whole activity layout.
        this(tree, tree.getWindow().getDecorView());
    }

    public PartyOrganizationTree_ViewBinding(PartyOrganizationTree target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.party_tree_title, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tree_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PartyOrganizationTree target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes any repeated unbind throw. The two views are then
            // released.
            this.target = null;
            target.titleBar = null;
            target.recyclerView = null;
        }
    }
}
