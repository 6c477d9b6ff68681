/*
 * Lists help entries, one title per row. The entries may be any subtype of SonHelpBean and are
 * kept in a list that updateData fills by replacing or appending. getView reuses recycled rows
 * through the ViewHolder stored in each row's tag, and getItem returns the typed entry, so a click
 * handler can read more than the title.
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
import com.elrivio.fastremittance.mine.bean.HelpListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心的问题列表：每行一个问题标题
 */
public class HelpCenterAdapter<T extends HelpListBean.DataBean.SonHelpBean> extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * The type bound lets callers pass lists of a subclass without casts, and getItem hands back
     * that same type.
     */
    private List<T> dataList = new ArrayList<>();

    public HelpCenterAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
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
        // When no recycled row is offered, the row is inflated and its holder attached as the tag;
        // a recycled row already carries its holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_help_center, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleTv.setText(dataList.get(position).getTitle());
        return convertView;
    }

    /**
     * With 3 rows, passing a 2-element list with isClearOld false gives 5 rows and with true gives
     * 2. Null or empty input adds nothing, but observers are still notified.
     */
    public void updateData(List<T> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (dataS != null && !dataS.isEmpty()) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
