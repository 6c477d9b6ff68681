/*
 * Shows one counterpart passed in by intent and lets the user enter an amount, a currency and a
 * remark, then either pay or request a receipt from that counterpart. onCreate binds the views and
 * reads the PAY_MODEL and TRADE_USER extras. The mode from PAY_MODEL sets the title and button
 * labels, and it decides which branch the confirm button takes. For PAY the confirm button hands a
 * PayInfoBean to PayConfirmPayActivity; for RECEIPT it calls receive directly. The uptype field is
 * written by the currency dialog and read by PayInfoBean and both requests. pay and receive each
 * give NetExcutor an anonymous CommonNetUIListener that supplies the POST method, URL and
 * parameters and handles the result in onComplete.
 */
package com.elrivio.fastremittance.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.NewPayReceiveActivity;
import com.elrivio.fastremittance.mine.PayConfirmPayActivity;
import com.elrivio.fastremittance.pay.bean.PayInfoBean;
import com.elrivio.fastremittance.pay.bean.PayModel;
import com.elrivio.fastremittance.pay.bean.PayResultBean;
import com.elrivio.fastremittance.pay.bean.RelateUserBean;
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

import java.util.List;

public class PaymentDetailActivity extends BaseActivity {

    @BindView(R.id.unit_hint)
    TextView unitHint;
    @BindView(R.id.transfer_account_et)
    EditText transferAccountEt;
    @BindView(R.id.pay_unit_change_iv)
    ImageView payUnitChangeIv;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.confirm_payment_bt)
    Button confirmPaymentBt;
    @BindView(R.id.record_tv)
    TextView recordTv;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.email_tv)
    TextView emailTv;


    /**
     * Taken from the PAY_MODEL extra; it selects what the confirm button does.
     */
    PayModel payModel = PayModel.PAY;
    /**
     * Counterpart read from the TRADE_USER extra. Its id and email fill PayInfoBean and the
     * request parameters, and it stays null when the extra is absent.
     */
    RelateUserBean.DataBean dataBean;
    /**
     * Currency code sent as "uptype", "usd" until the selection dialog sets it.
     */
    private String uptype = "usd";

    /**
     * Extra key under which the PayInfoBean is sent to PayConfirmPayActivity.
     */
    public static final String PAYINFO = "PAYINFO";
    /**
     * Extra key for the counterpart parcelable that getIntentData reads into dataBean.
     */
    public static final String TRADE_USER = "TRADE_USER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        // Binding must follow setContentView so the @BindView fields resolve. getIntentData writes
        // into those views, so it runs after both.
        ButterKnife.bind(this);
        initViews();
        getIntentData();


    }

    /**
     * 设置标题，并显示传递过来的交易对象信息
     *
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Overwrites the PAY default with the extra. Without the extra this is null, the
            // labels keep their layout text, and neither confirm branch matches.
            payModel = (PayModel) intent.getSerializableExtra(NewPayReceiveActivity.PAY_MODEL);
            if (payModel != null) {
                setBarTitle(payModel.getStatusText());
                // The record link and the confirm button both reuse the mode's status text, with
                // "记录" appended and "确认" prefixed respectively.
                recordTv.setText(payModel.getStatusText() + "记录");
                confirmPaymentBt.setText("确认" + payModel.getStatusText());

            }
            dataBean = intent.getParcelableExtra(TRADE_USER);
            if(dataBean!=null){
                nameTv.setText(dataBean.getTruename());
                emailTv.setText(dataBean.getEmail());
                // An empty avatar value falls back to the bundled default head image. A non-empty
                // one goes through Tools.getImageUrl before Glide loads it into the circular view.
                String url = dataBean.getAvatar();
                if(!TextUtils.isEmpty(url)){
                    Glide.with(this).load(Tools.getImageUrl(url)).into(profileImage);
                }else{
                    profileImage.setImageResource(R.drawable.ic_default_head);
                }

            }



        }

    }

    private void initViews() {

    }

    /**
     * Opens a full-width bottom-sheet-style dialog for choosing between cny and usd. The dialog
     * writes uptype and the unitHint symbol as soon as a row is tapped; there is no separate
     * confirm step.
     */
    private void showUptypeSelect() {
        if (isOver()) {
            return;
        }
        // chooseDialog is shared with showSelectPayMode, so an open dialog is dismissed before the
        // field is replaced. Otherwise it would stay on screen with no reference left to close it.
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
        chooseDialog = new Dialog(this, R.style.SelectDateDialog);
        View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_uptype_select, null);
        chooseDialog.setContentView(dialogChooseView);
        chooseDialog.setCancelable(true);
        final ImageView closeIv = (ImageView) dialogChooseView.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });

        final View cnyCheckIv = dialogChooseView.findViewById(R.id.cny_check_iv);
        // The check marks reflect uptype when the dialog opens; tapping a row moves the mark and
        // sets the currency.
        cnyCheckIv.setVisibility(TextUtils.equals(uptype,"cny")?View.VISIBLE:View.GONE);
        final View usdCheckIv = dialogChooseView.findViewById(R.id.usd_check_iv);
        usdCheckIv.setVisibility(TextUtils.equals(uptype,"usd")?View.VISIBLE:View.GONE);


        RelativeLayout cnyUptypeRl = (RelativeLayout) dialogChooseView.findViewById(R.id.cny_uptype_rl);
        cnyUptypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cnyCheckIv.setVisibility(View.VISIBLE);
                usdCheckIv.setVisibility(View.GONE);
                uptype = "cny";
                // unitHint is also read by showSelectPayMode as the prefix of the displayed price.
                unitHint.setText("¥");
            }
        });
        RelativeLayout usdUptypeRl = (RelativeLayout) dialogChooseView.findViewById(R.id.usd_uptype_rl);
        usdUptypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usdCheckIv.setVisibility(View.VISIBLE);
                cnyCheckIv.setVisibility(View.GONE);
                uptype = "usd";
                unitHint.setText("$");
            }
        });


        chooseDialog.setCanceledOnTouchOutside(true);
        // The dialog is sized to the full screen width in pixels, wraps its content height and is
        // centered.
        Window window = chooseDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            //获取屏幕分辨率给dm
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            int screenWidth = dm.widthPixels;
            //设置宽度

            layoutParams.width = screenWidth;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        chooseDialog.show();


    }

    /**
     * One handler serves three views, dispatched by view id.
     */
    @OnClick({R.id.confirm_payment_bt, R.id.pay_unit_change_iv, R.id.record_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_payment_bt://提交订单
                // Tools.isPriceValided gates both modes. PAY then also rejects empty or zero
                // amounts: "0.00" parses to 0.0, Double.compare(0, 0.0) returns 0, and the tip is
                // shown.
                if(Tools.isPriceValided(transferAccountEt.getText().toString())) {
                    if (payModel == PayModel.PAY) {
                        if (!TextUtils.isEmpty(transferAccountEt.getText())&&Double.compare(0,Double.parseDouble(transferAccountEt.getText().toString()))!=0) {
                            // No request is sent here. The payee id, email, currency code and raw
                            // amount text travel to PayConfirmPayActivity under PAYINFO.
                            PayInfoBean payInfoBean = new PayInfoBean();
                            payInfoBean.setPayeeId(dataBean.getId());
                            payInfoBean.setPayEmail(dataBean.getEmail());
                            payInfoBean.setPayCode(uptype);
                            payInfoBean.setMoney(transferAccountEt.getText().toString());
                            Intent intent = new Intent(PaymentDetailActivity.this, PayConfirmPayActivity.class);
                            intent.putExtra(PAYINFO,payInfoBean);
                            startActivity(intent);
                        } else {
                            tip("请输入正确的金额");
                        }
                    } else if (payModel == PayModel.RECEIPT) {//收款
                        // receive repeats the empty-or-zero amount check inside its
                        // submitNetParams before any parameters are built.
                        receive();
                    }
                }else{
                    tip("请输入有效金额");
                }

                break;
            case R.id.pay_unit_change_iv:
                showUptypeSelect();
                break;
            case R.id.record_tv://收款，付款记录
                // The same PAY_MODEL is forwarded so the history screen requests the matching
                // record type.
                Intent intent = new Intent(PaymentDetailActivity.this, PaymentHistoryActivity.class);
                intent.putExtra(NewPayReceiveActivity.PAY_MODEL, payModel);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示支付方式
     */
    public void showSelectPayMode() {
        if (isOver()) {
            return;
        }
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
        chooseDialog = new Dialog(this, R.style.SelectDateDialog);
        View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_select_pay_mode, null);
        chooseDialog.setContentView(dialogChooseView);
        chooseDialog.setCancelable(true);

        final ImageView closeIv = (ImageView) dialogChooseView.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });

        final ImageView accountBalanceIv = (ImageView) dialogChooseView.findViewById(R.id.account_balance_iv);
        final ImageView bankIv = (ImageView) dialogChooseView.findViewById(R.id.bank_iv);
        TextView priceTv = (TextView) dialogChooseView.findViewById(R.id.price_tv);
        // The price text is built with Tools.concatAll from the current currency symbol and the
        // amount as typed.
        priceTv.setText(Tools.concatAll(unitHint.getText().toString(),transferAccountEt.getText().toString()));

        RelativeLayout accountBalanceRl = (RelativeLayout) dialogChooseView.findViewById(R.id.account_balance_rl);
        accountBalanceRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row shows only its own check mark. Whichever mark is visible when confirm
                // is pressed picks the pay code; until a row is tapped, the layout's initial
                // visibility decides.
                bankIv.setVisibility(View.GONE);
                accountBalanceIv.setVisibility(View.VISIBLE);
            }
        });
        RelativeLayout bankRl = (RelativeLayout) dialogChooseView.findViewById(R.id.bank_rl);
        bankRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankIv.setVisibility(View.VISIBLE);
                accountBalanceIv.setVisibility(View.GONE);
            }
        });


        Button comfirmPayBt = (Button) dialogChooseView.findViewById(R.id.comfirm_pay_bt);
        comfirmPayBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                // The check mark's own visibility is read: once the dialog is dismissed none of
                // its views counts as shown.
                if (accountBalanceIv.getVisibility() == View.VISIBLE) {//余额支付
                    pay("0");
                } else {//银行卡支付
                    pay("1");

                }


            }
        });


        chooseDialog.setCanceledOnTouchOutside(true);
        Window window = chooseDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            //获取屏幕分辨率给dm
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            // Integer arithmetic; for example, 1080 * 3 / 4 = 810 pixels.
            int screenWidth = dm.widthPixels * 3 / 4;
            //设置宽度

            layoutParams.width = screenWidth;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // verticalMargin is a fraction of the available height, so -0.2 moves the dialog away
            // from its default position.
            layoutParams.verticalMargin = (float) -0.2;
            window.setAttributes(layoutParams);
        }
        chooseDialog.show();


    }

    /**
     * 支付
     * 传送的参数	说明
     * payee_id	收款方ID
     * money	付款金额
     * uptype	交易币种(cny,usd)
     * pay_code	交易方式(0:余额支付，1:银行卡支付)
     * mark	备注
     *
     * @param paycode 交易方式
     */
    public void pay(final String paycode) {

        // onComplete always closes the loading dialog first. A SUCCESS status with RESULT_OK opens
        // PaySuccessActivity with the order_sn and finishes this screen. Otherwise the server
        // message or the network status note is shown.
        NetExcutor.executorCommonRequest(PaymentDetailActivity.this, new CommonNetUIListener<PayResultBean>() {
            @Override
            public void onComplete(PayResultBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {

                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        Intent intent = new Intent(PaymentDetailActivity.this, PaySuccessActivity.class);
                        intent.putExtra("order_sn",bean.getOrder_sn());
                        startActivity(intent);
                        PaymentDetailActivity.this.finish();
                    } else {
                        tip(bean.getMsg());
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
                // The loading dialog is shown only once parameters are actually built. An empty or
                // zero amount shows a tip and returns null instead of a list.
                if (!TextUtils.isEmpty(transferAccountEt.getText())&&Double.compare(0,Double.parseDouble(transferAccountEt.getText().toString()))!=0) {
                    PaymentDetailActivity.this.showLoadingDialog();
                    // The request fields are appended to the list from
                    // UserInfoManger.getAuthKeyList. mark is added only when the remark is
                    // non-empty.
                    List<KeyValuePair> authKeyList = UserInfoManger.getAuthKeyList();
                    authKeyList.add(new BasicKeyValuePair("payee_id", dataBean.getId()));
                    authKeyList.add(new BasicKeyValuePair("money", transferAccountEt.getText().toString()));
                    authKeyList.add(new BasicKeyValuePair("uptype", uptype));
                    authKeyList.add(new BasicKeyValuePair("pay_code", paycode));
                    if (!TextUtils.isEmpty(remarkEt.getText())) {
                        authKeyList.add(new BasicKeyValuePair("mark", remarkEt.getText().toString()));
                    }
                    return authKeyList;
                } else {
                    tip("请输入正确的金额");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.trad.payee.php";
            }
        });
    }

    /**
     * 收款
     * 参数	说明
     * drawee_id	付款ID
     * drawee_email	付款邮箱
     * money	金额
     * uptype	交易币种
     * mark	备注
     */
    public void receive() {
        // Same flow as pay, but it sends no pay code and opens ReceiveSuccessActivity on success.
        NetExcutor.executorCommonRequest(PaymentDetailActivity.this, new CommonNetUIListener<PayResultBean>() {
            @Override
            public void onComplete(PayResultBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {

                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        Intent intent = new Intent(PaymentDetailActivity.this, ReceiveSuccessActivity.class);
                        intent.putExtra("order_sn", bean.getOrder_sn());
                        startActivity(intent);
                        PaymentDetailActivity.this.finish();
                    } else {
                        tip(bean.getMsg());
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
                // Starts as null so the invalid-amount branch falls through and returns null.
                List<KeyValuePair> authKeyList = null;
                if (!TextUtils.isEmpty(transferAccountEt.getText())&&Double.compare(0,Double.parseDouble(transferAccountEt.getText().toString()))!=0) {
                    PaymentDetailActivity.this.showLoadingDialog();
                    authKeyList = UserInfoManger.getAuthKeyList();
                    // Here the counterpart is the payer (drawee), so both its id and email are
                    // sent.
                    authKeyList.add(new BasicKeyValuePair("drawee_id", dataBean.getId()));
                    authKeyList.add(new BasicKeyValuePair("drawee_email", dataBean.getEmail()));
                    authKeyList.add(new BasicKeyValuePair("money", transferAccountEt.getText().toString()));
                    authKeyList.add(new BasicKeyValuePair("uptype", uptype));
                    if (!TextUtils.isEmpty(remarkEt.getText())) {
                        authKeyList.add(new BasicKeyValuePair("mark", remarkEt.getText().toString()));
                    }
                } else {
                    tip("请输入正确的金额");
                }
                return authKeyList;
            }

            @Override
            public String createUrl() {

                return "https://app.remit.example/api/api.trad.drawee.php";
            }
        });
    }
}
