/*
 * Binds a phone number to the signed-in user, or replaces the stored one, after an SMS code check.
 * onCreate picks the change or bind wording from UserInfoManger.getMobile, and the country-code
 * row opens MobileCodeSelectActivity, whose result updates countryCodeTv. sendCode requests a
 * code, adding the country code when it differs from the default, and starts a resend countdown.
 * Confirm runs checkCode, whose RESULT_OK chains into save with the auth key pairs; success opens
 * a dialog that logs the user off and returns to MainActivity. One timer field holds the
 * countdown; it is replaced on each send and cancelled in onDestroy.
 */
package com.elrivio.fastremittance.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.elrivio.fastremittance.main.MainActivity;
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

public class NewBindingMobileActivity extends BaseActivity {
    @BindView(R.id.country_code_tv)
    TextView countryCodeTv;
    @BindView(R.id.country_code_rl)
    RelativeLayout countryCodeRl;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.edit_rl)
    LinearLayout editRl;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.confirm_bt)
    Button confirmBt;
    @BindView(R.id.old_mobile_tv)
    TextView oldMobileTv;
    @BindView(R.id.old_mobile_ll)
    LinearLayout oldMobileLl;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    /**
     * Resend countdown, created only after a successful send; an older one is cancelled before it
     * is replaced.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_binding);
        ButterKnife.bind(this);
        initViews();
        // A non-empty stored number switches the screen to change mode and shows the old number;
        // otherwise the old-number row is hidden.
        if(!TextUtils.isEmpty(UserInfoManger.getMobile())) {
            setTitleString("手机号修改");
            oldMobileTv.setText(UserInfoManger.getMobile());
            oldMobileLl.setVisibility(View.VISIBLE);
            hint.setText("请注意，更换手机号后，您的收款账户将变更为更改后的手机号，原手机号则无法收到款项，账户其资金信息不受影响");
        } else {
            hint.setText("请注意，绑定手机号后可同时使用手机号登陆账户，账户资金不受影响");
            setTitleString("手机号绑定");
            oldMobileTv.setText("");
            oldMobileLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling here stops ticks from reaching sendCodeTv once the activity is destroyed.
            timer.cancel();
        }
    }

    /**
     * Shows whole seconds left and disables the link while millisUntilFinished is positive,
     * otherwise restores the request label and enables it. With a divisor of 1000, 59999 truncates
     * to 59.
     */
    public void calculateTimeDisplay(long millisUntilFinished) {
        long lastTime = millisUntilFinished / Constant.MS_PER_SECOND;
        if (millisUntilFinished > 0) {
            sendCodeTv.setText(lastTime + "秒重发");
            sendCodeTv.setEnabled(false);
        } else {
            sendCodeTv.setText("获取验证码");
            sendCodeTv.setEnabled(true);
        }
    }

    /**
     * Has no body, so this screen installs no text watcher or keyboard helper.
     */
    private void initViews() {

    }

    /**
     * Verifies the SMS code for the typed number; only RESULT_OK moves on to save with the current
     * field text. The loading dialog is dismissed before the status is inspected, so it closes on
     * success and failure alike.
     */
    private void checkCode() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean objectData, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(objectData.getR())) {
                        save(mobileEt.getText().toString());
                    } else {
                        tip(objectData.getMsg());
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
                // The number is only checked for emptiness. This body carries action, username and
                // vcode, without the country code.
                if (!TextUtils.isEmpty(mobileEt.getText().toString())) {
                    if (!TextUtils.isEmpty(codeEt.getText())) {
                        showLoadingDialog();
                        List<KeyValuePair> list = new ArrayList<>();
                        list.add(new BasicKeyValuePair("action", "resetmobile"));
                        list.add(new BasicKeyValuePair("username", mobileEt.getText().toString()));
                        list.add(new BasicKeyValuePair("vcode", codeEt.getText().toString()));
                        return list;
                    } else {
                        tip("请输入验证码");
                    }
                } else {
                    tip("请输入正确的手机号");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.remitapi.example/api/api.sms.check.php";
            }
        });
    }

    /**
     * Posts the new number together with the stored auth key pairs; RESULT_OK opens the success
     * dialog, and any other answer shows the server message or the status note.
     */
    private void save(String mobile) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean objectData, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(objectData.getR())) {
                        showSuccess();
                    } else {
                        tip(objectData.getMsg());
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
                // Starts from the list UserInfoManger.getAuthKeyList returns and appends the
                // mobile pair after the auth pairs.
                List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                list.add(new BasicKeyValuePair("mobile", mobile));
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remitapi.example/api/api.user.update.php";
            }
        });
    }

    /**
     * Runs only while isOver() is false. It replaces the inherited chooseDialog after closing any
     * dialog still showing, then sizes and shows the new one.
     */
    private void showSuccess() {
        if (!isOver()) {
            // 首先判断是否有弹窗显示，如果有，则关闭，保证当前显示的弹窗不出现重复的问题。
            if (chooseDialog != null && chooseDialog.isShowing()) {
                chooseDialog.dismiss();
            }
            chooseDialog = new Dialog(this, R.style.SelectDateDialog);
            View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_change_mobile_success, null);
            chooseDialog.setContentView(dialogChooseView);
            chooseDialog.setCancelable(true);
            RelativeLayout operationRl = (RelativeLayout) dialogChooseView.findViewById(R.id.operation_rl);
            operationRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the dialog, logs the user off through UserInfoManger, then returns to
                    // MainActivity with Tools.clearTopBack.
                    dismissChooseDialog();
                    UserInfoManger.logOff();
                    Tools.clearTopBack(NewBindingMobileActivity.this, MainActivity.class);
                }
            });
            // 设置全屏界面可点击取消弹窗。
            chooseDialog.setCanceledOnTouchOutside(true);
            Window window = chooseDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 获取屏幕的显示来获取长度。
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                window.setWindowAnimations(R.style.dialogWindowAnim);   //添加动画
                int screenWidth = dm.widthPixels;
                // Three quarters of the screen width in whole pixels, e.g. 720 * 3 / 4 = 540 on a
                // 720 px screen.
                layoutParams.width = screenWidth * 3 / 4;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
            chooseDialog.show();
        }
    }


    /**
     * Requests an SMS code for the typed number. On RESULT_OK any running countdown is cancelled
     * and a fresh one started, which keeps the link disabled until it finishes.
     * cancelLoadingDialog runs after every outcome.
     */
    private void sendCode() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean objectData, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(objectData.getR())) {
                        tip("发送成功");
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new CountDownTimer(Constant.SECOND_PER_MINUTE * Constant.MS_PER_SECOND, Constant.MS_PER_SECOND) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                calculateTimeDisplay(millisUntilFinished);
                            }

                            @Override
                            public void onFinish() {
                                // Feeds COUNT_DOWN_OVER to calculateTimeDisplay; the link is
                                // re-enabled only if that value is zero or negative.
                                calculateTimeDisplay(Constant.COUNT_DOWN_OVER);
                            }
                        };
                        timer.start();
                    } else {
                        tip(objectData.getMsg());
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
                // An empty number shows a tip and returns null before any loading dialog appears.
                if (!TextUtils.isEmpty(mobileEt.getText().toString())) {
                    showLoadingDialog();
                    List<KeyValuePair> list = new ArrayList<>();
                    list.add(new BasicKeyValuePair("action", "resetmobile"));
                    list.add(new BasicKeyValuePair("username", mobileEt.getText().toString()));
                    // 非默认区号时附带区号
                    if (!TextUtils.equals(countryCodeTv.getText().toString(), Tools.concatAll("+", "0086"))) {
                        // The default is the text Tools.concatAll builds from "+" and "0086". Any
                        // other selection is sent with every '+' removed, so "+0044" goes out as
                        // 0044.
                        list.add(new BasicKeyValuePair("codes", countryCodeTv.getText().toString().replace("+", "")));
                    }
                    return list;
                } else {
                    tip("请输入正确的手机号码");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.remitapi.example/api/api.sms.send.php";
            }
        });
    }

    @OnClick({R.id.country_code_rl, R.id.confirm_bt, R.id.send_code_tv})
    public void onViewClicked(View view) {
        // Routes the three bound clicks; any other view id is ignored.
        switch (view.getId()) {
            case R.id.country_code_rl:
                Intent intent = new Intent(this, MobileCodeSelectActivity.class);
                // onActivityResult does not check request code 3434; the reply is recognised by
                // its result code instead.
                startActivityForResult(intent, 3434);
                break;
            case R.id.confirm_bt:
                checkCode();
                break;
            case R.id.send_code_tv:
                sendCode();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies the pick only when the result code is 4232 and an Intent came back. The
        // RESULT_DATA extra replaces the shown country code, which sendCode reads on its next
        // call.
        if (resultCode == 4232 && data != null) {
            countryCodeTv.setText(data.getStringExtra("RESULT_DATA"));
        }
    }
}
