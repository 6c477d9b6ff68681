/*
 * Screen for paying, or asking payment from, one contact passed in the launching Intent. onCreate
 * binds the views, then reads the contact into dataBean and fills the header. Tapping the pay or
 * receipt title sets payModel and relabels the screen through checkMode. The currency icon opens a
 * bottom sheet that sets uptype and the unit sign. Confirm validates the amount, then opens a
 * payment-source chooser that calls pay in pay mode, or calls receive directly in receipt mode.
 * Both requests POST the amount, uptype and remark; on a success result they open a success screen
 * with the order number and finish this one.
 */
package com.elrivio.fastremittance.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elrivio.fastremittance.pay.PaySuccessActivity;
import com.elrivio.fastremittance.pay.PaymentHistoryActivity;
import com.elrivio.fastremittance.pay.ReceiveSuccessActivity;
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

// switch between pay & receipt  switch between rmb & us dollar
public class PayReceiptActivity extends BaseActivity {
    /**
     * Extra key the caller uses to put the contact as a Parcelable; getIntentData reads it back
     * under the same key.
     */
    public static final String CONTACT_BEAN = "CONTACT_BEAN";
    @BindView(R.id.transfer_account_hint)
    TextView transferAccountHintTv;
    @BindView(R.id.pay_title_tv)
    TextView payTitleTv;
    @BindView(R.id.receipt_title_tv)
    TextView receiptTitleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.email_tv)
    TextView emailTv;
    @BindView(R.id.transfer_account_et)
    EditText transferAccountEt;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.confirm_payment_bt)
    Button confirmPaymentBt;
    @BindView(R.id.record_rl)
    RelativeLayout recordRl;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.unit_hint)
    TextView unitHint;
    @BindView(R.id.pay_unit_change_iv)
    ImageView payUnitChangeIv;

    /**
     * Contact taken from the Intent. Its id is sent as payee_id or drawee_id. It stays null when
     * the extra is absent, and the header views then keep their layout values.
     */
    RelateUserBean.DataBean dataBean;
    /**
     * Starts as PAY and changes only through the title taps in onViewClicked. It decides whether
     * confirm opens the source chooser or calls receive, and it is handed to the history screen.
     */
    PayModel payModel = PayModel.PAY;
    /**
     * Currency code sent as uptype. It starts as "usd", and only the bottom-sheet rows change it,
     * to "cny" or "usd", setting unitHint to the matching sign at the same time.
     */
    private String uptype = "usd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_receipt);
        // Binding has to come before getIntentData, because that method writes into the bound text
        // and image views.
        ButterKnife.bind(this);
        initViews();
        getIntentData();
    }

    /**
     * Name and email come from dataBean, but the avatar URL comes from
     * UserInfoManger.getHeadUrl(). An empty URL shows the default drawable instead of starting a
     * Glide load.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            dataBean = intent.getParcelableExtra(CONTACT_BEAN);
            if (dataBean != null) {
                nameTv.setText(dataBean.getTruename());
                emailTv.setText(dataBean.getEmail());

                String url=UserInfoManger.getHeadUrl();
                if(!TextUtils.isEmpty(url)){
                    Glide.with(this).load(Tools.getImageUrl(url)).into(profileImage);
                }else
                {
                    profileImage.setImageResource(R.drawable.ic_default_head);
                }
            }
        }
    }

    private void initViews() {

    }

    /**
     * Disables the tapped title and enables the other, so the disabled one marks the current tab.
     * For example, receipt_title_tv disables receipt, enables pay and sets the receipt labels. Any
     * other id gives the pay labels.
     */
    private void checkMode(int checkId) {
        receiptTitleTv.setEnabled(checkId != R.id.receipt_title_tv);
        payTitleTv.setEnabled(checkId != R.id.pay_title_tv);

        transferAccountHintTv.setText(checkId != R.id.receipt_title_tv ? "转账金额" : "收款金额");
        confirmPaymentBt.setText(checkId != R.id.receipt_title_tv ? "确认付款" : "确认收款");
    }

    /**
     * Bottom sheet that offers cny or usd. A row moves the check mark and sets the currency and its
     * sign.
     */
    private void showUptypeSelect() {
        // Returns without building a dialog when isOver() reports true.
        if (isOver()) {
            return;
        }
        // chooseDialog is shared with showSelectPayMode. A dialog still showing is dismissed
        // before the field is replaced, so the old one is not left on screen without a reference.
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
        chooseDialog = new Dialog(this, R.style.SelectDateDialog);
        View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_uptype_select, null);
        chooseDialog.setContentView(dialogChooseView);
        chooseDialog.setCancelable(true);

        ImageView closeIv = (ImageView) dialogChooseView.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });

        // The check marks start from the current uptype, so reopening the sheet shows the last
        // choice.
        final View cnyCheckIv = dialogChooseView.findViewById(R.id.cny_check_iv);
        cnyCheckIv.setVisibility(TextUtils.equals(uptype, "cny") ? View.VISIBLE : View.GONE);

        final View usdCheckIv = dialogChooseView.findViewById(R.id.usd_check_iv);
        usdCheckIv.setVisibility(TextUtils.equals(uptype, "usd") ? View.VISIBLE : View.GONE);

        RelativeLayout cnyUptypeRl = (RelativeLayout) dialogChooseView.findViewById(R.id.cny_uptype_rl);
        // A row tap changes uptype and the sign at once but leaves the sheet open; it closes by
        // the close icon, back, or an outside tap.
        cnyUptypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cnyCheckIv.setVisibility(View.VISIBLE);
                usdCheckIv.setVisibility(View.GONE);
                uptype = "cny";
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

        Window w = chooseDialog.getWindow();
        if (null != w) {
            WindowManager.LayoutParams lp = w.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            w.setWindowAnimations(R.style.dialogWindowAnim);

            // Full display width with bottom gravity makes the dialog span the screen edge to edge
            // at the bottom.
            int width = dm.widthPixels;
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            w.setAttributes(lp);
        }
        chooseDialog.show();
    }

    @OnClick({R.id.confirm_payment_bt, R.id.record_rl, R.id.pay_title_tv, R.id.receipt_title_tv,R.id.pay_unit_change_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_payment_bt:
                // Tools.isPriceValided gates both modes. Invalid text shows a tip, and no dialog
                // or request follows.
                if (!Tools.isPriceValided(transferAccountEt.getText().toString())) {
                    tip("请输入有效金额");
                    return;
                }

                if (payModel == PayModel.PAY) {
                    showSelectPayMode();
                } else if (payModel == PayModel.RECEIPT) {
                    receive();
                }
                break;
            case R.id.record_rl:
                // The history screen gets the current payModel under
                // NewPayReceiveActivity.PAY_MODEL, so it opens for the mode now selected.
                Intent intent = new Intent(this, PaymentHistoryActivity.class);
                intent.putExtra(NewPayReceiveActivity.PAY_MODEL, payModel);
                startActivity(intent);
                break;
            case R.id.pay_title_tv:
                // Only these two cases change payModel; checkMode then brings the titles, hint and
                // button text in line with it.
                payModel = PayModel.PAY;
                checkMode(R.id.pay_title_tv);
                break;
            case R.id.receipt_title_tv:
                payModel = PayModel.RECEIPT;
                checkMode(R.id.receipt_title_tv);
                break;
            case R.id.pay_unit_change_iv:
                showUptypeSelect();
                break;
        }
    }

    //select pay type
    public void showSelectPayMode() {
        // Builds the dialog the same way as showUptypeSelect, but for the payment source. No
        // source mark is set here, so which mark shows first comes from the layout.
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

        ImageView closeIv = (ImageView) dialogChooseView.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });

        final ImageView accountBalanceIv = (ImageView) dialogChooseView.findViewById(R.id.account_balance_iv);

        final ImageView bankIv = (ImageView) dialogChooseView.findViewById(R.id.bank_iv);

        TextView priceTv= (TextView) dialogChooseView.findViewById(R.id.price_tv);
        // Builds the price line by passing the unit sign and the typed amount text to
        // Tools.concatAll.
        priceTv.setText(Tools.concatAll(unitHint.getText().toString(),transferAccountEt.getText().toString()));

        RelativeLayout accountBalanceRl = (RelativeLayout) dialogChooseView.findViewById(R.id.account_balance_rl);
        // The two rows act as a radio pair: each tap shows its own mark and hides the other. That
        // visibility is the only record of the choice, and the confirm handler reads it.
        accountBalanceRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // The dialog closes before the request is sent, so a failed request leaves the
                // form visible with its tip.
                dismissChooseDialog();

                // "0" pays from the account balance, "1" by bank
                if (accountBalanceIv.getVisibility() == View.VISIBLE)
                    pay("0");
                else
                    pay("1");
            }
        });
        chooseDialog.setCanceledOnTouchOutside(true);

        Window w = chooseDialog.getWindow();
        if (null != w) {
            WindowManager.LayoutParams lp = w.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            w.setWindowAnimations(R.style.dialogWindowAnim);

            int width = dm.widthPixels;
            // Three quarters of the display width, e.g. a 1080 px wide screen gives 810.
            // verticalMargin of -0.2 shifts the dialog by a fifth of the container height from its
            // gravity position.
            lp.width = width * 3 / 4;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.verticalMargin=-0.2f;
            w.setAttributes(lp);
        }
        chooseDialog.show();
    }

    private void sendReceiptMessage() {
        Intent intent = new Intent(this, ReceiptRequestActivity.class);
        startActivity(intent);
    }

    /**
     * 付款接口
     */
    public void pay(final String payCode) {
        // NetExcutor runs the request and calls back into this listener: getMethod, createUrl and
        // submitNetParams describe the request, and onComplete receives the parsed PayResultBean.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<PayResultBean>() {
            @Override
            public void onComplete(PayResultBean model, NetUtils.NetRequestStatus status) {
                // The loading dialog is closed first on every outcome, before the status is
                // checked.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    // A SUCCESS transport status still needs model.getR() to equal
                    // Constant.RESULT_OK. Otherwise the server message is shown and the form stays
                    // open; a transport failure shows status.getNote() instead.
                    if (Constant.RESULT_OK.equals(model.getR())) {
                        Intent intent = new Intent(PayReceiptActivity.this, PaySuccessActivity.class);
                        intent.putExtra("order_sn", model.getOrder_sn());
                        startActivity(intent);
                        // finish removes this screen, so going back from the success page does not
                        // return to the filled form.
                        finish();
                    } else {
                        tip(model.getMsg());
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> paramList = null;
                // Double-checks the amount. Empty text or a value that parses to exactly 0 sends
                // no request and shows a tip. An unparseable string would throw
                // NumberFormatException here.
                if (!TextUtils.isEmpty(transferAccountEt.getText()) && Double.compare(0, Double.parseDouble(transferAccountEt.getText().toString())) != 0) {
                    // Starts from the list returned by UserInfoManger.getAuthKeyList() and appends
                    // payee_id, money, uptype and pay_code. mark is added only when the remark is
                    // non-empty.
                    paramList = UserInfoManger.getAuthKeyList();
                    paramList.add(new BasicKeyValuePair("payee_id", dataBean.getId()));
                    paramList.add(new BasicKeyValuePair("money", transferAccountEt.getText().toString()));
                    paramList.add(new BasicKeyValuePair("uptype", uptype));
                    paramList.add(new BasicKeyValuePair("pay_code", payCode));
                    if (!TextUtils.isEmpty(remarkEt.getText())) {
                        paramList.add(new BasicKeyValuePair("mark", remarkEt.getText().toString()));
                    }
                } else {
                    tip("请输入正确的金额");
                }
                // Null when the amount check fails; in that case the tip has already been shown.
                return paramList;
            }

            @Override
            public String createUrl() {

                return "https://app.remit-service.example/api/api.trad.payee.php";
            }
        });
    }

    /**
     * 收款接口
     */
    public void receive() {
        // Same flow as pay, but it posts drawee_id instead of payee_id, sends no pay_code, uses
        // the drawee URL and opens ReceiveSuccessActivity on success.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<PayResultBean>() {
            @Override
            public void onComplete(PayResultBean model, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(model.getR())) {
                        Intent intent=new Intent(PayReceiptActivity.this,ReceiveSuccessActivity.class);
                        intent.putExtra("order_sn",model.getOrder_sn());
                        startActivity(intent);
                        finish();
                    } else {
                        tip(model.getMsg());
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> paramList = null;
                // Same amount re-check as in pay: empty text, or a value that parses to exactly 0,
                // returns null after showing a tip.
                if (!TextUtils.isEmpty(transferAccountEt.getText()) && Double.compare(0, Double.parseDouble(transferAccountEt.getText().toString())) != 0) {
                    paramList = UserInfoManger.getAuthKeyList();
                    paramList.add(new BasicKeyValuePair("drawee_id", dataBean.getId()));
                    paramList.add(new BasicKeyValuePair("money", transferAccountEt.getText().toString()));
                    paramList.add(new BasicKeyValuePair("uptype", uptype));
                    if (!TextUtils.isEmpty(remarkEt.getText())) {
                        paramList.add(new BasicKeyValuePair("mark", remarkEt.getText().toString()));
                    }
                } else {
                    tip("请输入正确的金额");
                }
                return paramList;
            }

            @Override
            public String createUrl() {

                return "https://app.remit-service.example/api/api.trad.drawee.php";
            }
        });
    }


}
