/*
 * Feeds a ListView with order records, showing per row a type label, status, time, signed and
 * colored amount, an avatar and a month header. updateData replaces or extends the list, then
 * recomputes each record's first-of-month flag over the whole list and notifies the view. getView
 * reads that flag to show the header only on the first row of each run of equal monthDay values.
 * Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.elrivio.fastremittance.record.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.utils.DateUtils;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordAdapter extends BaseAdapter {

    /**
     * Changed in this class only by updateData; the isFirst flags it sets on these beans are read
     * back in getView.
     */
    private List<MessageListBean.DataBean.OrderBean> dataList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public TradeRecordAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MessageListBean.DataBean.OrderBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever updateData clears the list.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null parent, hence the suppressed lint warning, leaves the item root's layout_
            // attributes unapplied; the holder is built once per new view and recovered from the
            // tag on reuse.
            convertView = mInflater.inflate(
                    R.layout.item_payment_history_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips all binding, so the reused row keeps what it last displayed.
        final MessageListBean.DataBean.OrderBean bean = dataList.get(position);
        if (null != bean) {
            // Avatar choice: start from the current user's head URL and replace it with the
            // order's username avatar when present. For types 4 and 5, replace it again with the
            // other party's avatar, which may be null.
            String headUrl = UserInfoManger.getHeadUrl();
            MessageListBean.UsernameBean userbean = bean.getUsername();
            if (userbean != null) {
                headUrl = userbean.getAvatar();
            }
            holder.timeTv.setText(DateUtils.parseMonthDay(bean.getOrder_time()));
            String drawHead = null;
            String drawName = null;
            MessageListBean.UsernameBean draw_user = bean.getDrawee_user();
            if (draw_user != null) {
                drawHead = draw_user.getAvatar();
                drawName = draw_user.getDisplayName();
            }
            String payHead = null;
            MessageListBean.UsernameBean pay_user = bean.getPayee_user();
            if (pay_user != null) {
                payHead = pay_user.getAvatar();
            }
            boolean draw = false;
            if (TextUtils.equals(bean.getType(), "4") || TextUtils.equals(bean.getType(), "5")) {
                // For types "4" and "5", the current user counts as drawee when display names
                // match; then the payee avatar shows and the amount is negative. A null drawee
                // leaves drawName null, which matches only a null current name.
                if (TextUtils.equals(UserInfoManger.getDisplayName(), drawName)) {
                    headUrl = payHead;
                    draw = true;
                } else {
                    headUrl = drawHead;
                }
            }
            holder.statusTv.setText(bean.getStatusText());
            holder.paymentTv.setText(bean.getTypeText());
            // Amount sign and color: types 2, 3 and 8 are always minus in red_main. Types 4 and 5
            // are minus when the user is the drawee and plus otherwise. Any other type, including
            // null, is plus in blue_main. Example: type 4 with the drawee name equal to the user's
            // name shows "-" followed by the formatted money in red.
            if (TextUtils.equals(bean.getType(), "2")
                    || TextUtils.equals(bean.getType(), "3")
                    || TextUtils.equals(bean.getType(), "8")) {
                holder.moneyTv.setText(Tools.concatAll("-", Tools.formatPriceUnit(bean.getUptype(), bean.getMoney())));
                holder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.red_main));
            } else if (TextUtils.equals(bean.getType(), "4")
                    || TextUtils.equals(bean.getType(), "5")) {
                if (draw) {
                    holder.moneyTv.setText(Tools.concatAll("-", Tools.formatPriceUnit(bean.getUptype(), bean.getMoney())));
                    holder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.red_main));
                } else {
                    holder.moneyTv.setText(Tools.concatAll("+", Tools.formatPriceUnit(bean.getUptype(), bean.getMoney())));
                    holder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.blue_main));
                }
            } else {
                holder.moneyTv.setText(Tools.concatAll("+", Tools.formatPriceUnit(bean.getUptype(), bean.getMoney())));
                holder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.blue_main));
            }
            // Empty or null URL falls back to the default head, so a recycled row never keeps an
            // old image from this branch: a load still running for the row's last order is cancelled.
            if (!TextUtils.isEmpty(headUrl)) {
                Glide.with(mContext).load(Tools.getImageUrl(headUrl)).into(holder.headIv);
            } else {
                Glide.clear(holder.headIv);
                holder.headIv.setImageResource(R.drawable.ic_default_head);
            }
            // The header is part of every row and is only hidden, so a recycled view needs its
            // visibility set again each time, as here.
            holder.monthRl.setVisibility(bean.isFirst() ? View.VISIBLE : View.GONE);
            // Month label: the fixed string for the current month; the order month followed by the
            // month character within the current year; the raw monthDay value for older orders.
            if (DateUtils.isCurrentMonth(bean.getMonthDay())) {
                holder.monthDayTv.setText("本月");
            } else if (DateUtils.isCurrentYear(bean.getOrder_Y())) {
                holder.monthDayTv.setText(Tools.concatAll(bean.getOrder_M(), "月"));
            } else {
                holder.monthDayTv.setText(bean.getMonthDay());
            }
        }
        return convertView;
    }

    /**
     * isClearOld true replaces the list and false appends. A null or empty list with true leaves
     * it empty; with false it only recomputes flags and notifies.
     */
    public void updateData(List<MessageListBean.DataBean.OrderBean> list, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (null != list && !list.isEmpty()) {
            dataList.addAll(list);
        }
        // 格式化是否是新的一个月份
        String currentMonth = "";
        // Flags run over the whole list, so a page appended after one that ends in the same month
        // continues that group without a second header. Example: monthDay values A, A, B, B give
        // isFirst true, false, true, false. The grouping expects records ordered by month, since
        // A, B, A shows three headers.
        for (MessageListBean.DataBean.OrderBean orderBean : dataList) {
            if (!TextUtils.equals(currentMonth, orderBean.getMonthDay())) {
                orderBean.setFirst(true);
                currentMonth = orderBean.getMonthDay();
            } else {
                orderBean.setFirst(false);
            }
        }
        notifyDataSetChanged();
    }


    static class ViewHolder {
        @BindView(R.id.payment_tv)
        TextView paymentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.month_rl)
        RelativeLayout monthRl;
        @BindView(R.id.month_day_tv)
        TextView monthDayTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
