/*
 * Fills a list of capital records for the current MT4 account. Each row shows a type label, the
 * title, a signed USD amount colored by direction, and the time. Rows reuse views through a tagged
 * view holder. updateData either replaces the list or appends a page to it, then refreshes the
 * list.
 */
package com.elrivio.fastremittance.mtfour.adapter;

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
import com.elrivio.fastremittance.mtfour.bean.MT4CapitalRecordBean;
import com.elrivio.fastremittance.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Capital records of the current MT4 account: kind, note, signed amount and time.
 */
public class CapitalRecordAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * This list starts empty and belongs to the adapter; updateData copies items into it, so later
     * changes to the caller's list do not affect it.
     */
    private List<MT4CapitalRecordBean.DataBean> dataList = new ArrayList<>();

    public CapitalRecordAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MT4CapitalRecordBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across updates.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // The holder is created once per inflated row and kept in the view's tag; recycled rows
        // take it back out instead of looking the views up again.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_capital_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MT4CapitalRecordBean.DataBean bean = dataList.get(position);
        // Types 1 and 3 count as money coming in. Type 3, for example, gets "+" and the orange
        // color, while types 2 and 4 get "-" and black text. An unknown or null type is treated as
        // outgoing.
        boolean isIn = "1".equals(bean.getType()) || "3".equals(bean.getType());
        viewHolder.typeTv.setText(typeText(bean.getType()));
        viewHolder.titleTv.setText(bean.getTitle());
        // The sign is added here because the amount shown is the raw money value with a USD unit,
        // and direction comes only from the type.
        viewHolder.moneyTv.setText(Tools.concatAll(isIn ? "+" : "-", Tools.formatPriceUnit("USD", bean.getMoney())));
        viewHolder.moneyTv.setTextColor(mContext.getResources().getColor(isIn ? R.color.main_orange : R.color.black_text));
        viewHolder.timeTv.setText(bean.getAddtime());
        return view;
    }

    /**
     * With isClearOld true the list is replaced, as for a first page; with false it is appended,
     * as for the next page. Both paths refresh the view.
     */
    public void updateData(List<MT4CapitalRecordBean.DataBean> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        // A null or empty page adds nothing, but the refresh still happens, so clearing with an
        // empty page shows an empty list.
        if (dataS != null && !dataS.isEmpty()) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }

    private static String typeText(String type) {
        // Switching on a null String would throw, so null is mapped to "" and ends up with an
        // empty label through the default case.
        switch (type == null ? "" : type) {
            case "1":
                return "入金";
            case "2":
                return "出金";
            case "3":
                return "基金收益";
            case "4":
                return "基金账户";
            default:
                return "";
        }
    }

    static class ViewHolder {
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
