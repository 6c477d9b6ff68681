/*
 * Runs the app's home page. onCreate fills two grids of menu entries and sends a version check
 * once. Every onResume asks the server for a pending red packet; if one exists, the page claims it
 * and shows a dialog that reveals it in two steps. Taps on the main grid are dispatched by the
 * entry's label text to other screens, and the recharge entry first checks that a bank card is
 * bound. When the page sits inside MainActivity it registers as that parent's refresh listener, so
 * refresh() redraws the avatar and display name from UserInfoManger. All three network calls
 * follow one pattern: auth keys and a loading dialog only when logged in, and onComplete cancels
 * the loading dialog before checking for SUCCESS and RESULT_OK.
 */
package com.elrivio.fastremittance.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.NewExchangeActivity;
import com.elrivio.fastremittance.exchange.NewRechargeCashActivity;
import com.elrivio.fastremittance.main.adapter.MainPageFunctionAdapter;
import com.elrivio.fastremittance.main.bean.TradResidualBean;
import com.elrivio.fastremittance.mine.BankListActivity;
import com.elrivio.fastremittance.mine.MessageListActivity;
import com.elrivio.fastremittance.mine.bean.MineMenuBean;
import com.elrivio.fastremittance.mine.bean.UpdateVersionBean;
import com.elrivio.fastremittance.utils.DensityUtil;
import com.elrivio.fastremittance.utils.DialogConfigBean;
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

