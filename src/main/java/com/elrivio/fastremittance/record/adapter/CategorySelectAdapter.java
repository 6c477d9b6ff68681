/*
 * Feeds CategorySelectBean items to a grid or list, showing each name and drawing the checked item
 * as selected with white text. The adapter owns its list: updateData replaces or extends it,
 * checkPosition makes one item the only checked one, and getCheckBean reads that choice back. Each
 * change calls notifyDataSetChanged so the view redraws.
 */
package com.elrivio.fastremittance.record.adapter;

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
import com.elrivio.fastremittance.record.bean.CategorySelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类别宫格：单选，选中的一格高亮
 */
public class CategorySelectAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<CategorySelectBean> dataList = new ArrayList<>();

    public CategorySelectAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CategorySelectBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list is replaced.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout params from the XML are not applied;
            // the lint warning about this is suppressed above.
            convertView = mInflater.inflate(R.layout.item_category_select, null);
            holder = new ViewHolder(convertView);
            // The holder rides on the view's tag, so a recycled row reuses its looked-up TextView.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CategorySelectBean bean = dataList.get(position);
        holder.nameTv.setText(bean.getName());
        holder.nameTv.setSelected(bean.isChecked());
        // The colour is set in both cases because rows are recycled; a reused row would otherwise
        // keep the previous item's colour.
        holder.nameTv.setTextColor(mContext.getResources().getColor(bean.isChecked() ? R.color.white_pure : R.color.black_text));
        return convertView;
    }

    public void updateData(List<CategorySelectBean> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        // A null or empty list adds nothing, but the clear and the notify still run, so
        // updateData(null, true) empties the grid.
        if (dataS != null && !dataS.isEmpty()) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }

    public void checkPosition(int position) {
        for (int i = 0; i < dataList.size(); i++) {
            // Checks the given position and unchecks every other item; a position outside the list
            // leaves nothing checked.
            dataList.get(i).setChecked(i == position);
        }
        notifyDataSetChanged();
    }

    public CategorySelectBean getCheckBean() {
        // Returns the first checked item, or null when none is checked.
        for (CategorySelectBean bean : dataList) {
            if (bean.isChecked()) {
                return bean;
            }
        }
        return null;
    }

    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
