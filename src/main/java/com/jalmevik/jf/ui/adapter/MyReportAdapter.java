/*
 * Shows report attachments as a grid-style list where each item's id also picks its view type. Id
 * 1 draws a picture tile with view and delete buttons, ids 0 and 2 draw empty placeholders, and
 * one extra position at the end draws an add tile. All clicks go to the InnerClick set through
 * setInnerClick. The adapter works on the caller's list directly, so add, removeItem and findIndex
 * change the same list the caller holds.
 */
package com.jalmevik.jf.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.utils.ImageUtil;
import com.jalmevik.jf.ui.Bean.ReportBean;

import java.util.List;

public class MyReportAdapter extends android.widget.BaseAdapter {

    private List<ReportBean> list;
    private Context context;


    private InnerClick innerClick;

    public MyReportAdapter( List<ReportBean> lists, Context context) {

        this.list = lists;
        this.context = context;
    }

    public List<ReportBean>getList(){
        return list;
    }


    public void add(ReportBean reportBean){
        // Inserts after the run of items that share the first item's id. It does not call
        // notifyDataSetChanged, so the caller must refresh the view afterwards.
        list.add(findIndex(),reportBean);
    }
    public void removeItem(int position){

        list.remove(position);
        notifyDataSetChanged();
    }

    // Position right after the last item sharing the first item's type
    private int findIndex(){

        // Starts at the end of the list. On an empty list the loop never runs and 0 comes back.
        // Otherwise i=0 always matches itself, so the result is at least 1. For example, ids
        // [1,1,0,2] are scanned from i=3, the first match is at i=1, and the index is 2.
        int index = list.size();

        for (int i = list.size()-1;i>=0;i--){
            if(list.get(i).getId()==list.get(0).getId()){
                //存在
                index = i + 1;
                break;
            }
        }
        return  index;
    }

    public void setInnerClick(InnerClick innerClick){
        this.innerClick = innerClick;
    }



    @Override
    public int getItemViewType(int position) {
        // Item ids serve as view types and must lie in 0 to 3, because getViewTypeCount returns 4.
        // The last position, one past the list, always gets type 3, the add tile.
        if(position<list.size()){return list.get(position).getId();}
        return 3;
    }



    @Override
    public int getCount() {
        // One more than the list for the trailing add tile, so an empty list still shows that
        // tile.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The list hands back convertViews that match the position's type, so in case 1 the tag
        // cast meets a ViewHolder.
        int type =getItemViewType(position);
            ViewHolder holder;
        switch (type){
            case 1:

                    if (view == null) {
                        view = LayoutInflater.from(context).inflate(R.layout.item_gv_report_picture, viewGroup, false);
                        holder = new ViewHolder(view);
                        view.setTag(holder);
                    } else {
                        holder = (ViewHolder) view.getTag();
                    }

                    ReportBean reportBean = list.get(position);
                    // A non-null Uri takes priority. Otherwise the bitmap comes from
                    // ImageUtil.getSmallBitmap using the path in getUrl_pic.
                    if (reportBean.getUri() != null) {
                        holder.mImgMenuPicture.setImageURI(reportBean.getUri());
                    } else {
                        Bitmap smallBitmap = ImageUtil.getSmallBitmap(reportBean.getUrl_pic());
                        holder.mImgMenuPicture.setImageBitmap(smallBitmap);
                    }
                    // Listeners are set again on every bind, so a recycled tile reports its
                    // current position. setInnerClick must be called before any click arrives.
                    holder.mImgMenuPicture.setOnClickListener((View v) -> {
                        innerClick.showImg(v, position);
                    });

                    holder.mDeleteImg.setOnClickListener((View v) -> {
                        innerClick.deleteImg(v, position);
                    });

                break;

            case 0:
            case 2:
                // Ids 0 and 2 get a bare View with no data bound to it.
                if (view == null) {
                    view = new View(context);
                }
                break;

            case 3:
                if (view == null) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_append_layout, viewGroup, false);
                }
                // The add callback gets the current item count, which is also this tile's
                // position.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        innerClick.addImg(view, list.size());
                    }
                });

                break;
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.img_menu_picture)
        ImageView mImgMenuPicture;

        @BindView(R.id.icon_play_video)
        ImageView mImagePlayIcon;
        @BindView(R.id.delete_image)
        ImageView mDeleteImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Row callbacks. pos is the adapter position, and for addImg it is the item count.
     */
    public interface InnerClick {
        void showImg(View v, int pos);

        void addImg(View v, int pos);

        void deleteImg(View v, int pos);
    }

}
