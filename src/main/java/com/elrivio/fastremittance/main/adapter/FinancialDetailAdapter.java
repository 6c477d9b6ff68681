/*
 * Feeds a list of financial order rows to a ListView and routes taps to two screens. updateData
 * fills or replaces the backing list and refreshes the view. getView reuses row views through a
 * tagged holder, writes the bean's fields into them and picks a status style. inMoney and
 * totalIncome are adapter-wide values set by the caller and read only when a row is tapped, so
 * every row passes the latest values to the detail screen.
 */
package com.elrivio.fastremittance.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.FinancialIncomeDetailActivity;
import com.elrivio.fastremittance.main.TransgerOutActivity;
import com.elrivio.fastremittance.main.bean.FinancialDetailBean;
import com.elrivio.fastremittance.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class FinancialDetailAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The adapter owns this list and only updateData changes it; getItem and getView index into it
     * by position.
     */
    private List<FinancialDetailBean.DataBean> dataList = new ArrayList<>();
    private String inMoney, totalIncome;


    public FinancialDetailAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public String getInMoney() {
        return inMoney;
    }

    public void setInMoney(String inMoney) {
        this.inMoney = inMoney;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public FinancialDetailBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable across an update that clears the
        // list.
        return position;
    }


    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflating with a null parent leaves the row root's layout parameters unapplied,
            // hence the lint suppression. The holder is stored in the tag so recycled rows skip
            // the id lookups.
            view = mInflater.inflate(R.layout.item_financial_detail, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final FinancialDetailBean.DataBean bean = dataList.get(position);
        if (bean != null) {
            viewHolder.orderIdTv.setText(bean.getOrder_id());                   // 单号
            viewHolder.orderTimeTv.setText(bean.get_startDate());               // 转入时间
            viewHolder.inMoneyTv.setText(Tools.formatPriceUnit("USD",bean.getOrder_amt_usd()));// 存入
            viewHolder.incomeTimeTv.setText(Tools.concatAll(bean.getClosingDate(),"个月"));// 间接+结息
            viewHolder.incomeMoneyTv.setText(Tools.formatPriceUnit("USD",bean.getEarnings()));// 收益
            // 到期时间
            viewHolder.expirationTimeTv.setText(bean.get_endDate());
            viewHolder.residualPrincipalTv.setText(Tools.formatPriceUnit("USD",bean.getPrincipal()));// 剩余本金
            // 状态 0-不可转  1-可转  2-已完成
            viewHolder.statusTv.setBackgroundResource(R.color.no_sp);
            viewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.blue_btn));
            // Status "1" turns the label into a clickable button that opens the transfer-out
            // screen with this row's bean. putExtra needs the bean to be Serializable or
            // Parcelable.
            if (TextUtils.equals("1",bean.getStatus())) {
                viewHolder.statusTv.setText("转出");
                viewHolder.statusTv.setBackgroundResource(R.drawable.shape_blue_bt_corner);
                viewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.white_pure));
                viewHolder.statusTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, TransgerOutActivity.class);
                        intent.putExtra("TRANSFER_OUT",bean);
                        mContext.startActivity(intent);
                    }
                });
            } else if (TextUtils.equals("0",bean.getStatus())) {
                viewHolder.statusTv.setText("不可转");
                viewHolder.statusTv.setBackgroundResource(R.color.no_sp);
                viewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.gray_hint));
                // Clearing the listener stops a recycled view from keeping the transfer-out click
                // of an earlier status "1" row.
                viewHolder.statusTv.setOnClickListener(null);
            } else if (TextUtils.equals("2",bean.getStatus())) {
                viewHolder.statusTv.setText("已完成");
                viewHolder.statusTv.setBackgroundResource(R.color.no_sp);
                viewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.gray_hint));
                viewHolder.statusTv.setOnClickListener(null);
            }


            // A fresh listener is set on every bind so the captured bean matches the row now
            // shown.
            viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, FinancialIncomeDetailActivity.class);
                    intent.putExtra("DETAIL_DATA",bean);
                    intent.putExtra("INMONEY",inMoney);
                    intent.putExtra("TOTALINCOME",totalIncome);
                    mContext.startActivity(intent);
                }
            });
        }
        return view;
    }

    /**
     * With isClearOld true the list is replaced, otherwise rows are appended. Null or empty input
     * adds nothing but still notifies, so updateData(null, true) empties the list. Example: with
     * 10 rows, updateData(five, false) gives 15 and updateData(five, true) gives 5.
     */
    public void updateData(List<FinancialDetailBean.DataBean> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (dataS != null && !dataS.isEmpty()) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        // 单号
        @BindView(R.id.order_id_tv)
        TextView orderIdTv;
        //时间
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        // 存入
        @BindView(R.id.in_money_tv)
        TextView inMoneyTv;
        // 间接结息
        @BindView(R.id.income_time_tv)
        TextView incomeTimeTv;
        // 收益
        @BindView(R.id.income_money_tv)
        TextView incomeMoneyTv;
        // 到期日
        @BindView(R.id.expiration_time_tv)
        TextView expirationTimeTv;
        // 剩余本金
        @BindView(R.id.residual_principal_tv)
        TextView residualPrincipalTv;
        // 状态： 转出
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;

        ViewHolder(View view) {
            // ButterKnife.bind uses the matching ViewHolder_ViewBinding to fill the annotated
            // fields, and it fails if any id is missing from item_financial_detail.
            ButterKnife.bind(this, view);
        }
    }
}
