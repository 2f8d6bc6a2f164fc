/*
 * Binds activity records to list rows that use three layouts keyed by item type: 0 shows three
 * pictures, 1 shows one picture, and 2 shows no picture from this adapter. For every row, convert
 * sets the title and the creation time, and picks a status tag icon. It then loads pictures by row
 * type through Glide. An image path that starts with "http" is loaded as it is; any other path
 * gets a fixed host string put in front. Each item's type must map to one of the three registered
 * layouts.
 */
package com.cz.zztoutiao.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.bean.ActivityBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Multi-type adapter: the row layout comes from the item's type value, which
 * BaseMultiItemQuickAdapter matches against the addItemType registrations below.
 */
public class ActivityListAdapter extends BaseMultiItemQuickAdapter<ActivityBean, BaseViewHolder> {
    public ActivityListAdapter(List<ActivityBean> data) {
        super(data);
        // Type 0 uses the same layout as the three-picture news row, and convert fills iv_one,
        // iv_two and iv_three for it.
        addItemType(0, R.layout.adapter_news_list);
        // Type 1 fills only iv_one.
        addItemType(1, R.layout.adapter_news_ad1_list);
        // Type 2 is registered, but convert loads no picture for it, so only the text and tag are
        // set.
        addItemType(2, R.layout.adapter_news_ad2_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        helper.setText(R.id.tv_name, item.title);
        helper.setText(R.id.tv_sub, item.createDateString);

        // Replaces the text set on the line above with createDate formatted as epoch milliseconds
        // in "MM-dd HH:mm" for the default locale, so a row shows something like "03-05 14:30".
        helper.setText(R.id.tv_sub, TimeUtils.millis2String(Long.valueOf(item.createDate), new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())));

        // Views are recycled, and status 1 hides the tag, so it is made visible again first;
        // otherwise a reused row could keep a hidden tag.
        helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
        // A status outside 0 to 3 leaves the tag visible with whatever image the recycled view
        // last held.
        switch (item.status) {
            case 0:  //待开始
                helper.setImageResource(R.id.iv_tag, R.mipmap.active_ic_will);
                break;
            case 1: //进行中
                helper.getView(R.id.iv_tag).setVisibility(View.GONE);
                break;
            case 2: //待开奖
                helper.setImageResource(R.id.iv_tag, R.mipmap.active_ic_wait);
                break;
            case 3: //已开奖
                helper.setImageResource(R.id.iv_tag, R.mipmap.active_ic_open);
                break;
            default:
                break;
        }


        // getItemViewType is the layout type this holder was built for, so it always matches the
        // views inflated by the constructor.
        switch (helper.getItemViewType()) {
            case 0:
                // tjImage1 must be non-null here; an absolute URL is used directly.
                if(item.tjImage1.startsWith("http")) {
                    Glide.with(mContext)
                            .load(item.tjImage1)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s)
                                    .fitCenter())
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_one));
                }else{
                    // A relative path gets the host put in front. For example, "/a.jpg" becomes
                    // host + "/a.jpg". Placeholder and error both use the default small picture.
                    Glide.with(mContext)
                            .load("http://media.example" + item.tjImage1)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s)
                                    .fitCenter())
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_one));

                }
                // Same absolute-or-relative rule for the second picture; tjImage2 must be
                // non-null.
                if(item.tjImage2.startsWith("http")) {
                    Glide.with(mContext)
                            .load(item.tjImage2)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s)
                                    .fitCenter())
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_two));
                }else{
                    Glide.with(mContext)
                            .load("http://media.example" + item.tjImage2)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s)
                                    .fitCenter())
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_two));

                }
                // Same rule for the third picture; tjImage3 must be non-null.
                if(item.tjImage3.startsWith("http")) {
                    Glide.with(mContext)
                            .load(item.tjImage3)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s)
                                    .fitCenter())
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_three));
                }else{
                    Glide.with(mContext)
                            .load("http://media.example" + item.tjImage3)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s)
                                    .fitCenter())
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_three));

                }
                break;
            // The one-picture row reads only tjImage1, so tjImage2 and tjImage3 may be null for
            // type 1 items.
            case 1:
                if(item.tjImage1.startsWith("http")) {
                    Glide.with(mContext)
                            .load(item.tjImage1)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s)
                                    .fitCenter())
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_one));
                }else{
                    Glide.with(mContext)
                            .load("http://media.example" + item.tjImage1)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s)
                                    .fitCenter())
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_one));

                }
                break;
            default:
                break;
        }
    }


}
