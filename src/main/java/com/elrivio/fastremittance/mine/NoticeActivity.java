/*
 * Shows one notice passed in by the opening screen: onCreate inflates the layout and binds
 * contentTv, then reads the intent so the view exists before its text is set.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.bean.WebBean;

/**
 * 公告详情：消息列表里的通知（WEB_BEAN 的标题和内容）
 */
public class NoticeActivity extends BaseActivity {

    @BindView(R.id.content_tv)
    TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When there is no intent or no WEB_BEAN extra, nothing is set, and the bar title and
            // text keep their layout defaults.
            WebBean webBean = (WebBean) intent.getSerializableExtra("WEB_BEAN");
            if (webBean != null) {
                setBarTitle(webBean.getTitle());
                contentTv.setText(webBean.getData());
            }
        }
    }
}
