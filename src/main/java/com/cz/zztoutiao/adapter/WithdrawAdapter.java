/*
 * Shows withdrawal options as cash amount and required points. The option's isSelect flag gives a
 * red-themed highlight or a grey normal style. setSelect updates these flags across the data list
 * and redraws every row.
 */
package com.cz.zztoutiao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.bean.WithdrawBean;

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawBean, BaseViewHolder> {
    public WithdrawAdapter() {
        super(R.layout.adapter_withdraw_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawBean item) {
        // cash 10 and point 1000 display as "10元" and "需1000友币".
        helper.setText(R.id.price_tv, item.cash + "元");
        helper.setText(R.id.integral_tv, "需" + item.point + "友币");

        if (item.isSelect) {
            helper.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red));
            helper.setTextColor(R.id.price_tv, mContext.getResources().getColor(R.color.mainThemeColor));
            helper.setTextColor(R.id.integral_tv, mContext.getResources().getColor(R.color.mainThemeColor));

        } else {
            helper.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grey));
            helper.setTextColor(R.id.price_tv, mContext.getResources().getColor(R.color.colorTextNormal));
            helper.setTextColor(R.id.integral_tv, mContext.getResources().getColor(R.color.colorTextNormal));
        }
    }

    /**
     * Clears every option's flag, then toggles the given item. When the item is in getData(), the
     * loop has already cleared it, so it always ends up selected and at most one option stays
     * highlighted.
     */
    public void setSelect(WithdrawBean item) {
        for (WithdrawBean data : getData()) {
            data.isSelect = false;
        }
        if (item.isSelect) {
            item.isSelect = false;
        } else {
            item.isSelect = true;
        }


        // Rebinds all rows so convert repaints every background and text color from the updated
        // flags.
        notifyDataSetChanged();
    }
}
