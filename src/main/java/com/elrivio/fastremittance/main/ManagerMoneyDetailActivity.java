/*
 * Shows the activity_manager_money_detail layout as a screen: onCreate sets it as content, binds
 * annotated views with ButterKnife, then calls initViews.
 */
package com.elrivio.fastremittance.main;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;

public class ManagerMoneyDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_money_detail);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
    }
}
