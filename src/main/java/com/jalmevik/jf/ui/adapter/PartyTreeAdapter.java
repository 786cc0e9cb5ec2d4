/*
 * Lists department tree nodes in the party_tree_item layout, and the sourceType given at
 * construction decides how each row behaves. For "branch_style", each row is coloured as selected
 * or not by comparing its position with mChecked, and a click on it goes to the
 * InnerItemClickListener with the row's data, the source type and the position. For any other
 * non-empty source type, binding a row sends a queryTreeList2 request for that row's dept id
 * through the service that getRetrofitService builds.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Api.ApiManagerService;
import com.jalmevik.jf.ui.Bean.HouseCommitteeBean;
import com.jalmevik.jf.ui.Bean.RowsBeans;
import com.jalmevik.jf.ui.global.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PartyTreeAdapter extends CommonBaseAdapter<RowsBeans> {

    InnerItemClickListener innerItemClickListener;

    private LinearLayoutManager manager;

    private String sourceType = "normal";

    /**
     * -1 matches no position, so no row starts selected; setChecked only stores the value, which
     * takes effect on the next bind.
     */
    private int mChecked = -1;

    public void setChecked(int checked) {
        mChecked = checked;
    }

    public PartyTreeAdapter(Context context, List<RowsBeans> list, boolean useItemClick, String sourceType) {
        super(context, list, useItemClick);
        this.sourceType = sourceType;
    }

    @Override
    protected void convert(ViewHolder holder, RowsBeans datas, int position) {
        TextView textView = (TextView) holder.getView(R.id.tree_parent);
        textView.setText(datas.getDeptName());
        // A null or empty sourceType skips both branches, so only the department name is set.
        if (!TextUtils.isEmpty(sourceType)) {
            if (sourceType.equals("branch_style")) {
                // A selected row gets the party_title background with white text, and the others
                // get white with black3 text; both pairs are set explicitly so neither depends on
                // what the view showed before.
                if (mChecked == position){
                    textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.party_title));
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }else {
                    textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.black3));
                }

                holder.setOnClickListener(R.id.tree_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      // setInnerItemClickListener must be called before a branch_style row is
                      // clicked, or this call throws NullPointerException.
                      innerItemClickListener.innerClick(datas,sourceType,position);
                    }
                });
            } else {
                getRetrofitService().getPartyMember("queryTreeList2", datas.getDeptId()).enqueue(new Callback<HouseCommitteeBean>() {
                    @Override
                    public void onResponse(Call<HouseCommitteeBean> call, Response<HouseCommitteeBean> response) {
                        response.body();
                    }

                    @Override
                    public void onFailure(Call<HouseCommitteeBean> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        }

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.party_tree_item;
    }

    public void setInnerItemClickListener(InnerItemClickListener innerItemClickListener) {
        this.innerItemClickListener = innerItemClickListener;
    }

    public interface InnerItemClickListener {
        void innerClick(RowsBeans datas, String sourceType, int position);

    }

    public ApiManagerService getRetrofitService() {
        // Each call builds a new Retrofit instance and service proxy from Constant.PARTY_BASE, the
        // ApiManager OkHttp client, a Gson converter and an RxJava call adapter.
        ApiManagerService service = new Retrofit.Builder()
                .baseUrl(Constant.PARTY_BASE)
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiManagerService.class);
        return service;
    }
}
