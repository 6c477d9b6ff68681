/*
 * Collects a phone number or email for the other party of a payment or collection and checks with
 * the server that it is registered before moving on. The MODEL extra picks the mode and the bar
 * title. The next-step button validates the text locally, then judgeRegister posts it and, on an
 * OK result, opens NewPayActivity or NewReceiveActivity with the text under the EMAIL key.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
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
import com.elrivio.fastremittance.main.bean.ReceiveResultBean;
import com.elrivio.fastremittance.utils.SoftHideKeyBoardUtil;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.List;

public class NewPayReceiveActivity extends BaseActivity {
    /**
     * MODEL names the extra that carries RECEIVE_MODEL or PAY_MODEL, and EMAIL names the extra
     * that carries the entered text to the next screen.
     */
    public static String RECEIVE_MODEL = "RECEIVE_MODEL";
    public static String PAY_MODEL = "PAY_MODEL";
    public static String EMAIL = "EMAIL";
    public static String MODEL = "MODEL";
    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.close_titlebar_iv)
    ImageView closeTitlebarIv;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.titleBarRL)
    RelativeLayout titleBarRL;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.next_step_bt)
    Button nextStepBt;
    /**
     * Starts as pay mode, but getIntentData replaces it with the MODEL extra whenever an intent
     * exists, so a missing extra leaves null, which every check here treats as receive mode.
     */
    private String mode = PAY_MODEL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pay_receive);
        ButterKnife.bind(this);
        initViews();
        // Runs after binding and initViews because it sets the bar title.
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mode = intent.getStringExtra(MODEL);
            if (TextUtils.equals(mode, PAY_MODEL)) {
                setBarTitle("付款");
            } else {
                setBarTitle("收款");
            }
        }
    }

    private void initViews() {
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    public void judgeRegister() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ReceiveResultBean>() {
            @Override
            public void onComplete(ReceiveResultBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        Intent intent;
                        // mode is read when the reply arrives, and it picks the pay or the receive
                        // screen.
                        if (TextUtils.equals(mode, PAY_MODEL)) {
                            intent = new Intent(NewPayReceiveActivity.this, NewPayActivity.class);
                        } else {
                            intent = new Intent(NewPayReceiveActivity.this, NewReceiveActivity.class);
                        }
                        intent.putExtra(EMAIL, emailEt.getText().toString());
                        startActivity(intent);
                    } else {
                        // On a non-OK result, input that Tools.isEmail accepts shows the server's
                        // message, while anything else shows a fixed not-registered message meant
                        // for phone numbers.
                        if (Tools.isEmail(emailEt.getText().toString())) {
                            tip(bean.getMsg());
                        } else {
                            tip("手机号未注册");
                        }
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
                // The loading dialog opens when the parameters are built and closes at the start
                // of onComplete, whatever the status.
                showLoadingDialog();
                List<KeyValuePair> dataList = UserInfoManger.getAuthKeyList();
                // The entered text is sent as username next to the auth keys, whether it is a
                // phone number or an email.
                dataList.add(new BasicKeyValuePair("username", emailEt.getText().toString()));
                return dataList;

            }

            @Override
            public String createUrl() {
                return "https://app.remittance.example/api/api.user.isreg.php";
            }
        });

    }

    @OnClick(R.id.next_step_bt)
    public void onViewClicked() {
        // Checks run in order: empty text, then text containing "@" that Tools.isEmail rejects,
        // then text equal to the user's own email or mobile; only input passing all three reaches
        // judgeRegister. Text without "@" skips the email check, so "13800" goes straight to the
        // self check and then the server.
        if (!TextUtils.isEmpty(emailEt.getText().toString())) {
            if (emailEt.getText().toString().contains("@") && !Tools.isEmail(emailEt.getText().toString())) {
                tip("请正确的邮箱");
            } else if (!TextUtils.equals(emailEt.getText(), UserInfoManger.getEmail()) && !TextUtils.equals(emailEt.getText(), UserInfoManger.getMobile())) {
                judgeRegister();
            } else {
                tip("交易对象不能是自己");
            }

        } else {
            tip("请正确填写手机号或者邮箱");
        }
    }
}
