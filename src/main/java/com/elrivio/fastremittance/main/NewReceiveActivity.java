/*
 * Lets the signed-in user request money from another user whose email comes in the launching
 * intent. On create, the email is shown and sent to the user-search endpoint; the first match
 * supplies the payer id, avatar and email in the header. The unit icon opens a bottom dialog that
 * sets uptype to "cny" or "usd", which drives the amount hint and the currency symbol. The receive
 * button posts payer, amount, uptype and optional message, and on success opens
 * ReceiveSuccessActivity with the returned order number and closes this screen.
 */
package com.elrivio.fastremittance.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.adapter.MoneyTextWatcher;
import com.elrivio.fastremittance.main.bean.ReceiveResultBean;
import com.elrivio.fastremittance.pay.ReceiveSuccessActivity;
import com.elrivio.fastremittance.pay.bean.RelateUserBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewReceiveActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.intput_money_iv)
    ImageView intputMoneyIv;
    @BindView(R.id.unit_iv)
    ImageView unitIv;
    @BindView(R.id.money_input_et)
    EditText moneyInputEt;
    @BindView(R.id.input_rl)
    RelativeLayout inputRl;
    @BindView(R.id.leave_message_iv)
    ImageView leaveMessageIv;
    @BindView(R.id.leave_message_et)
    EditText leaveMessageEt;
    @BindView(R.id.leave_message_rl)
    RelativeLayout leaveMessageRl;
    @BindView(R.id.receive_bt)
    Button receiveBt;
    @BindView(R.id.real_unit_tv)
    TextView realUnitTv;

    /**
     * Payer email from the intent extra, sent as drawee_email; it is null if the extra was absent.
     */
    private String email;
    /**
     * Payer id from the first search hit; stays null until a search succeeds, and receive() sends
     * "0" in its place.
     */
    private String userId;
    /**
     * Currency code, only ever "usd" or "cny"; it starts as "usd", so the symbol label reads "$"
     * until CNY is picked.
     */
    private String uptype = "usd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_receive);
        ButterKnife.bind(this);
        // Views are bound before getIntentData(), which writes nameTv and starts the search whose
        // callback fills profileImage.
        initViews();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            email = intent.getStringExtra(NewPayReceiveActivity.EMAIL);
            // Shows the raw email at once; a successful search later replaces it with the email
            // the server returns.
            nameTv.setText(email);
            if (!TextUtils.isEmpty(email)) {
                getSearchReulst(email);
            }
        }

    }

    /**
     * Posts the auth key list plus "keywords" and uses only the first hit. An empty or null list
     * leaves the header unchanged. A non-OK result code or a failed request shows the message
     * through tip().
     */
    private void getSearchReulst(final String search) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<RelateUserBean>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                list.add(new BasicKeyValuePair("keywords", search));
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.payments.example/api/api.user.search.php";
            }

            @Override
            public void onComplete(RelateUserBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        List<RelateUserBean.DataBean> dataBeans = bean.getData();
                        if (dataBeans != null && !dataBeans.isEmpty()) {
                            RelateUserBean.DataBean dataBean = dataBeans.get(0);
                            if (dataBean != null) {
                                userId = dataBean.getId();
                                String url = dataBean.getAvatar();
                                // An empty avatar value falls back to the bundled default head
                                // image; otherwise the value goes through Tools.getImageUrl before
                                // Glide loads it.
                                if (!TextUtils.isEmpty(url)) {
                                    Glide.with(NewReceiveActivity.this).load(Tools.getImageUrl(url)).into(profileImage);
                                } else {
                                    profileImage.setImageResource(R.drawable.ic_default_head);
                                }
                                nameTv.setText(dataBean.getEmail());
                            }
                        }
                    } else {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }
        });

    }

    private void initViews() {
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher(moneyInputEt);
        moneyInputEt.addTextChangedListener(moneyTextWatcher);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen redraws the symbol from the current
        // uptype.
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        // "cny" maps to "¥"; any other value, including the default "usd", maps to "$".
        realUnitTv.setText(TextUtils.equals(uptype, "cny") ? "¥" : "$");
    }

    @OnClick({R.id.unit_iv, R.id.receive_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unit_iv:
                showUptypeSelect();
                break;
            case R.id.receive_bt:
                receive();
                break;
        }
    }

    private void showUptypeSelect() {
        if (isOver()) {
            return;
        }
        // Closes any dialog still showing before the inherited chooseDialog field is replaced, so
        // no older instance stays on screen.
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
        chooseDialog = new Dialog(this, R.style.SelectDateDialog);

        View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_uptype_select, null);

        chooseDialog.setContentView(dialogChooseView);
        chooseDialog.setCancelable(true);
        final CheckBox cnyCheckIv = (CheckBox) dialogChooseView.findViewById(R.id.cny_check_iv);
        // Initial states are set before listeners are attached, so they fire no callbacks; one box
        // starts checked because uptype is always "cny" or "usd".
        cnyCheckIv.setChecked(TextUtils.equals(uptype, "cny"));
        final CheckBox usdCheckIv = (CheckBox) dialogChooseView.findViewById(R.id.usd_check_iv);
        usdCheckIv.setChecked(TextUtils.equals(uptype, "usd"));
        // Acts only on the checked transition. It unchecks the other box, whose listener then sees
        // false and does nothing. Example: with uptype "usd", tapping the CNY row checks this box
        // and clears USD; uptype becomes "cny", the hint switches to the CNY text and the label to
        // "¥".
        cnyCheckIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    usdCheckIv.setChecked(false);
                    uptype = cnyCheckIv.isChecked() ? "cny" : "usd";
                    moneyInputEt.setHint(cnyCheckIv.isChecked() ? "请输入金额(CNY)" : "请输入金额(USD)");
                    realUnitTv.setText(TextUtils.equals(uptype, "cny") ? "¥" : "$");
                    dismissChooseDialog();
                }
            }
        });
        // Mirror of the CNY listener: uptype is read from the CNY box, which was just unchecked,
        // so it becomes "usd".
        usdCheckIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cnyCheckIv.setChecked(false);
                    uptype = cnyCheckIv.isChecked() ? "cny" : "usd";
                    moneyInputEt.setHint(cnyCheckIv.isChecked() ? "请输入金额(CNY)" : "请输入金额(USD)");
                    realUnitTv.setText(TextUtils.equals(uptype, "cny") ? "¥" : "$");
                    dismissChooseDialog();
                }
            }
        });
        // Re-derives uptype from the initial check state, which leaves it unchanged, and syncs the
        // amount hint even if the dialog is closed without a choice.
        uptype = cnyCheckIv.isChecked() ? "cny" : "usd";
        moneyInputEt.setHint(cnyCheckIv.isChecked() ? "请输入金额(CNY)" : "请输入金额(USD)");
        RelativeLayout cnyUptypeRl = (RelativeLayout) dialogChooseView.findViewById(R.id.cny_uptype_rl);
        // Tapping a row checks its box and triggers the listener above; tapping the
        // already-checked row changes no state, so no callback fires.
        cnyUptypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cnyCheckIv.setChecked(true);
            }
        });
        RelativeLayout usdUptypeRl = (RelativeLayout) dialogChooseView.findViewById(R.id.usd_uptype_rl);
        usdUptypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usdCheckIv.setChecked(true);
            }
        });
        chooseDialog.setCanceledOnTouchOutside(true);
        // Full screen width, wrapped height and bottom gravity make the dialog sit along the
        // bottom edge.
        Window window = chooseDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            int screenWidth = dm.widthPixels;
            layoutParams.width = screenWidth;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        chooseDialog.show();
    }


    /**
     * submitNetParams both validates the amount and builds the body, so the loading dialog appears
     * only when the amount passes.
     */
    public void receive() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ReceiveResultBean>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> list = null;
                // Rejects an empty amount or one that parses to exactly zero, such as "0" or
                // "0.00"; then tip() shows the error and list stays null.
                if (TextUtils.isEmpty(moneyInputEt.getText()) || Double.compare(0, Double.parseDouble(moneyInputEt.getText().toString())) == 0) {
                    tip("请输入正确的金额");
                } else {
                    showLoadingDialog();
                    list = UserInfoManger.getAuthKeyList();
                    list.add(new BasicKeyValuePair("drawee_id", TextUtils.isEmpty(userId) ? "0" : userId));
                    list.add(new BasicKeyValuePair("drawee_email", email));
                    list.add(new BasicKeyValuePair("money", moneyInputEt.getText().toString()));
                    list.add(new BasicKeyValuePair("uptype", uptype));
                    // "mark" is added only for a non-empty message, so the key is otherwise
                    // absent.
                    if (!TextUtils.isEmpty(leaveMessageEt.getText())) {
                        list.add(new BasicKeyValuePair("mark", leaveMessageEt.getText().toString()));
                    }
                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.payments.example/api/api.trad.drawee.php";
            }

            @Override
            public void onComplete(ReceiveResultBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Cancelled first on every outcome: success, server error or network failure.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        Intent intent = new Intent(NewReceiveActivity.this, ReceiveSuccessActivity.class);
                        // The order number goes to the success screen under "order_sn", and
                        // finish() keeps Back from returning to the submitted form.
                        intent.putExtra("order_sn",bean.getOrder_sn());
                        startActivity(intent);
                        finish();
                    } else {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }
        });
    }
}
