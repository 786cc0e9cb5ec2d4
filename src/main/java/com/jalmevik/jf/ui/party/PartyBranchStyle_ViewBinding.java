package com.jalmevik.jf.ui.party;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

/**
 * Binds PartyBranchStyle's views and routes its three clickable views to target.onClick.
 */
public class PartyBranchStyle_ViewBinding implements Unbinder {
    private PartyBranchStyle target;

    private View view7f0900f8;

    private View view7f09038f;

    private View view7f090112;

    public PartyBranchStyle_ViewBinding(PartyBranchStyle target) {
        // Binding against the decor view means every id below must exist in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public PartyBranchStyle_ViewBinding(final PartyBranchStyle target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_branch_style, "field 'titleBar'", TitleBar.class);
        target.branchIntroduce = Utils.findRequiredViewAsType(source, R.id.branch_introduce, "field 'branchIntroduce'", TextView.class);
        target.memberList = Utils.findRequiredViewAsType(source, R.id.branch_member, "field 'memberList'", RecyclerView.class);
        target.deptTitle = Utils.findRequiredViewAsType(source, R.id.dept_title, "field 'deptTitle'", TextView.class);
        // change_place is both a field and a click target, so it is looked up once, cast, and also
        // kept for unbind().
        view = Utils.findRequiredView(source, R.id.change_place, "field 'changePlace' and method 'onClick'");
        target.changePlace = Utils.castView(view, R.id.change_place, "field 'changePlace'", TextView.class);
        view7f090112 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.deptLocation = Utils.findRequiredViewAsType(source, R.id.dept_location, "field 'deptLocation'", TextView.class);
        target.dataContainer = Utils.findRequiredViewAsType(source, R.id.data_container, "field 'dataContainer'", LinearLayout.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
        // navigation and call_branch have no target field. These fields are the only references
        // unbind() has to them.
        view = Utils.findRequiredView(source, R.id.navigation, "method 'onClick'");
        view7f09038f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_branch, "method 'onClick'");
        view7f0900f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Can be called only once per binding; a second call throws.
     */
    @Override
    public void unbind() {
        PartyBranchStyle target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call is caught by the check above.
        this.target = null;

        target.titleBar = null;
        target.branchIntroduce = null;
        target.memberList = null;
        target.deptTitle = null;
        target.changePlace = null;
        target.deptLocation = null;
        target.dataContainer = null;
        target.textView1 = null;

        // Removing the listeners drops their references to the activity.
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f09038f.setOnClickListener(null);
        view7f09038f = null;
        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;
    }
}
