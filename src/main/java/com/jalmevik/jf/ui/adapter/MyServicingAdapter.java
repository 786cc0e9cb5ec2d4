/*
 * Lists service requests from MyServiceBean.EventreportlistBean items in servicing_item rows. Each
 * row shows the add time, an icon, the repair content and a label for the repair state. Glide
 * loads the icon from the FILE_SERVER base in SplashActivity.map joined to the module's active
 * icon path. Rows are reused through a holder kept in the view's tag.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.MyServiceBean;
import com.jalmevik.jf.ui.activity.SplashActivity;

import java.util.List;

public class MyServicingAdapter extends android.widget.BaseAdapter {

    private List<MyServiceBean.EventreportlistBean> eventreportlist;
    private Context mContext;



    public MyServicingAdapter(Context context, List<MyServiceBean.EventreportlistBean> mEventreportlist) {
        this.mContext = context;
        this.eventreportlist = mEventreportlist;
    }

    @Override
    public int getCount() {
        return eventreportlist.size();
    }

    @Override
    public Object getItem(int position) {
        return eventreportlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is looked up on every call, but it is only used when no row is recycled.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder holder;

        // A new row is inflated and tagged with its holder. A recycled row already carries that
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.servicing_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyServiceBean.EventreportlistBean bean = eventreportlist.get(position);
        holder.mDateItem.setText(bean.getADD_TIME());
        // SplashActivity.map must hold FILE_SERVER before binding. The base and the icon path are
        // concatenated with no separator added.
        String url = SplashActivity.map.get("FILE_SERVER").getGO_URL()+bean.getMODULE_ICON_ACTIVE();
        Glide.with(mContext).load(url).into(holder.mIconItem);
        holder.mContentItem.setText(bean.getREPAIR_CONTENT());
        // getREPAIR_STATE must be non-null, because equals is called on it. Only codes 0, 1 and 2
        // set the label. Any other code leaves whatever text the recycled row showed, or the
        // layout's own text on a new row.
        String state = bean.getREPAIR_STATE();
        if(state.equals("0")){
            holder.mStateItem.setText("未处理");
        }
        if(state.equals("1")){
            holder.mStateItem.setText("处理中");
        }
        if(state.equals("2")){
            holder.mStateItem.setText("已处理");
        }

        return convertView;
    }


    static
    class ViewHolder {
        @BindView(R.id.date_item)
        TextView mDateItem;
        @BindView(R.id.icon_item)
        ImageView mIconItem;
        @BindView(R.id.content_item)
        TextView mContentItem;
        @BindView(R.id.state_item)
        TextView mStateItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
