/*
 * Backs a ListView with earnings rows held in dataList. Callers push rows through updateData,
 * which either replaces or appends and then notifies the list. getView then reads each row by
 * position and writes the title with the account id, a plus-signed USD amount and the time into a
 * recycled row view, whose TextViews sit in a ViewHolder kept as the view's tag.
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
import com.elrivio.fastremittance.mtfour.bean.MT4EarningsBean;
import com.elrivio.fastremittance.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Earnings rows: the fund that paid, the amount and the time.
 */
public class GainRecorAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Starts empty rather than null, so getCount is 0 before the first updateData and the list can
     * be shown at once.
     */
    private List<MT4EarningsBean.DataBean.ListsBean> dataList = new ArrayList<>();

    public GainRecorAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MT4EarningsBean.DataBean.ListsBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are cleared or appended and are
        // not stable across updates.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is nothing to recycle, so a row is inflated and its holder is
        // stored in the tag; later calls then skip the view lookups.
        if (view == null) {
            // Inflated with no parent, which is why InflateParams is suppressed.
            view = mInflater.inflate(R.layout.item_gain_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MT4EarningsBean.DataBean.ListsBean bean = dataList.get(position);
        viewHolder.titleTv.setText(Tools.concatAll(bean.getTitle(), " SXIIG:", bean.getMt4id()));
        // The amount always gets a leading "+", whatever the stored money string holds.
        viewHolder.moneyTv.setText(Tools.concatAll("+", Tools.formatPriceUnit("USD", bean.getMoney())));
        viewHolder.timeTv.setText(bean.getAddtime());
        return view;
    }

    /**
     * With isClearOld true the list is replaced, otherwise it is appended to: with 3 rows, passing
     * 2 new rows and false gives 5, and passing them with true gives 2. A null or empty list adds
     * nothing, but the list is still notified, so updateData(null, true) empties it.
     */
    public void updateData(List<MT4EarningsBean.DataBean.ListsBean> dataS, boolean isClearOld) {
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
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
