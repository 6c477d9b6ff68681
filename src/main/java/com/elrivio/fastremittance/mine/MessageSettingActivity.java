/*
 * Presents the message push settings screen: a title bar plus eight category checkboxes, each
 * field filled in by ButterKnife from activity_message_setting. onCreate inflates the layout,
 * binds the fields and then sets the bar title. That order matters because the fields are null
 * until bind has run.
 */
package com.elrivio.fastremittance.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;

public class MessageSettingActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView    backTitlebarIv;
    @BindView(R.id.close_titlebar_iv)
    ImageView    closeTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView     titleTitlebarTv;
    @BindView(R.id.title_divider)
    View         titleDivider;
    @BindView(R.id.notice_hint)
    TextView     noticeHint;
    @BindView(R.id.top_hint_rl)
    RelativeLayout topHintRl;
    @BindView(R.id.notice_setting_hint)
    TextView     noticeSettingHint;
    @BindView(R.id.notice_setting_hint_divider)
    View         noticeSettingHintDivider;
    @BindView(R.id.pay_cb)
    CheckBox     payCb;
    @BindView(R.id.receive_cb)
    CheckBox     receiveCb;
    @BindView(R.id.pay_request_cb)
    CheckBox     payRequestCb;
    @BindView(R.id.transfer_in_cb)
    CheckBox     transferInCb;
    @BindView(R.id.transfer_out_cb)
    CheckBox     transferOutCb;
    @BindView(R.id.exchange_cb)
    CheckBox     exchangeCb;
    @BindView(R.id.recharge_cb)
    CheckBox     rechargeCb;
    @BindView(R.id.cash_cb)
    CheckBox     cashCb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        // Binding before initViews means any code in initViews can use the annotated fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("消息推送");

    }
}
