/*
 * Shows the signed-in user's saved news items in a swipe-to-delete list, fetching them through
 * CollectionPresenter and deleting them through CollectionDeletePresenter. The user id, name and
 * token are read from SharedPreferences in initUi and again in each onResume, then passed to every
 * request. Results come back through the two contract View callbacks: collectionSuccess refills
 * the shared CollectionBeanList and rebinds the list, and a successful delete starts a fresh fetch
 * so the list matches the server. Both presenters must be injected in setupComponent and attached
 * in initUi before any request is made.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.CollectionDeleteResponse;
import com.jalmevik.jf.ui.Bean.CollectionResponse;
import com.jalmevik.jf.ui.Contract.CollectionContract;
import com.jalmevik.jf.ui.Contract.CollectionDeleteContract;
import com.jalmevik.jf.ui.Model.CollectionDeletePresenter;
import com.jalmevik.jf.ui.Model.CollectionPresenter;
import com.jalmevik.jf.ui.Module.CollectionDeleteModule;
import com.jalmevik.jf.ui.Module.CollectionModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerCollectionDeletePresenterComponent;
import com.jalmevik.jf.ui.PresentComponent.DaggerCollectionPresenterComponent;
import com.jalmevik.jf.ui.activity.NewsDetailWebAc;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.mine.adapter.CollectedAdapter;
import com.jalmevik.jf.ui.unitWidget.pagerslidetab.DensityUtil;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import widget.EmptyHintView;

/**
 * @desc: 我的收藏
 */
public class CollectionActivity extends BaseActivity implements CollectionContract.View, CollectionDeleteContract.View {
    @Inject
    CollectionPresenter collectionPresenter;
    @Inject
    CollectionDeletePresenter collectionDeletePresenter;
    @BindView(R.id.tb_collection)
    TitleBar tbCollection;
    @BindView(R.id.swipe_listView)
    SwipeMenuListView swipeMenuListView;
    @BindView(R.id.my_collect_empty)
    EmptyHintView emptyHintView;
    /**
     * Refilled in place by collectionSuccess; the swipe-menu and item-click listeners read items
     * from it by list position.
     */
    private List<CollectionResponse.CollectBean> CollectionBeanList = new ArrayList<>();
    private CollectedAdapter adapter;
    /**
     * Cached so the delete request and the detail URL use the same values as the latest fetch.
     */
    private String token;
    private String userName;
    private String userId;


