/*
 * Connects RewardAc's title bar, list and empty hint view to its layout by id, and nulls them on
 * unbind.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

import widget.EmptyHintView;

public class RewardAc_ViewBinding implements Unbinder {
    private RewardAc target;

    /**
     * Searches from the window's decor view, so all three ids must be present in the activity's
     * window.
     */
    public RewardAc_ViewBinding(RewardAc ac) {
        this(ac, ac.getWindow().getDecorView());
    }

    public RewardAc_ViewBinding(RewardAc
                                                target, View source) {
        this.target = target;

        // Fails with the quoted field name when the id is missing or the view has a different
        // type.
        target.rewardTitle = Utils.findRequiredViewAsType(source, R.id.reward_title, "field 'rewardTitle'", TitleBar.class);
        target.rewardList = Utils.findRequiredViewAsType(source, R.id.reward_list, "field 'rewardList'", ListView.class);
        target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", EmptyHintView.class);
    }

    @Override
    public void unbind() {
        // Only one unbind is allowed: target is nulled first, so a repeat call throws before
        // touching any field.
        RewardAc target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rewardTitle = null;
        target.rewardList = null;
        target.emptyHintView = null;
    }
}
