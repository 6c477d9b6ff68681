/*
 * Lists protocol entries, one name per row. getView inflates item_protocol only when no recycled
 * row is given and keeps the row's views in a ViewHolder stored as its tag. updateData replaces or
 * appends entries and notifies. getItem returns the whole entry for the caller to act on.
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
import com.elrivio.fastremittance.mine.bean.ProtocolListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律协议列表：每行一个协议名称
 */
public class ProtocolListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ProtocolListBean.DataBean> dataList = new ArrayList<>();

    public ProtocolListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public ProtocolListBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows already carry their holder in the tag, so only new rows are inflated and
        // bound.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_protocol, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTv.setText(dataList.get(position).getName());
        return convertView;
    }

    /**
     * isClearOld true replaces the list, false appends. A null or empty list adds nothing, but
     * notifyDataSetChanged still runs.
     */
    public void updateData(List<ProtocolListBean.DataBean> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (dataS != null && !dataS.isEmpty()) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
