/*
 * Shows a sorted, sectioned contact list in a ListView. updateData merges or replaces the
 * contacts, sorts them with ContactItemComparator and hands the same list to a
 * ContactsSectionIndexer. getView then asks the indexer whether a position starts a section or
 * ends one. Callers can reach the indexer through getIndexer, and it reflects the list only as of
 * the last updateData call.
 */
package com.elrivio.fastremittance.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.bean.ContactItemComparator;
import com.elrivio.fastremittance.main.bean.PRContactListBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.view.ContactsSectionIndexer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PRContactAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<PRContactListBean.DataBean> dataList = new ArrayList<>();
    /**
     * This initializer reads dataList, so dataList must stay declared above it. Java runs field
     * initializers in text order, and swapping the two would pass null.
     */
    private ContactsSectionIndexer indexer = new ContactsSectionIndexer(dataList);

    public PRContactAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public ContactsSectionIndexer getIndexer() {
        return indexer;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public PRContactListBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_contact, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        PRContactListBean.DataBean bean = dataList.get(position);
        if (bean != null) {

            // Only the first row of a section shows the header. Other rows hide it with GONE,
            // which is required because a recycled view may have been a header row.
            if (indexer.isFirstItemInSection(position)) {
                String key = indexer.getSectionTitle(bean.getItemForIndex());
                viewHolder.sectionTv.setText(key);
                viewHolder.sectionTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.sectionTv.setVisibility(View.GONE);
            }
            viewHolder.nameTv.setText(bean.getName());
            // emailTv shows the country code passed through Tools.concatAll.
            viewHolder.emailTv.setText(Tools.concatAll(bean.getCountryCode()));

            // The divider is hidden under the last row of each section and shown under every other
            // row, set both ways so recycled views don't carry the old state.
            viewHolder.dividerV.setVisibility(indexer.isArrayLastItemInSection(position) ? View.GONE : View.VISIBLE);

        }
        return view;
    }

    public void updateData(List<PRContactListBean.DataBean> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (dataS != null && !dataS.isEmpty()) {
            dataList.addAll(dataS);
        }
        // indexer.update receives the list after sorting, and both steps finish before
        // notifyDataSetChanged, so getView's section checks always run against the sorted list.
        Collections.sort(dataList, new ContactItemComparator());
        indexer.update(dataList);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        //section头
        @BindView(R.id.section_tv)
        TextView sectionTv;
        //头像
        @BindView(R.id.head_cv)
        CircleImageView headCv;
        // 分割线
        @BindView(R.id.divider)
        View dividerV;
        // 名字
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.email_tv)
        TextView emailTv;
        // 行
        @BindView(R.id.infoRowContainer)
        RelativeLayout infoRowContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
