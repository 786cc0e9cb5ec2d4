/*
 * Screen with two forms for garbage collection: a collector login and a one-tap pickup order. The
 * GarbagePresenter is injected in setupComponent and attached in initUi, so injection must come
 * first; it is detached in onDestroy. Button clicks read the trimmed field texts and pass them to
 * the presenter. The presenter answers through four GarbageContract.View callbacks, and each one
 * only shows a RefuseCollectionDialog with a fixed message.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.GarbageBean;
import com.jalmevik.jf.ui.Contract.GarbageContract;
import com.jalmevik.jf.ui.Model.GarbagePresenter;
import com.jalmevik.jf.ui.Module.GarbageModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerGarbagePresentComponent;
import com.jalmevik.jf.ui.dialog.RefuseCollectionDialog;

import javax.inject.Inject;

/**
 * 垃圾回收：回收员登录（账号 ak、时间戳 stamp、用密码算出的 hash）和一键预约回收（手机号、省、市、区、小区、
 * 数量、备注、预约时间），结果用 RefuseCollectionDialog 提示
 */
public class RefuseCollectionActivity extends BaseActivity implements GarbageContract.View {

    /**
     * Set by the Dagger component built in setupComponent and null before that call.
     */
    @Inject
    GarbagePresenter garbagePresenter;

    private TitleBar mTitleBar;
    private EditText mEtAccount, mEtPassword;
    private EditText mEtTelephone, mEtProvince, mEtCity, mEtDistrict, mEtCommunity, mEtNumber, mEtMemo, mEtSchedule;
    private Button mBtnVerification, mBtnOrder;

    @Override
    public int initContentView() {
        return R.layout.activity_refuse_collection;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // Builds a component from the application component and a GarbageModule made with this
        // activity, then injects garbagePresenter into this instance.
        DaggerGarbagePresentComponent.builder()
                .applicationComponent(appComponent)
                .garbageModule(new GarbageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initUi() {
        mTitleBar = findViewById(R.id.tb_refuse_collection);
        mTitleBar.setTitle("垃圾回收");
        mTitleBar.setBack(true);
        mEtAccount = findViewById(R.id.et_recovery_account);
        mEtPassword = findViewById(R.id.et_recovery_password);
        mBtnVerification = findViewById(R.id.btn_recovery_verification);
        mEtTelephone = findViewById(R.id.et_order_telephone);
        mEtProvince = findViewById(R.id.et_order_province);
        mEtCity = findViewById(R.id.et_order_city);
        mEtDistrict = findViewById(R.id.et_order_district);
        mEtCommunity = findViewById(R.id.et_order_community);
        mEtNumber = findViewById(R.id.et_order_number);
        mEtMemo = findViewById(R.id.et_order_memo);
        mEtSchedule = findViewById(R.id.et_order_schedule);
        mBtnOrder = findViewById(R.id.btn_recovery_order);
        // Needs garbagePresenter already injected, otherwise this call meets a null field.
        garbagePresenter.attachView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mBtnVerification.setOnClickListener(this);
        mBtnOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recovery_verification:
                //回收员登录：hash = MD5(ak + stamp + 密码)，密码本身不发送
                String ak = text(mEtAccount);
                // Whole seconds since the epoch, as a decimal string. The same string goes into
                // both the hash and the request, so for account A, stamp S and password P the
                // hashed input is the plain concatenation of A, S and P with no separators.
                String stamp = String.valueOf(System.currentTimeMillis() / 1000);
                // If hashing throws, the exception is only printed: no request is sent and no
                // dialog appears.
                try {
                    garbagePresenter.verification(ak, stamp, CrcUtil.MD5(ak + stamp + text(mEtPassword)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Values are sent as typed after trimming, with no empty checks, so a blank field goes
            // out as an empty string.
            case R.id.btn_recovery_order:
                //一键预约，参数顺序与 GarbageApiManagerService.RecoveryOrder 相同
                garbagePresenter.order(text(mEtTelephone), text(mEtProvince), text(mEtCity), text(mEtDistrict),
                        text(mEtCommunity), text(mEtNumber), text(mEtMemo), text(mEtSchedule));
                break;
        }
    }

    private String text(EditText editText) {
        // Trims surrounding whitespace; an empty field yields an empty string, not null.
        return editText.getText().toString().trim();
    }

    @Override
    public void orderSuccess(GarbageBean resp) {
        // The response body is not inspected; reaching this callback is enough to show success.
        new RefuseCollectionDialog(this, "预约成功").show();
    }

    @Override
    public void orderFailure(Throwable t) {
        new RefuseCollectionDialog(this, "预约失败，请稍后重试").show();
    }

    @Override
    public void verificationSuccess(GarbageBean resp) {
        new RefuseCollectionDialog(this, "验证成功").show();
    }

    @Override
    public void verificationFailure(Throwable t) {
        new RefuseCollectionDialog(this, "验证失败，请稍后重试").show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attachView call in initUi.
        garbagePresenter.detachView();
        super.onDestroy();
    }
}
