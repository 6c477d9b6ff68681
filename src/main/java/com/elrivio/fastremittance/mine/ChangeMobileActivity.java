/*
 * Binds a new mobile number, or replaces the current one, through an SMS verification-code flow.
 * onCreate picks the mode from whether UserInfoManger already holds a number, and shows the
 * old-number row only when it does. The send label requests a code and, on success, starts a
 * countdown that keeps the label disabled. The confirm button first checks the code with the
 * server; only on success does it call changePhone, which updates the number and stores it
 * locally. The country code row opens a picker whose result replaces the displayed code. sendCode,
 * calculateTimeDisplay and onDestroy share the timer field.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MobileCodeSelectActivity;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeMobileActivity extends BaseActivity {


    @BindView(R.id.country_code_tv)
    TextView countryCodeTv;
    @BindView(R.id.country_code_rl)
    RelativeLayout countryCodeRl;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.edit_rl)
    LinearLayout editRl;
    @BindView(R.id.confirm_bt)
    Button confirmBt;
    @BindView(R.id.mobile_old_et)
    EditText mobileOldEt;
    @BindView(R.id.old_mobile_ll)
    LinearLayout oldMobileLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        ButterKnife.bind(this);
        initViews();
        // An empty or null stored mobile selects bind mode. Otherwise the current number fills its
        // own field and the main field asks for the new one.
        if (!TextUtils.isEmpty(UserInfoManger.getMobile())) {
            setTitleString("修改手机号");
            oldMobileLl.setVisibility(View.VISIBLE);
            mobileOldEt.setText(UserInfoManger.getMobile());
            mobileEt.setHint("请输入新手机号码");
        } else {
            setTitleString("绑定手机号");
            oldMobileLl.setVisibility(View.GONE);
            mobileEt.setHint("请输入手机号码");


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null until a code has been sent successfully. Cancelling it stops onTick
        // calls that would write to sendCodeTv after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Holds the single running countdown. sendCode cancels any previous timer before creating a
     * new one, so two timers never update the label at once.
     */
    private CountDownTimer timer;

    /**
     * Converts the remaining milliseconds to whole seconds by integer division, so with a divisor
     * of 1000 a value of 59400 shows 59. Any value above zero keeps the label disabled, even a
     * remainder under one second, which shows 0. Zero or below restores the send text and
     * re-enables the label.
     */
    public void calculateTimeDisplay(long millisUnFinished) {
        long seconds = millisUnFinished / Constant.MS_PER_SECOND;

        if (millisUnFinished > 0) {

            sendCodeTv.setText(seconds + "秒重发");
            sendCodeTv.setEnabled(false);
        } else {
            sendCodeTv.setText("发送验证码");
            sendCodeTv.setEnabled(true);
        }
    }
    private void initViews() {
    }

    @OnClick({R.id.confirm_bt, R.id.send_code_tv, R.id.country_code_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_bt:
                checkCode();
                break;
            case R.id.send_code_tv:
                sendCode();
                break;
            case R.id.country_code_rl:
                Intent intent = new Intent(this, MobileCodeSelectActivity.class);
                // The request code is not checked in onActivityResult; only the result code
                // decides whether the picked value is applied.
                startActivityForResult(intent, 3434);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker's, leaves the displayed country code
        // untouched. A null Intent is also ignored.
        if (resultCode == 4232) {
            if (data != null)
                countryCodeTv.setText(data.getStringExtra("RESULT_DATA"));
        }
    }

    /**
     * First step of confirm: asks the server to check the typed code for the number. Only an OK
     * result moves on to changePhone.
     */
    private void checkCode() {

        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus netRequestStatus) {
                // Closes the dialog shown in submitNetParams before branching; changePhone shows
                // its own dialog after its own check passes.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(baseBean.getR())) {
                        changePhone();
                    } else {
                        tip(baseBean.getMsg());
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
                // Only emptiness is checked here; the number's format is left to the server.
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    tip("请输入正确的手机号");
                    return null;
                }
                if (TextUtils.isEmpty(codeEt.getText())) {
                    tip("请输入验证码");
                    return null;
                }
                showLoadingDialog();
                List<KeyValuePair> list = new ArrayList<>();
                // The action and username pairs match those sendCode sends, but the codes pair
                // that sendCode may add is not included here.
                list.add(new BasicKeyValuePair("action", "resetmobile"));
                list.add(new BasicKeyValuePair("username", mobileEt.getText().toString()));
                list.add(new BasicKeyValuePair("vcode", codeEt.getText().toString()));

                return list;

            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.sms.check.php";
            }
        });
    }
    /**
     * Second step, reached only after checkCode succeeds. Sends the new number together with the
     * authentication pairs, and on an OK result saves it through UserInfoManger before closing.
     */
    private void changePhone() {

        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(baseBean.getR())) {
                        // Stores the number locally only after the server has accepted it, then
                        // closes the screen.
                        UserInfoManger.setUserPhone(mobileEt.getText().toString());
                        finish();
                    } else {
                        tip(baseBean.getMsg());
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
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    tip("请输入手机号");
                    return null;
                }
                showLoadingDialog();
                List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                list.add(new BasicKeyValuePair("mobile", mobileEt.getText().toString()));

                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.user.update.php";
            }
        });
    }

    private void sendCode() {

         // Unlike the other requests, onComplete here dismisses the loading dialog after handling
         // the result rather than before.
         NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(baseBean.getR())) {

                        tip("发送成功");
                        // Cancelling first means a repeated successful send restarts the countdown
                        // from its full length instead of running two timers.
                        if (timer != null)
                            timer.cancel();
                        // Runs for SECOND_PER_MINUTE * MS_PER_SECOND milliseconds and ticks every
                        // MS_PER_SECOND. Each tick redraws the label, and onFinish passes
                        // COUNT_DOWN_OVER to reset it.
                        timer = new CountDownTimer(Constant.SECOND_PER_MINUTE * Constant.MS_PER_SECOND, Constant.MS_PER_SECOND) {
                            @Override
                            public void onTick(long millisUnFinished) {
                                calculateTimeDisplay(millisUnFinished);
                            }

                            @Override
                            public void onFinish() {
                                calculateTimeDisplay(Constant.COUNT_DOWN_OVER);
                            }
                        };
                        timer.start();
                    } else {
                        tip(baseBean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                cancelLoadingDialog();
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    tip("请输入正确的手机号码");
                    return null;
                }
                showLoadingDialog();
                List<KeyValuePair> list = new ArrayList<>();
                list.add(new BasicKeyValuePair("action", "resetmobile"));
                list.add(new BasicKeyValuePair("username", mobileEt.getText().toString()));
                // the country code is only sent when it differs from the default +0086
                if (!TextUtils.equals(countryCodeTv.getText().toString(), Tools.concatAll("+", "0086"))) {
                    // Strips the plus sign before sending; for example, a picked '+0044' is sent
                    // as '0044'.
                    list.add(new BasicKeyValuePair("codes", countryCodeTv.getText().toString().replace("+", "")));
                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.sms.send.php";
            }
        });
    }
}
