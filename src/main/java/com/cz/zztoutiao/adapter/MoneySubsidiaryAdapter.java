/*
 * Shows a ledger row for points or cash. The type gives gain (1) or spending (2), which sets the
 * sign, the color and the label. The flag picks the unit: 1 is points, anything else is cash. The
 * date and name are set on every row.
 */
package com.cz.zztoutiao.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.bean.PointBean;

public class MoneySubsidiaryAdapter extends BaseQuickAdapter<PointBean, BaseViewHolder> {
    public MoneySubsidiaryAdapter() {
        super(R.layout.adapter_money_subsidiary_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointBean item) {
        // Type 1 is a gain, shown in red with "+"; for example, point 50 with flag 1 shows
        // "+50友币".
        if (item.type == 1) {
            helper.setTextColor(R.id.tv_sub, mContext.getResources().getColor(R.color.colorRed));
            if (item.flag == 1) {
                helper.setText(R.id.tv_sub, "+" + item.point + "友币");
            }else{
                helper.setText(R.id.tv_sub, "+" + item.point + "现金");
            }
            helper.setText(R.id.tv_type,"获得");
        } else if (item.type == 2) {
            helper.setTextColor(R.id.tv_sub, mContext.getResources().getColor(R.color.colorGreen));
            if (item.flag == 1) {
                helper.setText(R.id.tv_sub, "-" + item.point + "友币");
            }else{
                helper.setText(R.id.tv_sub, "-" + item.point + "现金");
            }
            helper.setText(R.id.tv_type,"消耗");
        }
        // createDate is epoch milliseconds, formatted with TimeUtils' default pattern.
        helper.setText(R.id.tv_date,TimeUtils.millis2String(item.createDate));
        helper.setText(R.id.tv_title, item.name);
    }
}
