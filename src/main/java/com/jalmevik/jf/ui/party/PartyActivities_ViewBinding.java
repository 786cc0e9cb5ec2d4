/*
 * Wires a PartyActivities screen to its layout. The constructor looks up each required view by id
 * and stores seven of them in the activity's fields. It also attaches a debouncing click listener
 * to ten views, and every one of those listeners forwards to target.onClick. unbind reverses this:
 * it clears the activity's fields, removes the listeners and drops the held views. The constructor
 * needs the activity's content view to be in place, and unbind can succeed only once per binding.
 */
package com.jalmevik.jf.ui.party;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;

import widget.EmptyHintView;

public class PartyActivities_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private PartyActivities target;

    /**
     * Each View field below keeps one click target so that unbind can detach its listener later.
     */
    private View view7f090414;

    private View view7f090136;

    private View view7f0903cb;

    private View view7f0903a1;

    private View view7f0903a5;

    private View view7f09006e;

    private View view7f090070;

    private View view7f090135;

    private View view7f09026c;

    private View view7f09026d;

    public PartyActivities_ViewBinding(PartyActivities target) {
        // Searches under the window's decor view, so the activity must already have called
        // setContentView or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PartyActivities_ViewBinding(final PartyActivities target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different class; the
        // quoted text only names the field in that error message.
        target.personalType = Utils.findRequiredViewAsType(source, R.id.personal_type, "field 'personalType'", TextView.class);
        target.activityList = Utils.findRequiredViewAsType(source, R.id.activities_list, "field 'activityList'", RecyclerView.class);
        target.personalName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'personalName'", TextView.class);
        // A view that is both a field and a click target is found once, cast separately into the
        // field, then kept for unbind.
        view = Utils.findRequiredView(source, R.id.personal_msg, "field 'personalMsg' and method 'onClick'");
        target.personalMsg = Utils.castView(view, R.id.personal_msg, "field 'personalMsg'", TextView.class);
        view7f0903cb = view;
        // The debouncing listener ignores further clicks until the reset it posts to the main
        // thread runs, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.backText = Utils.findRequiredViewAsType(source, R.id.back, "field 'backText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.query_branch_name, "field 'queryBranchName' and method 'onClick'");
        target.queryBranchName = Utils.castView(view, R.id.query_branch_name, "field 'queryBranchName'", TextView.class);
        view7f090414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", EmptyHintView.class);
        // Views bound only for clicks get no activity field; the shared onClick must tell all ten
        // targets apart by view id.
        view = Utils.findRequiredView(source, R.id.notification_value, "method 'onClick'");
        view7f0903a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.notification, "method 'onClick'");
        view7f0903a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_value, "method 'onClick'");
        view7f09026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral, "method 'onClick'");
        view7f09026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act, "method 'onClick'");
        view7f09006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_value, "method 'onClick'");
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect, "method 'onClick'");
        view7f090135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_num, "method 'onClick'");
        view7f090136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before nulling the field, so a second unbind fails fast with
        // the exception below.
        PartyActivities target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personalType = null;
        target.activityList = null;
        target.personalName = null;
        target.personalMsg = null;
        target.backText = null;
        target.queryBranchName = null;
        target.emptyHintView = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture the activity.
        view7f0903cb.setOnClickListener(null);
        view7f0903cb = null;
        view7f090414.setOnClickListener(null);
        view7f090414 = null;
        view7f0903a5.setOnClickListener(null);
        view7f0903a5 = null;
        view7f0903a1.setOnClickListener(null);
        view7f0903a1 = null;
        view7f09026d.setOnClickListener(null);
        view7f09026d = null;
        view7f09026c.setOnClickListener(null);
        view7f09026c = null;
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
        view7f090070.setOnClickListener(null);
        view7f090070 = null;
        view7f090135.setOnClickListener(null);
        view7f090135 = null;
        view7f090136.setOnClickListener(null);
        view7f090136 = null;
    }
}
