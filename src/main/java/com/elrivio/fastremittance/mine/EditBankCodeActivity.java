/*
 * Lets the user edit or remove one saved bank card. onCreate binds the views, sets the title, and
 * fills the three text fields from the bank entry passed in the launching intent. That entry is
 * kept in bankBean, and its id is what both network calls send. The save and unbind buttons each
 * start a POST through NetExcutor. Each request's listener builds the parameters and shows a
 * loading dialog, and its onComplete reports the outcome; on a server OK it returns to
 * BankListActivity and closes this screen.
 */
package com.elrivio.fastremittance.mine;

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
import com.elrivio.fastremittance.mine.bean.BankListBean;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.SoftHideKeyBoardUtil;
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
 * 编辑银行卡
 */

public class EditBankCodeActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.close_titlebar_iv)
    ImageView closeTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.unbind_tv)
    TextView unbindTv;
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
    @BindView(R.id.save_bt)
    Button saveBt;

    /**
     * Bank entry received from the intent. It stays null when the intent has no BANK_DATA extra,
     * and then neither save nor unbind builds a parameter list.
     */
    BankListBean.DataBean bankBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bank_code);
        // Binding must come before getIntentData, which writes into the bound EditText fields.
        ButterKnife.bind(this);

        initViews();

        getIntentData();

    }

    private void initViews() {
        setBarTitle("修改银行卡");

        SoftHideKeyBoardUtil.assistActivity(this);
    }

    /**
     * 获取从上一个页面传过来的数据
     */
    private void getIntentData() {
        // Copies the passed entry's bank_name, bank_user and bank_code values into the editable
        // fields so the user starts from the stored values. Nothing is filled when the intent or
        // the extra is absent.
        Intent intent = getIntent();
        if (intent != null) {
            bankBean = intent.getParcelableExtra("BANK_DATA");

            if (bankBean != null) {
                nameTv.setText(bankBean.getBank_name());
                userTv.setText(bankBean.getBank_user());
                codeTv.setText(bankBean.getBank_code());
            }
        }
    }

    @OnClick({R.id.unbind_tv, R.id.save_bt})
    public void onViewClicked(View view) {
        // Both clickable views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.unbind_tv:
                unbindBankCard();
                break;
            case R.id.save_bt:
                saveBank();
                break;
        }
    }

    /**
     * Sends the edited fields for the card identified by bankBean's id.
     */
    private void saveBank() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public Object submitNetParams() {
                // A bank entry must be loaded and all three fields must be non-empty; otherwise
                // the user is told to complete the form and null is returned instead of a
                // parameter list. A field holding only spaces counts as filled, since
                // TextUtils.isEmpty checks length alone.
                if (bankBean != null
                        && !TextUtils.isEmpty(nameTv.getText())
                        && !TextUtils.isEmpty(codeTv.getText())
                        && !TextUtils.isEmpty(userTv.getText())) {
                    // The loading dialog is shown only on the path that produces parameters.
                    showLoadingDialog();
                    // Starts from the authentication key pairs and appends the card fields, which
                    // are sent as typed, without trimming.
                    List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                    list.add(new BasicKeyValuePair("bank_id", bankBean.getId()));
                    list.add(new BasicKeyValuePair("bank_user", userTv.getText().toString()));
                    list.add(new BasicKeyValuePair("bank_name", nameTv.getText().toString()));
                    list.add(new BasicKeyValuePair("bank_code", codeTv.getText().toString()));
                    return list;
                } else {
                    tip("请填写完整");
                    return null;
                }
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.user.editbank.php";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // Calling equals on the constant makes a null result code count as a failure
                    // rather than throw. In that case the server message is shown.
                    if (Constant.RESULT_OK.equals(baseBean.getR())) {
                        tip("保存成功");
                        // CLEAR_TOP with SINGLE_TOP returns to an existing BankListActivity in the
                        // back stack and removes the activities above it. The intent goes to that
                        // instance rather than to a new one, and finish then closes this screen.
                        Intent intent = new Intent(EditBankCodeActivity.this, BankListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        tip(baseBean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Runs after success, server error and network failure alike, so the dialog is
                // dismissed in each case.
                cancelLoadingDialog();
            }
        });
    }

    /**
     * 解绑银行卡
     */
    private void unbindBankCard() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {

            @Override
            public Object submitNetParams() {
                // Only the card id is needed. Unlike saving, a missing bank entry or empty id
                // returns null silently, with no tip to the user.
                if (bankBean != null
                        && !TextUtils.isEmpty(bankBean.getId())) {
                    showLoadingDialog();
                    List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                    list.add(new BasicKeyValuePair("bank_id", bankBean.getId()));
                    return list;
                } else {
                    return null;
                }
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.user.delbank.php";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            // Outcome handling matches saving: success returns to the bank list; otherwise the
            // server message or the network status note is shown.
            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(baseBean.getR())) {
                        tip("解绑成功");
                        Intent intent = new Intent(EditBankCodeActivity.this, BankListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        tip(baseBean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                cancelLoadingDialog();
            }
        });
    }
}
