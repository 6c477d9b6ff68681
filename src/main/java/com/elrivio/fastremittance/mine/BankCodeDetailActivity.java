/*
 * Shows one bound bank card, read from the Parcelable "BANK_DATA" extra, in three read-only text
 * views and offers edit and unbind actions. The edit button passes the same bean to
 * EditBankCodeActivity through the result-request helper of BaseActivity. Unbind posts the card's
 * id with the user's auth key pairs to the delete-bank endpoint, then shows a success tip and
 * closes on an OK result, or shows the server message or the network note. Both actions depend on
 * bean, which is set only by getIntentData.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

public class BankCodeDetailActivity extends BaseActivity {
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
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_divider_v)
    View nameDividerV;
    @BindView(R.id.user_hint_tv)
    TextView userHintTv;
    @BindView(R.id.user_tv)
    TextView userTv;
    @BindView(R.id.user_divider_v)
    View userDividerV;
    @BindView(R.id.code_hint_tv)
    TextView codeHintTv;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.edit_bank_bt)
    Button editBankBt;
    @BindView(R.id.unbind_tv)
    TextView unbindTv;
    /**
     * Card data received from the caller; it stays null when the intent has no "BANK_DATA" extra.
     */
    BankListBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_code_detail);
        ButterKnife.bind(this);
        initViews();
        // Intent data is read last because it writes into the text views that ButterKnife.bind has
        // just filled.
        getIntentData();
    }

    private void initViews() {
        setBarTitle("银行卡详情");
        SoftHideKeyBoardUtil.assistActivity(this);
    }


    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The same "BANK_DATA" key is reused when the bean is forwarded to the edit screen.
            bean = intent.getParcelableExtra("BANK_DATA");
            if (bean != null) {
                nameTv.setText(bean.getBank_name());
                userTv.setText(bean.getBank_user());
                codeTv.setText(bean.getBank_code());
            }
        }
    }


    @OnClick({R.id.unbind_tv, R.id.edit_bank_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unbind_tv:
                unbindBankCard();
                break;
            case R.id.edit_bank_bt:
                // With no bean, the edit button does nothing.
                if (bean != null) {
                    Intent intent = new Intent(this, EditBankCodeActivity.class);
                    intent.putExtra("BANK_DATA", bean);
                    // The outcome of the edit screen arrives in handleSingleResult.
                    startActivityRequestResultSingle(intent);
                }
                break;
        }
    }

    /**
     * Receives the edit screen's result; it changes nothing here, so the fields keep the values
     * from the original extra.
     */
    @Override
    public void handleSingleResult(Intent data) {
    }


    /**
     * 解绑银行卡
     */
    private void unbindBankCard() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public Object submitNetParams() {
                // The list stays null unless a bean with a non-empty id exists, and only then is
                // the loading dialog shown.
                List<KeyValuePair> list = null;
                if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                    showLoadingDialog();
                    list = UserInfoManger.getAuthKeyList();
                    // Only the card's id is sent, after the auth pairs, under the key bank_id.
                    list.add(new BasicKeyValuePair("bank_id", bean.getId()));
                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.transfer-service.example/api/api.user.delbank.php";
            }

            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(baseBean.getR())) {
                        // The success tip is shown before finishing, so it appears as the screen
                        // closes.
                        tip("解绑成功");
                        finish();
                    } else {
                        tip(baseBean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Runs after finish() on success; finish only schedules the close, so the dialog
                // is still dismissed on every path.
                cancelLoadingDialog();
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }
        });
    }

}
