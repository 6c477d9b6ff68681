/*
 * Screen for entering a contact's name and email and posting them, with the user's auth key pairs,
 * to a contact-add endpoint through NetExcutor. The confirm button calls onViewClicked, which
 * calls save. save hands NetExcutor a listener that supplies the POST method, the URL and the
 * parameters, and that receives the parsed BaseBean. Input is checked inside submitNetParams
 * before the loading dialog is shown. The screen closes only when the server's result code matches
 * Constant.RESULT_OK.
 */
package com.elrivio.fastremittance.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.InputCheckUtil;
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
 * 添加收付款人
 */

public class AddPayReceiptContactActivity extends BaseActivity {

    /**
     * The generated _ViewBinding class assigns these fields directly during ButterKnife.bind, so
     * they cannot be made private.
     */
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.confirm_bt)
    Button confirmBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pay_receipt_contact);
        // Binding must come after setContentView, because the views are looked up by id in the
        // inflated layout.
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        setBarTitle("添加收付款人");
    }

    /**
     * The generated binding attaches this handler through a DebouncingOnClickListener, not through
     * this annotation at runtime.
     */
    @OnClick({R.id.confirm_bt})
    public void onViewClicked() {
        save();
    }

    /***
     * 保存
     */
    private void save() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean data, NetUtils.NetRequestStatus status) {
                // The dialog is dismissed before the status is checked, so it closes on network
                // failure as well as on a server error.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    // Any result code other than RESULT_OK keeps the screen open and shows the
                    // server's message, so the user can correct the input and retry.
                    if (Constant.RESULT_OK.equals(data.getR())) {
                        finish();
                    } else {
                        tip(data.getMsg());
                    }
                } else {
                    // On a non-success status only the status note is shown, and data is not read.
                    tip(status.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // The name is checked before the email, so at most one tip appears per tap. Both
                // failure paths return null before showLoadingDialog, so no dialog is left open.
                if (TextUtils.isEmpty(nameEt.getText().toString())) {
                    tip("请输入姓名");
                    return null;
                }
                if (!InputCheckUtil.checkEmail(emailEt.getText().toString())) {
                    tip("请输入正确邮箱");
                    return null;
                }
                showLoadingDialog();
                // The auth key list is the base of the request body, and email and name are
                // appended to it with add.
                List<KeyValuePair> postData = UserInfoManger.getAuthKeyList();
                postData.add(new BasicKeyValuePair("email", emailEt.getText().toString()));
                postData.add(new BasicKeyValuePair("name", nameEt.getText().toString()));
                return postData;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.contact.add.php";
            }
        });
    }
}
