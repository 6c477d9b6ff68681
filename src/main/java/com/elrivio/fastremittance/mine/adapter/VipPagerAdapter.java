/*
 * Supplies level cards for a ViewPager. instantiateItem inflates a fresh card for each page, fills
 * its background, flag, name and subtitle from the bean at that position and adds it to the
 * container; destroyItem removes it. The inflated view itself serves as the page key, which
 * isViewFromObject checks by identity. getItemPosition returns POSITION_NONE, so after updateData
 * every page is rebuilt rather than kept.
 */
package com.elrivio.fastremittance.mine.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.bean.VipInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员等级卡片：背景、标志、等级名称和状态（当前级别/已升级/可升级）
 */
public class VipPagerAdapter extends PagerAdapter {

    private LayoutInflater mInflater;
    private List<VipInfoBean.VipDetailBean> dataList = new ArrayList<>();

    public VipPagerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the whole check.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflation does not attach the card; it is added to the container explicitly below, as
        // the pager expects from instantiateItem.
        View view = mInflater.inflate(R.layout.item_vip_level, container, false);
        VipInfoBean.VipDetailBean bean = dataList.get(position);
        view.findViewById(R.id.root_rl).setBackgroundResource(bean.getRootBg());
        ((ImageView) view.findViewById(R.id.flag_iv)).setImageResource(bean.getFlagicon());
        ((TextView) view.findViewById(R.id.name_tv)).setText(bean.getDisplayName());
        ((TextView) view.findViewById(R.id.sub_name_tv)).setText(bean.getSubDisplayName());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing page counts as gone, so after notifyDataSetChanged the pager destroys and
        // recreates its pages with the new data.
        return POSITION_NONE;
    }

    public VipInfoBean.VipDetailBean getItem(int position) {
        // Out-of-range positions such as -1 or getCount() return null instead of throwing, so
        // callers must check the result.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    /**
     * Always replaces every card; passing null leaves the pager empty.
     */
    public void updateData(List<VipInfoBean.VipDetailBean> dataS) {
        dataList.clear();
        if (dataS != null) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }
}
