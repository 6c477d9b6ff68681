/*
 * Backs a grid of function entries, each shown as an icon resource and a name. updateData appends
 * entries to, or replaces, the adapter's list and notifies the grid, and getView either inflates a
 * new cell with a ButterKnife-bound ViewHolder or reuses the holder stored in a recycled cell's
 * tag.
 */
package com.elrivio.fastremittance.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.bean.MineMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能宫格：图标加名称
 */
public class MainPageFunctionAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * The adapter owns this list; callers change it only through updateData.
     */
    private List<MineMenuBean> dataList = new ArrayList<>();

    public MainPageFunctionAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MineMenuBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever entries are replaced.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root layout params of the cell file are ignored;
            // the lint suppression covers this.
            convertView = mInflater.inflate(R.layout.item_main_function, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MineMenuBean bean = dataList.get(position);
        // Both icon and name are set on every call, so a recycled cell never keeps the previous
        // entry's content.
        holder.iconIv.setImageResource(bean.getIconRes());
        holder.nameTv.setText(bean.getName());
        return convertView;
    }

    public void updateData(List<MineMenuBean> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        // A null or empty list adds nothing; with isClearOld true the grid then ends up empty.
        if (dataS != null && !dataS.isEmpty()) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
