/*
 * Binds news items to three layouts keyed by item type: 0 shows three pictures, 1 shows one, and 2
 * shows one large picture. Every row gets the unescaped title and the source. When isAd parses
 * above zero, the sub line shows an ad icon in place of the time. Picture paths come from
 * item.image, split on "|", or from item.bigImage. Paths starting with "http" load directly;
 * others get a fixed host string put in front. The tag view is shown or hidden from item.tag.
 */
package com.cz.zztoutiao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.bean.NewsBean;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringEscapeUtils;

public class NewsAdapter extends BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder> {
    public NewsAdapter(List<NewsBean> data) {
        super(data);
        addItemType(0, R.layout.adapter_news_list);
        addItemType(1, R.layout.adapter_news_ad1_list);
        addItemType(2, R.layout.adapter_news_ad2_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // title must be non-null. HTML entities are decoded after trimming, so "&amp;" displays as
        // "&".
        String trim = item.title.trim();
        helper.setText(R.id.tv_name, StringEscapeUtils.unescapeHtml4(trim));
        helper.setText(R.id.tv_from, item.source);

        TextView subView = helper.itemView.findViewById(R.id.tv_sub);
        // isAd is a numeric string. It is skipped when null or empty; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        if(!TextUtils.isEmpty(item.isAd) && Integer.valueOf(item.isAd) > 0){
            // Clears the text so only the left drawable shows; the else branch removes the
            // drawable again for recycled rows.
            subView.setText("");
            subView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_ad),null,null,null);
        }else{
            // createDate is epoch milliseconds, shown as "MM-dd HH:mm" in the default locale.
            subView.setText(TimeUtils.millis2String(item.createDate, new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())));
            subView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }



        switch (helper.getItemViewType()) {
            case 0:
                // image must hold at least three "|"-separated paths, such as "a.jpg|b.jpg|c.jpg".
                // String.split drops trailing empty entries, so "a.jpg|b.jpg|" gives only two and
                // get(2) throws.
                List<String> splitImages = Arrays.asList(item.image.split("\\|"));
                if(splitImages.get(0).startsWith("http")) {
                    Glide.with(mContext)
                            .load(splitImages.get(0))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_one));
                }else{
                    Glide.with(mContext)
                            .load("http://media.example" + splitImages.get(0))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_one));

                }
                // Second entry goes to iv_two with the same absolute-or-relative rule.
                if(splitImages.get(1).startsWith("http")) {
                    Glide.with(mContext)
                            .load(splitImages.get(1))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_two));
                }else{
                    Glide.with(mContext)
                            .load("http://media.example" + splitImages.get(1))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_two));

                }
                // Third entry goes to iv_three.
                if(splitImages.get(2).startsWith("http")) {
                    Glide.with(mContext)
                            .load(splitImages.get(2))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_three));
                }else{
                    Glide.with(mContext)
                            .load("http://media.example" + splitImages.get(2))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_three));

                }
                break;
            case 1:
                // Splitting an empty image string yields one empty entry, so get(0) is safe
                // whenever image is non-null.
                List<String> list = Arrays.asList(item.image.split("\\|"));
                // This writes the chosen path back into the bean. A later rebind of the same item
                // then splits this single path instead of the original list.
                item.image = list.get(0);
                // fall back to the second image when the first entry is empty
                if(!ObjectUtils.isEmpty(list) && list.size() > 1 && ObjectUtils.isEmpty(item.image)){
                    // For example, "|x.jpg" splits to ["", "x.jpg"], so the row loads "x.jpg".
                    item.image = list.get(1);
                }

                if(item.image.startsWith("http")) {
                    Glide.with(mContext)
                            .load(item.image)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_one));
                }else{
                    Glide.with(mContext)
                            .load("http://media.example" + item.image)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_one));

                }
                break;
            case 2:
                // Type 2 reads bigImage instead of image, and it must be non-null.
                if(item.bigImage.startsWith("http")) {
                    Glide.with(mContext)
                            .load(item.bigImage)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_one));
                }else{
                    Glide.with(mContext)
                            .load("http://media.example" + item.bigImage)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().placeholder(R.mipmap.list_default_pic_s).error(R.mipmap.list_default_pic_s))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_one));

                }
                break;
            default:
                break;
        }

        // Both branches set the visibility so a recycled row does not keep the previous item's tag
        // state.
        if(item.tag) {
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_tag).setVisibility(View.GONE);
        }
    }


}
