/*
 * Lists invited users, each as a display name and one contact value. getView recycles rows through
 * the ViewHolder kept in the view's tag and picks the email when present, the mobile number
 * otherwise. updateData replaces or appends entries and always notifies the list.
 */
package com.elrivio.fastremittance.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.bean.NewInviteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已邀请的好友：名称和账号
 */
public class NewInviteAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<NewInviteBean.DataBean> dataList = new ArrayList<>();

    public NewInviteAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public NewInviteBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created only with a freshly inflated row and read back from the tag on
        // reuse.
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_new_invite, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewInviteBean.DataBean bean = dataList.get(position);
        holder.nameTv.setText(bean.getDisplayName());
        // TextUtils.isEmpty treats null and an empty string alike: an invitee with email "" or
        // null shows the mobile number, while a non-empty email always wins.
        holder.accountTv.setText(TextUtils.isEmpty(bean.getEmail()) ? bean.getMobile() : bean.getEmail());
        return convertView;
    }

    /**
     * With isClearOld false the new invitees follow the existing ones, for example 10 plus 10
     * gives 20 rows. Null or empty input adds nothing.
     */
    public void updateData(List<NewInviteBean.DataBean> dataS, boolean isClearOld) {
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
        @BindView(R.id.account_tv)
        TextView accountTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
