/*
 * Full-screen image viewer. initData reads two optional string extras and loads one of them into
 * the ImageView with Glide. Tapping either the root or the image calls finish. When both extras
 * are set the local path wins; when neither is set the view stays empty.
 */
package com.jalmevik.jf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;

import java.io.File;

/**
 * 查看大图。"url_pic" 是本地图片路径（上报页、办证页），"bitmap" 是网络图片地址（上报详情）。点击任意处关闭
 */
public class BigImageAc extends BaseActivity {

    private ImageView bigImage;

    @Override
    public int initContentView() {
        return R.layout.activity_big_image;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    protected void initUi() {
        bigImage = findViewById(R.id.big_image);
    }

    @Override
    protected void initData() {
        String urlPic = getIntent().getStringExtra("url_pic");
        String bitmapUrl = getIntent().getStringExtra("bitmap");
        if (!TextUtils.isEmpty(urlPic)) {
            // Wrapped in a File, so Glide reads it from disk rather than treating the string as a
            // URL.
            Glide.with(this).load(new File(urlPic)).into(bigImage);
        } else if (!TextUtils.isEmpty(bitmapUrl)) {
            Glide.with(this).load(bitmapUrl).into(bigImage);
        }
    }

    @Override
    protected void initListener() {
        // Both the root and the image are wired, so a tap outside a small picture also closes the
        // screen.
        findViewById(R.id.big_image_root).setOnClickListener(this);
        bigImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
