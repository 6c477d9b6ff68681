/*
 * Shows label and value rows of the profile page without a ViewHolder: every bind looks up key_tv
 * and value_tv on the row, whether it is fresh or recycled. updateData appends any non-null list,
 * clearing first when asked, and then notifies.
 */
package com.elrivio.fastremittance.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.bean.PersonalInfoKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the profile page: a label on the left, its value on the right.
 */
public class PersonalInfoAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<PersonalInfoKV> dataList = new ArrayList<>();

    public PersonalInfoAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void updateData(List<PersonalInfoKV> data, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public PersonalInfoKV getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Passing parent with attachToRoot false lets the row root take layout params from the
            // list without being added to it, which the list does itself.
            view = mInflater.inflate(R.layout.item_personal_info, parent, false);
        }
        // Without a cached holder, both lookups run on every bind.
        PersonalInfoKV kv = dataList.get(position);
        ((TextView) view.findViewById(R.id.key_tv)).setText(kv.getKey());
        ((TextView) view.findViewById(R.id.value_tv)).setText(kv.getValue());
        return view;
    }
}
