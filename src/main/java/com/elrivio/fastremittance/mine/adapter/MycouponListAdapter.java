/*
 * Renders coupon rows as three texts: the discount, the condition for using it and the end date.
 * One isOverdue flag, set through setOverdue, applies to every row at once; it switches the date
 * prefix and greys the discount. One adapter instance therefore shows either a current list or an
 * expired list, never both. Rows are recycled through a tag-stored ViewHolder and fed by
 * updateData.
 */
package com.elrivio.fastremittance.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.bean.MyCouponBean;
import com.elrivio.fastremittance.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包的行：抵扣额、使用条件和有效期；过期的红包显示为灰色
 */
public class MycouponListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<MyCouponBean.DataBean> dataList = new ArrayList<>();
    /**
     * This applies to the whole list, not to single coupons; no field of the bean is read to
     * decide expiry.
     */
    private boolean isOverdue = false;

    public MycouponListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Notifying makes the visible rows redraw with the new prefix and colour.
     */
    public void setOverdue(boolean overdue) {
        isOverdue = overdue;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MyCouponBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_mycoupon_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MyCouponBean.DataBean bean = dataList.get(position);
        // Species "1" passes the discount with a percent sign to Tools.concatAll. Any other value,
        // including null, is formatted as a USD amount. The constant comes first in equals, so a
        // null species cannot throw.
        if ("1".equals(bean.getSpecies())) {
            viewHolder.discountTv.setText(Tools.concatAll(bean.getDiscount(), "%"));
        } else {
            viewHolder.discountTv.setText(Tools.formatPriceUnit("USD", bean.getDiscount()));
        }
        // Type "0" states a minimum transfer amount from getPrice, and type "1" states a minimum
        // term in months from getQixian. Any other type, including null, shows the no-threshold
        // text.
        if ("0".equals(bean.getType())) {
            viewHolder.conditionTv.setText(Tools.concatAll("转入满", Tools.formatPriceUnit("USD", bean.getPrice()), "可用"));
        } else if ("1".equals(bean.getType())) {
            viewHolder.conditionTv.setText(Tools.concatAll("转入期限满", bean.getQixian(), "个月可用"));
        } else {
            viewHolder.conditionTv.setText("无门槛");
        }
        // The prefix and the colour are both set on every bind, so a recycled row never keeps the
        // look of the other state.
        viewHolder.dateTv.setText(Tools.concatAll(isOverdue ? "已过期 " : "有效期至 ", bean.getEnd_time()));
        viewHolder.discountTv.setTextColor(mContext.getResources().getColor(isOverdue ? R.color.gray_hint : R.color.red_main));
        return view;
    }

    /**
     * isClearOld true replaces the coupons, false appends them. Null or empty input adds nothing,
     * and observers are notified either way.
     */
    public void updateData(List<MyCouponBean.DataBean> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (dataS != null && !dataS.isEmpty()) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.discount_tv)
        TextView discountTv;
        @BindView(R.id.condition_tv)
        TextView conditionTv;
        @BindView(R.id.date_tv)
        TextView dateTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
