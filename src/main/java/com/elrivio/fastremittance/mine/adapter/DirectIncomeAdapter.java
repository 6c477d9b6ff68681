/*
 * Shows DirectDataBean rows in a list widget. updateData replaces or appends the backing list and
 * notifies observers. getView inflates item_direct_income only when no recycled row is offered and
 * caches the row's views in a ViewHolder stored as the view's tag. Each row paints both its label
 * and its value in the colour resource carried by its bean.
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
import com.elrivio.fastremittance.mine.bean.DirectDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理收益的行：名称和金额，文字颜色取自每行
 */
public class DirectIncomeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The adapter owns this list; updateData copies callers' elements into it, so later edits to a
     * caller's list show only once that list is passed in again.
     */
    private List<DirectDataBean> dataList = new ArrayList<>();

    public DirectIncomeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public DirectDataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed
        // before them.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means nothing can be recycled; otherwise the tag set on creation
        // holds the holder, and reuse skips both inflation and view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_direct_income, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DirectDataBean bean = dataList.get(position);
        // getColorRes must be a colour resource id, because Resources.getColor throws
        // NotFoundException for an unknown id.
        int color = mContext.getResources().getColor(bean.getColorRes());
        holder.labelTv.setText(bean.getLabel());
        holder.labelTv.setTextColor(color);
        holder.valueTv.setText(bean.getValue());
        holder.valueTv.setTextColor(color);
        return convertView;
    }

    /**
     * With isClearOld true the rows are replaced and with false they are appended. A null or empty
     * list with true leaves the adapter empty, and notifyDataSetChanged runs in every case.
     */
    public void updateData(List<DirectDataBean> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (dataS != null && !dataS.isEmpty()) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.label_tv)
        TextView labelTv;
        @BindView(R.id.value_tv)
        TextView valueTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