    @Override
    protected void onResume() {
        // Credentials are re-read before each refetch, so the request uses whatever is stored at
        // resume time.
        userId=SharedPreferencesUtils.getUserId(this);
        userName=SharedPreferencesUtils.getUserName(this);
        token = SharedPreferencesUtils.getPrefString(this, "token", null);
        doCollection(token, userName, userId);
        super.onResume();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_collection;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // Two components each inject into this activity, one built around CollectionModule and one
        // around CollectionDeleteModule, and both pass this activity as the view.
        DaggerCollectionPresenterComponent.builder()
                .applicationComponent(appComponent)
                .collectionModule(new CollectionModule(this))
                .build()
                .inject(this);
        DaggerCollectionDeletePresenterComponent.builder()
                .applicationComponent(appComponent)
                .collectionDeleteModule(new CollectionDeleteModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        tbCollection.setTitle("我的收藏");
        tbCollection.setBack(true);
        // Both presenters are attached before doCollection below, because they report results back
        // to this view.
        collectionPresenter.attachView(this);
        collectionDeletePresenter.attachView(this);
        emptyHintView.setHintContent("亲，您还没有收藏内容哦");
        userId=SharedPreferencesUtils.getUserId(this);
        userName=SharedPreferencesUtils.getUserName(this);
        token = SharedPreferencesUtils.getPrefString(this, "token", null);


        doCollection(token, userName, userId);

        // Every row gets exactly one menu item, so the delete action arrives as index 0 in the
        // menu click listener.
        SwipeMenuCreator creator = menu -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(CollectionActivity.this);
            deleteItem.setBackground(R.color.red);
            // 50 dip converted to pixels for the delete button width.
            deleteItem.setWidth(DensityUtil.dip2px(CollectionActivity.this, 50));
            deleteItem.setTitle("删除");
            deleteItem.setTitleSize(16);
            deleteItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(deleteItem);
        };
        swipeMenuListView.setMenuCreator(creator);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void collectionSuccess(CollectionResponse collectionResponse) {
        CollectionBeanList.clear();
        // Clearing first means a refetch after a delete or on resume replaces the items instead of
        // appending duplicates.
        CollectionBeanList.addAll(collectionResponse.getPdcollect());
        if (CollectionBeanList != null && CollectionBeanList.size() > 0) {
            emptyHintView.setVisibility(View.GONE);

            //菜单的监听事件
            //1.删除
            swipeMenuListView.setOnMenuItemClickListener((position, menu, index) -> {
                switch (index) {
                    case 0:
                        // Deletion goes by the item's CONLLECT_M_ID, and the list only changes
                        // once collectionDeleteSuccess has refetched.
                        doDelCollection(CollectionBeanList.get(position).getCONLLECT_M_ID());
                    default:
                        break;
                }
                return true;
            });
            adapter = new CollectedAdapter(this);
            adapter.setItemList(CollectionBeanList);
            swipeMenuListView.setAdapter(adapter);
        } else {
            // With an empty result the previous adapter is left in place and only the hint view is
            // shown.
            emptyHintView.setVisibility(View.VISIBLE);
        }

        //跳转
        swipeMenuListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(CollectionActivity.this, NewsDetailWebAc.class);
            CollectionResponse.CollectBean collectBean = CollectionBeanList.get(position);
            String id1 = collectBean.getId();
            String conllect_group = collectBean.getCONLLECT_GROUP();
            String conllect_m_id = collectBean.getCONLLECT_M_ID();
            // Objects.requireNonNull throws NullPointerException when SplashActivity.map has no
            // PAGE_H5_DETAIL entry. Parameters follow in the order USERNAME, USER_ID, sign, START,
            // id, TYPE, FKEY; for example a group of news and an id of 12 give sign=news and
            // id=12.
            String h5DetailUrl = Objects.requireNonNull(SplashActivity.map.get("PAGE_H5_DETAIL")).getGO_URL()
                    + "?USERNAME=" + userName
                    + "&USER_ID=" + userId
                    + "&sign=" + conllect_group
                    + "&START=" + ""
                    + "&id=" + id1
                    + "&TYPE=" + conllect_m_id
                    + "&FKEY=" + token;

            intent.putExtra("name", "新闻详情");
            intent.putExtra("child_url", h5DetailUrl);
            intent.putExtra("flags", 42);
            startActivityForResult(intent, 42);
        });

    }

    @Override
    public void onFailureCollection(Throwable t) {
        // Fetch errors are only logged, so the list and the empty hint keep their previous state.
        t.printStackTrace();
    }

    @Override
    public void collectionDeleteSuccess(CollectionDeleteResponse collectionDeleteResponse) {
        // 删除完成后再刷新列表
        doCollection(token, userName, userId);
    }

    @Override
    public void onFailureCollectionDelete(Throwable t) {
        t.printStackTrace();
        // On failure no refetch happens, so the item stays in the list.
        Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Uses the cached token and userName, so initUi or onResume must have read them first.
     */
    private void doDelCollection(String coLlectId) {
        collectionDeletePresenter.getCollectionDeleteData(token, userName, coLlectId);
    }

    private void doCollection(String token, String userName, String user_id) {
        // Always asks for the "news" group; the answer arrives in collectionSuccess or
        // onFailureCollection.
        collectionPresenter.getCollectionGroupData(token, userName, user_id, "news");
    }
}
