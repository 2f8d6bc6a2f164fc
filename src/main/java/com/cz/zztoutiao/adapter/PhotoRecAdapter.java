/*
 * Shows a list of image paths as avatars. Paths starting with "http" load directly, and others get
 * a fixed host string put in front, with no placeholder or error image.
 */
package com.cz.zztoutiao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cz.zztoutiao.R;

public class PhotoRecAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PhotoRecAdapter() {
        super(R.layout.adapter_head_portrait);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // item must be non-null; for example, "/p.png" loads as host + "/p.png".
        if(item.startsWith("http")) {
            Glide.with(mContext).load(item).into((ImageView) helper.itemView.findViewById(R.id.iv_avatar));
        }else{
            Glide.with(mContext).load("http://media.example" + item).into((ImageView) helper.itemView.findViewById(R.id.iv_avatar));

        }

    }
}
