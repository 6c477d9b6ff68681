/*
 * Shows related users as rows of avatar, display name and account. updateData fills or extends
 * dataList and then notifies the list. getView reads the row by position, picks the email or the
 * mobile number as the account, uses the real name if present, and loads the avatar with Glide or
 * falls back to a default image.
 */
package com.elrivio.fastremittance.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.pay.bean.RelateUserBean;
import com.elrivio.fastremittance.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Counterparts to pay or request money from: avatar, name (the real name, else the account) and account.
 */
public class PaymentAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts as an empty list, so getCount is 0 before the first update.
     */
    private List<RelateUserBean.DataBean> dataList = new ArrayList<>();

    public PaymentAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void updateData(List<RelateUserBean.DataBean> dataS, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        // Unlike the MT4 adapters, only null is skipped here, and an empty list is simply added.
        // Either way, with isClearOld true the old rows are gone.
        if (dataS != null) {
            dataList.addAll(dataS);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public RelateUserBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // No holder is used: a recycled view is reused as it is, and its child views are looked up
        // again on every call.
        if (view == null) {
            // Inflated against the parent with attach set to false, so the row gets the parent's
            // layout params without being added to it here.
            view = mInflater.inflate(R.layout.item_payment, viewGroup, false);
        }
        RelateUserBean.DataBean bean = dataList.get(position);
        // The email wins when it is non-empty, otherwise the mobile number is used. A row with an
        // empty email and mobile "12345" shows 12345 as the account and, if it has no real name,
        // as the name too.
        String account = TextUtils.isEmpty(bean.getEmail()) ? bean.getMobile() : bean.getEmail();
        ((TextView) view.findViewById(R.id.name_tv)).setText(TextUtils.isEmpty(bean.getTruename()) ? account : bean.getTruename());
        ((TextView) view.findViewById(R.id.email_tv)).setText(account);
        ImageView headIv = (ImageView) view.findViewById(R.id.head_cv);
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            Glide.with(mContext).load(Tools.getImageUrl(bean.getAvatar())).into(headIv);
        } else {
            // Set explicitly so a recycled row does not keep the previous user's avatar.
            headIv.setImageResource(R.drawable.ic_default_head);
        }
        return view;
    }
}
