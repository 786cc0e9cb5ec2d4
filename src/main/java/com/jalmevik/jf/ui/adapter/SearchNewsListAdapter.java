/*
 * Renders news search results in the item_lv_hot_homefm row. Each row shows the title passed with
 * the keyword and Color.BLUE through KeywordUtil.matcherSearchTitle, then the update time, the
 * read count with a suffix, and a thumbnail that Glide loads from the file server's base URL.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.SearchResponse;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.utils.KeywordUtil;

public class SearchNewsListAdapter extends MyBaseAdapter<SearchResponse.PdnewBean> {

    private String keyword;

    public SearchNewsListAdapter(Context context, String keyword) {
        super(context);
        // This class has no setter for the keyword, so it stays as given here.
        this.keyword = keyword;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.item_lv_hot_homefm, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final SearchResponse.PdnewBean pdnewBean = getItem(position);
        SpannableString searchTitle = KeywordUtil.matcherSearchTitle(Color.BLUE, pdnewBean.getTitle(), keyword);
        holder.tv_hot_title.setText(searchTitle);
        holder.tv_hot_time.setText(pdnewBean.getUptime());
        holder.tv_hot_visiter.setText(pdnewBean.getRead_amount() + "浏览");
        // SplashActivity.map must already hold a "FILE_SERVER" entry when rows are drawn;
        // otherwise get returns null and this line throws. The thumbnail path is appended to
        // GO_URL as is, with no separator added.
        String go_URL = SplashActivity.map.get("FILE_SERVER").getGO_URL();
        String imgHotRecommonded = pdnewBean.getThumb();
        Glide.with(mContext).load(go_URL + imgHotRecommonded).into(holder.img_hot_recommended);

        return view;
    }

    /**
     * Holds the four child views, found once per inflated row, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_hot_title;
        ImageView img_hot_recommended;
        TextView tv_hot_time;
        TextView tv_hot_visiter;

        public ViewHolder(View view) {
            tv_hot_title = (TextView) view.findViewById(R.id.tv_hot_title);
            img_hot_recommended = (ImageView) view.findViewById(R.id.img_hot_recommended);
            tv_hot_time = (TextView) view.findViewById(R.id.tv_hot_time);
            tv_hot_visiter = (TextView) view.findViewById(R.id.tv_hot_visiter);
        }
    }
}
