/*
 * Shows CommunityPeopleResponse.GriduserlistBean people in item_add_communnity rows with a name, a
 * duty and a rounded head photo. Row handling is left to CommonBaseAdapter.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.CommunityPeopleResponse;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.List;

public class CommunityPeopleAdapter extends CommonBaseAdapter<CommunityPeopleResponse.GriduserlistBean> {

    public CommunityPeopleAdapter(Context mContext, List<CommunityPeopleResponse.GriduserlistBean> data, boolean isEdite) {
        super(mContext, data, isEdite);
    }

    @Override
    protected void convert(ViewHolder holder, CommunityPeopleResponse.GriduserlistBean entity, int position) {
        // The file server base is read from shared preferences each time a row is bound. It is
        // then put in front of the bean's relative photo path.
        String fileServer = SharedPreferencesUtils.getFileServer(mContext);
        holder.setText(R.id.tv_ac_name, entity.getNAME());
        // The duty is shown after a fixed label prefix.
        holder.setText(R.id.tv_ac_job, "职务：" + entity.getDUTY());
        ImageView phone = (ImageView) holder.getView(R.id.iv_head_photo);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300);
        // An empty or null photo skips the load. Otherwise the URL is plain string concatenation,
        // so the stored base has to end with whatever separator the path lacks.
        if (!TextUtils.isEmpty(entity.getPHOTO())) {
            String userIconUrl = fileServer + entity.getPHOTO();
            Glide.with(mContext).load(userIconUrl).apply(options).into(phone);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_add_communnity;
    }
}
