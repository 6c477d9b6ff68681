/*
 * Sets up the account settings screen. onCreate inflates its layout, lets ButterKnife fill the
 * avatar, phone text, list and log-off button fields, and then sets the bar title.
 */
package com.elrivio.fastremittance.mtfour;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MTFourBaseActivity;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 类描述		：账户设置
 */

public class MTAccountSettingActivity extends MTFourBaseActivity {

    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.info_lv)
    ListViewInScroll infoLv;
    @BindView(R.id.safe_logoff_bt)
    Button safeLogoffBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_account_setting);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("账户设置");
    }

    /**
     * Attached by ButterKnife to clicks on safe_logoff_bt during the bind call in onCreate.
     */
    @OnClick(R.id.safe_logoff_bt)
    public void onViewClicked() {
    }
}
