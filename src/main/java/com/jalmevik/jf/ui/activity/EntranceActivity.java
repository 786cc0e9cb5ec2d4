/*
 * Menu for the user's reports: a title bar and four text links, each opening another screen when
 * tapped. The history and drafts links both open MyReportActivity and differ only in the string
 * passed as the "flags" extra, "report_history" or "report_failed". The reward and recharge links
 * open RewardAc and RechargeAc with no extras.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class EntranceActivity extends BaseActivity {

    @BindView(R.id.entrance_title)
    TitleBar entranceTitle;

    @BindView(R.id.history)
    TextView history;
    @BindView(R.id.drafts)
    TextView drafts;

    @BindView(R.id.reward)
    TextView textReward; //悬赏
    @BindView(R.id.reward_cecharge)
    TextView textRewarRecharge; //悬赏充值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view to be set; initUi binds again before it touches any
        // field, so the fields are filled there whichever of the two runs first.
        ButterKnife.bind(this);

    }

    /**
     * Left empty, so nothing is injected into this screen.
     */
    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        entranceTitle.setTitle("我的举报");
        entranceTitle.setBack(true);
        // MyReportActivity gets the same intent from both links except for the "flags" value,
        // which is the only way the two cases are told apart.
        history.setOnClickListener(view->{
            Intent intent = new Intent(EntranceActivity.this, MyReportActivity.class);
            intent.putExtra("flags", "report_history");
            startActivity(intent);
        });

        drafts.setOnClickListener(view -> {
            Intent intent = new Intent(EntranceActivity.this, MyReportActivity.class);
            intent.putExtra("flags", "report_failed");
            startActivity(intent);
        });
        //悬赏
        textReward.setOnClickListener(view->{
            startActivity(new Intent(EntranceActivity.this,RewardAc.class));
        });

        textRewarRecharge.setOnClickListener(view->{
            startActivity(new Intent(EntranceActivity.this,RechargeAc.class));
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_entrance;
    }
}
