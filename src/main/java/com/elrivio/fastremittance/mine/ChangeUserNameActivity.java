/*
 * Shows a screen with one text field for a new nickname and a save button, and posts the nickname
 * to the server. onCreate sets the layout, binds the views and sets the bar title. A tap on save
 * runs changeUsername, which hands NetExcutor a CommonNetUIListener that supplies the POST method,
 * the parameters and the endpoint. On a success status with Constant.RESULT_OK, the name is stored
 * through UserInfoManger and the screen closes. Otherwise the server's message or the status note
 * is shown.
 */
package com.elrivio.fastremittance.mine;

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
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.List;

public class ChangeUserNameActivity extends BaseActivity {

    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.save_bt)
    Button saveBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_name);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        setBarTitle("修改昵称");
    }

    @OnClick(R.id.save_bt)
    public void onViewClicked() {
        //保存
        changeUsername();
    }


    /**
     * 更改用户昵称
     */
    private void changeUsername(){
        NetExcutor.executorCommonRequest(this,new CommonNetUIListener<BaseBean>() {

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            // Reads the field when the request is built. A non-empty name opens the loading dialog
            // and is appended under the key username to the auth key list from UserInfoManger. An
            // empty name shows a prompt and returns null instead of a list.
            @Override
            public Object submitNetParams() {
                List<KeyValuePair> kvs = null ;
                if(!TextUtils.isEmpty(usernameEt.getText().toString())){
                    showLoadingDialog();
                    kvs = UserInfoManger.getAuthKeyList();
                    kvs.add(new BasicKeyValuePair("username",usernameEt.getText().toString()));
                }else{
                    tip("请输入昵称");
                }
                return kvs;
            }

            @Override
            public String createUrl() {
                return "https://app.example/api/api.user.update.php";
            }

            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus netRequestStatus) {
                // Dismisses the dialog opened in submitNetParams before any branch, so it closes
                // on both success and failure.
                cancelLoadingDialog();
                if(NetUtils.NetRequestStatus.SUCCESS == netRequestStatus){
                    if(Constant.RESULT_OK.equals(baseBean.getR())){
                        // The name is read again from the field, not from the response, so the
                        // stored value is whatever the field holds when the reply arrives.
                        UserInfoManger.setUserName(usernameEt.getText().toString());
                        finish();
                    }else{
                        tip(baseBean.getMsg());
                    }

                }else{
                    tip(netRequestStatus.getNote());
                }
            }
        });
    }
}
