/*
 * Banner page holder for local images: each item is a drawable resource id set straight onto the
 * ImageView that initView finds.
 */
package com.jalmevik.jf.ui.holder;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jalmevik.jf.R;

public class NetworkImageHolderView1 extends Holder<Integer> {
    private ImageView imageView;

    public NetworkImageHolderView1(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(Integer data) {
        // A null item throws on unboxing.
        imageView.setImageResource(data);
    }
}
