/*
 * Shows each query result row as one list item: ten text views are filled straight from the row's
 * fields, and the item has up to three images. F22 supplies one image and F1 supplies up to two.
 * An image row is hidden whenever its field is empty. All images are loaded with Glide from a
 * fixed host prefix plus the stored name.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.YiQingBean;
import com.jalmevik.jf.ui.adapter.CommonBaseAdapter;
import com.jalmevik.jf.ui.adapter.ViewHolder;

import java.util.List;

public class YiQingAdapter extends CommonBaseAdapter<YiQingBean.RowsBean> {
    public YiQingAdapter(Context context, List<YiQingBean.RowsBean> mData, boolean isOpenLoadMore) {
        super(context, mData, isOpenLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.yiqing_item;
    }

    @Override
    protected void convert(ViewHolder holder, YiQingBean.RowsBean yiQingBean, int positon) {
        // Each text view gets its field value as returned, with no formatting or null check here.
        holder.setText(R.id.CDATE, yiQingBean.getCDATE());
        holder.setText(R.id.F3, yiQingBean.getF3());
        holder.setText(R.id.F9, yiQingBean.getF9());
        holder.setText(R.id.F28, yiQingBean.getF28());
        holder.setText(R.id.F20, yiQingBean.getF20());
        holder.setText(R.id.F8, yiQingBean.getF8());
        holder.setText(R.id.F13, yiQingBean.getF13());
        holder.setText(R.id.F17, yiQingBean.getF17());
        holder.setText(R.id.F11, yiQingBean.getF11());
        holder.setText(R.id.F10, yiQingBean.getF10());

        // F22 holds a single image name; hide its row when absent
        if (!TextUtils.isEmpty(yiQingBean.getF22())) {
            holder.setVisibility(R.id.line_photo2, View.VISIBLE);
            // The F22 name is added to the prefix with no ".jpg" suffix, unlike the F1 images
            // below.
            Glide.with(mContext).load("http://jsformfiles.hodoop.com/" + yiQingBean.getF22()).into((ImageView) holder.getView(R.id.F22));
        } else {
            holder.setVisibility(R.id.line_photo2, View.GONE);
        }
        // F1 holds one or two comma-separated image names
        if (!TextUtils.isEmpty(yiQingBean.getF1())) {
            holder.setVisibility(R.id.line_photo1, View.VISIBLE);
            // "a,b" loads a.jpg and b.jpg. "a" loads only a.jpg. Names after the second comma are
            // ignored, so "x,y,z" shows x.jpg and y.jpg.
            String[] F1 = yiQingBean.getF1().split(",");
            if (F1 != null) {
                String F1a = null;
                String F1b = null;
                if (F1.length > 1) {
                    F1a = F1[0];
                    F1b = F1[1];
                    Glide.with(mContext).load("http://jsformfiles.hodoop.com/" + F1a + ".jpg").into((ImageView) holder.getView(R.id.F1a));
                    Glide.with(mContext).load("http://jsformfiles.hodoop.com/" + F1b + ".jpg").into((ImageView) holder.getView(R.id.F1b));
                } else {
                    F1a = F1[0];
                    Glide.with(mContext).load("http://jsformfiles.hodoop.com/" + F1a + ".jpg").into((ImageView) holder.getView(R.id.F1a));
                    // Loading a null model clears the second image view, so a reused item does not
                    // keep the picture from an earlier row.
                    Glide.with(mContext).load((String) null).into((ImageView) holder.getView(R.id.F1b));
                }
            }
        }else{
            // The F1 image row is hidden when F1 is empty; the image views themselves are not
            // reloaded in that case.
            holder.setVisibility(R.id.line_photo1, View.GONE);
        }
    }
}
