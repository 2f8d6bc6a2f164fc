/*
 * Binds activity records to a single card layout with a picture, title, remarks, a start-to-end
 * time range, a participant count and a status badge. The status picks the badge text, background
 * and text color. The picture path always has a fixed host string put in front.
 */
package com.cz.zztoutiao.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.bean.ActivityBean;

import java.text.SimpleDateFormat;

public class BaiwanAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {
    public BaiwanAdapter() {
        super(R.layout.adapter_baiwan);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {

        // Unlike the other adapters, the path is not checked for "http", so tjImage1 is expected
        // to be a relative path.
        Glide.with(mContext)
                .load("http://media.example" + item.tjImage1)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s))
                .into((ImageView) helper.itemView.findViewById(R.id.iv_image));

        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_content,item.remarks);
        // stime and etime are epoch milliseconds, joined with 至. For example, a start of 03-05
        // 10:00 and an end of 03-06 18:00 show "03-05 10:00至03-06 18:00". SimpleDateFormat without
        // a locale uses the default one.
        helper.setText(R.id.tv_date,TimeUtils.millis2String(item.stime,new SimpleDateFormat("MM-dd HH:mm"))+"至"+TimeUtils.millis2String(item.etime,new SimpleDateFormat("MM-dd HH:mm")));
        // The count comes first, so 120 shows as "120已参与".
        helper.setText(R.id.tv_ren,item.total+"已参与");


        // Only status 1 gets the accent color and the bg_jxz background; 0, 2 and 3 share the
        // muted style. There is no default branch, so any other value keeps the recycled view's
        // previous badge.
        switch (item.status){
            case 0:
                helper.setText(R.id.tv_status,"待开始");
                helper.setBackgroundRes(R.id.tv_status,R.drawable.bg_ykj);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorTextSub));
                break;
            case 1:
                helper.setText(R.id.tv_status,"进行中");
                helper.setBackgroundRes(R.id.tv_status,R.drawable.bg_jxz);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorAccent));
                break;
            case 2:
                helper.setText(R.id.tv_status,"待开奖");
                helper.setBackgroundRes(R.id.tv_status,R.drawable.bg_ykj);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorTextSub));
                break;
            case 3:
                helper.setText(R.id.tv_status,"已开奖");
                helper.setBackgroundRes(R.id.tv_status,R.drawable.bg_ykj);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorTextSub));
                break;
        }





    }
}
