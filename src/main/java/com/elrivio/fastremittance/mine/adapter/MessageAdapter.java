/*
 * Supplies message rows to a list widget from an in-memory list that only updateData replaces or
 * extends. getView recycles row views, keeping a ViewHolder in each view's tag, and fills the row
 * from one DataBean. Type "1" items show only the title, the time and the message text. Other
 * types also show the order amount, a status text and the other party of the trade. Tapping the
 * detail text opens NoticeActivity for type "1" items and MessageDetailActivity for all others.
 */
package com.elrivio.fastremittance.mine.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.bean.WebBean;
import com.elrivio.fastremittance.main.bean.TradeType;
import com.elrivio.fastremittance.mine.MessageDetailActivity;
import com.elrivio.fastremittance.mine.MessageListActivity;
import com.elrivio.fastremittance.mine.NoticeActivity;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Owned by the adapter and starts empty. getCount, getItem and getView all index into it
     * directly.
     */
    private List<MessageListBean.DataBean> dataList = new ArrayList<>();

    public MessageAdapter(Context context) {

        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MessageListBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever updateData changes the list.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A layout is inflated and bound only when no recycled view is offered. Recycled views
        // bring their holder back through the tag set below.
        if (convertView == null) {
            // With a null parent, the root's layout params from the XML are not applied; the lint
            // warning about this is suppressed above.
            convertView = mInflater.inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageListBean.DataBean item = dataList.get(position);
        if (item != null) {
            // The read-status image is visible only when status equals "0", and hidden for any
            // other value, including null.
            holder.readStatusIv.setVisibility("0".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
            holder.titleTimeTv.setText(item.getAddtime());
            holder.typeTv.setText(item.getTitle());
            holder.timeTv.setText(item.getAddtime());
            holder.payDesTv.setText(item.getMessage());
            MessageListBean.DataBean.OrderBean orderBean = item.getOrder();
            // Recycled rows may come from either branch, so each branch sets every one of these
            // four views explicitly. Without that, a hidden view from a type "1" row would stay
            // hidden on a later order row.
            if (TextUtils.equals(item.getType(), "1")) {
                holder.payDesHint.setVisibility(View.GONE);
                holder.tradePersonRl.setVisibility(View.GONE);
                holder.payModeRl.setVisibility(View.GONE);
                holder.priceTv.setVisibility(View.GONE);
            } else {
                holder.priceTv.setVisibility(View.VISIBLE);
                holder.payModeRl.setVisibility(View.VISIBLE);
                holder.tradePersonRl.setVisibility(View.VISIBLE);
                holder.payDesHint.setVisibility(View.VISIBLE);
                // The price, status and counterpart texts are written only when the message
                // carries an order.
                if (orderBean != null) {
                    // The price text is the formatted amount followed by the upload type in
                    // parentheses, both built from the same uptype value.
                    holder.priceTv.setText(Tools.concatAll(Tools.formatPriceUnit(orderBean.getUptype(), orderBean.getMoney()), "(", orderBean.getUptype(), ")"));
                    String currStatus;
                    // Order types "1", "3", "4" and "6" show getTypeText; every other type, null
                    // included, shows getTypeText1.
                    if (TextUtils.equals(orderBean.getType(), "1") || TextUtils.equals(orderBean.getType(), "3") || TextUtils.equals(orderBean.getType(), "4") || TextUtils.equals(orderBean.getType(), "6")) {
                        currStatus = orderBean.getTypeText();
                    } else {
                        currStatus = orderBean.getTypeText1();
                    }
                    holder.payModeTv.setText(currStatus);
                    TradeType type = TradeType.ALL;
                    // This fallback text stays when the needed user object is missing.
                    String personMsg = "empty";
                    MessageListBean.UsernameBean drawee_user = orderBean.getDrawee_user();
                    // draweeId stays null when there is no drawee. TextUtils.equals treats two
                    // nulls as equal, so a null user id then takes the payee branch.
                    String draweeId = null;
                    if (drawee_user != null) {
                        draweeId = drawee_user.getId();
                    }
                    // show the other party of the trade
                    if (TextUtils.equals(UserInfoManger.getUserId(), draweeId)) {
                        MessageListBean.UsernameBean payee_user = orderBean.getPayee_user();
                        if (payee_user != null) {
                            personMsg = payee_user.getDisplayName();
                        }
                    } else if (drawee_user != null) {
                        personMsg = drawee_user.getDisplayName();
                    }
                    holder.tradePersonTv.setText(personMsg);
                }

            }
            // A fresh listener is set on every bind, capturing this position's item. A recycled
            // row therefore always opens the item it currently shows.
            holder.detailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null && TextUtils.equals(item.getType(), "1")) {
                        // Notices hand their title and raw message to NoticeActivity through a
                        // WebBean under the "WEB_BEAN" key.
                        WebBean webBean = new WebBean();
                        webBean.setTitle(item.getTitle());
                        webBean.setData(Tools.concatAll(item.getMessage()));
                        Intent intent = new Intent(mContext, NoticeActivity.class);
                        intent.putExtra("WEB_BEAN", webBean);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, MessageDetailActivity.class);
                        // Non-notice items pass only the order number under "RECORD_DETAIL". The
                        // cast on the next line throws ClassCastException if the adapter was built
                        // with a non-Activity context. The request code lets MessageListActivity
                        // receive the result.
                        intent.putExtra("RECORD_DETAIL", item.getOrder_sn());
                        ((Activity) mContext).startActivityForResult(intent, MessageListActivity.DETAIL_REQUEST);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Its fields are filled by the generated MessageAdapter$ViewHolder_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.title_time_tv)
        TextView titleTimeTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.pay_mode_tv)
        TextView payModeTv;
        @BindView(R.id.trade_person_tv)
        TextView tradePersonTv;
        @BindView(R.id.pay_des_tv)
        TextView payDesTv;
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.read_status_iv)
        ImageView readStatusIv;
        @BindView(R.id.pay_des_hint)
        TextView payDesHint;
        @BindView(R.id.trade_person_rl)
        RelativeLayout tradePersonRl;
        @BindView(R.id.pay_mode_rl)
        RelativeLayout payModeRl;

        ViewHolder(View view) {
            // The returned Unbinder is not kept, so these bindings last as long as the row view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Passing isClearOld as true replaces the list, and false appends to it. For example, with 10
     * items held, updateData(list of 5, false) leaves 15, while updateData(null, true) leaves 0.
     * The list is notified on every call, even when nothing was added.
     */
    public void updateData(List<MessageListBean.DataBean> result, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (result != null && !result.isEmpty()) {
            dataList.addAll(result);
        }
        notifyDataSetChanged();
    }
}
