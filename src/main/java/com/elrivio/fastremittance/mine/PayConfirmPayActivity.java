/*
 * Confirms a remittance payment. The screen shows the amount and currency from the PAYINFO intent
 * extra, the exchange rate and the user's balances. A confirm tap posts the order to the payee
 * endpoint. A Constant.RESULT_OK reply opens PaySuccessActivity, while a reply coded "5" passes
 * its GetSecretBean to payGateway, which posts signed XML to the gateway, extracts JSON from the
 * pay_info CDATA block and sends it to WeChat as a PayReq. payGateway and onStart share
 * isPayRequest and orderSn, so an order query runs when the screen comes back after a payment
 * request.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.bean.ExchangeRateBean;
import com.elrivio.fastremittance.mine.bean.GetSecretBean;
import com.elrivio.fastremittance.mine.bean.XmlCommitBean;
import com.elrivio.fastremittance.pay.PaySuccessActivity;
import com.elrivio.fastremittance.pay.bean.PayInfoBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig.Method;
import com.elrivio.fastremittance.utils.net.tools.GsonUtil;
import com.elrivio.fastremittance.utils.net.tools.NetUtils.NetRequestStatus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.List;

public class PayConfirmPayActivity extends BaseActivity {
	@BindView(R.id.hint_tv)
	TextView      hintTv;
	@BindView(R.id.amount_tv)
	TextView      amountTv;
	@BindView(R.id.balance_cb)
	CheckBox      balanceCb;
	@BindView(R.id.rate_tv)
	TextView      rateTv;
	@BindView(R.id.unit_tv)
	TextView      unitTv;
	@BindView(R.id.weixin_cb)
	CheckBox      weixinCb;
	@BindView(R.id.confirm_payment_bt)
	Button        confirmPaymentBt;
	@BindView(R.id.balance_info_tv)
	TextView      balanceInfoTv;
	/**
	 * Set only by getIntentData; while it is null, pay() sends no parameters.
	 */
	PayInfoBean orderBean;
	/**
	 * Serializes XmlCommitBean for the gateway request; initViews aliases the class so the root
	 * element is named xml.
	 */
	XStream       xstream = new XStream(new DomDriver());
	/**
	 * Created and registered with Constant.APP_ID in initViews, which runs before any payGateway
	 * reply can reach sendReq.
	 */
	private IWXAPI api;
	/**
	 * Order number of the last gateway attempt, read by onStart to query that order.
	 */
	private String orderSn;
	/**
	 * True only after a PayReq has been sent; onStart uses it to decide whether to query the
	 * order.
	 */
	private boolean isPayRequest = false;

	/**
	 * ButterKnife.bind must run before initViews and getIntentData, since both write to bound
	 * views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_pay);
		ButterKnife.bind(this);
		initViews();
		getIntentData();
	}

	/**
	 * If the extra is missing, orderBean stays null and the amount and unit views keep their
	 * layout text.
	 */
	private void getIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			orderBean = intent.getParcelableExtra(
				"PAYINFO");
			if (orderBean != null) {
				amountTv.setText(
					orderBean.getMoney());
				// Shown upper-case, while pay() sends the same code lower-case as uptype.
				unitTv.setText(
					orderBean.getPayCode()
						.toUpperCase());
			}
		}
	}

	/**
	 * Posts the auth key list plus order_sn to the trade query endpoint; when the user is not
	 * logged in, submitNetParams returns null instead of a list.
	 */
	public void queryOrder(String orderSn) {
		NetExcutor
			.executorCommonRequest(this,

				new CommonNetUIListener<String>() {

					@Override
					public void onComplete(
						String response,
						NetRequestStatus netRequestStatus) {
						if (NetRequestStatus.SUCCESS == netRequestStatus) {

						}
					}

					@Override
					public Method getMethod() {
						return Method.POST;
					}

					@Override
					public Object submitNetParams() {
						List<KeyValuePair> pairs = null;
						if (UserInfoManger
							.isLogin()) {
							pairs = UserInfoManger
								.getAuthKeyList();
							pairs.add(
								new BasicKeyValuePair(
									"order_sn",
									orderSn));
						}
						return pairs;
					}

					@Override
					public String createUrl() {
						return "https://app.remit.example/api/api.trad.query.php";
					}
				});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every return to the foreground, but only after payGateway has sent a PayReq.
		if (isPayRequest) {
			queryOrder(orderSn);
		}
	}

	/**
	 * Submits the order to the payment gateway as XML, then turns the reply into a WeChat PayReq.
	 */
	public void payGateway(GetSecretBean data) {
		NetExcutor
			.executorCommonRequest(this,

				new CommonNetUIListener<String>() {

					@Override
					public void onComplete(
						String gatewayBean,
						NetRequestStatus netRequestStatus) {
						// Cleared before the reply is parsed, so that an empty reply, missing
						// markers or an unparsed bean leave it false and trigger the tip below.
						isPayRequest = false;
						orderSn = data
							.getOrder_sn();
						if (NetRequestStatus.SUCCESS == netRequestStatus) {
							if (TextUtils
								.isEmpty(gatewayBean) == false) {
								String spText = "<pay_info><![CDATA[";
								String end = "]]></pay_info>";
								// For a reply like ...<pay_info><![CDATA[{json}]]></pay_info>, the
								// substring runs from just after the opening marker up to the
								// closing one, leaving {json}.
								int startIndex = gatewayBean.indexOf(spText);
								int endIndex = gatewayBean.indexOf(end);
								// responses without a pay_info block carry no payment data
								if (startIndex >= 0 && endIndex >= startIndex + spText.length()) {
									gatewayBean = gatewayBean
										.substring(
											startIndex +
												spText
													.length(),
											endIndex);
									com.elrivio.fastremittance.mine.bean.PayInfoBean
										payInfoBean =
										GsonUtil.fromJsonStringToObejct(
											gatewayBean,
											com.elrivio.fastremittance.mine.bean.PayInfoBean.class);

									if (payInfoBean != null) {
										// Set before sendReq, so the onStart that follows the
										// return from WeChat queries orderSn.
										isPayRequest = true;
										PayReq req = new PayReq();
										req.appId = payInfoBean
											.getAppid();
										req.partnerId =
											payInfoBean
												.getPartnerid();
										req.prepayId =
											payInfoBean
												.getPrepayid();
										req.packageValue =
											payInfoBean
												.getPackageValue();
										req.nonceStr =
											payInfoBean
												.getNoncestr();
										req.timeStamp =
											payInfoBean
												.getTimestamp();
										req.sign = payInfoBean
											.getSign();
										api.sendReq(
											req);
									}
								}
							}
							// Covers every success-status reply that did not lead to a PayReq.
							if (!isPayRequest) {
								tip("\u652f\u4ed8\u7f51\u5173\u5f02\u5e38");
							}
						} else {
							tip(netRequestStatus
								.getNote());
						}

						// Closes the dialog that submitNetParams opened, whatever the outcome.
						cancelLoadingDialog();
					}

					@Override
					public Method getMethod() {
						return Method.POST;
					}

					@Override
					public Object submitNetParams() {
						// Returns null without a loading dialog when the user is not logged in,
						// when data has no Data block, or when HKD_money is not numeric.
						String xml = null;
						if (UserInfoManger
							.isLogin()) {
							if (data.getData() !=
									null) {
								if (Tools
									.isDouble(
										data.getHKD_money()) ==
									false) {
									return xml;
								}
								GetSecretBean.Data contentBean =
									data.getData();
								showLoadingDialog();
								XmlCommitBean
									xmlCommitBean =
									new XmlCommitBean();
								xmlCommitBean
									.setService(
										"pay.weixin.raw.app");
								xmlCommitBean
									.setMch_id(
										"YOUR_MCH_ID");
								xmlCommitBean
									.setNonce_str(
										Tools.generateSixteenString());
								xmlCommitBean
									.setNotify_url(
										contentBean
											.getNotify_url());
								xmlCommitBean
									.setOut_trade_no(
										data.getOrder_sn());
								// The amount is sent in hundredths as an integer string: HKD_money
								// "10.5" gives 10.5 * 100 = 1050.0, which rounds to "1050".
								// Rounding keeps floating-point error from dropping a unit.
								xmlCommitBean
									.setTotal_fee(
										String.valueOf(
											(int) Math.round(
												Double.valueOf(
													data.getHKD_money()) *
													100)));
								// Runs after every setter, so any field it reads already holds its
								// final value.
								xmlCommitBean
									.createSign();
								// XStream escapes '_' in element names as '__'
								xml = xstream
									.toXML(xmlCommitBean)
									.replace(
										"__", "_");

							}
						}
						return xml;
					}

					@Override
					public String createUrl() {
						return "https://pay.wepayez.com/pay/gateway";
					}
				});
	}

	/**
	 * Posts the order and the payment options; the reply's result code selects the next step.
	 */
	public void pay() {
		NetExcutor
			.executorCommonRequest(this,

				new CommonNetUIListener<GetSecretBean>() {

					@Override
					public void onComplete(
						GetSecretBean getSecretBean,
						NetRequestStatus netRequestStatus) {
						// Closes the dialog first, because every branch below ends this request.
						cancelLoadingDialog();
						if (NetRequestStatus.SUCCESS == netRequestStatus) {
							// On RESULT_OK, the order is queried, the order number is passed to
							// PaySuccessActivity, and this screen closes.
							if (Constant.RESULT_OK.equals(
								getSecretBean.getR())) {
								queryOrder(
									getSecretBean
										.getOrder_sn());
								Intent intent =
									new Intent(
										PayConfirmPayActivity.this,
										PaySuccessActivity.class);
								intent.putExtra(
									"order_sn",
									getSecretBean
										.getOrder_sn());
								startActivity(
									intent);
								finish();
							} else if (
								TextUtils.equals(
									getSecretBean
										.getR(),
									"5")) {
								// Code "5" moves on to the external gateway, which uses the order
								// number and HKD amount in this same bean.
								payGateway(
									getSecretBean);
							} else {
								tip(getSecretBean
									.getMsg());
							}
						} else {
							tip(
								netRequestStatus
									.getNote());
						}
					}

					@Override
					public Method getMethod() {
						return Method.POST;
					}

					@Override
					public Object submitNetParams() {
						List<KeyValuePair> pairs = null;
						// With no order from the intent, the result is null and no loading dialog
						// is shown.
						if (orderBean != null) {
							showLoadingDialog();
							pairs = UserInfoManger
								.getAuthKeyList();
							pairs.add(
								new BasicKeyValuePair(
									"money",
									orderBean
										.getMoney()));
							pairs.add(
								new BasicKeyValuePair(
									"payee_id",
									orderBean
										.getPayeeId()));
							pairs.add(
								new BasicKeyValuePair(
									"payee_email",
									orderBean
										.getPayEmail()));
							// Sent as "1" or "0", depending on whether the balance box is ticked
							// at submit time.
							pairs.add(
								new BasicKeyValuePair(
									"isbalance",
									balanceCb
										.isChecked() ?
										"1" :
										"0"));
							pairs.add(
								new BasicKeyValuePair(
									"uptype",
									orderBean
										.getPayCode()
										.toLowerCase()));
						}
						return pairs;
					}

					@Override
					public String createUrl() {
						return "https://app.remit.example/api/api.trad.payee.php";
					}
				});
	}

	/**
	 * GET with no parameters; rateTv is updated only on a success status with RESULT_OK, and
	 * otherwise keeps its previous text.
	 */
	private void getRate() {
		NetExcutor
			.executorCommonRequest(this,

				new CommonNetUIListener<ExchangeRateBean>() {

					@Override
					public void onComplete(
						ExchangeRateBean bean,
						NetRequestStatus netRequestStatus) {
						if (NetRequestStatus.SUCCESS == netRequestStatus) {
							if (Constant.RESULT_OK.equals(
								bean.getR())) {
								rateTv.setText(
									Tools.concatAll(
										"1CNY=",
										bean.getCNY_USD(),
										"USD"));
							}
						}
					}

					@Override
					public Method getMethod() {
						return Method.GET;
					}

					@Override
					public Object submitNetParams() {
						return "";
					}

					@Override
					public String createUrl() {
						return "https://app.remit.example/api/api.trad.rate.php";
					}
				});
	}

	/**
	 * Prepares the XML alias and the WeChat API before any request can use them, wires the balance
	 * box to show or hide hintTv, fills in the balance line and starts loading the rate.
	 */
	private void initViews() {
		xstream.alias("xml",
			XmlCommitBean.class);
		api = WXAPIFactory.createWXAPI(this,
			Constant.APP_ID);
		api.registerApp(
			Constant.APP_ID);
		setBarTitle(
			"\u4ed8\u6b3e");
		balanceCb
			.setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(
						CompoundButton buttonView,
						boolean isChecked) {

						hintTv.setVisibility(
							isChecked ?
								View.VISIBLE :
								View.GONE);
					}
				});
		balanceInfoTv.setText(
			Tools.concatAll(
				"\u4f59\u989d\u652f\u4ed8(USD:", UserInfoManger
					.getUSDMoney(),
				"+CNY:", UserInfoManger
					.getCNYMoney(),
				")"));
		getRate();
	}

	/**
	 * Each tap starts a new payee request.
	 */
	@OnClick(R.id.confirm_payment_bt)
	public void onViewClicked() {
		pay();
	}
}
