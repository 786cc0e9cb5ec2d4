/*
 * Lists the user's reward records. initUi reads the stored user id and name, derives a token, and
 * requests the report list once. Entries whose AMOUNTFEE is null or "0" are dropped and the rest
 * fill the list, where a tap opens the detail screen for that entry. An empty filtered list or a
 * failed request hides the list and shows the empty hint.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.MyReportListBean;
import com.jalmevik.jf.ui.adapter.MyReportListAdapter2;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import widget.EmptyHintView;

/**
 * 奖励记录
 */

public class RewardAc extends BaseActivity {

    @BindView(R.id.reward_title)
    TitleBar rewardTitle;
    @BindView(R.id.reward_list)
    ListView rewardList;
    @BindView(R.id.empty_hint_view)
    EmptyHintView emptyHintView;

    /**
     * Binds the views and sets the title and back button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        rewardTitle.setTitle("奖励记录");
        rewardTitle.setBack(true);
    }

    /**
     * 请求上报列表，只显示有奖励金额的记录
     */
    public void getReportHistory(String name, String userId, String token) {
        // A fresh Retrofit instance is built on every call. Converters are tried in the order they
        // are added, Gson first.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        MyReportActivity.MyService service = mRetrofit.create(MyReportActivity.MyService.class);
        // The interface comes from MyReportActivity. The middle arguments are the fixed literals
        // "1", "20" and "", so this is the only request made and any entries it does not return
        // are never shown.
        Call<MyReportListBean> call = service.getCall(name, "1", "20", "", userId, token);

        call.enqueue(new Callback<MyReportListBean>() {
            @Override
            public void onResponse(Call<MyReportListBean> call, Response<MyReportListBean> response) {

                MyReportListBean body = response.body();
                // Requires result "01". Any other result leaves the screen unchanged, with neither
                // list data nor the empty hint.
                if (body != null && body.getResult().equals("01")) {
                    List<MyReportListBean.EventreportlistBean> list = body.getEventreportlist();
                    List<MyReportListBean.EventreportlistBean> rewardList = new ArrayList<>();
                    for (MyReportListBean.EventreportlistBean eventreportlistBean : list) {
                        // The comparison is on the text, so only exactly "0" is excluded; "0.00"
                        // would be kept as a reward.
                        if (eventreportlistBean.getAMOUNTFEE() != null && !eventreportlistBean.getAMOUNTFEE().equals("0")) {
                            rewardList.add(eventreportlistBean);
                        }
                    }
                    if (rewardList.size() > 0) {
                        MyReportListAdapter2 adapter = new MyReportListAdapter2(RewardAc.this, rewardList);
                        RewardAc.this.rewardList.setAdapter(adapter);

                        // The position indexes the filtered list that backs the adapter, so it
                        // maps to the tapped row.
                        RewardAc.this.rewardList.setOnItemClickListener((adapterView, view, i, l) -> {
                            MyReportListBean.EventreportlistBean eventreportlistBean = rewardList.get(i);
                            Intent intent = new Intent(RewardAc.this, MyReportDetailActivity.class);
                            Bundle bundle = new Bundle();
                            // The entry is passed whole as a Serializable under "event_bean".
                            bundle.putSerializable("event_bean", eventreportlistBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        });
                    } else {
                        RewardAc.this.rewardList.setVisibility(View.GONE);
                        emptyHintView.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<MyReportListBean> call, Throwable throwable) {
                // A failed request is treated like an empty result.
                throwable.printStackTrace();
                RewardAc.this.rewardList.setVisibility(View.GONE);
                emptyHintView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_reward;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The token is derived the same way as in RetrievePasswordActivity. If hashing throws, token
     * stays null and the request is still sent.
     */
    @Override
    protected void initUi() {
        String userId = SharedPreferencesUtils.getUserId(this);
        String userName = SharedPreferencesUtils.getUserName(this);
        String token = null;
        try {
            token = CrcUtil.MD5(Constant.getToken(SharedPreferencesUtils.getUserName(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getReportHistory(userName, userId, token);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }
}
