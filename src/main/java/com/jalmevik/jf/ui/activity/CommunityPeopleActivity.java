/*
 * Shows the people linked to one residential cell: `nlist` (grid users) goes into a horizontal
 * RecyclerView and `mlist` (shequnengren) into a non-scrolling list, each with an empty-state
 * view. `setupComponent` injects `communityPresenter`. `initUi` binds the views and attaches this
 * screen to the presenter, so it must run before `initData`, which uses both. `initData` picks the
 * header from the intent and requests data for the cell id stored in preferences. The presenter
 * answers through `CommunityPeopleSuccess`. Tapping the cell name opens a picker whose result
 * reloads the same data for another cell.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.CommunityPeopleResponse;
import com.jalmevik.jf.ui.Contract.CommunityPeopleContract;
import com.jalmevik.jf.ui.Model.CommunityPeoplePresenter;
import com.jalmevik.jf.ui.Module.CommunityPeopleModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerCommunityPeoplePresenterComponent;
import com.jalmevik.jf.ui.adapter.CommunityPeopleAdapter;
import com.jalmevik.jf.ui.adapter.CommunityPeopleListAdapter;
import com.jalmevik.jf.ui.unitWidget.NoSlidingListView;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 邻里互助
 */

public class CommunityPeopleActivity extends BaseActivity implements CommunityPeopleContract.View {

    @BindView(R.id.tb_add_contacts)     TitleBar mTitleBar;
    @BindView(R.id.text_community_name)TextView text_community_name;//小区名称
    @BindView(R.id.iv_ac_add_in) ImageView       iv_ac_add_in;  //添加小区按钮
    @BindView(R.id.rcv_add_contact)        RecyclerView mRecyclerView;//网格人横向适配器分栏
    @BindView(R.id.lv_add_contact)         NoSlidingListView  listView;   //社区能人
    @BindView(R.id.ll_ac_no_worker) LinearLayout ll_ac_no_worker;//无网格人协助装载器
    @BindView(R.id.tv_ac_no_abler)  TextView    tv_ac_no_abler;//无社区能人协助装载器
    @BindView(R.id.part_one)         LinearLayout partOne;//小区添加入口
    @BindView(R.id.part_two)LinearLayout partTwo;//小区展示入口
    @Inject CommunityPeoplePresenter communityPresenter;
    /**
     * Rows of the list view; the item click indexes this list by position, so it must stay the
     * same list and order that the list adapter shows.
     */
    private final ArrayList<CommunityPeopleResponse.ShequnengrenlistBean> mlist=new ArrayList<>();
    private final ArrayList<CommunityPeopleResponse.GriduserlistBean> nlist=new ArrayList<>();
    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // The module receives this activity; `inject` then fills `communityPresenter`, which
        // `initUi` needs before it can call `attachView`.
        DaggerCommunityPeoplePresenterComponent.builder()
                .applicationComponent(appComponent)
                .communityPeopleModule(new CommunityPeopleModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initUi() {
        // Binding must come before any use of the `@BindView` fields, and `attachView` must come
        // before `initData` triggers the request whose answer is delivered to this view.
        ButterKnife.bind(this);
        communityPresenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // A horizontal manager makes the grid users scroll as a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // intent_type 决定头部展示哪一部分及标题
        int  intTag = getIntent().getIntExtra("intent_type", 0);

        //头部背景样式展示
        if (intTag == 0){
            // A missing extra defaults to 0, which shows `partOne`; 2 gives the same header as 0,
            // and any other value leaves both parts as inflated and sets no title.
            partOne.setVisibility(View.VISIBLE);
            partTwo.setVisibility(View.GONE);
            mTitleBar.setTitle("邻里互助");
        }else if (intTag == 1){
            partOne.setVisibility(View.GONE);
            partTwo.setVisibility(View.VISIBLE);
            mTitleBar.setTitle("社区能人");
        }else if (intTag == 2){
            partOne.setVisibility(View.VISIBLE);
            partTwo.setVisibility(View.GONE);
            mTitleBar.setTitle("邻里互助");
        }
        mTitleBar.setBack(true);
        //获取小区id与小区名称
        String cellName= SharedPreferencesUtils.getCellName(this);
        text_community_name.setText(cellName);

        //获取网格人与社区能人数据
        String cellId=SharedPreferencesUtils.getCellID(this);
        // The request's answer arrives later in `CommunityPeopleSuccess`, or in
        // `onFailureCommunityPeople` on failure.
        communityPresenter.getCommunityPeople(cellId);

        //社区能人条目解析
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped position is used directly as an index into `mlist`, the list handed to
            // the list adapter in `CommunityPeopleSuccess`.
            Intent intent = new Intent(this, AblePeopleDetailActivity.class);
            intent.putExtra("data",mlist.get(position));
            startActivity(intent);
        });

    }

    @Override
    protected void initListener() {
        // This activity is the listener for both views; `onClick` tells them apart by view id.
        text_community_name.setOnClickListener(this);
        iv_ac_add_in.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_community_name: //切换查询其他小区
                Intent intent=new Intent(this,CommunityActivity.class);
                // The picker is opened with 32 both as the "code" extra and as the request code.
                intent.putExtra("code",32);
                startActivityForResult(intent,32);
                break;
            case R.id.iv_ac_add_in:    //跳转到已关联的小区界面
                startActivity(new Intent(this,MyCommunityActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only `resultCode` is checked, against 32. The returned name and id update this screen
        // and reload its data, but nothing here writes them to preferences, so `initData` still
        // reads the stored cell.
        if (resultCode == 32) {
            String cellId = data.getStringExtra("cell_id");
            String cellName = data.getStringExtra("cell_name");
            text_community_name.setText(cellName);
            communityPresenter.getCommunityPeople(cellId);
        }
    }

    @Override
    public void CommunityPeopleSuccess(CommunityPeopleResponse response) {
        // Clearing first means each response replaces the earlier contents rather than appending
        // to them.
        mlist.clear();
        nlist.clear();
        // Only a result of "01" fills the lists. Any other result shows both empty-state views,
        // and the lists stay empty.
        if (response.getResult().equals("01")) {
            mlist.addAll(response.getShequnengrenlist());
            nlist.addAll(response.getGriduserlist());

            //网格人相关
            if (nlist.size() > 0) {
                ll_ac_no_worker.setVisibility(View.GONE);
            } else {
                ll_ac_no_worker.setVisibility(View.VISIBLE);
            }

            //填充网格人数据
            CommunityPeopleAdapter adapter = new CommunityPeopleAdapter(this, nlist, false);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((holder, data, position) -> {
                Intent intent = new Intent(this, CommunnityWorkerActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            });

            if (mlist.size() > 0) {
                tv_ac_no_abler.setVisibility(View.GONE);
            } else {
                tv_ac_no_abler.setVisibility(View.VISIBLE);
            }

            //填充社区人数据
            CommunityPeopleListAdapter adapter1 = new CommunityPeopleListAdapter(this);
            adapter1.setItemList(mlist);
            listView.setAdapter(adapter1);
            // The list adapter is given `mlist` itself, so the row order matches the positions
            // used by the item click in `initData`.
            adapter1.notifyDataSetChanged();
        }else {
            ll_ac_no_worker.setVisibility(View.VISIBLE);
            tv_ac_no_abler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailureCommunityPeople(Throwable throwable) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_community_people;
    }
}
