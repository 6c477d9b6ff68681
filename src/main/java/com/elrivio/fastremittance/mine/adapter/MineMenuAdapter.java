/*
 * Backs the menu list of the account page: each MineMenuBean becomes a row with an icon, a name
 * and a subtitle that is hidden when empty. Rows are inflated from item_mine_menu only when no
 * recycled view is offered, and the ViewHolder in the view's tag carries the looked-up views
 * between reuses. updateData replaces or appends beans and then notifies the list.
 */
package com.elrivio.fastremittance.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
 * 我的页面菜单：图标、名称，右侧副标题
 */
public class MineMenuAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Rows in display order; getView reads them by position.
     */
    private List<MineMenuBean> dataList = new ArrayList<>();

    public MineMenuAdapter(Context context) {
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
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created once per inflated row and found again through the tag on reuse.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_mine_menu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MineMenuBean bean = dataList.get(position);
        // getIconRes must be a drawable resource id for setImageResource.
        holder.iconIv.setImageResource(bean.getIconRes());
        holder.nameTv.setText(bean.getName());
        holder.subNameTv.setText(bean.getSubName());
        // Visibility is set on every bind because recycled rows keep the previous row's state: a
        // row hidden for a missing subtitle would otherwise stay hidden when reused for a row that
        // has one. TextUtils.isEmpty treats null and an empty string alike.
        holder.subNameTv.setVisibility(TextUtils.isEmpty(bean.getSubName()) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * isClearOld true replaces the menu, false appends to it. Null or empty input adds nothing,
     * yet the list is always notified.
     */
    public void updateData(List<MineMenuBean> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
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
        @BindView(R.id.sub_name_tv)
        TextView subNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
