/*
 * Lets the user store a typed value through SharedPreferencesUtils.setIP before moving on to
 * MainActivity. ButterKnife binds the text field and both buttons in onCreate, and the generated
 * binding sends taps on either button to onClick. Saving also echoes the text in a toast, while
 * skipping leaves the stored value unchanged. Both paths start MainActivity and finish this
 * activity, so Back does not return here.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevik.jf.R;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

@SuppressWarnings("ALL")
public class IPActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.edit_ip)
    EditText mEditIp;
    @BindView(R.id.button_ip)
    Button mButtonIp;
    @BindView(R.id.skip)
    Button mSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.button_ip, R.id.skip})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_ip:
                // Only an empty field is rejected; the text is neither trimmed nor checked, so a
                // lone space is saved as it is.
                if (TextUtils.isEmpty(mEditIp.getText())) {
                    Toast.makeText(this, "警告！不能设置为空！", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferencesUtils.setIP(IPActivity.this, mEditIp.getText().toString());
                    Toast.makeText(this, mEditIp.getText().toString(), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(IPActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.skip:
                Intent intent = new Intent(IPActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }
    }
}
