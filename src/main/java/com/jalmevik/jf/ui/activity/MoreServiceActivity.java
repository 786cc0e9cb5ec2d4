/*
 * Shows grids of service buttons whose contents come from a server configuration, and routes taps
 * on each grid to a web page, a report form or the login screen. setupComponent injects the
 * presenter, initUi finds the grids and makes this activity their item listener, and initData
 * attaches the view and requests the data. The presenter answers through getMoreSuccess, which
 * fills one list per module group and gives the matching grid an adapter, or through
 * onMoreFailure. onItemClick reads the list paired with the tapped grid, so each grid and its list
 * must stay matched.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.MoreResponse;
import com.jalmevik.jf.ui.Contract.MoreContract;
import com.jalmevik.jf.ui.Model.MorePresenter;
import com.jalmevik.jf.ui.Module.MoreModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerMorePresenterComponent;
import com.jalmevik.jf.ui.adapter.MoreAdapter;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * 描述：更多服务(Activity)
 */

public class MoreServiceActivity extends BaseActivity implements MoreContract.View, AdapterView.OnItemClickListener {

    private TitleBar mTitleBar;

    /**
     * Each grid is paired in getMoreSuccess with one menuList field, and onItemClick relies on the
     * same pairing.
     */
    private NoSlidingGridView gv_JFM, gv_CG, gv_NH, gv_CQ, gv_LP, gv_HC, gv_WP;

    /**
     * Holds only the last adapter made in getMoreSuccess. Each grid keeps its own adapter
     * instance.
     */
    private MoreAdapter moreAdapter;

    @Inject
    MorePresenter morePresenter;

