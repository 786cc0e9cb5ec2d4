/*
 * Shows a party branch's introduction and its member grid for one department id. initData resolves
 * the id from the launching intent or from the locally cached cell record, then calls
 * queryIntroduceAndMember. That method issues two independent async requests, and their callbacks
 * fill the text views and the two-column member grid. Picking another department in the selection
 * dialog reruns the same query with the new id. The deptId field is set only in initData; later
 * selections pass their id straight to the query.
 */
package com.jalmevik.jf.ui.party;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.ListcellBean;
import com.jalmevik.jf.ui.Bean.PartyBranchIntroduce;
import com.jalmevik.jf.ui.Bean.PartyMemberStyle;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.ui.dao.ListcellBeanDao;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import widget.SelectDialog;

public class PartyBranchStyle extends PartyBaseActivity {

    private String deptId;
    @BindView(R.id.title_branch_style)
    TitleBar titleBar;
    @BindView(R.id.branch_introduce)
    TextView branchIntroduce;
    @BindView(R.id.branch_member)
    RecyclerView memberList;
    @BindView(R.id.dept_title)
    TextView deptTitle;
    @BindView(R.id.change_place)
    TextView changePlace;
    @BindView(R.id.dept_location)
    TextView deptLocation;
    @BindView(R.id.data_container)
    LinearLayout dataContainer;
    @BindView(R.id.text1)
    TextView textView1;
    /**
     * Replaced with a new adapter each time member data arrives.
     */
    private PartyMemberAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.party_branch_style;
    }

    @Override
    protected void initUi() {
        // Binding here, before initData runs, fills the @BindView fields that the rest of the
        // class uses.
        ButterKnife.bind(this);
        // Two members per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        memberList.setLayoutManager(manager);
    }

    /**
     * Handles three clickable views; only change_place triggers a new query, while the other two
     * only show a toast.
     */
    @OnClick({R.id.call_branch, R.id.change_place, R.id.navigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_place:
                SelectDialog dialog = new SelectDialog(PartyBranchStyle.this, 1);
                dialog.show();
                dialog.setSelectListener(new SelectDialog.SelectListener() {
                    @Override
                    public void haveSelectResult(String deptId, String deptName) {
                        deptTitle.setText(deptName);
                        // The labels change at once, before the query returns; if the query then
                        // finds no introduction rows, the container hides but these labels keep
                        // the chosen name.
                        textView1.setText("您所选择的" + deptName);
                        changePlace.setText(deptName);
                        queryIntroduceAndMember(deptId);

                    }
                });
                break;
            case R.id.call_branch:
                Toast.makeText(this, "暂无联系方式", Toast.LENGTH_SHORT).show();
                break;
            case R.id.navigation:
                Toast.makeText(this, "功能暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * A null or empty id returns without any request. Otherwise the two calls run independently
     * and may finish in either order, and each callback touches only its own views.
     */
    public void queryIntroduceAndMember(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        getRetrofitService()
                .getPartyBranchIntroduce(id).enqueue(new Callback<PartyBranchIntroduce>() {
            @Override
            public void onResponse(Call<PartyBranchIntroduce> call, Response<PartyBranchIntroduce> response) {
                // Retrofit delivers non-2xx responses here with a null body, and that case leaves
                // the screen unchanged.
                if (response.body() != null) {
                    List<PartyBranchIntroduce.RowsBean> rows = response.body().getRows();
                    if (rows != null && rows.size() > 0) {
                        dataContainer.setVisibility(View.VISIBLE);
                        // Only the first row is shown; for example, with three rows, rows.get(0)
                        // fills the views and the other two are ignored.
                        PartyBranchIntroduce.RowsBean rowsBean = rows.get(0);
                        branchIntroduce.setText(rowsBean.getIntroduceContent());
                        deptTitle.setText(rowsBean.getDeptName());
                        changePlace.setText(rowsBean.getDeptName());
                        deptLocation.setText(rowsBean.getDeptName() + "所在地址");
                    } else {
                        dataContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<PartyBranchIntroduce> call, Throwable t) {
                // Network failures are only logged; the views keep whatever they showed before.
                t.printStackTrace();
            }
        });
        getRetrofitService().getPartyMember(id).enqueue(new Callback<List<PartyMemberStyle>>() {
            @Override
            public void onResponse(Call<List<PartyMemberStyle>> call,
                                   Response<List<PartyMemberStyle>> response) {

                // A null or empty member list clears the member grid.
                if (response.body() != null && response.body().size() > 0) {
                    List<PartyMemberStyle> data = response.body();
                    adapter = new PartyMemberAdapter(PartyBranchStyle.this, data, false);
                    memberList.setAdapter(adapter);
                } else {
                    memberList.setAdapter(null);
                }
            }

            @Override
            public void onFailure(Call<List<PartyMemberStyle>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void initData() {
        titleBar.setTitle("党支部信息");
        titleBar.setBack(true);
        // deptId is the "deptID" extra of the caller (MemberCheckIn), else REMARK2 of the cached
        // cell whose CELL_ID matches the stored one. If there is no stored id or no match, deptId
        // stays null and the query below returns at once.
        deptId = getIntent().getStringExtra("deptID");
        // The stored cell id is consulted only when the intent gave no deptID.
        String mCellId = SharedPreferencesUtils.getCellID(this);
        if (TextUtils.isEmpty(deptId) && !TextUtils.isEmpty(mCellId)) {
            ListcellBean listcellBean = DaoManager.getListcellBeanDao().queryBuilder()
                    .where(ListcellBeanDao.Properties.CELL_ID.eq(mCellId))
                    .unique();
            if (listcellBean != null) {
                deptId = listcellBean.getREMARK2();
            }
        }
        queryIntroduceAndMember(deptId);
    }
}
