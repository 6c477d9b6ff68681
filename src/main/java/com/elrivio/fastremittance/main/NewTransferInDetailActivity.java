/*
 * Shows a transfer-in screen for an amount and term passed in by Intent, lets the user apply a
 * coupon and pick a pay mode (account balance or WeChat), then submits the transfer. getIntentData
 * fills the read-only amount and term fields, and onActivityResult recomputes realMoneyPay from
 * moneyData and the chosen coupon. transfer() sends realMoneyPay, isWeixin and the coupon id.
 * Depending on the reply's result code it finishes, hands off to payGateway, or shows the message.
 * payGateway posts a signed XML order and launches the WeChat SDK pay request. orderSn and
 * isPayRequest let refresh() query that order again afterwards.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.RemitRechargeActivity;
import com.elrivio.fastremittance.mine.MyCouponListActivity;
import com.elrivio.fastremittance.mine.bean.GetSecretBean;
import com.elrivio.fastremittance.mine.bean.MyCouponBean;
import com.elrivio.fastremittance.mine.bean.PayInfoBean;
import com.elrivio.fastremittance.mine.bean.XmlCommitBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.GsonUtil;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.List;

/**
 * Views are bound by ButterKnife in onCreate, so no bound field may be used before
 * ButterKnife.bind runs.
 */
public class NewTransferInDetailActivity extends BaseActivity {
  @BindView(R.id.back_titlebar_iv)
  ImageView backTitlebarIv;
  @BindView(R.id.title_titlebar_tv)
  TextView titleTitlebarTv;
  @BindView(R.id.close_titlebar_iv)
  ImageView closeTitlebarIv;
  @BindView(R.id.titleBarRL)
  RelativeLayout titleBarRL;
  @BindView(R.id.transfer_time_hint)
  TextView transferTimeHint;
  @BindView(R.id.transfer_in_money_et)
  EditText transferInMoneyEt;
  @BindView(R.id.all_transfer_tv)
  TextView allTransferTv;
  @BindView(R.id.title_divider)
  View titleDivider;
  @BindView(R.id.transfer_money_rl)
  RelativeLayout transferMoneyRl;
  @BindView(R.id.transfer_in_time_et)
  EditText transferInTimeEt;
  @BindView(R.id.bank_iv)
  ImageView bankIv;
  @BindView(R.id.time_divider)
  View timeDivider;
  @BindView(R.id.time_month_tv)
  TextView timeMonthTv;
  @BindView(R.id.money_hint)
  TextView moneyHint;
  @BindView(R.id.money_divider)
  View moneyDivider;
  @BindView(R.id.coupon_hint)
  TextView couponHint;
  @BindView(R.id.coupon_display_tv)
  TextView couponDisplayTv;
  @BindView(R.id.coupon_rl)
  RelativeLayout couponRl;
  @BindView(R.id.coupon_divider)
  View couponDivider;
  @BindView(R.id.total_hint)
  TextView totalHint;
  @BindView(R.id.real_pay_money)
  TextView realPayMoney;
  @BindView(R.id.total_rl)
  RelativeLayout totalRl;
  @BindView(R.id.confrim_bt)
  Button confrimBt;
  /**
   * Serialises XmlCommitBean into the request body for payGateway; it is built once per activity
   * in the constructor.
   */
  XStream          xstream;
  @BindView(R.id.real_pay_money_hint)
  TextView realPayMoneyHint;
  @BindView(R.id.recharge_bt)
  Button rechargeBt;
  @BindView(R.id.rate_tv)
  TextView rateTv;
  @BindView(R.id.note_rl)
  RelativeLayout noteRl;
  @BindView(R.id.pay_mode_rl)
  RelativeLayout payModeRl;
  @BindView(R.id.pay_mode_hint)
  TextView payModeHint;
  @BindView(R.id.weixin_mode_tv)
  TextView weixinModeTv;
  @BindView(R.id.balance_cny_hint_tv)
  TextView balanceCnyHintTv;
  @BindView(R.id.balance_cny_tv)
  TextView balanceCnyTv;
  @BindView(R.id.balance_usd_hint_tv)
  TextView balanceUsdHintTv;
  @BindView(R.id.balance_usd_tv)
  TextView balanceUsdTv;
  @BindView(R.id.balance_mode_rl)
  RelativeLayout balanceModeRl;

