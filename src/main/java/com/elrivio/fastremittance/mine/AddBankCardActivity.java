/*
 * Collects a bank name, a cardholder name and a card number from three input fields and posts them
 * as an add-bank request. When the button is pressed, the request listener's submitNetParams
 * checks login and each field in turn, shows a tip for the first empty field, and otherwise shows
 * a loading dialog and builds the request parameters. These are the user's auth key pairs plus the
 * three fields. onComplete closes the loading dialog, finishes the screen when the server's r
 * field equals Constant.RESULT_OK, and otherwise shows the server message or the network status
 * note.
 */
package com.elrivio.fastremittance.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.bean.BankListBean;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.List;

public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.close_titlebar_iv)
    ImageView closeTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.titleBarRL)
    RelativeLayout titleBarRL;
    @BindView(R.id.bank_detail_hint_tv)
    TextView bankDetailHintTv;
    @BindView(R.id.hint_rl)
    RelativeLayout hintRl;
    @BindView(R.id.name_hint_tv)
    TextView nameHintTv;
    /**
     * Per the tips and the request keys, nameTv holds the bank name (bank_name), userTv the
     * cardholder's real name (bank_user), and codeTv the card number (bank_code).
     */
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.name_divider_v)
    View nameDividerV;
    @BindView(R.id.user_hint_tv)
    TextView userHintTv;
    @BindView(R.id.user_tv)
    EditText userTv;
    @BindView(R.id.user_divider_v)
    View userDividerV;
    @BindView(R.id.code_hint_tv)
    TextView codeHintTv;
    @BindView(R.id.code_tv)
    EditText codeTv;
    @BindView(R.id.edit_bank_bt)
    Button editBankBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
    }

    @OnClick(R.id.edit_bank_bt)
    public void onViewClicked() {
        addBank();
    }

    private void addBank() {
        // The anonymous listener gives NetExcutor the parameters, URL and HTTP method, and
        // receives the parsed BankListBean together with the request status.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BankListBean>() {
            @Override
            public Object submitNetParams() {
                // Fields are checked in screen order: bank name, then holder, then card number, so
                // only the first empty one gets a tip. When the user is not logged in, null comes
                // back with no tip at all.
                if (UserInfoManger.isLogin()) {
                    if (!TextUtils.isEmpty(nameTv.getText())) {
                        if (!TextUtils.isEmpty(userTv.getText())) {
                            if (!TextUtils.isEmpty(codeTv.getText())) {
                                // The loading dialog appears only after every check has passed.
                                showLoadingDialog();
                                // The three form values are appended after the pairs returned by
                                // getAuthKeyList, with their text taken at submit time.
                                List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                                list.add(new BasicKeyValuePair("bank_user", userTv.getText().toString()));
                                list.add(new BasicKeyValuePair("bank_name", nameTv.getText().toString()));
                                list.add(new BasicKeyValuePair("bank_code", codeTv.getText().toString()));
                                return list;
                            } else {
                                tip("输入银行卡号");
                            }
                        } else {
                            tip("请输入持卡人真实姓名");
                        }
                    } else {
                        tip("请输入开户行名称");
                    }
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.transfer-service.example/api/api.user.addbank.php";
            }

            @Override
            public void onComplete(BankListBean baseBankListBean, NetUtils.NetRequestStatus netRequestStatus) {
                // The dialog is cancelled before branching, so it closes on success, on a server
                // error and on a network failure alike.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // The constant is the receiver of equals, so a response without an r value
                    // takes the message branch.
                    if (Constant.RESULT_OK.equals(baseBankListBean.getR())) {
                        // Finishing returns to the previous screen without setting a result.
                        finish();
                    } else {
                        tip(baseBankListBean.getMsg());
                    }
                } else {
                    // On a failed request the status's own note is shown in place of a server
                    // message.
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }
        });
    }

}
