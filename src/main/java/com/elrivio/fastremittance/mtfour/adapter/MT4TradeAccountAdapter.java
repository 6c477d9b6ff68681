/*
 * Shows trading accounts as rows of an id, prefixed with a fixed label, and a balance formatted as
 * USD. Rows arrive through updateData, which replaces or appends and then notifies the list.
 * getView reads the row at the given position and writes into a view that is recycled along with
 * its ViewHolder tag.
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
import com.elrivio.fastremittance.mtfour.bean.MT4InfoBean;
import com.elrivio.fastremittance.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's other MT4 trading accounts: account id and balance.
 */
public class MT4TradeAccountAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Starts as an empty list, so getCount works before any data arrives; getItem still throws
     * IndexOutOfBoundsException for a position out of range.
     */
    private List<MT4InfoBean.DataBean.UserListBean> dataList = new ArrayList<>();

    public MT4TradeAccountAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MT4InfoBean.DataBean.UserListBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable across updates.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Fresh views are inflated without a parent and tagged with their holder; recycled ones
        // read the holder back.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_mt4_trade_account, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MT4InfoBean.DataBean.UserListBean bean = dataList.get(position);
        // Plain string concatenation, so a null id shows as the text "null".
        viewHolder.mtIdTv.setText("SXIIG:" + bean.getMt4id());
        viewHolder.balanceTv.setText(Tools.formatPriceUnit("USD", bean.getMt4_balance()));
        return view;
    }

    /**
     * Replaces the rows when isClearOld is true, otherwise appends: with 4 rows and 3 new ones the
     * result is 3 or 7 rows. Null or empty input adds nothing, but notifyDataSetChanged still
     * runs.
     */
    public void updateData(List<MT4InfoBean.DataBean.UserListBean> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (dataS != null && !dataS.isEmpty()) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.mt_id_tv)
        TextView mtIdTv;
        @BindView(R.id.balance_tv)
        TextView balanceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
