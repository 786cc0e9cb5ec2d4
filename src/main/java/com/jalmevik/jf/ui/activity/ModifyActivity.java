/*
 * Edits either the user's name or the personal signature, chosen by the "tag" extra. initData sets
 * the title and hint and prefills the box from the "mineInfo" extra. The save button checks the
 * input and sends it with the user id and name read from shared preferences. The screen closes
 * only when the server confirms the change.
 */
package com.jalmevik.jf.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.CheckResponse;
import com.jalmevik.jf.ui.Model.UserInfoResp;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.modify_iv_back)
    ImageView mModifyIvBack;
    @BindView(R.id.modify_title_text)
    TextView mModifyTitleText;
    @BindView(R.id.modify_save_btn)
    Button mModifySaveBtn;
    @BindView(R.id.modify_edit)
    EditText mModifyEdit;
    @BindView(R.id.modify_count)
    TextView mModifyCount;
    @BindView(R.id.modify_hint)
    TextView mModifyHint;


    /**
     * Holds the "tag" extra; "modify_name" and "modify_autograph" are the only values that change
     * the screen or trigger a save.
     */
    private String Tag;

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        mModifyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    protected void initData() {
        UserInfoResp.DataBean mineInfo = (UserInfoResp.DataBean) getIntent().getSerializableExtra("mineInfo");
        Tag = getIntent().getStringExtra("tag");
        //修改姓名
        if (Tag.equals("modify_name")) {
            mModifyTitleText.setText("更改姓名");
            mModifyHint.setText("给自己改个好听的名字吧");
            mModifyEdit.setText(mineInfo.getUserName());
        } else if (Tag.equals("modify_autograph")) {//修改签名
            // With no stored signature the box stays empty and a different hint is shown.
            if (mineInfo != null && !TextUtils.isEmpty(mineInfo.getGxqm())) {
                mModifyTitleText.setText("设置签名");
                mModifyHint.setText("给自己改一个个性的签名吧");
                mModifyEdit.setText(mineInfo.getGxqm());
            } else {
                mModifyTitleText.setText("设置签名");
                mModifyHint.setText("设置个性签名，让大家更容易记住你");
            }
        }
    }


    @Override
    protected void initListener() {
        mModifySaveBtn.setOnClickListener(this);
        mModifyIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_iv_back:
                finish();
                break;
            case R.id.modify_save_btn:
                saveChangeMessage();
                break;
            default:
                break;
        }
    }

    public void saveChangeMessage() {
        // Empty input is rejected for both modes before anything is sent.
        if (TextUtils.isEmpty(mModifyEdit.getText())) {
            Toast.makeText(this, "内容不能修改为空", Toast.LENGTH_SHORT).show();
        } else {
            // The user id and name come from shared preferences, not from the "mineInfo" extra.
            String id = SharedPreferencesUtils.getUserId(this);
            String userName = SharedPreferencesUtils.getUserName(this);
            try {
                if (Tag.equals("modify_name")) {
                    // Success needs HTTP 200, a body and a resCode of 200; any other reply leaves
                    // the screen open with no message.
                    Call<CheckResponse> call = getRetrofitWithToken().updateNickName(userName, id, mModifyEdit.getText().toString());
                    call.enqueue(new Callback<CheckResponse>() {
                        @Override
                        public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {
                            if (response.code() == 200 && response.body() != null) {
                                if (200 == response.body().getResCode()) {
                                    Toast.makeText(ModifyActivity.this, "修改成功啦", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckResponse> call, Throwable t) {
                            t.printStackTrace();
                            Toast.makeText(ModifyActivity.this, "修改失败，请检查网络", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (Tag.equals("modify_autograph")) {

                    //判断输入长度
                    if (mModifyEdit.getText().toString().length() >= 45) {
                        Toast.makeText(this, "签名字数超限，请重新设置", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Call<CheckResponse> call = getRetrofitWithToken().updateQM(userName, id, mModifyEdit.getText().toString());
                    call.enqueue(new Callback<CheckResponse>() {
                        @Override
                        public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {
                            if (response.code() == 200 && response.body() != null) {
                                if (200 == response.body().getResCode()) {
                                    Toast.makeText(ModifyActivity.this, "修改成功啦", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckResponse> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public int initContentView() {
        return R.layout.activity_modify;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
    }
}
