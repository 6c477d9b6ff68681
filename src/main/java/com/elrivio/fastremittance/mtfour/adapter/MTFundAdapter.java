/*
 * Renders funds as rows showing the account id, the split of earnings between user, platform and
 * IB in percent, and the amount invested in USD. updateData fills or extends dataList and then
 * notifies the list. getView reads the row by position and fills a recycled view whose ViewHolder
 * is carried in its tag.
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
 * The funds: account id, the split of the earnings and what the current account has invested.
 */
public class MTFundAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Empty, never null, so the adapter reports 0 rows until updateData brings some.
     */
    private List<MT4InfoBean.DataBean.FundBean> dataList = new ArrayList<>();

    public MTFundAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MT4InfoBean.DataBean.FundBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids move when rows are cleared or appended.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A view is inflated and tagged only when nothing is recycled; otherwise the holder is
        // reused from the tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_mt_fund, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MT4InfoBean.DataBean.FundBean bean = dataList.get(position);
        viewHolder.mtIdTv.setText("SXIIG:" + bean.getMt4id());
        // Each of the three shares is placed after its label and followed by "%", so shares of 70,
        // 20 and 10 are passed in the order user 70%, platform 20%, IB 10%.
        viewHolder.benefitTv.setText(Tools.concatAll("收益分配 用户", bean.getUserBenefits(), "% 平台",
                bean.getPlatformBenefits(), "% IB", bean.getIbBenefits(), "%"));
        // A null initialVal is shown as 0 instead of failing on toString; otherwise its toString
        // text is formatted as USD.
        viewHolder.investTv.setText(Tools.concatAll("已投资 ", Tools.formatPriceUnit("USD",
                bean.getInitialVal() == null ? "0" : bean.getInitialVal().toString())));
        return view;
    }

    /**
     * Replaces the rows when isClearOld is true, otherwise appends. Null or empty input leaves
     * dataList as it is after the optional clear, and notifyDataSetChanged runs either way.
     */
    public void updateData(List<MT4InfoBean.DataBean.FundBean> dataS, boolean isClearOld) {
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
        @BindView(R.id.benefit_tv)
        TextView benefitTv;
        @BindView(R.id.invest_tv)
        TextView investTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
