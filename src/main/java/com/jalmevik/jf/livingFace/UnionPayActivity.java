/*
 * Bank card verification form. initUi sets the title and binds the views, and initListener wires
 * the submit button. On submit, the card number, holder name, holder ID and bound phone are
 * checked in that order, and a toast names the first empty field. The four values are then sent to
 * unionCertification with the JWT-attached client. A body resCode of 200 shows a toast and closes
 * the screen; any other code shows "code:message". An HTTP code other than 200, or a network
 * failure, gives no message on screen.
 */
package com.jalmevik.jf.livingFace;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnionPayActivity extends BaseActivity {

    /**
     * Assigned in initUi; the toasts in the submit checks use it.
     */
    Context context;

    @BindView(R.id.title_union)
    TitleBar titleUnion;
    @BindView(R.id.edit_card_num)
    EditText editCardNum;
    @BindView(R.id.edit_holder_name)
    EditText editHolderName;
    @BindView(R.id.edit_holder_id)
    EditText editHolderId;
    @BindView(R.id.edit_card_bind_phone)
    EditText editCardBindPhone;
    @BindView(R.id.submit_to_cert)
    Button submitToCert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_union_pay;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initUi() {

        // Binding must come before the title calls below, which use the bound fields.
        ButterKnife.bind(this);
        titleUnion.setTitle("银行卡认证");
        titleUnion.setBack(true);
        context = this;
    }

    @Override
    protected void initListener() {
        //提交信息
        submitToCert.setOnClickListener(v -> {
            // Only an empty field is rejected here; text made only of spaces passes and is sent as
            // it is.
            if(TextUtils.isEmpty(editCardNum.getText())){
                Toast.makeText(context, "请输入银联卡号", Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(editHolderName.getText())){
                Toast.makeText(context, "请输入持卡人姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(editHolderId.getText())){
                Toast.makeText(context, "请输入持卡人身份证号", Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(editCardBindPhone.getText())){
                Toast.makeText(context, "请输入银行卡绑定的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // Arguments go in the order card number, ID, name, phone, which differs from the
            // form's check order and must match the service method.
            getRetrofitXSJwt().unionCertification(editCardNum.getText().toString()
                    ,editHolderId.getText().toString()
                    ,editHolderName.getEditableText().toString()
                    ,editCardBindPhone.getText().toString()).enqueue(new Callback<UnionCertificationBean>() {
                @Override
                public void onResponse(Call<UnionCertificationBean> call, Response<UnionCertificationBean> response) {
                    if(response.code() == 200 && response.body() != null){
                        UnionCertificationBean vb = response.body();
                        // resCode is the body's own status, separate from the HTTP code checked
                        // above.
                        if(vb.getResCode() == 200){
                            // The HTTP code added to this toast is always 200 at this point.
                            Toast.makeText(UnionPayActivity.this, "银联认证成功"+response.code(), Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(UnionPayActivity.this, vb.getResCode()+":"+vb.getResMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UnionCertificationBean> call, Throwable t) {
                    // A network failure is only logged, so the form stays open with no message.
                    t.printStackTrace();
                }
            });
        });
    }

    @Override
    protected void initData() {

    }
}
