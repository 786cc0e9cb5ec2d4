/*
 * Loads the current user's party member record by the id card number kept in SharedPreferences,
 * fills in the name, member type and branch, then loads that branch's activities into a
 * RecyclerView. The two Retrofit calls run one after the other: the member response decides
 * whether the activity query runs at all, and missing data or a network failure ends in the empty
 * hint. The member type label is looked up in the local JFDictionary table. The record found is
 * kept in partyMemberBean, and the click handlers rely on it to choose between member info and
 * check-in, to pass a department id taken from the local RowsBean table, or to open the branch
 * activities.
 */
package com.jalmevik.jf.ui.party;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.JFDictionary;
import com.jalmevik.jf.ui.Bean.PartyMemberBean;
import com.jalmevik.jf.ui.Bean.RowsBean;
import com.jalmevik.jf.ui.adapter.OnItemClickListener;
import com.jalmevik.jf.ui.adapter.ViewHolder;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.ui.dao.JFDictionaryDao;
import com.jalmevik.jf.ui.dao.RowsBeanDao;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import widget.EmptyHintView;

/**
 * 金凤党建: the member's own page. It shows the name, member type and branch of the member found
 * by the stored id card number, and the activities of that branch. Tapping an activity opens
 * PartyActivitiesDetail.
 */
public class PartyActivities extends PartyBaseActivity {

    @BindView(R.id.personal_type)
    TextView personalType;
    @BindView(R.id.real_name)
    TextView personalName;
    @BindView(R.id.personal_msg)
    TextView personalMsg;
    @BindView(R.id.back)
    TextView backText;
    @BindView(R.id.query_branch_name)
    TextView queryBranchName;
    @BindView(R.id.activities_list)
    RecyclerView activityList;
    @BindView(R.id.empty_hint_view)
    EmptyHintView emptyHintView;

    /**
     * The member record of the current user; null until the query returns one.
     */
    private PartyMemberBean partyMemberBean;

    @Override
    public int initContentView() {
        return R.layout.activity_party_activities;
    }

