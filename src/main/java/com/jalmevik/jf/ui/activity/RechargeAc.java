/*
 * Shows a user's reward total and the list of top-up records paid to their phone. initData reads
 * the stored user id and starts two independent asynchronous requests, which may complete in
 * either order. One request fills the total text; the other either installs a RechargeAdapter on
 * the list or shows the empty hint. A failed call only prints its stack trace and leaves the views
 * as the layout set them. The adapter builds each row from a record's instruction, date, phone and
 * fee.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.RechargeBean;
import com.jalmevik.jf.ui.Bean.RewardBean;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import widget.EmptyHintView;

/**
 * 悬赏充值：奖励总额（getReward）和充值到手机的话费记录（getRecharge）
 */
public class RechargeAc extends BaseActivity {

    private TextView rechargeTotal;
    private ListView rechargeList;
    private EmptyHintView emptyHintView;

    @Override
    public int initContentView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    protected void initUi() {
        TitleBar titleBar = findViewById(R.id.recharge_title);
        titleBar.setTitle("悬赏充值");
        titleBar.setBack(true);
        rechargeTotal = findViewById(R.id.recharge_total);
        rechargeList = findViewById(R.id.recharge_list);
        emptyHintView = findViewById(R.id.recharge_empty);
    }

    @Override
    protected void initData() {
        // The same user id feeds both requests.
        String userId = SharedPreferencesUtils.getUserId(this);
        //奖励总额
        getRetrofitService().getReward(userId).enqueue(new Callback<RewardBean>() {
            @Override
            public void onResponse(Call<RewardBean> call, Response<RewardBean> response) {
                RewardBean body = response.body();
                // The total is shown only when the body parsed, the result equals "01" and the fee
                // object is present; otherwise the text keeps its layout value. For example, a
                // TOTALFEE of 12.5 displays as "12.5元".
                if (body != null && "01".equals(body.getResult()) && body.getRechargeTotalfee() != null) {
                    rechargeTotal.setText(body.getRechargeTotalfee().getTOTALFEE() + "元");
                }
            }

            @Override
            public void onFailure(Call<RewardBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
        //充值记录
        getRetrofitService().getRecharge(userId).enqueue(new Callback<RechargeBean>() {
            @Override
            public void onResponse(Call<RechargeBean> call, Response<RechargeBean> response) {
                RechargeBean body = response.body();
                // A null body, a result other than "01", or a missing or empty list all take the
                // else branch, which swaps the list out for the empty hint.
                if (body != null && "01".equals(body.getResult())
                        && body.getRechargeFeeList() != null && body.getRechargeFeeList().size() > 0) {
                    emptyHintView.setVisibility(View.GONE);
                    rechargeList.setVisibility(View.VISIBLE);
                    // A new adapter is built for each response and holds the response's list
                    // directly.
                    rechargeList.setAdapter(new RechargeAdapter(RechargeAc.this, body.getRechargeFeeList()));
                } else {
                    rechargeList.setVisibility(View.GONE);
                    emptyHintView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RechargeBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 充值记录：说明、日期和手机号、金额
     */
    static class RechargeAdapter extends BaseAdapter {
        /**
         * The response's own list, not copied, so its size is what getCount reports.
         */
        private final List<RechargeBean.RechargeFeeListBean> list;
        private final LayoutInflater inflater;

        RechargeAdapter(Context context, List<RechargeBean.RechargeFeeListBean> list) {
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are only stable while the list is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is offered. A recycled row gets every
            // text set again, so no stale values survive.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.recharge_item, parent, false);
            }
            // The fee text is built as "+" plus FEE plus 元, so a FEE of 10 reads "+10元".
            RechargeBean.RechargeFeeListBean bean = list.get(position);
            ((TextView) convertView.findViewById(R.id.recharge_item_title)).setText(bean.getINSTRUCTION());
            // A missing date becomes empty. A phone, when present, is appended after two spaces:
            // date D with phone P gives "D  P", and no date with phone P gives "  P".
            String date = bean.getADDDATE() == null ? "" : bean.getADDDATE();
            if (bean.getPHONE() != null) {
                date = date + "  " + bean.getPHONE();
            }
            ((TextView) convertView.findViewById(R.id.recharge_item_date)).setText(date);
            ((TextView) convertView.findViewById(R.id.recharge_item_fee)).setText("+" + bean.getFEE() + "元");
            return convertView;
        }
    }
}
