/*
 * Shows key/value pairs as two-column rows: updateData copies pairs into the adapter's list and
 * notifies the list view, and getView puts each key into key_tv and each value into value_tv.
 */
package com.elrivio.fastremittance.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * The label and value rows of an order's detail (交易状态, 交易时间, 交易号 ...).
 */
public class PaymentRecordInfoAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<BasicKeyValuePair> dataList = new ArrayList<>();

    public PaymentRecordInfoAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void updateData(List<BasicKeyValuePair> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        // Only null is skipped here; an empty list passes, and addAll then adds nothing.
        if (dataS != null) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public BasicKeyValuePair getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating against the parent without attaching keeps the row's layout params; a
            // recycled row is reused as it is.
            view = mInflater.inflate(R.layout.item_payment_record_info, viewGroup, false);
        }
        BasicKeyValuePair pair = dataList.get(position);
        ((TextView) view.findViewById(R.id.key_tv)).setText(pair.getKey());
        ((TextView) view.findViewById(R.id.value_tv)).setText(pair.getValue());
        return view;
    }
}
