/*
 * Shows the current user's registrations as a list. initUi binds the views, sets the title bar and
 * builds a Retrofit client, and initData then posts the user's id, name and key with currentPage 1
 * and showCount 20. The reply arrives asynchronously. A successful non-empty list goes to a new
 * PartyMemberListAdapter, while an empty list or a failed request shows the no-data image. The
 * click, component and listener hooks are left empty.
 */
package com.jalmevik.jf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.PartyListBean;
import com.jalmevik.jf.ui.adapter.PartyMemberListAdapter;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class PartyRegistListActivity extends BaseActivity {
    @BindView(R.id.list_member_title)
    TitleBar mListMemberTitle;
    @BindView(R.id.my_party_list)
    ListView mMyPartyList;
    @BindView(R.id.no_data_show)
    ImageView mNoDataShow;
    /**
     * Replaced on each setListAdapter call and null until a non-empty reply arrives.
     */
    private PartyMemberListAdapter mAdapter;
    /**
     * Built in initUi and used by initData, so initUi has to run before initData.
     */
    private Retrofit mRetrofit;
    /**
     * Read from shared preferences in initData and sent as form fields with the list request.
     */
    private String userId;
    private String userName;
    private String key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Creates a fresh adapter around the given list instead of updating the previous one.
     */
    public void setListAdapter(List<PartyListBean.PdBean.ListBean> list) {
        mAdapter = new PartyMemberListAdapter(this, list);
        mMyPartyList.setAdapter(mAdapter);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_party_regist_list;    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        mListMemberTitle.setTitle("我的注册");
        mListMemberTitle.setBack(true);
        // Gson parses the JSON reply into PartyListBean, and the relative path in GetListService
        // resolves against Constant.BASE_URL.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        userId = SharedPreferencesUtils.getUserId(PartyRegistListActivity.this);
        userName = SharedPreferencesUtils.getUserName(PartyRegistListActivity.this);
        key = SharedPreferencesUtils.getKeyByUserName(PartyRegistListActivity.this);
        GetListService service = mRetrofit.create(GetListService.class);

        // Page and page size are sent as strings because the service declares every form field as
        // String.
        Call<PartyListBean> call = service.getList(userId,"1","20",userName,key);
        call.enqueue(new Callback<PartyListBean>() {
            @Override
            public void onResponse(Call<PartyListBean> call, Response<PartyListBean> response) {
                PartyListBean model = response.body();
                // Both result "01" and message "success" must match. Any other reply, or none,
                // leaves the screen unchanged.
                if (model != null && model.getResult().equals("01") && model.getPd().getMsg().equals("success")) {
                    List<PartyListBean.PdBean.ListBean> list = model.getPd().getList();
                    if (list.size() <= 0) {
                        showNoResult();
                    } else {
                        setListAdapter(list);

                    }


                }
            }

            @Override
            public void onFailure(Call<PartyListBean> call, Throwable t) {
                // A failed request is logged and the no-data image is shown.
                t.printStackTrace();
                showNoResult();
            }
        });
    }

    /**
     * Only makes the image visible; nothing in this class hides it again or clears an adapter
     * already set.
     */
    private void showNoResult() {
        mNoDataShow.setVisibility(View.VISIBLE);
    }

    interface GetListService {
        @FormUrlEncoded
        @POST("apppartbuild/selectlist?")
        Call<PartyListBean> getList(@Field("APP_USER_ID")String userId, @Field("currentPage")String currentPage, @Field("showCount")String showCount,@Field("USERNAME")String username, @Field("FKEY")String key);
    }
}
