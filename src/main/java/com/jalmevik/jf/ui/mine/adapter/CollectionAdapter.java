/*
 * Shows collected entries in a RecyclerView, using the same row layout and fields as
 * CollectedAdapter. The data comes from the list given to the constructor, which is kept and read
 * on every bind and count. Glide loads the thumbnail from the stored file server prefix plus the
 * item's thumb path. Taps and long presses on the thumbnail report its current layout position to
 * the OnItemClickLitener set by setOnItemClickLitener.
 */
package com.jalmevik.jf.ui.mine.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.CollectionResponse;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MyHolder> {
    List<CollectionResponse.CollectBean> pdcollectList;
    private Context context;
    private BitmapFactory.Options otp;
    public CollectionAdapter(List<CollectionResponse.CollectBean> pdcollectList, Context context) {
        this.context = context;
        this.pdcollectList = pdcollectList;
        otp = new BitmapFactory.Options();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_xv_collection, null);
        return new MyHolder(view);
    }
    /**
     * Both thumbnail handlers call this listener without a null check, so it has to be set before
     * the list can be touched.
     */
    private OnItemClickLitener onItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The base and thumb are joined as-is, so any slash between them has to come from one of
        // the two values.
        final String fileServer = SharedPreferencesUtils.getFileServer(context);
        String thumb = pdcollectList.get(position).getThumb();
        Glide.with(context).load(fileServer + thumb).into(holder.img_collection);
        holder.tv_collection_title.setText(pdcollectList.get(position).getTitle());
        holder.tv_collection_time.setText(pdcollectList.get(position).getAddtime());
        // Unlike CollectedAdapter, this shows uptime in full with no trimming to the date.
        holder.tv_visiter_time.setText(pdcollectList.get(position).getUptime());
        holder.tv_collection_visiter.setText(pdcollectList.get(position).getRead_amount()+"浏览");
        holder.img_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local position hides the bound parameter. It reads the holder's layout
                // position when the tap happens, so the index stays correct after items move.
                int position = holder.getLayoutPosition();
                onItemClickLitener.onitemclick(holder.img_collection, position);
            }
        });
        holder.img_collection.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition();
                onItemClickLitener.onitemlongclick(holder.img_collection, position);
                // Returning false leaves the long press unconsumed. When the finger lifts, the
                // normal click listener also runs, so onitemclick is reported after
                // onitemlongclick.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return pdcollectList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        private ImageView img_collection;
        private TextView tv_collection_title,tv_collection_time,tv_visiter_time,tv_collection_visiter;
        public MyHolder(View view) {
            super(view);
            img_collection=view.findViewById(R.id.img_collection);
            tv_collection_title=view.findViewById(R.id.tv_collection_title);
            tv_collection_time=view.findViewById(R.id.tv_collection_time);
            tv_visiter_time=view.findViewById(R.id.tv_visiter_time);
            tv_collection_visiter=view.findViewById(R.id.tv_collection_visiter);
        }
    }

    public interface OnItemClickLitener {
        void onitemclick(View v, int pos);
        void onitemlongclick(View v, int pos);
    }
}
