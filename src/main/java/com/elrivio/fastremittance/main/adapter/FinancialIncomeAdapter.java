/*
 * Backs a list of income entries. updateData appends entries to, or replaces, the adapter's own
 * list and then notifies the list view, and getView shows each entry as its time and a
 * plus-prefixed USD amount. Recycled rows reuse the ViewHolder stored in the row's tag, so the two
 * TextViews are looked up only once for each row view.
 */
package com.elrivio.fastremittance.main.adapter;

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
import com.elrivio.fastremittance.main.bean.FinancialIncomeBean;
import com.elrivio.fastremittance.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细的行：日期和当日收益
 */
public class FinancialIncomeAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * updateData copies entries into this list, so adding to or removing from the caller's list
     * later does not change what is shown.
     */
    private List<FinancialIncomeBean.DataBean> dataList = new ArrayList<>();

    public FinancialIncomeAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public FinancialIncomeBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its entry across updates.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated with no parent, so the layout params on the row file's root are ignored;
            // the lint suppression covers this call.
            view = mInflater.inflate(R.layout.item_financial_income, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        FinancialIncomeBean.DataBean bean = dataList.get(position);
        viewHolder.timeTv.setText(bean.getTime());
        // Every amount is given a plus sign, zero included, since the money is not checked first.
        viewHolder.moneyTv.setText(Tools.concatAll("+", Tools.formatPriceUnit("USD", bean.getMoney())));
        return view;
    }

    public void updateData(List<FinancialIncomeBean.DataBean> dataS, boolean isClearOld) {
        // With isClearOld false and a null or empty list nothing changes, but the list is still
        // notified and redraws.
        if (isClearOld) {
            dataList.clear();
        }
        if (dataS != null && !dataS.isEmpty()) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
