/*
 * Second step of password recovery. It takes the email and verification code passed in the Intent,
 * lets the user type a new password twice, and posts all three to the reset endpoint. onCreate
 * binds the views, hides the old-password field and reads the extras. A click on the confirm
 * button starts the request through NetExcutor, whose listener supplies the method, URL and
 * parameters and handles the reply. On success UserInfoManger.logOff runs and the screen closes.
 */
package com.elrivio.fastremittance.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.bean.LoginBean;
import com.elrivio.fastremittance.utils.SoftHideKeyBoardUtil;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class ForgetConfirmPasswordActivity extends BaseActivity {


    /**
     * Bound because the layout contains it, then hidden in initViews; the reset request sends no
     * old password.
     */
    @BindView(R.id.old_password_et)
    EditText oldPasswordEt;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;
    @BindView(R.id.confirm_password_et)
    EditText confirmPasswordEt;
    @BindView(R.id.confirm_change_bt)
    Button confirmChangeBt;
    /**
     * Both come from the launching Intent and stay null if the extras are missing; they are sent
     * unchanged alongside the new password.
     */
    private String email;
    private String vcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_password);
        ButterKnife.bind(this);
        initViews();
        // Runs before any click can reach changeLoginPassword, so email and vcode are already set
        // when the parameters are built.
        getIntentData();
    }

    private void getIntentData() {
        Intent intent =getIntent();
        if (intent!=null){
                  email=intent.getStringExtra("email");
                  vcode=intent.getStringExtra("vcode");
        }
    }

    private void initViews() {
        SoftHideKeyBoardUtil.assistActivity(this);
        oldPasswordEt.setVisibility(View.GONE);
        setBarTitle("密码找回");
    }



    @OnClick(R.id.confirm_change_bt)
    public void onViewClicked() {
        changeLoginPassword();

    }

    private void changeLoginPassword() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<LoginBean>() {
            @Override
            public void onComplete(LoginBean response, NetUtils.NetRequestStatus status) {
                // Closes the dialog opened in submitNetParams on every outcome, before the status
                // is examined.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(response.getR())) {
                        tip("修改成功");
                        UserInfoManger.logOff();
                        finish();
                    } else {
                        tip(response.getMsg());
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
               // Validation happens here. An empty password or a mismatched confirmation shows a
               // tip and returns null instead of a parameter list, and the loading dialog is shown
               // only once both checks pass. For example, a new password of abc1 with abc as
               // confirmation fails TextUtils.equals, which compares the two texts character by
               // character.
               if (!TextUtils.isEmpty(newPasswordEt.getText().toString())){
                   if (TextUtils.equals(newPasswordEt.getText(),confirmPasswordEt.getText())){
                     showLoadingDialog();
                       List<BasicKeyValuePair> parms = new ArrayList<>();
                       parms.add(new BasicKeyValuePair("email", email));
                       parms.add(new BasicKeyValuePair("pwd", newPasswordEt.getText().toString()));
                       parms.add(new BasicKeyValuePair("vcode", vcode));
                       return parms;
                   }else{
                       tip("请确认新密码一致");
                   }
               }else{
                   tip("请输入新密码");
               }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.remitserver.example/api/api.user.fpwd.php";
            }
        });
    }
}
