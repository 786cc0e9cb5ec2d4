/*
 * Shows announcement entries in RecyclerView rows. Each row gets the entry's title, the date part
 * of its update time, and its belong name wrapped in 【】. The constructor keeps the list it is
 * given, and every bind and count call reads that same list, so later changes to it show up only
 * once the adapter is notified. A tap on a row's layout passes the row's icon view and current
 * layout position to the listener set through setOnItemClickListener. The click handler calls that
 * listener without a null check, so it must be set before rows can be tapped.
 */
package com.jalmevik.jf.ui.mine.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.HomeAnnounceResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnnounceAdapter extends RecyclerView.Adapter<AnnounceAdapter.MyHolder> {
    private Context context;
    private List<HomeAnnounceResponse.ListcellBean> mList;
    private OnItemClickListener onItemClickLitener;
    public AnnounceAdapter(List<HomeAnnounceResponse.ListcellBean> mList, Context context) {
        this.context = context;
        this.mList = mList;
        new BitmapFactory.Options();
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated with no parent, so layout attributes on its root are not
        // resolved against the RecyclerView.
        View view = View.inflate(context, R.layout.item_message, null);
        return new MyHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickLitener= onItemClickListener;
    }
    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        holder.tv_announce_title.setText(mList.get(position).getTitle());
        String uptime=mList.get(position).getUptime();
        // Holders are recycled, so the time is cleared before each bind. Without this, a row whose
        // uptime is empty or fails to parse would still show the date from the entry bound to it
        // before.
        holder.tv_announce_time.setText("");
        if(!TextUtils.isEmpty(uptime)){
            // Parsing and re-formatting with the same "yyyy-MM-dd" pattern keeps only the date
            // part. parse reads from the start and ignores trailing text, so "yyyy-MM-dd HH:mm:ss"
            // input comes out as just the date. On a ParseException the time view stays
            // empty.
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date =simpleDateFormat.parse(uptime);
                String resultTime=simpleDateFormat.format(date);
                holder.tv_announce_time.setText(resultTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String belongname = mList.get(position).getBelongname();
        // When belongname is null the name view is not touched, and a reused holder keeps whatever
        // bracketed name it already shows. A value such as 通知 is shown as 【通知】.
        if (belongname != null) {
            holder.mTextViewName.setText("【" + belongname + "】");
        }

        holder.rl_message.setOnClickListener(view->{
            // The position is read when the tap happens, not captured at bind time, so the
            // reported index follows the row if items have moved since binding.
            int position1 = holder.getLayoutPosition();
            onItemClickLitener.onItemClick(holder.img_announce, position1);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Returns the entry at a position in the backing list. A caller can pass in the position from
     * onItemClick to get the entry that was tapped.
     */
    public HomeAnnounceResponse.ListcellBean getItem(int position) {
        return mList.get(position);
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
        void onItemLongClick(View v, int pos);
    }

    class MyHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rl_message;
        private ImageView img_announce;
        private TextView tv_announce_title,tv_announce_time,mTextViewName;

        MyHolder(View view) {
            super(view);
            rl_message=view.findViewById(R.id.rl_message);
            img_announce=view.findViewById(R.id.iv_message_icon);
            tv_announce_title=view.findViewById(R.id.tv_message_content);
            tv_announce_time=view.findViewById(R.id.tv_message_date);
            mTextViewName=view.findViewById(R.id.belong_name);
        }
    }
}
