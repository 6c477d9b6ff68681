/*
 * Shows one payment order's details under a header for the signed-in user. onCreate binds the
 * views and attaches an empty record adapter, then reads the "order_sn" extra. When that extra is
 * non-empty, it posts it with the user's auth keys to fetch the order. The response fills the
 * title, the amount, a key/value list and the counterpart line, and keeps the counterpart's id in
 * recordId. Every onStart calls refresh to redraw the avatar, name and USD balance, or to clear
 * them and open login when nobody is signed in. Tapping the record row passes recordId on to the
 * history screen.
 */
package com.elrivio.fastremittance.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.main.adapter.PaymentRecordInfoAdapter;
import com.elrivio.fastremittance.mine.RecordHistoryActivity;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.pay.bean.PayResultDetailBean;
import com.elrivio.fastremittance.utils.DateUtils;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PaymentOrderDetailActivity extends BaseActivity {

    @BindView(R.id.payment_account_tv)
    TextView paymentAccountTv;
    @BindView(R.id.info_lv)
    ListView infoLv;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.payment_mode_tv)
    TextView paymentModeTv;
    @BindView(R.id.record_hint_tv)
    TextView recordHintTv;
    @BindView(R.id.record_rl)
    RelativeLayout recordRl;
    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.title_hint)
    TextView titleHint;
    @BindView(R.id.cancel_pay_bt)
    TextView cancelPayBt;
    @BindView(R.id.logo_cv)
    CircleImageView logoCv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.unit_tv)
    TextView unitTv;
    @BindView(R.id.bless_tv)
    TextView blessTv;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.payment_amount_rl)
    RelativeLayout paymentAmountRl;
    @BindView(R.id.bottom_divider)
    View bottomDivider;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.record_iv)
    ImageView recordIv;
    @BindView(R.id.confirm_pay_bt)
    Button confirmPayBt;


    /**
     * 交易记录
     */
    PaymentRecordInfoAdapter paymentRecordInfoAdapter;

    /**
     * Order from the last successful detail response; null until one arrives and replaced by each
     * later one.
     */
    MessageListBean.DataBean.OrderBean dataBean;

    /**
     * Read once from the launching intent and posted as the "order_sn" request parameter.
     */
    String orderSn;

    /**
     * Id of the counterpart user, set only while parsing a detail response, so it is still null if
     * the row is tapped before that.
     */
    public String recordId = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_recent_detail);
        ButterKnife.bind(this);

        // The request callback writes into paymentRecordInfoAdapter, so the adapter is created
        // before the order number is read and the fetch starts.
        initViews();
        getIntentData();
    }


    /**
     * 接收传递过来的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderSn = intent.getStringExtra("order_sn");
            // A missing or blank order number skips the request, so the detail views keep their
            // layout defaults.
            if (!TextUtils.isEmpty(orderSn))
                getOrderDetail();
        }
    }


    private void initViews() {
        // 记录
        paymentRecordInfoAdapter = new PaymentRecordInfoAdapter(this);
        infoLv.setAdapter(paymentRecordInfoAdapter);

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the login screen redraws the header with the
        // new user's data.
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (UserInfoManger.isLogin()) {

            String url = UserInfoManger.getHeadUrl();
            // An empty head URL shows the bundled default avatar instead of starting a Glide load.
            if(!TextUtils.isEmpty(url)){
                Glide.with(this).load(Tools.getImageUrl(url)).into(logoCv);
            }else{
                logoCv.setImageResource(R.drawable.ic_default_head);
            }
            nameTv.setText(UserInfoManger.getName());
            // The header balance always uses the "USD" unit, unlike the order amount, which uses
            // the order's own unit.
            moneyTv.setText(Tools.formatPriceUnit("USD", UserInfoManger.getUSDMoney()));

        } else {
            // Signed out: the header is blanked with a gray placeholder and login is opened; this
            // repeats on each start while no user is signed in.
            moneyTv.setText("");
            nameTv.setText("");
            logoCv.setImageResource(R.color.gray_hint);
            startActivity(new Intent(this, LoginActivity.class));
        }

    }


    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<PayResultDetailBean>() {

            @Override
            public void onComplete(PayResultDetailBean payResultDetailBean, NetUtils.NetRequestStatus netRequestStatus) {
                // Dismissed before any status check, so the dialog closes on every outcome.
                cancelLoadingDialog();

                // A failed transport shows the status note; a delivered reply whose r field is not
                // RESULT_OK shows the server's msg instead.
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(payResultDetailBean.getR())) {

                        dataBean = payResultDetailBean.getData();
                        // A successful reply with no data changes nothing and shows no tip.
                        if (dataBean != null) {

                            // The title is the type text followed by "详情"; for example, the type
                            // text "收款" gives "收款详情".
                            setBarTitle(Tools.concatAll(dataBean.getTypeText(), "详情"));

                            paymentModeTv.setText(dataBean.getTypeText());
                            // The amount is formatted with the order's uptype as its unit, not
                            // with the header's USD.
                            paymentAccountTv.setText(Tools.formatPriceUnit(dataBean.getUptype(), dataBean.getMoney()));

                            List<BasicKeyValuePair> data = new ArrayList<>();
                            // The order number is listed twice: as the first row here and again as
                            // "交易号" at the end.
                            data.add(new BasicKeyValuePair("订单号", dataBean.getOrder_sn()));

                            // If the user's email matches drawee_email, the user is the payer, so
                            // the counterpart is the payee; otherwise it is the drawee. Either user
                            // bean is dereferenced without a null check.
                            if (TextUtils.equals(UserInfoManger.getEmail(), dataBean.getDrawee_email())) {
                                MessageListBean.UsernameBean payUser = dataBean.getPayee_user();
                                recordHintTv.setText(Tools.concatAll("您和", payUser.getEmail(), "的"));
                                recordId = payUser.getId();
                            } else {
                                MessageListBean.UsernameBean draweeUser = dataBean.getDrawee_user();
                                recordHintTv.setText(Tools.concatAll("您和", draweeUser.getEmail(), "的"));
                                recordId = draweeUser.getId();
                            }


                            // Status code "0" always shows the fixed cancelled label; any other
                            // code shows the server's statusText1.
                            if (TextUtils.equals("0", dataBean.getStatus())) {
                                data.add(new BasicKeyValuePair("交易状态", "已取消"));
                            } else {
                                data.add(new BasicKeyValuePair("交易状态", dataBean.getStatusText1()));
                            }

                            data.add(new BasicKeyValuePair("交易类型", dataBean.getTypeText()));
                            data.add(new BasicKeyValuePair("交易时间", dataBean.getOrder_time()));
                            data.add(new BasicKeyValuePair("交易号", dataBean.getOrder_sn()));

                            // Rows reach the adapter in this order: order number, status, type,
                            // time, trade number.
                            paymentRecordInfoAdapter.updateData(data, true);

                            // The contact deadline is the date that DateUtils.addHalfYear returns
                            // for the order time.
                            hintTv.setText(Tools.concatAll("该笔交易如果有问题请务必于", DateUtils.addHalfYear(dataBean.getOrder_time()), "与极速汇平台取得联系"));
                        }
                    } else {
                        tip(payResultDetailBean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // order_sn is appended to the auth key list from UserInfoManger, and that list is
                // the body of the POST.
                List<KeyValuePair> basicKeyValuePairList = UserInfoManger.getAuthKeyList();
                basicKeyValuePairList.add(new BasicKeyValuePair("order_sn", orderSn));
                return basicKeyValuePairList;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-service.example/api/api.trad.detail.php";
            }
        });

    }


    /**
     * recordId goes out as is, so a tap before the detail arrives sends a null "RECORD_ID".
     */
    @OnClick(R.id.record_rl)
    public void onViewClicked() {
        Intent intent = new Intent(this, RecordHistoryActivity.class);
        intent.putExtra("RECORD_ID", recordId);
        startActivity(intent);
    }
}
