/*
 * Lists the community members linked to the current user and opens a screen for adding one. The
 * presenter is injected in setupComponent and attached in initUi. Every onResume then sends a
 * multipart "select" request carrying the user id, with empty values for the other fields, and
 * successMyCommunity fills the list. Because the request repeats on every resume, returning from
 * AddCommunityPeopleActivity reloads the list.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.MyCommunityResponse;
import com.jalmevik.jf.ui.Contract.MyCommunityContract;
import com.jalmevik.jf.ui.Model.MyCommunityPresenter;
import com.jalmevik.jf.ui.Module.MyCommunityModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerMyCommunityPresenterComponent;
import com.jalmevik.jf.ui.adapter.MyCommunityListAdapter;
import com.jalmevik.jf.ui.unitWidget.NoSlidingListView;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述：我的社区人员
 */

public class MyCommunityActivity extends BaseActivity implements MyCommunityContract.View {


    @Inject
    MyCommunityPresenter myCommunityPresenter;
    @BindView(R.id.tb_my_community)
    TitleBar mTitleBar;

    @BindView(R.id.lv_my_community)
    NoSlidingListView listView;
    @BindView(R.id.iv_mc_add)
    ImageView iv_mc_add;


    /**
     * Rebuilt on every onResume. Only its parts are passed on.
     */
    private MultipartBody.Builder builder;
    /**
     * Backing list owned by this activity, cleared and refilled on every response.
     */
    private List<MyCommunityResponse.PdBean.MyshequnengrenlistBean> mlist = new ArrayList<>();
    private MyCommunityListAdapter mListAdapter;
    private Map<String, RequestBody> map = new HashMap<>();

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        DaggerMyCommunityPresenterComponent.builder()
                .applicationComponent(appComponent)
                .myCommunityModule(new MyCommunityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_my_community;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initUi() {

        ButterKnife.bind(this);

        mTitleBar.setTitle(getString(R.string.neighbourhood));
        mTitleBar.setBack(true);

        // The view is attached once here, and the request sent from onResume reports back to it.
        myCommunityPresenter.attachView(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every field is sent, but only USER_ID and TYPE have values. The rest are empty strings,
        // so the request selects by user id alone.
        builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("USER_ID", SharedPreferencesUtils.getUserId(this))              //用户id
                .addFormDataPart("TYPE", "select")
                .addFormDataPart("SHEQUNENGREN_ID", "")//社区人员id
                .addFormDataPart("NAME", "")//姓名
                .addFormDataPart("SEX", "")//性别
                .addFormDataPart("CELL_ID", "")//楼栋id
                .addFormDataPart("PHOTO", "")      //头像
                .addFormDataPart("MOBILE", "")                        //手机号
                .addFormDataPart("OCCUPATION", "")                     //职业
                .addFormDataPart("GOOD_AT", "")
                .addFormDataPart("SERVICE_TIME", "")
                .addFormDataPart("INTRODUCTION", "")
                .addFormDataPart("REMARK1", "")
                .addFormDataPart("REMARK2", "")
                .addFormDataPart("COMMUNITY_ID", "")
                .addFormDataPart("AUTHENTICATION ", "")
                .addFormDataPart("IDCARD_IMG1", "")
                .addFormDataPart("IDCARD_IMG2", "");
        // Only the list of parts reaches the presenter, not the built body.
        List<MultipartBody.Part> list = builder.build().parts();
        myCommunityPresenter.getMyCommunity(list);

    }

    @Override
    protected void initListener() {
        // Taps on the add icon go to this activity's own onClick below.
        iv_mc_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_mc_add:
                startActivity(new Intent(this,AddCommunityPeopleActivity.class));
                break;
        }


    }

    @Override
    public void successMyCommunity(MyCommunityResponse myCommunityResponse) {
        // The list is cleared before the result check, so a null or unsuccessful response leaves
        // mlist empty.
        mlist.clear();
        // Only the result "01" counts as success. equals is called on getResult(), so a null
        // result would throw.
        if (myCommunityResponse != null && myCommunityResponse.getResult().equals("01")) {
           mlist.addAll(myCommunityResponse.getPd().getMyshequnengrenlist());
           // Each successful response makes a new adapter over mlist.
           mListAdapter = new MyCommunityListAdapter(this);
           mListAdapter.setItemList(mlist);
           listView.setAdapter(mListAdapter);
           mListAdapter.notifyDataSetChanged();
        }

        listView.setOnItemClickListener((parent, view, position, id) -> {
        });


    }

    @Override
    public void FailureMyCommunity(Throwable throwable) {

    }

}