    /**
     * Set to this activity in initUi, and used as the Context for intents and preference lookups.
     */
    private Context mContext;

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // morePresenter stays null until this inject call runs, and initData dereferences it.
        DaggerMorePresenterComponent.builder().applicationComponent(appComponent)
                .moreModule(new MoreModule(this))
                .build().inject(this);
    }

    @Override
    protected void initUi() {
        mContext = this;
        mTitleBar = findViewById(R.id.tb_more_service);
        mTitleBar.setTitle("更多服务");
        mTitleBar.setBack(true);

        gv_CG = findViewById(R.id.gv_CG);
        gv_LP = findViewById(R.id.gv_LP);
        gv_NH = findViewById(R.id.gv_NH);
        gv_CQ = findViewById(R.id.gv_CQ);
        gv_JFM = findViewById(R.id.gv_JFM);
        gv_WP = findViewById(R.id.gv_WP);
        gv_HC = findViewById(R.id.gv_HC);

        // All seven grids share this activity as their listener. onItemClick tells them apart by
        // parent.getId().
        gv_CG.setOnItemClickListener(this);
        gv_LP.setOnItemClickListener(this);
        gv_NH.setOnItemClickListener(this);
        gv_CQ.setOnItemClickListener(this);
        gv_JFM.setOnItemClickListener(this);
        gv_WP.setOnItemClickListener(this);
        gv_HC.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The view is attached before the request so the presenter can answer through
        // getMoreSuccess or onMoreFailure.
        morePresenter.attachView(this);

        try {
            // A token derived from GO_URL is hashed with MD5 and sent with the same URL and the
            // "MODULE_MANY" key. If the "INIT_USER" entry is missing, the exception is thrown
            // inside this try and reported as a load failure. No request is sent and the grids stay empty.
            String mdString = CrcUtil.MD5(Constant.getToken(SplashActivity.map.get("INIT_USER").getGO_URL()));
            morePresenter.getMoreData(mdString, Objects.requireNonNull(SplashActivity.map.get("INIT_USER")).getGO_URL(), "MODULE_MANY");
        } catch (Exception e) {
            e.printStackTrace();
            // Shows the same toast as a failed request, so both cases look the same to the user.
            onMoreFailure(e);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_more_service;
    }

    /**
     * These lists hold the buttons of each module group: 11 for gv_JFM, 21 for gv_CG, 31 for
     * gv_NH, 41 for gv_CQ, 51 for gv_LP, 61 for gv_WP and 71 for gv_HC. They stay null until the
     * first successful response, and onItemClick reads them by tapped position.
     */
    private ArrayList<MoreResponse.ListconfigBean.MODULEBUTTONBean> menuList11;
    private ArrayList<MoreResponse.ListconfigBean.MODULEBUTTONBean> menuList21;
    private ArrayList<MoreResponse.ListconfigBean.MODULEBUTTONBean> menuList31;
    private ArrayList<MoreResponse.ListconfigBean.MODULEBUTTONBean> menuList41;
    private ArrayList<MoreResponse.ListconfigBean.MODULEBUTTONBean> menuList51;
    private ArrayList<MoreResponse.ListconfigBean.MODULEBUTTONBean> menuList61;
    private ArrayList<MoreResponse.ListconfigBean.MODULEBUTTONBean> menuList71;

    @Override
    public void getMoreSuccess(MoreResponse moreResponse) {

        // Each response gets fresh lists, so a reload replaces the earlier buttons instead of
        // appending to them.
        menuList11 = new ArrayList<>();
        menuList21 = new ArrayList<>();
        menuList31 = new ArrayList<>();
        menuList41 = new ArrayList<>();
        menuList51 = new ArrayList<>();
        menuList61 = new ArrayList<>();
        menuList71 = new ArrayList<>();

        // Each entry names its group in getMODULE_GROUP, and unknown names fall through the switch
        // unused. A null group name would make the string switch throw a NullPointerException. If
        // one group appears twice, both button lists go into the same menuList, and the grid gets
        // a new adapter over all of them. For example, PAGE_HEALTH entries with 3 and 2 buttons
        // give gv_NH one adapter over 5 items.
        List<MoreResponse.ListconfigBean> listconfig = moreResponse.getListconfig();
        for (MoreResponse.ListconfigBean listconfigBean : listconfig) {

            switch (listconfigBean.getMODULE_GROUP()) {
                case "PAGE_JINFENGP":
                    menuList11.addAll(listconfigBean.getMODULE_BUTTON());
                    // The adapter receives menuList11 itself, so grid position p matches
                    // menuList11.get(p) in onItemClick. The other six cases follow the same
                    // pattern.
                    moreAdapter = new MoreAdapter(this);
                    moreAdapter.setItemList(menuList11);
                    gv_JFM.setAdapter(moreAdapter);
                    break;
                case "PAGE_EASYGOV":
                    menuList21.addAll(listconfigBean.getMODULE_BUTTON());
                    moreAdapter = new MoreAdapter(this);
                    moreAdapter.setItemList(menuList21);
                    gv_CG.setAdapter(moreAdapter);
                    break;
                case "PAGE_HEALTH":
                    menuList31.addAll(listconfigBean.getMODULE_BUTTON());
                    moreAdapter = new MoreAdapter(this);
                    moreAdapter.setItemList(menuList31);
                    gv_NH.setAdapter(moreAdapter);
                    break;
                case "PAGE_EASYSEARCH_MODULE":
                    menuList41.addAll(listconfigBean.getMODULE_BUTTON());
                    moreAdapter = new MoreAdapter(this);
                    moreAdapter.setItemList(menuList41);
                    gv_CQ.setAdapter(moreAdapter);
                    break;
                case "PAGE_LIFEMONEY_MODULE":
                    menuList51.addAll(listconfigBean.getMODULE_BUTTON());
                    moreAdapter = new MoreAdapter(this);
                    moreAdapter.setItemList(menuList51);
                    gv_LP.setAdapter(moreAdapter);
                    break;
                case "PAGE_WISEPROPERTY_MODULE":
                    menuList61.addAll(listconfigBean.getMODULE_BUTTON());
                    moreAdapter = new MoreAdapter(this);
                    moreAdapter.setItemList(menuList61);
                    gv_WP.setAdapter(moreAdapter);
                    break;
                case "PAGE_PROVIDE_MODULE":
                    menuList71.addAll(listconfigBean.getMODULE_BUTTON());
                    moreAdapter = new MoreAdapter(this);
                    moreAdapter.setItemList(menuList71);
                    gv_HC.setAdapter(moreAdapter);
                    break;
            }
        }
    }

    @Override
    public void onMoreFailure(Throwable e) {
        // The throwable is not shown to the user. Only a fixed load-failure text appears.
        Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 判断是否登录
     *
     * @return true 已经登录  false 未登录
     */

    public boolean isLogin() {
        // The default passed is null, so a missing stored entry counts as not logged in.
        if (SharedPreferencesUtils.getXiao4Id(mContext, null) == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 跳转到登录界面
     */
    public void toLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // These are filled only by the branch that runs for this tap.
        Intent intent = null;
        Bundle bundle = null;
        // The grid's view id picks the branch, and the tapped position indexes that grid's list.
        switch (parent.getId()) {
            case R.id.gv_CG:

                // gv_CG, gv_LP, gv_CQ and positions 0 and 4 of gv_NH send a logged-out user to
                // LoginActivity. Otherwise the tapped button goes to TeWebActivity as the
                // Serializable extra "model2".
                if (isLogin()) {
                    intent = new Intent(mContext, TeWebActivity.class);
                    bundle = new Bundle();
                    MoreResponse.ListconfigBean.MODULEBUTTONBean moduleButtonBean = menuList21.get(position);
                    bundle.putSerializable("model2", moduleButtonBean);

                    intent.putExtras(bundle);

                    startActivity(intent);
                } else {
                    toLoginActivity();
                }

                break;
            case R.id.gv_LP:
                if (isLogin()) {
                    intent = new Intent(mContext, TeWebActivity.class);
                    bundle = new Bundle();
                    MoreResponse.ListconfigBean.MODULEBUTTONBean moduleButtonBean = menuList51.get(position);
                    bundle.putSerializable("model2", moduleButtonBean);

                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    toLoginActivity();
                }
                break;
            case R.id.gv_NH:

                // Only positions 0 and 4 of the health grid use the server button. Positions 1 to
                // 3 open fixed pages by name without a login check, and any other position does
                // nothing. For example, position 2 opens NoRefreshWebActivity with the name
                // "附近药店".
                switch (position) {
                    case 0:
                    case 4:
                        if (isLogin()) {
                            intent = new Intent(mContext, TeWebActivity.class);
                            bundle = new Bundle();
                            MoreResponse.ListconfigBean.MODULEBUTTONBean moduleButtonBean = menuList31.get(position);
                            bundle.putSerializable("model2", moduleButtonBean);

                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            toLoginActivity();
                        }
                        break;

                    case 1:
                        intent = new Intent(mContext, NoRefreshWebActivity.class);
                        intent.putExtra("name", "社区医院");
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(mContext, NoRefreshWebActivity.class);
                        intent.putExtra("name", "附近药店");
                        startActivity(intent);
                        break;
                    case 3:
                        // Position 3 opens WebActivity rather than NoRefreshWebActivity.
                        intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("name", "名医查询");
                        startActivity(intent);
                        break;
                }

                break;
            case R.id.gv_CQ:
                if (isLogin()) {
                    intent = new Intent(mContext, TeWebActivity.class);
                    bundle = new Bundle();
                    MoreResponse.ListconfigBean.MODULEBUTTONBean moduleButtonBean = menuList41.get(position);
                    bundle.putSerializable("model2", moduleButtonBean);

                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    toLoginActivity();
                }
                break;
            case R.id.gv_HC:

                break;
            case R.id.gv_WP:
                // When CommonUtils.isFastClick() returns true, the tap is ignored. This grid has
                // no login check.
                if (CommonUtils.isFastClick()) return;
                intent = new Intent(mContext, TeWebActivity.class);
                bundle = new Bundle();
                MoreResponse.ListconfigBean.MODULEBUTTONBean moduleButtonBean = menuList61.get(position);
                bundle.putSerializable("model2", moduleButtonBean);

                intent.putExtras(bundle);

                startActivity(intent);

                break;
            case R.id.gv_JFM:
                // This grid tests getUserId, not the getXiao4Id value that isLogin uses, before
                // opening anything.
                if (SharedPreferencesUtils.getUserId(this) == null) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                    return;
                }
                Intent intent2;
                // Positions 0 to 7 open ReportActivity2 with a fixed "title" and a short "flag"
                // code; for example, position 2 sends flag "zsrm". menuList11 is not read here,
                // and any other position does nothing.
                switch (position) {
                    case 0://占道经营
                        intent2 = new Intent(mContext, ReportActivity2.class);
                        intent2.putExtra("title", "占道经营");
                        intent2.putExtra("flag", "zdjy");
                        startActivity(intent2);
                        break;
                    case 1://垃圾堆积
                        intent2 = new Intent(mContext, ReportActivity2.class);
                        intent2.putExtra("title", "垃圾堆积");
                        intent2.putExtra("flag", "ljdj");
                        startActivity(intent2);
                        break;
                    case 2://噪声扰民
                        intent2 = new Intent(mContext, ReportActivity2.class);
                        intent2.putExtra("title", "噪声扰民");
                        intent2.putExtra("flag", "zsrm");
                        startActivity(intent2);
                        break;
                    case 3:// 失物招领
                        intent2 = new Intent(mContext, ReportActivity2.class);
                        intent2.putExtra("title", "失物招领");
                        intent2.putExtra("flag", "swzl");
                        startActivity(intent2);
                        break;
                    case 4: //肇事违法
                        intent2 = new Intent(mContext, ReportActivity2.class);
                        intent2.putExtra("title", "肇事违法");
                        intent2.putExtra("flag", "zswz");
                        startActivity(intent2);
                        break;
                    case 5: //人口走失
                        intent2 = new Intent(mContext, ReportActivity2.class);
                        intent2.putExtra("title", "人口走失");
                        intent2.putExtra("flag", "rkzs");
                        startActivity(intent2);
                        break;
                    case 6: //疑似嫌犯
                        intent2 = new Intent(mContext, ReportActivity2.class);
                        intent2.putExtra("title", "疑似嫌犯");
                        intent2.putExtra("flag", "ysxf");
                        startActivity(intent2);
                        break;
                    case 7:  //其他类别
                        intent2 = new Intent(mContext, ReportActivity2.class);
                        intent2.putExtra("title", "其他举报");
                        intent2.putExtra("flag", "others");
                        startActivity(intent2);
                        break;
                }


                break;
        }
    }
}
