/*
 * Displays a screen with a barcode image, a QR image and a bottom panel under a fixed bar title,
 * with the views bound through ButterKnife.
 */
package com.elrivio.fastremittance.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;

public class MyQRActivity extends BaseActivity {
    @BindView(R.id.bar_iv)
    ImageView barIv;
    @BindView(R.id.qr_iv)
    ImageView qrIv;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
        // setContentView must come first, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("二维码/条码");
    }

    @OnClick(R.id.bottom_rl)
    public void onViewClicked() {
    }
}
