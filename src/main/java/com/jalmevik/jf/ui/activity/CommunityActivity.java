/*
 * Lets the user pick a community (cell) and sends its id and short name back to the caller through
 * setResult. At start it fetches the full list, sorts it by first pinyin letter and shows it in an
 * indexed list with a letter side bar. Typing in the search box queries the server and switches to
 * a second list of matches. Tapping an entry in either list returns the result and finishes.
 * Location updates are requested in initData and removed in onDestroy.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Bean.FiveLocationBean;
import com.jalmevik.jf.ui.Bean.ListcellBean;
import com.jalmevik.jf.ui.adapter.CommunityAdapter;
import com.jalmevik.jf.ui.adapter.ItemAdapter;
import com.jalmevik.jf.ui.unitWidget.azlist.AZItemEntity;
import com.jalmevik.jf.ui.unitWidget.azlist.AZTitleDecoration;
import com.jalmevik.jf.ui.unitWidget.azlist.AZWaveSideBarView;
import com.jalmevik.jf.ui.unitWidget.azlist.LettersComparator;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.pilot.common.utils.PinyinUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityActivity extends BaseActivity implements TencentLocationListener {
    @BindView(R.id.community_iv_back)
    ImageView mCommunityIvBack;
    @BindView(R.id.community_edit_search)
    EditText mCommunityEditSearch;
    @BindView(R.id.x_list)
    XRecyclerView mXList;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.bar_list)
    AZWaveSideBarView barList;
    /**
     * Created on the first non-empty search result and reused afterwards. Later results reach it
     * through notifyDataSetChanged because it shares the list field.
     */
    private CommunityAdapter mAdapter;
    private ItemAdapter itemAdapter;
    /**
     * Backing list for mAdapter. It is cleared and refilled in place so the adapter's reference
     * stays valid.
     */
    private List<ListcellBean> list;
    /**
     * The full list from getCommunityList, kept so a tapped name in the indexed list can be mapped
     * back to its cell id.
     */
    private List<ListcellBean> listcell;
    private String userName;
    private int requestCode;
    public TencentLocationManager manager;
    public TencentLocationRequest request;

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Read from the launching intent's "code" extra, with -1 when it is absent. It is later
        // passed to setResult as the result code.
        requestCode = intent.getIntExtra("code",-1);

        //==========================================字母索引==============
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(layoutManager);
        recyclerList.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(this)));

        //================================搜索适配器===========================
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXList.setLayoutManager(manager);
        mXList.setPullRefreshEnabled(true);
        mXList.setRefreshProgressStyle(22);
        mXList.setLoadingMoreProgressStyle(7);
        mXList.setArrowImageView(R.drawable.iconfont_downgrey);
        mXList.getDefaultFootView().setLoadingHint("加载中");
        mXList.getDefaultFootView().setNoMoreHint("加载完成");


        mCommunityEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text starts no search, so clearing the box leaves the last results
                // showing.
                if (!TextUtils.isEmpty(editable)) {
                    String LOCATION_NAME = editable.toString();
                    getNearLocation(LOCATION_NAME);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mCommunityIvBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Created before any search can run, so getNearLocation can always clear and fill it.
        list = new ArrayList<>();
        userName = SharedPreferencesUtils.getUserName(this);
        //创建TencentLocationManager对象
        manager = TencentLocationManager.getInstance(this);

        //创建TencentLocationRequest对象
        request = TencentLocationRequest.create();
        //如果需要连续定位
        manager.requestLocationUpdates(request, this);
        // Runs asynchronously. The indexed list, its side bar and its click handling are set up
        // only when the response is 200 with a body; on failure the list stays empty.
        getRetrofitService().getCommunityList().enqueue(new Callback<FiveLocationBean>() {
            @Override
            public void onResponse(Call<FiveLocationBean> call, Response<FiveLocationBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    listcell = response.body().getListcell();
                    List<AZItemEntity<String>> strings = fillData(listcell);

                    // 根据a-z进行排序源数据
                    Collections.sort(strings, new LettersComparator());
                    itemAdapter = new ItemAdapter(strings);
                    recyclerList.setAdapter(itemAdapter);
                    barList.setOnLetterChangeListener(letter -> {
                        // A return of -1 means no item carries that letter, and then nothing
                        // scrolls.
                        int position = itemAdapter.getSortLettersFirstPosition(letter);
                        if (position != -1) {
                            if (recyclerList.getLayoutManager() instanceof LinearLayoutManager) {
                                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerList.getLayoutManager();
                                // An offset of 0 puts the letter's first item at the top of the
                                // list, instead of only scrolling it into view.
                                mLayoutManager.scrollToPositionWithOffset(position, 0);
                            } else {
                                Objects.requireNonNull(recyclerList.getLayoutManager()).scrollToPosition(position);
                            }
                        }
                    });
                    itemAdapter.setItemClickListener((position, content) -> {
                        // The loop does not stop at a match. If several cells share a short name,
                        // each match calls setResult again, and the last one's id is returned.
                        for (ListcellBean cell:listcell) {
                            if (content.equals(cell.getCELL_SHORT())) {
                                Intent intent = new Intent();
                                intent.putExtra("cell_id", cell.getCELL_ID());
                                intent.putExtra("cell_name", cell.getCELL_SHORT());
                                setResult(requestCode, intent);
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<FiveLocationBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds one index entry per cell, holding the short name as its value and, as its sort
     * letter, the upper-cased first pinyin letter. A name whose pinyin starts with "b" is filed
     * under "B", and one whose first character is not A to Z, such as a digit, is filed under "#".
     */
    private List<AZItemEntity<String>> fillData(List<ListcellBean> listcell) {
        List<AZItemEntity<String>> mDatas = new ArrayList<>();
        for (ListcellBean name : listcell) {
            AZItemEntity<String> item = new AZItemEntity<>();

            String content = name.getCELL_SHORT();
            item.setValue(content);
            String pinyin = PinyinUtils.getPingYin(content);
            String firstLetter = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (firstLetter.matches("[A-Z]")) {
                item.setSortLetters(firstLetter.toUpperCase());
            } else {
                item.setSortLetters("#");
            }
            mDatas.add(item);
        }
        return mDatas;
    }

    /**
     * Searches cells by keyword for the current user. Each keystroke issues its own call, so
     * several calls can be in flight at once.
     */
    public void getNearLocation(String keyword) {
        getRetrofitService().searchCommunity(userName, "cell", keyword).enqueue(new Callback<FiveLocationBean>() {
            @Override
            public void onResponse(Call<FiveLocationBean> call, Response<FiveLocationBean> response) {
                // A response whose keyword no longer matches the box is dropped, so a slower
                // earlier reply cannot overwrite newer results.
                if (!keyword.equals(mCommunityEditSearch.getText().toString())) {
                    return;
                }
                FiveLocationBean locationBean = response.body();
                // A non-empty result shows the search list and hides the indexed one. A null body,
                // an error response or an empty result switches back to the indexed list.
                if (locationBean != null && locationBean.getListcell() != null && locationBean.getListcell().size() > 0) {
                    List<ListcellBean> beanList = locationBean.getListcell();
                    if (list != null && list.size() > 0) {
                        list.clear();
                    }
                    list.addAll(beanList);
                    mXList.setVisibility(View.VISIBLE);
                    recyclerList.setVisibility(View.GONE);

                    // 刷新时的监听事件
                    mXList.setLoadingListener(new XRecyclerView.LoadingListener() {
                        @Override
                        public void onRefresh() {
                            mXList.refreshComplete();
                        }

                        @Override
                        public void onLoadMore() {
                            mXList.loadMoreComplete();
                        }
                    });

                    if (mAdapter == null) {
                        mAdapter = new CommunityAdapter(CommunityActivity.this, list);
                        mXList.setAdapter(mAdapter);

                        // 点击事件
                        mAdapter.setOnItemClickListener((view, position) -> {
                            // Only an entry with a non-empty short name is returned, with the same
                            // extras as the indexed list.
                            ListcellBean bean = mAdapter.getItem(position - 1);
                            if (bean != null && !TextUtils.isEmpty(bean.getCELL_SHORT())) {
                                Intent intent = new Intent();
                                intent.putExtra("cell_id", bean.getCELL_ID());
                                intent.putExtra("cell_name", bean.getCELL_SHORT());
                                setResult(requestCode, intent);
                                finish();
                            }
                        });
                    } else {
                        // The adapter already holds list, which was just refilled in place, so a
                        // notify is enough.
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    mXList.setVisibility(View.GONE);
                    recyclerList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<FiveLocationBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back icon returns RESULT_OK with no data, unlike a pick, which returns the
        // requestCode value with cell_id and cell_name.
        switch (v.getId()) {
            case R.id.community_iv_back:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the continuous updates started in initData. The null check covers an activity
        // destroyed before initData ran.
        if (manager != null) {
            manager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_community;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {

    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }


}
