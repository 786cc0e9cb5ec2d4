/*
 * Shows one branch activity's details. initContentView supplies the layout and initUi sets the
 * title bar with a back button. initData reads an ActivitiesBean.RowsBean from the "rows" extra
 * and writes each field into its TextView through setText.
 */
package com.jalmevik.jf.ui.party;

import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;

/**
 * 活动详情: shows the branch activity passed in the "rows" extra (ActivitiesBean.RowsBean).
 */
public class PartyActivitiesDetail extends PartyBaseActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_party_activities_detail;
    }

    @Override
    protected void initUi() {
        TitleBar titleBar = findViewById(R.id.activities_detail_title);
        titleBar.setTitle("活动详情");
        titleBar.setBack(true);
    }

    @Override
    protected void initData() {
        // If the extra is missing, initData returns before touching any view, so every field keeps
        // the text its layout gives it.
        ActivitiesBean.RowsBean rows = (ActivitiesBean.RowsBean) getIntent().getSerializableExtra("rows");
        if (rows == null) {
            return;
        }
        setText(R.id.detail_name, rows.getActivityName());
        // Same "start 至 end" form as the list item.
        setText(R.id.detail_time, rows.getActivityEndTime() == null ? rows.getActivityTime()
                : rows.getActivityTime() + " 至 " + rows.getActivityEndTime());
        setText(R.id.detail_address, rows.getActivityAddress());
        setText(R.id.detail_type, rows.getActivityType());
        setText(R.id.detail_host, rows.getActivityHost());
        setText(R.id.detail_notetaker, rows.getActivityNotetaker());
        // nums is converted only when present, so a null count shows blank rather than the text
        // "null".
        setText(R.id.detail_nums, rows.getNums() == null ? null : String.valueOf(rows.getNums()));
        setText(R.id.detail_content, rows.getActivityContent());
        setText(R.id.detail_summary, rows.getActivitySummary());
    }

    private void setText(int id, String text) {
        TextView textView = findViewById(id);
        // Null becomes "", so a field the bean lacks is shown empty.
        textView.setText(text == null ? "" : text);
    }
}
