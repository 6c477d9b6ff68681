/*
 * Shows the current MT4 account's balance and fund list, and lets the user move money into a
 * chosen fund. onCreate binds the views and fills them from
 * UserInfoManger.getCurrentMt4AccountInfo(). Tapping a list row opens a dialog built in
 * showTransfer. Its confirm button passes the row's mt4id and the typed amount to transfer, which
 * posts them along with the stored auth parameters. The dialog is kept in the inherited
 * chooseDialog field, so only one is shown at a time, and a successful reply closes the activity.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MTFourBaseActivity;
import com.elrivio.fastremittance.mtfour.adapter.MTFundAdapter;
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
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import java.util.List;

/**
 * 类描述		：基金账户
 */

public class FundAccountActivity extends MTFourBaseActivity {

    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.receiver_tv)
    TextView receiverTv;
    @BindView(R.id.trade_price_tv)
    TextView tradePriceTv;
    @BindView(R.id.info_lv)
    ListViewInScroll infoLv;
    /**
     * Created in initViews rather than bound by ButterKnife; the item click listener reads rows
     * back from it by position, so it has to be attached before any click can arrive.
     */
    MTFundAdapter mtFundAdapter;
    @BindView(R.id.confir_bt)
    Button confirBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_fund_account);
        // Must follow setContentView so the @BindView fields can be found in the inflated layout;
        // initViews relies on them being non-null.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("基金账户");
        // May be null when no account is cached; then the header texts keep their layout defaults
        // and the list stays empty, though the adapter is still attached.
        MT4InfoBean.DataBean dataBean = UserInfoManger.getCurrentMt4AccountInfo();
        if (dataBean != null) {
            totalTv.setText(dataBean.getBalance());
            MT4InfoBean.DataBean.InfoBean ifoBean = dataBean.getInfo();
            if (ifoBean != null) {
                receiverTv.setText("SHOUKUANREN:" + ifoBean.getMt4id());
            }
        }
        mtFundAdapter = new MTFundAdapter(this);
        infoLv.setAdapter(mtFundAdapter);
        if (dataBean != null) {
            // Passes true, the same flag GainRecordActivity passes for a first page, so the fund
            // list is loaded as a fresh set.
            mtFundAdapter.updateData(dataBean.getFund(), true);
        }
        infoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getItem may yield null, so the dialog opens only for a real fund row.
                MT4InfoBean.DataBean.FundBean fundBean = mtFundAdapter.getItem(position);
                if (fundBean != null) {
                    showTransfer(fundBean);
                }
            }
        });
    }

    @OnClick(R.id.confir_bt)
    public void onViewClicked() {
    }

    public void showTransfer(final MT4InfoBean.DataBean.FundBean fundBean) {
        // Returns without building a dialog when isOver() reports true.
        if (isOver()) {
            return;
        }
        // Dismisses any dialog still on screen before chooseDialog is overwritten, so the old one
        // is not left showing without a reference.
        if (null != chooseDialog && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
        chooseDialog = new Dialog(this, R.style.SelectDateDialog);
        View dialogChooseView = LayoutInflater.from(this).inflate(
                R.layout.dialog_tansfer_fund_account, null);
        chooseDialog.setContentView(dialogChooseView);
        chooseDialog.setCancelable(true);
        TextView closeTv = (TextView) dialogChooseView.findViewById(R.id.close_tv);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });
        TextView mtIdTv = (TextView) dialogChooseView.findViewById(R.id.mt_id_tv);
        mtIdTv.setText("SXIIG:" + fundBean.getMt4id());
        // Final so the clear and confirm listeners can read and reset the same field.
        final EditText priceEt = (EditText) dialogChooseView.findViewById(R.id.price_et);
        ImageView clearIv = (ImageView) dialogChooseView.findViewById(R.id.clear_iv);
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceEt.setText("");
            }
        });
        TextView confrimTransferTv = (TextView) dialogChooseView.findViewById(R.id.confrim_transfer_tv);
        confrimTransferTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected here; any other text, such as "abc", is passed
                // on as typed with no numeric check in this code.
                if (!TextUtils.isEmpty(priceEt.getText())) {
                    chooseDialog.dismiss();
                    transfer(fundBean.getMt4id(), priceEt.getText().toString());
                } else {
                    tip("请输入投资金额");
                }

            }
        });
        chooseDialog.setCanceledOnTouchOutside(true);
        Window window = chooseDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            // Sizes the dialog from the display: on a 1080-pixel-wide screen the width is 1080 * 3
            // / 4 = 810 pixels, and integer arithmetic drops any fraction. The height wraps the
            // content, and the vertical margin of -0.20 is a fraction of the display height.
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            int screenWidth = dm.widthPixels;
            attributes.width = screenWidth * 3 / 4;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.verticalMargin = -0.20f;
            window.setAttributes(attributes);
        }
        chooseDialog.show();
    }

    private void transfer(final String mt4id, final String money) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Stays null if either value is empty, and then a prompt is shown and no loading
                // dialog is opened. The confirm button already rejects an empty amount, so from
                // showTransfer this branch is reached only through an empty mt4id.
                List<KeyValuePair> list = null;
                if (!TextUtils.isEmpty(mt4id) && !TextUtils.isEmpty(money)) {
                    showLoadingDialog();
                    // Starts from the stored MT4 and auth key pairs and appends the fund id and
                    // the amount to that same list.
                    list = UserInfoManger.getMT4AndAuthKeyList();
                    list.add(new BasicKeyValuePair("mt4id", mt4id));
                    list.add(new BasicKeyValuePair("money", money));
                } else {
                    tip("请输入投资金额");
                }

                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.mt4.fundacc.php";
            }

            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus netRequestStatus) {
                // Runs for every outcome and closes the loading dialog opened in submitNetParams.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // On RESULT_OK the activity finishes; any other result code shows the server's
                    // message, and a non-success status shows its note.
                    if (Constant.RESULT_OK.equals(baseBean.getR())) {
                        finish();
                    } else {
                        tip(baseBean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

        });
    }
}
