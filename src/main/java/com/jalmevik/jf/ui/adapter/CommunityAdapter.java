/*
 * Feeds a RecyclerView with ListcellBean rows, each showing the cell's short name and, when
 * nonzero, its distance in km. onCreateViewHolder inflates a row, and its ViewHolder binds the
 * fields by id. onBindViewHolder fills them from mBeen at the position and wires the row's click
 * to the listener set through setOnItemClickListener, passing the holder's current adapter
 * position. The list is kept by reference, so getItemCount and getItem reflect whatever the
 * caller's list holds.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.ListcellBean;

import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.ViewHolder> {

    private OnItemClickListener onItemClickLitener;

    private List<ListcellBean> mBeen;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_community_name)
        TextView mTextCommunityName;

        @BindView(R.id.relative_item)
        RelativeLayout mRelativeLayout;

        @BindView(R.id.duration)
        TextView mDuration;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    private Context context;

    public CommunityAdapter(Context context, List<ListcellBean> mBeen) {
        this.context = context;
        this.mBeen = mBeen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.cummunity_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ListcellBean cellBean = mBeen.get(position);

        if (cellBean != null) {
            if (!TextUtils.isEmpty(cellBean.getCELL_SHORT())) {
                holder.mTextCommunityName.setText(cellBean.getCELL_SHORT());
            } else {
                holder.mTextCommunityName.setText("");
            }
            // A zero distance is treated as unknown and leaves the text blank. Otherwise the
            // double's string form is cut, so 1.23456 shows "1.23km" and 12345.6 shows "1234km".
            if (cellBean.getDISTANCE() != 0.0) {
                String distanceText = String.valueOf(cellBean.getDISTANCE());
                // show at most the first four characters of the distance
                String distance = distanceText.substring(0, Math.min(4, distanceText.length()));
                holder.mDuration.setText(distance + "km");
            } else {
                holder.mDuration.setText("");
            }

        }
        holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time instead of capturing position, so the
                // index stays current after items move. The listener has to be set before any row
                // is clicked.
                onItemClickLitener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return mBeen.size();
    }

    public ListcellBean getItem(int position) {
        return mBeen.get(position);
    }

}
