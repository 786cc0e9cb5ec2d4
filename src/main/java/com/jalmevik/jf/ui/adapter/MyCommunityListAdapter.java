/*
 * Lists the user's community entries in rows showing name, introduction, residential area, skill,
 * free time and a review-status label, plus a photo loaded from FILE_SERVER joined to the PHOTO
 * path. Tapping the photo opens AddCommunityPeopleActivity with the entry and an "updates" extra.
 * Rows reuse their views through a ViewHolder kept in the view's tag.
 */
package com.jalmevik.jf.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.MyCommunityResponse;
import com.jalmevik.jf.ui.activity.AddCommunityPeopleActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;

public class MyCommunityListAdapter extends MyBaseAdapter<MyCommunityResponse.PdBean.MyshequnengrenlistBean> {
    public MyCommunityListAdapter(Context mContext) {super(mContext);}

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_my_communnity, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        MyCommunityResponse.PdBean.MyshequnengrenlistBean myCommunityBean = this.getItem(position);
        vh.iv_mc_name.setText(myCommunityBean.getNAME());
        vh.iv_mc_duty.setText(myCommunityBean.getINTRODUCTION());
        // Fixed Chinese label prefixes are joined to each field's value, which is why SetTextI18n
        // is suppressed for this method.
        vh.iv_mc_location.setText("所在小区：" + myCommunityBean.getCELL_SHORT());
        vh.iv_mc_skill.setText("擅长方向：" + myCommunityBean.getGOOD_AT());
        vh.iv_cw_time.setText("空闲时间：" + myCommunityBean.getSERVICE_TIME());
        vh.iv_mc_state.setText("审核状态：");
        // A new listener is attached on every bind and captures this row's bean, so a recycled
        // view always opens the entry it currently shows.
        vh.iv_mc_head_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {/*跳转*/
                Intent intent = new Intent(mContext, AddCommunityPeopleActivity.class);
                // putExtra accepts the bean as an extra here, so the bean type is Serializable or
                // Parcelable. The target activity receives it under the key "data".
                intent.putExtra("data", myCommunityBean);
                intent.putExtra("updates", "updates");
                mContext.startActivity(intent);
            }
        });
        // There is no requireNonNull here: a missing FILE_SERVER entry throws NullPointerException
        // directly on getGO_URL.
        String FILE_SERVER = SplashActivity.map.get("FILE_SERVER").getGO_URL();
        String GoodsPictureUrl = myCommunityBean.getPHOTO();
        RequestManager mGlideRequest = Glide.with(mContext);
        mGlideRequest.load(FILE_SERVER + GoodsPictureUrl).into(vh.iv_mc_head_photo);
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_mc_head_photo;
        private TextView tv_mc_edit;
        private TextView iv_mc_name, iv_mc_duty, iv_mc_location, iv_mc_skill, iv_cw_time, iv_mc_state;

        public ViewHolder(View convertView) {
            iv_mc_head_photo = convertView.findViewById(R.id.iv_mc_head_photo);
            tv_mc_edit = convertView.findViewById(R.id.tv_mc_edit);
            iv_mc_name = convertView.findViewById(R.id.iv_mc_name);
            iv_mc_duty = convertView.findViewById(R.id.iv_mc_duty);
            iv_mc_location = convertView.findViewById(R.id.iv_mc_location);
            iv_mc_skill = convertView.findViewById(R.id.iv_mc_skill);
            iv_cw_time = convertView.findViewById(R.id.iv_cw_time);
            iv_mc_state = convertView.findViewById(R.id.iv_mc_state);
        }
    }
}
