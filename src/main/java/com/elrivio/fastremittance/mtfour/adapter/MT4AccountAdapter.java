/*
 * Lists account entries as rows that show the holder name and the account code followed by a fixed
 * server suffix. updateData fills or extends dataList and then notifies the list. getView looks up
 * the row by position and fills a recycled view whose holder lives in its tag.
 */
package com.elrivio.fastremittance.mtfour.adapter;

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
import com.elrivio.fastremittance.mtfour.bean.MTAccountListBean;
import com.elrivio.fastremittance.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved MT4 accounts other than the current one: holder name and account code.
 */
public class MT4AccountAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Never null, so an empty list gives a count of 0.
     */
    private List<MTAccountListBean.DataBean> dataList = new ArrayList<>();

    public MT4AccountAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MTAccountListBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable once the list changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a fresh view is inflated and given a holder; a recycled one reuses the holder from
        // its tag, which relies on every row view coming from this method.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_mt4_account, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MTAccountListBean.DataBean bean = dataList.get(position);
        viewHolder.nameTv.setText(bean.getUsername());
        // The code and the fixed suffix are passed to concatAll in that order.
        viewHolder.codeTv.setText(Tools.concatAll(bean.getMt4_code(), "-SXIIG LIVE SERVER"));
        return view;
    }

    /**
     * isClearOld chooses between replacing and appending. Null or empty input adds nothing but
     * still notifies, so updateData(null, true) shows an empty list.
     */
    public void updateData(List<MTAccountListBean.DataBean> dataS, boolean isClearOld) {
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
        @BindView(R.id.code_tv)
        TextView codeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
