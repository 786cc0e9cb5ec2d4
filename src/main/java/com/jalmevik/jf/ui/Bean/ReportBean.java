package com.jalmevik.jf.ui.Bean;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One cell of a picture grid. id is the view type (1 = photo); url_pic is the (compressed) file
 * that is shown and uploaded, url_resource_pic the file it came from.
 */
public class ReportBean {
    private int id;
    private String url_pic;
    private String url_resource_pic;
    private Uri uri;
    //视频第一帧
    private Bitmap bitmap;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl_pic() {
        return url_pic;
    }

    public void setUrl_pic(String url_pic) {
        this.url_pic = url_pic;
    }

    public void setUrl_resource_pic(String url_resource_pic) {
        this.url_resource_pic = url_resource_pic;
    }

    public Uri getUri() {
        return uri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
