/*
 * Lets the user pick one organization unit from a tree loaded through the Retrofit service and
 * return it to the caller. initUi binds the views and sets up the title bar, the "完成" button and a
 * vertical list. initData requests the whole tree and installs an adapter whose click handler
 * records the chosen row in rowsBean. The button then sends that row back as the activity result.
 */
package com.jalmevik.jf.ui.party;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.HouseCommitteeBean;
import com.jalmevik.jf.ui.Bean.RowsBeans;
import com.jalmevik.jf.ui.adapter.PartyTreeAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 组织机构树
 */
public class PartyOrganizationTree extends PartyBaseActivity {

    @BindView(R.id.party_tree_title)
    TitleBar titleBar;
    @BindView(R.id.tree_list)
    RecyclerView recyclerView;
    /**
     * 标识来源
     */
    private String source;
    //保存树的个体Bean
    private HouseCommitteeBean.RowsBean rowsBean;

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        titleBar.setBack(true);
        titleBar.setTitle("组织机构");
        titleBar.setTitleRight("完成");
        // Returns only after a row has been clicked. Until then, rowsBean is null, so the button
        // shows a toast and the screen stays open.
        titleBar.setRightClickListener(() -> {
            Intent intent = new Intent();
            if (rowsBean != null) {
                intent.putExtra("rows", rowsBean);
                // The caller receives result code 101, with the chosen HouseCommitteeBean.RowsBean
                // under the extra key "rows".
                setResult(101, intent);
                finish();
            } else {
                Toast.makeText(PartyOrganizationTree.this, "请先选中一个党支部", Toast.LENGTH_SHORT).show();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void initData() {
        // Read only to be passed to the adapter unchanged.
        source = getIntent().getStringExtra("source");
        // 与 SelectDialog 相同：deptId_eq 为空时取整棵树；点中的一行即为"完成"返回的 rows
        getRetrofitService().getPartyMember("queryTreeList", "").enqueue(new Callback<HouseCommitteeBean>() {
            @Override
            public void onResponse(Call<HouseCommitteeBean> call, Response<HouseCommitteeBean> response) {
                // A response with no body or no rows leaves the list empty and shows no message.
                if (response.body() != null && response.body().getRows() != null) {
                    List<HouseCommitteeBean.RowsBean> rows = response.body().getRows();
                    // Converts the rows to List<RowsBeans> by turning them into JSON and parsing
                    // that back, so the adapter receives its own bean type. A list keeps its order
                    // through this round trip.
                    PartyTreeAdapter adapter = new PartyTreeAdapter(PartyOrganizationTree.this,
                            new Gson().fromJson(new Gson().toJson(rows), new TypeToken<List<RowsBeans>>(){}.getType()), false, source);
                    adapter.setInnerItemClickListener((datas, sourceType, position) -> {
                        // The position indexes the original rows list, not the converted one. The
                        // adapter's positions must therefore line up with that list's order.
                        rowsBean = rows.get(position);
                        adapter.setChecked(position);
                        // Redraws the whole list so the new check mark shows.
                        adapter.notifyDataSetChanged();
                    });
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<HouseCommitteeBean> call, Throwable t) {
                // On a network failure the list stays empty, and the user has to reopen the screen
                // to retry.
                t.printStackTrace();
                Toast.makeText(PartyOrganizationTree.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_party_organization_tree;
    }

}
