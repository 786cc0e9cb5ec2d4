/*
 * Shows the identity-verification methods as a two-column grid and routes a tap to the matching
 * screen. initUi binds the views, sets up the title bar and initialises the face SDK with the
 * license from Config. initData then fetches the method list and installs a CertAdapter only when
 * the list is non-empty. Each item's status string decides whether a tap opens a screen or shows
 * that item's server message in a dialog.
 */
package com.jalmevik.jf.certification;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.jalmevik.jf.R;
import com.jalmevik.jf.livingFace.ArtificialRecognitionActivity;
import com.jalmevik.jf.livingFace.Config;
import com.jalmevik.jf.livingFace.FaceFindMsgAddAc;
import com.jalmevik.jf.livingFace.UnionPayActivity;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.CertModularBean;
import com.jalmevik.jf.ui.adapter.CertAdapter;
import com.jalmevik.jf.ui.unitWidget.dialog.MyInfoDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ------------- Description -------------
 * 实名认证方式
 */
public class CertificationTypeAc extends BaseActivity {

    /**
     * Both view fields are filled by the binding class when ButterKnife.bind runs in initUi, so
     * they are null before that call.
     */
    @BindView(R.id.title_certification)
    TitleBar titleCertification;
    @BindView(R.id.cert_way_recycler_view)
    RecyclerView certWayRecyclerView;

    @Override
    public int initContentView() {
        return R.layout.activity_certifycation_type;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        titleCertification.setTitle("实名认证");
        titleCertification.setBack(true);

        // Runs each time this screen is created, before the method list loads, using the license
        // ID and the asset file name held in Config.
        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);

        // A span count of 2 puts two methods on each row; no adapter is set until the request in
        // initData returns data.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        certWayRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The list arrives asynchronously. A non-200 status, an empty body or an empty list leaves
        // the grid empty and shows no message.
        getRetrofitH5XS().getCertModular().enqueue(new Callback<List<CertModularBean>>() {
            @Override
            public void onResponse(Call<List<CertModularBean>> call, Response<List<CertModularBean>> response) {
                if (response.code() == 200 && response.body() != null) {
                    List<CertModularBean> certModularBeans = response.body();
                    if (certModularBeans.size() > 0) {
                        CertAdapter certAdapter = new CertAdapter(CertificationTypeAc.this, certModularBeans, false);
                        certWayRecyclerView.setAdapter(certAdapter);
                        certAdapter.setOnItemClickListener((holder, bean, position) -> {

                            // Only the exact string "true" enables a method; any other value,
                            // including null, falls to the else branch and shows bean.getMsg().
                            if ("true".equals(bean.getStatus())) {
                                // A type that matches none of the cases does nothing, and the
                                // chooser stays open.
                                switch (bean.getType()) {
                                    case "faceAuth":  //人脸认证
                                        Intent intent = new Intent(CertificationTypeAc.this, FaceFindMsgAddAc.class);
                                        startActivity(intent);
                                        // finish takes this chooser off the back stack, so leaving
                                        // the chosen screen does not return here.
                                        finish();
                                        break;
                                    case "bankAuth": // 银行卡验证
                                        startActivity(new Intent(CertificationTypeAc.this, UnionPayActivity.class));
                                        finish();
                                        break;
                                    case "manAuth":  // 人工认证
                                        startActivity(new Intent(CertificationTypeAc.this, ArtificialRecognitionActivity.class));
                                        finish();
                                        break;
                                    case "liveAuth": // 活体认证
                                        // This type only shows a notice and keeps the chooser
                                        // open.
                                        new MyInfoDialog().showDialog(CertificationTypeAc.this, "提示", "办事大厅现场认证系统正在建设中，敬请期待");
                                        break;
                                }
                            } else {
                                new MyInfoDialog().showDialog(CertificationTypeAc.this, "提示", bean.getMsg());
                            }

                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CertModularBean>> call, Throwable t) {
                // A network failure is only logged; the grid stays empty.
                t.printStackTrace();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

}
