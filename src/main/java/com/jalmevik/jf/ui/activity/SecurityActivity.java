/*
 * Shows the account-security screen with a titled back-enabled bar. Tapping the change-password
 * item opens RetrievePasswordActivity.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;

public class SecurityActivity extends BaseActivity {


    private TitleBar titleBar;
    private TextView textView;

    @Override
    protected void initUi() {
        titleBar = (TitleBar) findViewById(R.id.tb_set);
        titleBar.setTitle("账户安全");
        titleBar.setBack(true);
        textView = (TextView) findViewById(R.id.change_pwd);
        // Passing this compiles only because BaseActivity supplies the click-listener type. This
        // view is the only one registered.
        textView.setOnClickListener(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    /**
     * Every click opens the same screen without checking which view was tapped.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, RetrievePasswordActivity.class);
        // The modify_pwd string is passed under the "title" extra to RetrievePasswordActivity.
        intent.putExtra("title", getString(R.string.modify_pwd));
        startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_security;
    }
}
