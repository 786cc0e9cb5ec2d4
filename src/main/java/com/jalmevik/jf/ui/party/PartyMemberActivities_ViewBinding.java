/*
 * Binds a PartyMemberActivities activity's title bar and activity list from its layout, with no
 * click listeners; unbind nulls both fields and throws if called a second time.
 */
package com.jalmevik.jf.ui.party;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class PartyMemberActivities_ViewBinding implements Unbinder {
    private PartyMemberActivities target;

    public PartyMemberActivities_ViewBinding(PartyMemberActivities target) {
        // Looks views up under the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PartyMemberActivities_ViewBinding(PartyMemberActivities target, View source) {
        this.target = target;

        // Throws if either id is missing or names a view of a different type.
        target.activitiesTitle = Utils.findRequiredViewAsType(source, R.id.activities_title, "field 'activitiesTitle'", TitleBar.class);
        target.activityList = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'activityList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PartyMemberActivities target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.activitiesTitle = null;
        target.activityList = null;
    }
}