    @Override
    protected void initUi() {
        // Binding must happen before the listener and layout manager below use the injected views.
        ButterKnife.bind(this);
        backText.setOnClickListener(view -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityList.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // The stored real name is shown until the member record arrives.
        personalName.setText(SharedPreferencesUtils.getRealName(this));
        String memberIDNo = SharedPreferencesUtils.getIdCardNum(this);
        // The callback arrives after initData returns; until then partyMemberBean stays null, so
        // an early tap on personal info opens the check-in form.
        getRetrofitService().getPartyMemberMsg(memberIDNo).enqueue(new Callback<List<PartyMemberBean>>() {
            @Override
            public void onResponse(Call<List<PartyMemberBean>> call, Response<List<PartyMemberBean>> response) {
                List<PartyMemberBean> beans = response.body();
                // Only the first record is used, as on FrontPageAc.
                if (beans != null && beans.size() > 0 && beans.get(0) != null) {
                    showMember(beans.get(0));
                } else {
                    // No usable record: the type label gets a fixed notice and the activity query
                    // never runs.
                    personalType.setText("尚未报到");
                    showEmpty();
                }
            }

            @Override
            public void onFailure(Call<List<PartyMemberBean>> call, Throwable t) {
                // On failure, the type label keeps its layout text and partyMemberBean stays null.
                t.printStackTrace();
                showEmpty();
            }
        });
    }

    private void showMember(PartyMemberBean bean) {
        // Stored before any lookup, so the click handlers can use this record even when its branch
        // id is empty.
        partyMemberBean = bean;
        // An empty name from the server leaves the stored real name that initData already showed.
        if (!TextUtils.isEmpty(bean.getPersonalName())) {
            personalName.setText(bean.getPersonalName());
        }
        // MemberCheckIn always sends personalType "onjob"; the member type is typesOfPartyMembers,
        // a key of the type_of_party_me dictionary.
        JFDictionary type = TextUtils.isEmpty(bean.getTypesOfPartyMembers()) ? null
                : DaoManager.getJFDictionaryDao().queryBuilder().where(JFDictionaryDao.Properties.Pid.eq("type_of_party_me"),
                JFDictionaryDao.Properties.Key.eq(bean.getTypesOfPartyMembers())).unique();
        // unique() expects at most one dictionary row for the pid and key pair. A key with no
        // entry is shown as it is; an empty key skips the lookup and sets the label to that empty
        // value.
        personalType.setText(type != null ? type.getName() : bean.getTypesOfPartyMembers());
        queryBranchName.setText(bean.getPartybranchname());
        queryActivities(bean.getPartybranchId());
    }

    /**
     * 查询支部的活动
     */
    private void queryActivities(String partyBranchId) {
        // With an empty branch id there is nothing to query, so the list goes straight to the
        // empty hint.
        if (TextUtils.isEmpty(partyBranchId)) {
            showEmpty();
            return;
        }
        getRetrofitService().getPartyActivities(partyBranchId).enqueue(new Callback<ActivitiesBean>() {
            @Override
            public void onResponse(Call<ActivitiesBean> call, Response<ActivitiesBean> response) {
                // Retrofit's body() is null both for an unsuccessful HTTP status and for an empty
                // body, so either case ends in the empty hint.
                if (response.body() == null || response.body().getRows() == null
                        || response.body().getRows().size() == 0) {
                    showEmpty();
                    return;
                }
                List<ActivitiesBean.RowsBean> rows = response.body().getRows();
                emptyHintView.setVisibility(View.GONE);
                activityList.setVisibility(View.VISIBLE);
                // Each response builds a new adapter, which replaces any earlier one.
                ActivitiesAdapter activitiesAdapter = new ActivitiesAdapter(PartyActivities.this, rows, false);
                activityList.setAdapter(activitiesAdapter);
                activitiesAdapter.setOnItemClickListener(new OnItemClickListener<ActivitiesBean.RowsBean>() {
                    @Override
                    public void onItemClick(ViewHolder viewHolder, ActivitiesBean.RowsBean item, int position) {
                        Intent intent = new Intent(PartyActivities.this, PartyActivitiesDetail.class);
                        // The tapped row is placed whole into the intent under the key rows.
                        intent.putExtra("rows", item);
                        startActivity(intent);
                    }
                });
                // The count view is looked up here instead of being bound; for example, three rows
                // display "3".
                TextView actValue = findViewById(R.id.act_value);
                actValue.setText(String.valueOf(rows.size()));
            }

            @Override
            public void onFailure(Call<ActivitiesBean> call, Throwable t) {
                t.printStackTrace();
                showEmpty();
            }
        });
    }

    private void showEmpty() {
        // Sets both visibilities so that it also undoes a list shown earlier.
        activityList.setVisibility(View.GONE);
        emptyHintView.setVisibility(View.VISIBLE);
        emptyHintView.setHintContent("暂无支部活动");
    }

    /**
     * Dispatches taps by view id; act and act_value share one branch, and the six placeholder ids
     * share another.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_msg://个人信息
                if (partyMemberBean != null) {
                    Intent intent = new Intent(this, PartyMemberInfo.class);
                    intent.putExtra("partyMemberBean", partyMemberBean);
                    startActivity(intent);
                } else {
                    // Not checked in yet: go to the check-in form.
                    startActivity(new Intent(this, MemberCheckIn.class));
                }
                break;
            case R.id.query_branch_name://支部信息
                Intent branch = new Intent(this, PartyBranchStyle.class);
                // The department of the member's branch; without one PartyBranchStyle shows the cell's.
                if (partyMemberBean != null && !TextUtils.isEmpty(partyMemberBean.getPartybranchId())) {
                    // Looks up the branch id in the locally stored RowsBean table; if no local row
                    // is found, no deptID extra is added.
                    RowsBean rowsBean = DaoManager.getRowsBeanDao().queryBuilder()
                            .where(RowsBeanDao.Properties.Id.eq(partyMemberBean.getPartybranchId())).unique();
                    if (rowsBean != null) {
                        branch.putExtra("deptID", rowsBean.getDeptId());
                    }
                }
                startActivity(branch);
                break;
            case R.id.act:
            case R.id.act_value://支部活动
                // Without a record or a branch id, the user gets a prompt instead of an empty list
                // screen.
                if (partyMemberBean != null && !TextUtils.isEmpty(partyMemberBean.getPartybranchId())) {
                    Intent intent = new Intent(this, PartyMemberActivities.class);
                    intent.putExtra("party_branchID", partyMemberBean.getPartybranchId());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请先到社区党组织报到", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.notification:
            case R.id.notification_value:
            case R.id.integral:
            case R.id.integral_value:
            case R.id.collect:
            case R.id.collect_num:
                // These ids only show a toast saying the feature is not open yet.
                Toast.makeText(this, "功能暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            default:
        }
    }
}