  /**
   * The "xml" alias makes XmlCommitBean serialise with a root element named xml instead of its
   * full class name.
   */
  public NewTransferInDetailActivity() {
    xstream = new XStream(new DomDriver());
    xstream.alias("xml", XmlCommitBean.class);
  }

  public static final String MONEY_DATA = "MONEY_DATA";
  public static final String TIME_DATA = "TIME_DATA";
  public static final String TYPE_DATA = "TYPE_DATA";
  public final String COMMON_TYPE = "0";
  public final String EXPERIENCE_TYPE = "1";
  /**
   * The default is replaced in getIntentData by the TYPE_DATA extra, so the "type" sent in
   * transfer() is whatever the caller supplied.
   */
  private String moneyType = COMMON_TYPE;
  /**
   * onActivityResult checks only COUPON_RESULT and never compares the request code against
   * COUPON_REQUEST.
   */
  public static final int  COUPON_REQUEST = 345;
  public static final int COUPON_RESULT = 534;
  public static final String SELECT_ID = "SELECT_ID";
  public static final String MONEY_D = "MONEY_D";
  public static final String TIME_D = "TIME_D";
  public static final String ISGETCOUPON = "ISGETCOUPON";
  /**
   * Original amount from the Intent; it stays unchanged so each coupon is applied to the full
   * amount, not to an already discounted one.
   */
  private String moneyData;
  /**
   * Set to true only after a pay request has reached the WeChat SDK; refresh() then queries
   * orderSn.
   */
  private boolean isPayRequest = false;
  private String orderSn;
// IWXAPI 是第三方app和微信通信的openapi接口
  private IWXAPI api;
  /**
   * Coupon picked in the coupon list; it is null until a result arrives, and transfer() sends
   * promot_id only when it has an id.
   */
  private MyCouponBean.DataBean dataBean;
  /**
   * Amount actually sent as "money"; it equals moneyData until a coupon result lowers it.
   */
  private String realMoneyPay;
  /**
   * false means balance mode, true means WeChat; it drives refreshPayMode and the "isbalance"
   * flag.
   */
  private boolean isWeixin = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_transfer_in);
    ButterKnife.bind(this);
    // initViews runs before getIntentData, so the fields are disabled and the coupon request is
    // started before the Intent values are filled in.
    initViews();
    getIntentData();
  }

  private void getIntentData() {
    Intent intent = getIntent();
    if (intent != null) {
      moneyData = intent.getStringExtra(MONEY_DATA);
      // realMoneyPay starts as the full amount, so a transfer without a coupon sends moneyData
      // unchanged.
      realMoneyPay = moneyData;
      if (!TextUtils.isEmpty(moneyData)) {
        transferInMoneyEt.setText(moneyData);
      }
      String time = intent.getStringExtra(TIME_DATA);
      if (!TextUtils.isEmpty(time)) {
        transferInTimeEt.setText(time);
      }
      // This runs even when moneyData is empty, so the shown total always reflects the extra as
      // received.
      realPayMoney.setText(Tools.formatPriceUnit("USD",moneyData));
      this.moneyType = intent.getStringExtra(TYPE_DATA);
    }
  }

  private void initViews() {
    // The IWXAPI must be created and registered with APP_ID before payGateway can call sendReq on
    // it.
    api = WXAPIFactory.createWXAPI(this, Constant.APP_ID);
    api.registerApp(Constant.APP_ID);
    // Amount and term come only from the Intent and cannot be typed in. The all_transfer_tv click
    // can still overwrite the amount text, but that does not change moneyData or realMoneyPay.
    transferInMoneyEt.setEnabled(false);
    transferInTimeEt.setEnabled(false);
    refreshPayMode();
    getCouponCount();
  }

  @OnClick({R.id.pay_mode_rl, R.id.recharge_bt, R.id.all_transfer_tv, R.id.coupon_rl, R.id
    .confrim_bt})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.pay_mode_rl:
        showPayModelSelect();
        break;
      case R.id.recharge_bt:
        startActivity(new Intent(this, RemitRechargeActivity.class));
        break;
      case R.id.all_transfer_tv:
        transferInMoneyEt.setText(UserInfoManger.getUSDMoney());
        break;
    // The coupon list receives the current amount and term text, plus ISGETCOUPON=true. The
    // selected coupon comes back through onActivityResult.
    case R.id.coupon_rl:
      Intent intent = new Intent(this, MyCouponListActivity.class);
      intent.putExtra(ISGETCOUPON, true);
      intent.putExtra(MONEY_D, transferInMoneyEt.getText().toString());
      intent.putExtra(TIME_D, transferInTimeEt.getText().toString());
      startActivityForResult(intent, COUPON_REQUEST);
      break;
      case R.id.confrim_bt:
        transfer();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == COUPON_RESULT && data != null) {
      dataBean = data.getParcelableExtra(SELECT_ID);
      if (dataBean != null) {
        // A coupon with any species other than "0" or "1" leaves couponValue at "0", so the total
        // stays at the full amount.
        String couponValue = "0";
        // Species "0" takes the discount as-is. Species "1" computes multipleNumber(moneyData,
        // multipleNumber("0.01", discount)); with moneyData "200" and discount "5" that is
        // multipleNumber("200", multipleNumber("0.01","5")).
        if ("0".equals(dataBean.getSpecies())) {
          couponValue = dataBean.getDiscount();
        } else if ("1".equals(dataBean.getSpecies())) {
          couponValue =
            Tools.multipleNumber(moneyData, Tools.multipleNumber("0.01", dataBean.getDiscount()));
        }
       // The subtraction always starts from moneyData, so choosing a second coupon replaces the
       // first rather than stacking on it.
       realMoneyPay = Tools.minusNumber(moneyData, couponValue);
        couponDisplayTv.setText(Tools.concatAll("-", couponValue));
        realPayMoney.setText(Tools.formatPriceUnit("USD",realMoneyPay));
      }
    }
  }

  /**
   * Fetches the first page of the user's coupons only to show how many are available. The list
   * size counts only that page.
   */
  private void getCouponCount() {
    NetExcutor.executorCommonRequest(this, new CommonNetUIListener<MyCouponBean>() {
      @Override
      public void onComplete(final MyCouponBean netBean, final NetUtils.NetRequestStatus status) {
        if (NetUtils.NetRequestStatus.SUCCESS == status) {
          // On a failed request or a non-OK result code, the coupon label keeps its layout text;
          // the loading dialog is closed in every case.
          if (Constant.RESULT_OK.equals(netBean.getR())) {
            List<MyCouponBean.DataBean> dataBeanList = netBean.getData();
            if (dataBeanList != null && !dataBeanList.isEmpty()) {
              couponDisplayTv.setText(Tools.concatAll("有", String.valueOf(dataBeanList.size()),
                "可用"));
            } else {
              couponDisplayTv.setText("暂无可用");
            }
          }
        }
        cancelLoadingDialog();
      }

      @Override
      public NetRequestConfig.Method getMethod() {
        return NetRequestConfig.Method.POST;
      }

      @Override
      public Object submitNetParams() {
        List<KeyValuePair> pairs = null;
        // The loading dialog and the auth pairs are set up only for a logged-in user; otherwise
        // null parameters are returned.
        if (UserInfoManger.isLogin()) {
          showLoadingDialog();
          pairs = UserInfoManger.getAuthKeyList();
          pairs.add(new BasicKeyValuePair("page", String.valueOf(Constant.FIRST_PAGE_INDEX)));
        }
        return pairs;
      }

      @Override
      public String createUrl() {
        return "https://app.api-host.example/api/api.user.promot.php";
      }
    });
  }

  /**
   * Validates the amount and the term, then posts the transfer. The reply decides between
   * completing, paying through the gateway, or showing the server message.
   */
  private void transfer() {
    NetExcutor.executorCommonRequest(this, new CommonNetUIListener<GetSecretBean>() {

      @Override
      public void onComplete(final GetSecretBean netBean, final NetUtils.NetRequestStatus status) {
        cancelLoadingDialog();
        if (NetUtils.NetRequestStatus.SUCCESS == status) {
          // On an OK result the order is queried once and the screen closes right away. The
          // query's reply is not waited for.
          if (Constant.RESULT_OK.equals(netBean.getR())) {
            queryOrder(netBean.getOrder_sn());
            tip("转入成功!");
            finish();
          } else if (TextUtils.equals(netBean.getR(), "5")) {
            payGateway(netBean);
          } else {
            tip(netBean.getMsg());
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
        List<KeyValuePair> pairs = null;
        // Each failed check shows its own tip and leaves pairs null. The loading dialog is shown
        // only once all checks pass.
        if (!TextUtils.isEmpty(transferInMoneyEt.getText())) {
          if (!TextUtils.isEmpty(transferInTimeEt.getText())) {
            // Both bounds go through Tools.compareENumber, with the term as the first argument
            // against "1" and as the second against "60". The tip states the accepted range as
            // 1–60 months.
            if ((Tools.compareENumber(transferInTimeEt.getText().toString(), "1"))
              && (Tools.compareENumber("60", transferInTimeEt.getText().toString()))) {
              showLoadingDialog();
              pairs = UserInfoManger.getAuthKeyList();
              pairs.add(new BasicKeyValuePair("type", moneyType));
              pairs.add(new BasicKeyValuePair("scope", transferInTimeEt.getText().toString()));
              // The amount sent is realMoneyPay (after any coupon), not the amount field's text.
              pairs.add(new BasicKeyValuePair("money",realMoneyPay));
              pairs.add(new BasicKeyValuePair("source_type", "1"));
              // isbalance is "1" for balance mode and "0" when WeChat is selected.
              pairs.add(new BasicKeyValuePair("isbalance", isWeixin ? "0" : "1"));
              if(dataBean != null && !TextUtils.isEmpty(dataBean.getId())){
                pairs.add(new BasicKeyValuePair("promot_id", dataBean.getId()));
              }
            } else {
              tip("转入期限为1-60个月");
            }
          } else {
            tip("请输入需转入的期限");
          }
        } else {
          tip("请输入需转入的金额");
        }
        return pairs;
      }

      @Override
      public String createUrl() {
        return "https://app.api-host.example/api/api.mt4.fundacc.php";
      }
    });
  }

  /**
   * After the base refresh, the balance display is redrawn. If a WeChat pay request was sent, the
   * stored order is queried again.
   */
  @Override
  public void refresh() {
    super.refresh();
    refreshPayMode();
    if(isPayRequest){
      queryOrder(orderSn);
    }
  }

  /**
   * Posts order_sn for a logged-in user; a blank orderSn yields null parameters.
   */
  public void queryOrder(final String orderSn) {
    NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {

      @Override
      public void onComplete(final String netBean, final NetUtils.NetRequestStatus status) {
        if (NetUtils.NetRequestStatus.SUCCESS == status) {
        }
      }

      @Override
      public NetRequestConfig.Method getMethod() {
        return NetRequestConfig.Method.POST;
      }

      @Override
      public Object submitNetParams() {
        List<KeyValuePair> pairs = null;
        if (UserInfoManger.isLogin() && !TextUtils.isEmpty(orderSn)) {
          pairs = UserInfoManger.getAuthKeyList();
          pairs.add(new BasicKeyValuePair("order_sn", orderSn));
        }
        return pairs;
      }

      @Override
      public String createUrl() {
        return "https://app.api-host.example/api/api.trad.query.php";
      }
    });
  }


  /**
   * Builds a signed XML order from the transfer reply, posts it to the pay gateway, and turns the
   * pay_info in its reply into a WeChat PayReq.
   */
  public void payGateway(final GetSecretBean data) {
    NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {

      @Override
      public void onComplete(final String netBean, final NetUtils.NetRequestStatus status) {
        // isPayRequest is reset and orderSn stored before the status check, so even a failed
        // gateway call leaves an order for queryOrder.
        boolean isSucces = false;
        isPayRequest=false;
        orderSn = data.getOrder_sn();
        if (NetUtils.NetRequestStatus.SUCCESS == status) {
          if (!TextUtils.isEmpty(netBean)) {
            String prefix = "<pay_info><![CDATA[";
            String suffix = "]]></pay_info>";
            // The pay data is the text between the CDATA prefix and suffix. With
            // "<pay_info><![CDATA[{...}]]></pay_info>" the substring is "{...}", which is then
            // parsed as JSON into PayInfoBean.
            if (netBean.contains(prefix) && netBean.contains(suffix)) {
              String payInfo =
                netBean.substring(netBean.indexOf(prefix) + prefix.length(),
                  netBean.indexOf(suffix));
              PayInfoBean payInfoBean =
                GsonUtil.fromJsonStringToObejct(payInfo, PayInfoBean.class);
              if (payInfoBean != null) {
                // Marked before sendReq so a later refresh() knows to query this order.
                isPayRequest=true;
                PayReq request = new PayReq();
                request.appId = payInfoBean.getAppid();
                request.partnerId = payInfoBean.getPartnerid();
                request.prepayId = payInfoBean.getPrepayid();
                request.packageValue = payInfoBean.getPackageValue();
                request.nonceStr = payInfoBean.getNoncestr();
                request.timeStamp = payInfoBean.getTimestamp();
                request.sign = payInfoBean.getSign();
                api.sendReq(request);
                isSucces = true;
              }
            } else {
              tip("调用支付网关失败");
            }
          }
        } else {
          tip(status.getNote());
        }
        // If no pay request was sent (error status, empty body, missing pay_info or unparsable
        // JSON), the order is queried straight away.
        cancelLoadingDialog();
        if(!isSucces){
          queryOrder(orderSn);
        }
      }

      @Override
      public NetRequestConfig.Method getMethod() {
        return NetRequestConfig.Method.POST;
      }

      @Override
      public Object submitNetParams() {
        String xmlRequest = null;
        // Nothing is built unless the user is logged in, the reply carries data, and HKD_money
        // parses as a double; otherwise the body is null.
        if (UserInfoManger.isLogin() && (data.getData() != null)
          && Tools.isDouble(data.getHKD_money())) {
          GetSecretBean.Data detailedData = data.getData();
          showLoadingDialog();
          XmlCommitBean bean = new XmlCommitBean();
          bean.setService("pay.weixin.raw.app");
          bean.setMch_id("YOUR_MCH_ID");
          bean.setNonce_str(Tools.generateSixteenString());
          bean.setNotify_url(detailedData.getNotify_url());
          bean.setOut_trade_no(data.getOrder_sn());
          // The fee is HKD_money in hundredths, rounded: "12.5" gives 12.5 × 100 = 1250.
          bean.setTotal_fee(String
            .valueOf((int) Math.round(Double.valueOf(data.getHKD_money()) * 100)));
          // createSign is called after every other field is set, so the signature covers the final
          // values.
          bean.createSign();
          // XStream writes an underscore in a field name as a double underscore by default.
          // Replacing "__" with "_" restores names such as mch_id and out_trade_no.
          xmlRequest = xstream.toXML(bean).replace("__", "_");
        }
        return xmlRequest;
      }

      @Override
      public String createUrl() {
        return "https://pay.wepayez.com/pay/gateway";
      }
    });
  }

  /**
   * Shows exactly one of the two pay-mode rows and refreshes the rate and both balances from
   * UserInfoManger.
   */
  private void refreshPayMode() {
    weixinModeTv.setVisibility(isWeixin ? View.VISIBLE : View.GONE);
    balanceModeRl.setVisibility(!isWeixin ? View.VISIBLE : View.GONE);
    rateTv.setText(Tools.concatAll("汇率：1CNY=", UserInfoManger.getCNY_USD(), "USD"));
    balanceCnyTv.setText(Tools.concatAll("¥", UserInfoManger.getCNYMoney(), "CNY"));
    balanceUsdTv.setText(Tools.concatAll("$", UserInfoManger.getUSDMoney(), "USD"));
  }

  /**
   * Builds a new bottom sheet each time and dismisses any one still showing; isOver() guards
   * against showing it on a finished activity.
   */
  private void showPayModelSelect() {
    if (!isOver()) {
      if ((chooseDialog != null) && chooseDialog.isShowing()) {
        chooseDialog.dismiss();
      }
      chooseDialog = new Dialog(this, R.style.SelectDateDialog);
      LayoutInflater inflater = LayoutInflater.from(this);
      View dialogChooseView = inflater.inflate(R.layout.dialog_priority_pay_mode, null);
      chooseDialog.setContentView(dialogChooseView);
      chooseDialog.setCancelable(true);
      TextView balanCnTv = (TextView) dialogChooseView.findViewById(R.id.balance_cny_tv);
      // Empty balances are shown as "0.00" here, while refreshPayMode shows whatever
      // UserInfoManger returns.
      balanCnTv.setText(Tools.concatAll("¥",
        TextUtils.isEmpty(UserInfoManger.getCNYMoney()) ? "0.00" : UserInfoManger.getCNYMoney(),"CNY"));
      TextView balanUsdTv = (TextView) dialogChooseView.findViewById(R.id.balance_usd_tv);
      balanUsdTv.setText(Tools.concatAll("$",
        TextUtils.isEmpty(UserInfoManger.getUSDMoney()) ? "0.00" : UserInfoManger.getUSDMoney(),
        "USD"));
      final CheckBox balanceCb = (CheckBox) dialogChooseView.findViewById(R.id.balance_check_iv);
      // The check boxes start from isWeixin, so exactly one is checked when the dialog opens.
      balanceCb.setChecked(!isWeixin);
      final CheckBox weixinCb = (CheckBox) dialogChooseView.findViewById(R.id.weixin_check_iv);
      weixinCb.setChecked(isWeixin);
      // Only the change to checked acts: it unchecks the other box, switches the mode, and closes
      // the dialog. The other box's own unchecked event does nothing, so the two listeners do not
      // loop.
      balanceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
          if (isChecked) {
            weixinCb.setChecked(false);
            isWeixin = false;
            refreshPayMode();
            dismissChooseDialog();
          }
        }
      });
      weixinCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
          if (isChecked) {
            balanceCb.setChecked(false);
            isWeixin = true;
            refreshPayMode();
            dismissChooseDialog();
          }
        }
      });
      RelativeLayout balancePayRl =
        (RelativeLayout) dialogChooseView.findViewById(R.id.balance_pay_rl);
      // Tapping a row checks its box. If that box is already checked, no change event fires and
      // the dialog stays open.
      balancePayRl.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
          balanceCb.setChecked(true);
        }
      });
      RelativeLayout weixinPayRl =
        (RelativeLayout) dialogChooseView.findViewById(R.id.weixin_pay_rl);
      weixinPayRl.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
          weixinCb.setChecked(true);
        }
      });

      // 设置dialog显示的位置
      chooseDialog.setCanceledOnTouchOutside(true);
      Window w = chooseDialog.getWindow();
      if (w != null) {
        WindowManager.LayoutParams lp = w.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        w.setWindowAnimations(R.style.dialogWindowAnim);
        // The dialog window spans the full screen width, with its height set to WRAP_CONTENT and
        // gravity BOTTOM, so it rises from the bottom edge.
        int screenWidth = dm.widthPixels;
        lp.width = screenWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        w.setAttributes(lp);
      }
      chooseDialog.show();
    }
  }
}
