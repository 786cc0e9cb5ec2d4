/*
 * Binds MyReportDetailActivity's view fields to views in a layout and clears them again. The
 * constructor finds each id in the source view, by default the window's decor view, and casts it
 * to the field's type. unbind can succeed only once: it detaches the target and nulls every field
 * it set.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class MyReportDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared.
     */
    private MyReportDetailActivity target;

    public MyReportDetailActivity_ViewBinding(MyReportDetailActivity target) {
        // The decor view is the root of the activity window, so the lookups see the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyReportDetailActivity_ViewBinding(MyReportDetailActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of the wrong type throws, naming the
        // field in the message, so each of these ids, show_img4 included, must exist in the
        // layout.
        target.mMyReportDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_report_detail_title, "field 'mMyReportDetailTitle'", TitleBar.class);
        target.mReportName = Utils.findRequiredViewAsType(source, R.id.report_name, "field 'mReportName'", TextView.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);
        target.mReportLocation = Utils.findRequiredViewAsType(source, R.id.report_location, "field 'mReportLocation'", TextView.class);
        target.mReportDateTime = Utils.findRequiredViewAsType(source, R.id.report_date_time, "field 'mReportDateTime'", TextView.class);
        target.mReportContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'mReportContent'", TextView.class);
        target.mCloseOptions = Utils.findRequiredViewAsType(source, R.id.close_options, "field 'mCloseOptions'", TextView.class);
        target.mShowImg1 = Utils.findRequiredViewAsType(source, R.id.show_img1, "field 'mShowImg1'", ImageView.class);
        target.mShowImg2 = Utils.findRequiredViewAsType(source, R.id.show_img2, "field 'mShowImg2'", ImageView.class);
        target.mShowImg3 = Utils.findRequiredViewAsType(source, R.id.show_img3, "field 'mShowImg3'", ImageView.class);
        target.mShowImg4 = Utils.findRequiredViewAsType(source, R.id.show_img4, "field 'mShowImg4'", ImageView.class);
        target.mReportThingStatus = Utils.findRequiredViewAsType(source, R.id.report_thing_status, "field 'mReportThingStatus'", TextView.class);
        target.mReportEventStatus = Utils.findRequiredViewAsType(source, R.id.report_state, "field 'mReportEventStatus'", TextView.class);
        target.relativeState = Utils.findRequiredViewAsType(source, R.id.relative_state, "field 'relativeState'", RelativeLayout.class);
        target.relativeOpinion = Utils.findRequiredViewAsType(source, R.id.relative_opinion, "field 'relativeOpinion'", RelativeLayout.class);
        target.reportCommitAgain = Utils.findRequiredViewAsType(source, R.id.report_commit_again, "field 'reportCommitAgain'", Button.class);
        target.mCloseJudge = Utils.findRequiredViewAsType(source, R.id.show_close_judge, "field 'mCloseJudge'", TextView.class);
        target.mCloseOpinion = Utils.findRequiredViewAsType(source, R.id.show_close_opinion, "field 'mCloseOpinion'", TextView.class);
        target.mAbolishOpinion = Utils.findRequiredViewAsType(source, R.id.show_abolish_opinion, "field 'mAbolishOpinion'", TextView.class);
        target.mAbolishTime = Utils.findRequiredViewAsType(source, R.id.show_abolish_time, "field 'mAbolishTime'", TextView.class);
        target.mGroupOne = Utils.findRequiredViewAsType(source, R.id.group_one, "field 'mGroupOne'", LinearLayout.class);
        target.mGroupTwo = Utils.findRequiredViewAsType(source, R.id.group_two, "field 'mGroupTwo'", LinearLayout.class);
        target.relativeLayoutAmount = Utils.findRequiredViewAsType(source, R.id.amount_tree_state, "field 'relativeLayoutAmount'", RelativeLayout.class);
        target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
        target.amountHint = Utils.findRequiredViewAsType(source, R.id.amount_hint, "field 'amountHint'", TextView.class);
    }

    @Override
    public void unbind() {
        MyReportDetailActivity target = this.target;
        // A second unbind call throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind fail at once.
        this.target = null;

        // Nulling each field drops the activity's references to its views; the activity's non-view
        // fields are left as they are.
        target.mMyReportDetailTitle = null;
        target.mReportName = null;
        target.mPhoneNumber = null;
        target.mReportLocation = null;
        target.mReportDateTime = null;
        target.mReportContent = null;
        target.mCloseOptions = null;
        target.mShowImg1 = null;
        target.mShowImg2 = null;
        target.mShowImg3 = null;
        target.mShowImg4 = null;
        target.mReportThingStatus = null;
        target.mReportEventStatus = null;
        target.relativeState = null;
        target.relativeOpinion = null;
        target.reportCommitAgain = null;
        target.mCloseJudge = null;
        target.mCloseOpinion = null;
        target.mAbolishOpinion = null;
        target.mAbolishTime = null;
        target.mGroupOne = null;
        target.mGroupTwo = null;
        target.relativeLayoutAmount = null;
        target.yuan = null;
        target.amountHint = null;
    }
}
