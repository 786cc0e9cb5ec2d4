/*
 * Certification tile adapter that colors each tile's background by its auth type, toggles a
 * recommend badge and shows the title and a logo loaded with Glide. The type string is first
 * mapped to an index, and the index then picks the color.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.CertModularBean;

import java.util.List;

public class CertAdapter extends CommonBaseAdapter<CertModularBean> {

    public CertAdapter(Context context, List<CertModularBean> mDatas, boolean touchItemEffective) {
        super(context, mDatas, touchItemEffective);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.cert_modular_item;
    }

    @Override
    protected void convert(ViewHolder holder, CertModularBean item, int position) {
        String type = item.getType();
        // Stays -1 for any type not listed, and no case below matches -1, so such tiles keep
        // whatever background the view already had.
        int i=-1;
        // Switching on a null type string throws, so every item needs a type.
        switch (type){
            case "alipayAuth":
                i = 1;
                break;
            case "bankAuth":
                i = 0;
                break;
            case "faceAuth":
                i = 2;
                break;
            case "manAuth":
                i = 4;
                break;
            case "liveAuth":
                i = 3;
                break;
            default:break;
        }
        // For example "faceAuth" gives 2, which selects face_auth_bg; "bankAuth" gives 0 and
        // bank_auth_bg.
        switch (i){
            case 0:
                holder.setBgResource(R.id.cert_item_rel, R.color.bank_auth_bg);
                break;
            case 1:
                holder.setBgResource(R.id.cert_item_rel, R.color.ali_auth_bg);
                break;
            case 2:
                holder.setBgResource(R.id.cert_item_rel, R.color.face_auth_bg);
                break;
            case 3:
                holder.setBgResource(R.id.cert_item_rel, R.color.live_auth_bg);
                break;
            case 4:
                holder.setBgResource(R.id.cert_item_rel, R.color.man_auth_bg);
                break;
        }
        // getRecommend must not be null. The badge is shown only for exactly "true" and is
        // hidden otherwise.
        if (item.getRecommend().equals("true")){
            holder.setVisibility(R.id.recommend_img, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.recommend_img, View.GONE);
        }
        holder.setText(R.id.cert_title,item.getTitle());
        // The logo view is cast from the holder lookup, so the id must name an ImageView.
        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) holder.getView(R.id.cert_type_log));
    }
}
