/*
 * Lists a party branch's activities and opens a detail screen for a tapped one. initUi sets up a
 * vertical list and the title bar. initData reads the branch id from the intent, requests the
 * activities and, on a response with a body, installs a fresh adapter. That adapter's item click
 * starts PartyActivitiesDetail with the tapped row as the "rows" extra. Request failures are
 * logged and reported with a toast.
 */
package com.jalmevik.jf.ui.party;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.adapter.OnItemClickListener;
import com.jalmevik.jf.ui.adapter.ViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartyMemberActivities extends PartyBaseActivity {
    @BindView(R.id.activities_title)
    TitleBar activitiesTitle;
    @BindView(R.id.activity_list)
    RecyclerView activityList;


    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityList.setLayoutManager(layoutManager);
        activitiesTitle.setTitle("党员活动");
        activitiesTitle.setBack(true);
    }

    @Override
    protected void initData() {
        // This is null if the launching intent lacks the extra; it goes to the request unchanged.
        String partyBranchID = getIntent().getStringExtra("party_branchID");
        getRetrofitService().getPartyActivities(partyBranchID).enqueue(new Callback<ActivitiesBean>() {
            @Override
            public void onResponse(Call<ActivitiesBean> call, Response<ActivitiesBean> response) {
                // A null body leaves the list as it was; otherwise the rows are handed to the
                // adapter exactly as returned.
                if (response.body() != null) {
                    List<ActivitiesBean.RowsBean> rows = response.body().getRows();
                    ActivitiesAdapter activitiesAdapter = new ActivitiesAdapter(PartyMemberActivities.this, rows, false);
                    activityList.setAdapter(activitiesAdapter);
                    // Items respond to taps only through this listener, which is attached to each
                    // newly built adapter.
                    activitiesAdapter.setOnItemClickListener(new OnItemClickListener<ActivitiesBean.RowsBean>() {
                        @Override
                        public void onItemClick(ViewHolder viewHolder, ActivitiesBean.RowsBean item, int position) {
                            Intent mIntent = new Intent(PartyMemberActivities.this, PartyActivitiesDetail.class);
                            // This putExtra overload accepts RowsBean only because it is
                            // Serializable or Parcelable, which the detail screen needs in order
                            // to read it back.
                            mIntent.putExtra("rows", item);
                            startActivity(mIntent);

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ActivitiesBean> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(PartyMemberActivities.this, "活动加载失败", Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public int initContentView() {
        return R.layout.party_activities;
    }
}
