/*
 * Lists the user's trading accounts and lets them transfer an amount to one of them. Tapping a
 * list row opens a dialog showing that account's id and an amount field. Confirming a non-empty
 * amount calls transfer, which POSTs the account id, amount and account USD figure to the transfer
 * endpoint through NetExcutor. The screen closes on a success result and otherwise shows the error
 * text. The dialog is kept in the chooseDialog field, so only one is live at a time.
 */
package com.elrivio.fastremittance.mtfour;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MTFourBaseActivity;
import com.elrivio.fastremittance.mtfour.adapter.MT4TradeAccountAdapter;
import com.elrivio.fastremittance.mtfour.bean.MT4InfoBean;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.List;

/**
 * Screen whose only state is the bound list view, its adapter and the inherited chooseDialog.
 */
public class TransferAccountActivity extends MTFourBaseActivity {


    /**
     * Injected by ButterKnife.bind in onCreate, so it is null until that call.
     */
    @BindView(R.id.trade_account_lv)
    ListView tradeAccountLv;


    /**
     * Holds the user-list entries of the current MT4 account info; created in initViews.
     */
    MT4TradeAccountAdapter mt4TradeAccountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up tradeAccountLv in
        // the inflated view tree.
        setContentView(R.layout.activity_mt_transfer_account);
        ButterKnife.bind(this);
        // Runs after binding since initViews uses tradeAccountLv straight away.
        initViews();
    }

    private void initViews() {
        setBarTitle("转账");

        mt4TradeAccountAdapter = new MT4TradeAccountAdapter(this);
        tradeAccountLv.setAdapter(mt4TradeAccountAdapter);


        // When no current account info is stored, the adapter is given no data and the list stays
        // empty.
        MT4InfoBean.DataBean dataBean = UserInfoManger.getCurrentMt4AccountInfo();
        if (dataBean != null) {
            mt4TradeAccountAdapter.updateData(dataBean.getUserList(), true);
        }

        tradeAccountLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item may come back null, so the tap only opens the dialog for a real entry.
                MT4InfoBean.DataBean.UserListBean userListBean = mt4TradeAccountAdapter.getItem(position);
                if (userListBean != null) {
                    showTransfer(userListBean);
                }
            }
        });

    }

    public void showTransfer(MT4InfoBean.DataBean.UserListBean userListBean) {
        // Returns before building any dialog when isOver reports true.
        if (isOver())
            return;
        // A dialog that is still showing is dismissed before chooseDialog is replaced, so two
        // transfer dialogs never stack.
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
        chooseDialog = new Dialog(this, R.style.SelectDateDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mt_transfer_account, null);
        chooseDialog.setContentView(view);
        chooseDialog.setCancelable(true);
        TextView closeTv = (TextView) view.findViewById(R.id.close_tv);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });
        TextView mtIdTv = (TextView) view.findViewById(R.id.mt_id_tv);
        mtIdTv.setText("SXIIG:" + userListBean.getMt4id());
        // Final so the clear and confirm listeners below can read and reset the same field.
        final EditText priceEt = (EditText) view.findViewById(R.id.price_et);
        ImageView clearIv = (ImageView) view.findViewById(R.id.clear_iv);
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceEt.setText("");
            }
        });
        TextView confrimTransferTv = (TextView) view.findViewById(R.id.confrim_transfer_tv);
        confrimTransferTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the text is sent as typed, with no numeric
                // parsing or range check.
                if (!TextUtils.isEmpty(priceEt.getText())) {
                    // The dialog closes before the request starts, so a failed transfer leaves the
                    // user on the list and shows only a tip.
                    chooseDialog.dismiss();

                    transfer(userListBean, priceEt.getText().toString());

                } else {

                    tip("请输入投资金额");
                }
            }
        });
        chooseDialog.setCanceledOnTouchOutside(true);
        Window window = chooseDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            int screenWidth = dm.widthPixels;
            // The dialog takes three quarters of the screen width, for example 1080 pixels wide
            // gives 810 via integer arithmetic.
            layoutParams.width = screenWidth * 3 / 4;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A negative vertical margin offsets the dialog from its default vertical position by
            // a fraction of the screen height.
            layoutParams.verticalMargin = -0.2f;
            window.setAttributes(layoutParams);
        }
        chooseDialog.show();

    }

    private void transfer(final MT4InfoBean.DataBean.UserListBean userListBean, final String price) {
        NetExcutor.executorCommonRequest(TransferAccountActivity.this, new CommonNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus netRequestStatus) {
                // Called before checking the outcome, so the loading dialog opened in
                // submitNetParams is closed on success and on failure alike.
                cancelLoadingDialog();

                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // Only a result equal to Constant.RESULT_OK closes the screen; any other
                    // result shows the server's message.
                    if (Constant.RESULT_OK.equals(baseBean.getR())) {

                        finish();


                    } else {
                        tip(baseBean.getMsg());
                    }
                } else {
                    // Non-success request states show the status's own note instead of reading
                    // baseBean.
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {

                // Stays null when the account or amount is missing, and null is what this method
                // then returns.
                List<KeyValuePair> list = null;
                if (userListBean != null && !TextUtils.isEmpty(price)) {

                    // The loading dialog is opened here, only when parameters are valid, and is
                    // paired with cancelLoadingDialog in onComplete.
                    showLoadingDialog();
                    // The transfer fields are appended to the list of MT4 and auth key pairs from
                    // UserInfoManger.
                    list = UserInfoManger.getMT4AndAuthKeyList();

                    list.add(new BasicKeyValuePair("joinid", userListBean.getMt4id()));
                    list.add(new BasicKeyValuePair("money", price));
                    // The account's USD figure from the list entry is sent alongside the amount.
                    list.add(new BasicKeyValuePair("mt4_money_usd", userListBean.getMt4_money_usd()));


                } else {
                    TransferAccountActivity.this.tip("请输入转账金额");
                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-service.example/api/api.mt4.transfer.php";
            }
        });
    }

}
