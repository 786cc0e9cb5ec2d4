/*
 * Entry page before the party-building features: it sets an icon and name from the "source" intent
 * extra and sets up a button that either opens the matching feature or, for a user without
 * real-name verification, the certification screen. Verification is first taken from the stored id
 * card number and then replaced by the answer of an asynchronous real-name lookup. For the
 * "pm_checkIn" source a second asynchronous lookup fills the party member and branch fields. The
 * button reads isVerify, source and partyMemberId when tapped, so its choice depends on which
 * replies have arrived by then.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.certification.CertificationTypeAc;
import com.jalmevik.jf.livingFace.RealNameInfo;
import com.jalmevik.jf.ui.Bean.PartyMemberBean;
import com.jalmevik.jf.ui.Bean.RowsBean;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.ui.dao.RowsBeanDao;
import com.jalmevik.jf.ui.party.MemberCheckIn;
import com.jalmevik.jf.ui.party.PartyActivities;
import com.jalmevik.jf.ui.party.PartyBaseActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrontPageAc extends PartyBaseActivity {
    @BindView(R.id.front_back)
    TextView frontBack; //返回上一界面

    @BindView(R.id.front_icon)
    ImageView frontIcon; //显示的图标

    @BindView(R.id.front_name)
    TextView frontName; //显示名称

    @BindView(R.id.sure_button)
    Button sureButton; //认证

    //传递过来的来源
    private String source;
    /**
     * Id card number read from shared preferences in initData; it is the key of the party member
     * lookup.
     */
    private String memberIDNo;
    /**
     * True when an id card number is known: set from storage in initData, then overwritten by a
     * successful real-name reply.
     */
    private boolean isVerify;
    /**
     * These branch fields are filled only by a pm_checkIn member lookup that returns a named
     * member; branchParentId also needs a matching RowsBean in the local database.
     */
    private String branchName;
    private String branchParentId;
    private String branchId;
    /**
     * Stays null until the member lookup returns a named member; the button sends an empty value
     * to MemberCheckIn.
     */
    private String partyMemberId;

    @BindView(R.id.front_title)
    TextView frontTitle;

    @Override
    protected void initUi() {
        ButterKnife.bind(this);

        frontBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Loads the first icon as the default; initData swaps it only for the party_learn source.
        Glide.with(this).load(R.mipmap.front_icon1).into(frontIcon);

    }



    public void checkVerify() {
        // Runs asynchronously. Until it replies, the button follows the stored id card number
        // (initData); the reply stores the fresh info and sets isVerify from it.
        getRetrofitXSJwt().getRealNameInfo().enqueue(new Callback<RealNameInfo>() {
            @Override
            public void onResponse(Call<RealNameInfo> call, Response<RealNameInfo> response) {
                // Only a 200 response with a body changes anything; other codes and network
                // failures leave the state that initData derived from storage.
                if (response.code() == 200 && response.body() != null) {
                    RealNameInfo realNameInfo = response.body();
                    SharedPreferencesUtils.setRealNameInfo(FrontPageAc.this, realNameInfo);
                    // An empty or null id card number in the reply means not verified, even when
                    // one was stored locally.
                    isVerify = !TextUtils.isEmpty(realNameInfo.getIdcardno());
                    sureButton.setText(isVerify ? "确定" : "实名认证");
                }
            }

            @Override
            public void onFailure(Call<RealNameInfo> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    @Override
    protected void initData() {

        // The lookup is started before the stored check, but on Android Retrofit delivers its
        // reply on the main thread after this method returns, so the server answer overrides the
        // stored number.
        checkVerify();

        // Assigns memberIDNo inside the test; an empty or null stored number means not verified.
        if (TextUtils.isEmpty(memberIDNo = SharedPreferencesUtils.getIdCardNum(this))) {
            isVerify = false;
            sureButton.setText("实名认证");
        } else {
            isVerify = true;
            sureButton.setText("确定");
        }
        //界面由其他的界面跳转过来.
        source = getIntent().getStringExtra("source");
        // Only the three known sources set an icon and name; any other value keeps the default
        // icon and the layout's name, and a verified tap then does nothing.
        switch (source) {
            case "party_activities"://金凤党建
                Glide.with(this).load(R.mipmap.front_icon1).into(frontIcon);
                frontName.setText("金凤党建");
                break;
            case "party_learn": //共产党员网
                Glide.with(this).load(R.mipmap.front_icon2).into(frontIcon);
                frontName.setText("共产党员网");
                break;
            case "pm_checkIn": //党员签到模块
                //查询下党员信息
                getRetrofitService().getPartyMemberMsg(memberIDNo).enqueue(new Callback<List<PartyMemberBean>>() {
                    @Override
                    public void onResponse(Call<List<PartyMemberBean>> call, Response<List<PartyMemberBean>> response) {
                        if (response.body() != null) {
                            List<PartyMemberBean> beans = response.body();
                            // Only the first bean is used, and only when it has a personal name;
                            // otherwise the branch fields and partyMemberId stay null.
                            if (beans.size() > 0 && beans.get(0) != null) {
                                if (beans.get(0).getPersonalName() != null) {
                                    PartyMemberBean bean = beans.get(0);
                                    branchName = bean.getPartybranchname();
                                    branchId = bean.getPartybranchId();
                                    partyMemberId = bean.getDirectId();
                                    // The parent dept id comes from the local RowsBean whose Id
                                    // equals branchId; with no matching row branchParentId stays
                                    // unset.
                                    RowsBean rowsBean = DaoManager.getRowsBeanDao().queryBuilder().where(RowsBeanDao.Properties.Id.eq(branchId)).unique();
                                    if (rowsBean != null) {
                                        branchParentId = rowsBean.getDeptId();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PartyMemberBean>> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
                break;
        }

        // 下一步动作.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A verified tap starts the next screen and finishes this one, so back skips it;
                // an unverified tap keeps it open so the user returns here after certification.
                if (isVerify) {
                    //此时跳转到相应的界面.
                    switch (source) {
                        case "party_activities": //金凤党建
                            startActivity(new Intent(FrontPageAc.this, PartyActivities.class));
                            finish();
                            break;
                        case "party_learn": //共产党员网
                            startActivity(new Intent(FrontPageAc.this, PartyBuildWebActivity.class));
                            finish();
                            break;
                        case "pm_checkIn":
                            // partyMemberId is empty when the member lookup has not returned yet,
                            // failed, or found no named member.
                            if (TextUtils.isEmpty(partyMemberId)) {
                                //跳转到考勤签到表来
                                Intent intent = new Intent(FrontPageAc.this, MemberCheckIn.class);
                                startActivity(intent);
                            } else {
                                // 跳转到活动中
                                startActivity(new Intent(FrontPageAc.this, PartyActivities.class));
                            }
                            finish();
                            break;
                    }
                } else {
                    startActivity(new Intent(FrontPageAc.this, CertificationTypeAc.class));
                }
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.front_page;
    }

}
