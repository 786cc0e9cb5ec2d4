/*
 * Fills each member cell of the branch grid from a PartyMemberStyle: a rounded avatar loaded with
 * Glide when a path exists, plus the name, branch duty and star text. CommonBaseAdapter handles
 * the list, context and view holders, while this class supplies the item layout and the per-row
 * binding.
 */
package com.jalmevik.jf.ui.party;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.PartyMemberStyle;
import com.jalmevik.jf.ui.adapter.CommonBaseAdapter;
import com.jalmevik.jf.ui.adapter.ViewHolder;
import com.jalmevik.jf.ui.global.Constant;

import java.util.List;

public class PartyMemberAdapter extends CommonBaseAdapter<PartyMemberStyle> {

    public PartyMemberAdapter(Context context, List<PartyMemberStyle> datas, boolean useItemPadding) {
        super(context, datas, useItemPadding);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.party_member_item;
    }

    @Override
    protected void convert(ViewHolder holder, PartyMemberStyle item, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.m_photo);
        // A non-empty avatar must have at least 17 characters, or the substring call below throws.
        String avatar = item.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            // the first 17 characters of the stored path are replaced by the media host
            String imgUrl = Constant.serverUrl("http://203.0.113.1:8105/") + avatar.substring(17);
            // Images are resized to 300 by 300 pixels and given rounded corners with a 30-pixel
            // radius.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30))
                    .override(300, 300);
            Glide.with(mContext)
                    .load(imgUrl)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            // Clearing cancels any pending load and empties the view, so a recycled cell does not
            // keep the previous member's photo.
            Glide.with(mContext).clear(imageView);
        }
        holder.setText(R.id.m_name, item.getPrincipalname());
        holder.setText(R.id.m_position, item.getPartybranchDuty());
        // The star value is appended after the prefix; for example, a star value of 3 shows as "星级
        // 3".
        holder.setText(R.id.star, "星级 " +item.getPartyMemberStar());
    }
}