public class MainPageActivity extends BaseActivity {
    @BindView(R.id.function_gv)
    GridView functionGv;
    @BindView(R.id.pay_gv)
    GridView payGv;
    /**
     * Adapter for the six-entry main grid; payAdapter feeds the three-entry pay grid, and both are
     * created in initViews.
     */
    MainPageFunctionAdapter mainPageFunctionAdapter;
    @BindView(R.id.logo_cv)
    CircleImageView logoCv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    MainPageFunctionAdapter payAdapter;
    //选择弹窗相关
    private PopupWindow plusPW;//弹出选择支付或者收款

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        // Binding must come before initViews, which reads functionGv and payGv.
        ButterKnife.bind(this);
        initViews();
        //检查版本更新
        checkUpdate();
    }

    /**
     * 获取是否有待领取的红包
     */
    private void getTradResidual() {
        //判断是否已经登录
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<TradResidualBean>() {

            // A non-empty type in the residual response means a packet is waiting, and that type
            // is handed to getRceive to claim it. An empty type or a failed request leaves the
            // page as it is.
            @Override
            public void onComplete(TradResidualBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus
                        && Constant.RESULT_OK.equals(bean.getR())) {
                    if (!TextUtils.isEmpty(bean.getType())) {
                        getRceive(bean.getType());
                    }
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // When logged out the parameter object is null and no loading dialog is shown;
                // onComplete still calls cancelLoadingDialog either way.
                List<KeyValuePair> list = null;
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    list = UserInfoManger.getAuthKeyList();
                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-host.example/api/api.trad.residual.php";
            }
        });
    }

    /**
     * 领取红包
     */
    private void getRceive(final String type) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<TradResidualBean>() {

            @Override
            public void onComplete(TradResidualBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus
                        && Constant.RESULT_OK.equals(bean.getR())) {
                    // The type is copied from the argument onto the claim response because
                    // showOperationDialog returns early for a bean with an empty type. For
                    // example, claiming type "2" still gets the earnings wording even if the
                    // response carries no type.
                    bean.setType(type);
                    showOperationDialog(bean);
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> list = null;
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    list = UserInfoManger.getAuthKeyList();
                    // The type reported by getTradResidual is appended after the auth keys, so the
                    // claim names the pending packet.
                    list.add(new BasicKeyValuePair("type", type));

                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-host.example/api/api.trad.receive.php";
            }
        });
    }

    /**
     * 弹出选择或者提示信息的dialog
     */
    public void showOperationDialog(final TradResidualBean bean) {
        // Nothing is shown for a null bean, an empty type, or when isOver() is true.
        if (bean == null || TextUtils.isEmpty(bean.getType()) || isOver()) {
            return;
        }
        // Only one choose dialog exists at a time: one that is still showing is dismissed before
        // chooseDialog is replaced.
        if (null != chooseDialog && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
        chooseDialog = new Dialog(this, R.style.TranHintDialog);
        View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_get_red, null);
        chooseDialog.setContentView(dialogChooseView);
        // With back press and outside touches both disabled, the confirm button's second tap is
        // the only way to close this dialog.
        chooseDialog.setCancelable(false);
        final RelativeLayout rootRl = (RelativeLayout) dialogChooseView.findViewById(R.id.root_ll);
        Button confirmBt = (Button) dialogChooseView.findViewById(R.id.confirm_bt);
        final TextView bottomTv = (TextView) dialogChooseView.findViewById(R.id.bottom_tv);
        final TextView moneyTv = (TextView) dialogChooseView.findViewById(R.id.money_tv);
        final TextView topTv = (TextView) dialogChooseView.findViewById(R.id.top_tv);
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button works in two steps. The first tap, while the amount view is hidden,
                // switches to the opened background and shows the amount built by Tools.concatAll
                // with a leading "$". Once the amount is visible, the next tap dismisses the
                // dialog.
                if (moneyTv.getVisibility() == View.GONE) {
                    rootRl.setBackgroundResource(R.drawable.ic_unpackage_bg);
                    moneyTv.setVisibility(View.VISIBLE);
                    topTv.setVisibility(View.VISIBLE);
                    moneyTv.setText(Tools.concatAll("$", bean.getMoney()));
                    // Type "2" gets the earnings-packet wording (amount credited straight to
                    // balance), and type "1" gets the discount-packet wording (usable when
                    // investing). Any other type keeps the layout's own texts for these two views.
                    if ("2".equals(bean.getType())) {
                        topTv.setText("—— 收益红包 ——");
                        bottomTv.setText("红包金额直接存入余额");
                    } else if ("1".equals(bean.getType())) {
                        topTv.setText("—— 优惠红包 ——");
                        bottomTv.setText("可在投资惠理财时使用");
                    }

                } else {
                    dismissChooseDialog();
                }
            }
        });
        chooseDialog.setCanceledOnTouchOutside(false);
        Window window = chooseDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setWindowAnimations(R.style.dialogWindowAnim);
            // The dialog window is fixed at 240 by 480 dp, converted for this screen through
            // DensityUtil.dip2px.
            layoutParams.width = DensityUtil.dip2px(this, 240);
            layoutParams.height = DensityUtil.dip2px(this, 480);
            window.setAttributes(layoutParams);
        }
        chooseDialog.show();
    }

    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        //判断是否已经登录
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<UpdateVersionBean>() {

            @Override
            public void onComplete(UpdateVersionBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus
                        && Constant.RESULT_OK.equals(bean.getR())) {
                    final UpdateVersionBean.DataBean dataBean = bean.getData();
                    if (dataBean == null) {
                        return;
                    }
                    // This is a plain string comparison with the same "2.3" that submitNetParams
                    // sends, so only an exact match suppresses the dialog. A reply of "2.4", or
                    // even "2.2", still offers the update.
                    if (TextUtils.equals(dataBean.getVersion(), "2.3")) {
                        return;
                    }
                    DialogConfigBean dialogConfigBean = DialogConfigBean.getDefaultDoubleConfig();
                    dialogConfigBean.setTitle("版本更新");
                    dialogConfigBean.setContentText(dataBean.getDisplayContent());
                    dialogConfigBean.setLeftText("取消");
                    dialogConfigBean.setRightText("更新");
                    dialogConfigBean.setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The right button hands the returned url to whatever app handles
                            // ACTION_VIEW for it, then calls dismissChooseDialog.
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(dataBean.getUrl()));
                            intent.setAction(Intent.ACTION_VIEW);
                            startActivity(intent);
                            dismissChooseDialog();
                        }
                    });
                    showOperationDialog(dialogConfigBean);
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> list = null;
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    list = UserInfoManger.getAuthKeyList();
                    // Besides the auth keys, the check sends the platform, the current version
                    // string and status "0"; when logged out, the parameter object is null as in
                    // the other requests.
                    list.add(new BasicKeyValuePair("type", "android"));
                    list.add(new BasicKeyValuePair("version", "2.3"));
                    list.add(new BasicKeyValuePair("status", "0"));
                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-host.example/api/api.version.index.php";
            }
        });
    }

    @Override
    protected void onResume() {
        // Running the packet check here means a packet granted while the user was on another
        // screen is picked up when they come back.
        super.onResume();
        //获取待领取的红包
        getTradResidual();
    }

    @Override
    public void refresh() {
        super.refresh();
        // An empty head url falls back to the bundled default avatar; otherwise Glide loads the
        // url after it passes through Tools.getImageUrl.
        String url = UserInfoManger.getHeadUrl();
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(Tools.getImageUrl(url)).into(logoCv);
        } else {
            logoCv.setImageResource(R.drawable.ic_default_head);
        }
        nameTv.setText(UserInfoManger.getDisplayName());
    }

    private void initViews() {
        // getParent is non-null only when this activity is embedded in another one, and
        // registration happens only when that parent is a MainActivity.
        Activity home = getParent();
        if (null != home) {
            if (home instanceof MainActivity) {
                ((MainActivity) home).setRefreshListener(this);
            }
        }
        //弹出选择window相关
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_plus_function, null);
        // The popup is 120 dp wide with its height wrapping the content, and it accepts touches
        // outside its bounds.
        plusPW = new PopupWindow(this);
        plusPW.setContentView(contentView);
        plusPW.setWidth(DensityUtil.dip2px(this, 120));
        plusPW.setOutsideTouchable(true);
        plusPW.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //选择监听
        View scanLl = contentView.findViewById(R.id.scan_ll);
        // Each popup entry is wired only if the inflated layout contains its id, so a layout
        // without that view leaves the entry without a listener rather than failing.
        if (null != scanLl) {
            scanLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //扫一扫
                    startActivity(new Intent(MainPageActivity.this, QRActivity.class));
                }
            });
        }
        View payReceiveMoneyLl = contentView.findViewById(R.id.pay_rceive_money_ll);
        if (null != payReceiveMoneyLl) {
            payReceiveMoneyLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //收款码
                    startActivity(new Intent(MainPageActivity.this, ReceiptCodeActivity.class));
                }
            });
        }
        mainPageFunctionAdapter = new MainPageFunctionAdapter(this);
        functionGv.setAdapter(mainPageFunctionAdapter);
        functionGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The tapped item is taken from the adapter by position and routed by its label in
                // handleMenu.
                handleMenu(mainPageFunctionAdapter.getItem(position));
            }
        });
        payAdapter = new MainPageFunctionAdapter(this);
        payGv.setAdapter(payAdapter);
        payGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                handlePayMenu(payAdapter.getItem(position));
            }
        });
        // These labels are the exact keys handleMenu switches on, so a label changed here without
        // changing its case makes that tile do nothing.
        List<MineMenuBean> dataList = new ArrayList<>();
        dataList.add(new MineMenuBean("付款", R.drawable.ic_main_pay));
        dataList.add(new MineMenuBean("收款", R.drawable.ic_main_receive));
        dataList.add(new MineMenuBean("惠理财", R.drawable.ic_main_manager_money));
        dataList.add(new MineMenuBean("兑换", R.drawable.ic_main_exchange));
        dataList.add(new MineMenuBean("充值提现", R.drawable.ic_main_recharge));
        dataList.add(new MineMenuBean("我的消息", R.drawable.ic_main_message));
        mainPageFunctionAdapter.updateData(dataList, true);
        List<MineMenuBean> payList = new ArrayList<>();
        // The first pay label equals the main grid's pay label, but it goes to handlePayMenu
        // through payGv, not to handleMenu.
        payList.add(new MineMenuBean("付款", R.drawable.ic_main_weixin_pay));
        payList.add(new MineMenuBean("支付宝", R.drawable.ic_main_ali_pay));
        payList.add(new MineMenuBean("工商银行", R.drawable.ic_main_icbc_pay));
        payAdapter.updateData(payList, true);

    }

    /**
     * 处理付款接口
     *
     * @param mineMenuBean
     */
    private void handlePayMenu(MineMenuBean mineMenuBean) {
        if (mineMenuBean != null) {
            switch (mineMenuBean.getName()) {
                //付款
                case "付款":
                    break;
                //支付宝
                case "支付宝":
                    break;
                //工商银行
                case "工商银行":
                    break;
            }
        }
    }

    /**
     * 主页功能
     *
     * @param mineMenuBean
     */
    private void handleMenu(MineMenuBean mineMenuBean) {
        if (mineMenuBean != null) {
            // The switch is on the label string, so matching is exact and case-sensitive, and a
            // label with no case does nothing.
            switch (mineMenuBean.getName()) {
                //付款
                case "付款":
                    // Pay and receive open the same screen and differ only in the MODEL extra,
                    // PAY_MODEL or RECEIVE_MODEL.
                    Intent payIntent = new Intent(this, NewPayReceiveActivity.class);
                    payIntent.putExtra(NewPayReceiveActivity.MODEL, NewPayReceiveActivity.PAY_MODEL);
                    startActivity(payIntent);
                    break;
                //收款
                case "收款":
                    Intent receiptIntent = new Intent(this, NewPayReceiveActivity.class);
                    receiptIntent.putExtra(NewPayReceiveActivity.MODEL, NewPayReceiveActivity.RECEIVE_MODEL);
                    startActivity(receiptIntent);
                    break;
                case "惠理财":
                    //惠理财
                    startActivity(new Intent(this, ManagerMoneyActivity.class));
                    break;
                case "兑换":
                    //兑换
                    startActivity(new Intent(this, NewExchangeActivity.class));
                    break;
                case "充值提现":
                    // Recharge needs a bound bank card. Without one, a two-button prompt offers
                    // BankListActivity, and the return skips opening NewRechargeCashActivity.
                    if (!UserInfoManger.isBindBank()) {
                        DialogConfigBean dialogConfigBean = DialogConfigBean.getDefaultDoubleConfig();
                        dialogConfigBean.setTitle("温馨提示");
                        dialogConfigBean.setContentText("请前往绑定银行卡");
                        dialogConfigBean.setLeftText("取消");
                        dialogConfigBean.setRightText("前往");
                        dialogConfigBean.setRightClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(MainPageActivity.this, BankListActivity.class));
                                dismissChooseDialog();
                            }
                        });
                        showOperationDialog(dialogConfigBean);
                        return;
                    }
                    //充值提现
                    startActivity(new Intent(this, NewRechargeCashActivity.class));
                    break;
                case "我的消息":
                    startActivity(new Intent(this, MessageListActivity.class));
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // IntentIntegrator.parseActivityResult returns null for request codes other than its scan
        // request, so other results are ignored. A scan result has its contents shown as a long
        // toast.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            // 处理扫描结果（在界面上显示）
            String result = scanResult.getContents();
            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        }
    }
}
