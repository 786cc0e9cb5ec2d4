package com.jalmevik.jf.ui.party;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.HouseCommitteeBean;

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
        // The right-hand "完成" button returns the selection under key "rows" with result code 101,
        // so the caller must test for 101. With nothing selected it only shows a toast and stays
        // open.
        titleBar.setRightClickListener(() -> {
            Intent intent = new Intent();
            if (rowsBean != null) {
                intent.putExtra("rows", rowsBean);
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
        // Null when the starter passed no "source" extra.
        source = getIntent().getStringExtra("source");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_party_organization_tree;
    }

}
