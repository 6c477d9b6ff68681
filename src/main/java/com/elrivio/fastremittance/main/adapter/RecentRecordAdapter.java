/*
 * Shows order entries as rows in the payment record row layout, with the order's type text in the
 * key column and its money, formatted with the order's own uptype as unit, in the value column.
 * The list it reads starts empty.
 */
package com.elrivio.fastremittance.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the recent records screen: the trade's type and amount. Nothing fills it yet.
 */
public class RecentRecordAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<MessageListBean.DataBean.OrderBean> dataList = new ArrayList<>();

    public RecentRecordAdapter(Context context) {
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
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // This reuses the payment record row layout, so that file must keep key_tv and
            // value_tv.
            view = mInflater.inflate(R.layout.item_payment_record_info, viewGroup, false);
        }
        MessageListBean.DataBean.OrderBean bean = dataList.get(position);
        ((TextView) view.findViewById(R.id.key_tv)).setText(bean.getTypeText());
        ((TextView) view.findViewById(R.id.value_tv)).setText(Tools.formatPriceUnit(bean.getUptype(), bean.getMoney()));
        return view;
    }
}
