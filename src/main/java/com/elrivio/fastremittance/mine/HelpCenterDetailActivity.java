/*
 * Shows one help question and its answer, taken from the SonHelpBean parcel passed under
 * HELP_CENTER_BEAN. The bar title is fixed.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.bean.HelpListBean;

/**
 * 帮助中心详情：一个问题和它的解答
 */
public class HelpCenterDetailActivity extends BaseActivity {

    /**
     * Callers must use this extra key when they put the SonHelpBean into the Intent.
     */
    public static final String HELP_CENTER_BEAN = "HELP_CENTER_BEAN";

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center_detail);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("帮助中心");
        Intent intent = getIntent();
        if (intent != null) {
            // getParcelableExtra returns null when the key is absent.
            HelpListBean.DataBean.SonHelpBean sonHelpBean = intent.getParcelableExtra(HELP_CENTER_BEAN);
            // With no bean, the two texts keep their layout contents rather than being set to
            // null.
            if (sonHelpBean != null) {
                titleTv.setText(sonHelpBean.getTitle());
                contentTv.setText(sonHelpBean.getContent());
            }
        }
    }
}
