/*
 * Binds message records to rows with a title, details, a date string, and a "go" marker that shows
 * only when the message has a link.
 */
package com.cz.zztoutiao.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.bean.MsgBean;

public class MsgAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {
    public MsgAdapter() {
        super(R.layout.adapter_msg_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {

        helper.setText(R.id.tv_title,item.headTitle);
        helper.setText(R.id.tv_content,item.details);
        helper.setText(R.id.tv_date,item.createDateString);
        // Both branches set the visibility because rows are recycled; a null or empty linkurl
        // hides the marker.
        if(TextUtils.isEmpty(item.linkurl)){
            helper.itemView.findViewById(R.id.tv_go).setVisibility(View.GONE);
        }else{
            helper.itemView.findViewById(R.id.tv_go).setVisibility(View.VISIBLE);
        }
    }
}
