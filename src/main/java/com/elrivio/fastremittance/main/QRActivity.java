/*
 * Shows a camera scanner for QR codes and barcodes inside a fixed frame rather than the full
 * screen, and shows the decoded text each time the scanner reports a result. The activity passes
 * its resume and pause on to the scanner view. A button toggles the flashlight, and the light
 * field keeps the current on or off state between clicks.
 */
package com.elrivio.fastremittance.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.camera.open.CameraFacing;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;

public class QRActivity extends BaseActivity {

    @BindView(R.id.scanner_view)
    ScannerView scannerView;
    @BindView(R.id.open_flash_bt)
    Button openFlashBt;
    @BindView(R.id.my_qr_rl)
    RelativeLayout myQrRl;
    /**
     * Current flashlight state; starts off and is flipped on every flash button click before it is
     * passed to the scanner view.
     */
    private boolean light = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        ButterKnife.bind(this);
        initViews();
        setBarTitle("二维码/条码");
    }

    @Override
    protected void onResume() {
        // Resume and pause are passed to the scanner view so it follows the activity's visibility.
        scannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        scannerView.onPause();
        super.onPause();
    }

    private void initViews() {
        setBarTitle("二维码/条码");
        // The frame is 280 by 280 with a top margin of 100, and the tip text under it asks the
        // user to place the code inside the box.
        ScannerOptions.Builder scannerOptionsBuilder = new ScannerOptions.Builder();
        scannerOptionsBuilder.setScanFullScreen(false);
        scannerOptionsBuilder.setFrameSize(280, 280);
        scannerOptionsBuilder.setFrameTopMargin(100);
        scannerOptionsBuilder.setTipText("将二维码/条码放入方框内，即可自动扫描");
        scannerView.setCameraFacing(CameraFacing.BACK);
        scannerView.setScannerOptions(scannerOptionsBuilder.build());
        scannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
                // Only the raw decoded text is used; the parsed result and the barcode bitmap are
                // ignored.
                tip(rawResult.getText());
            }
        });
    }

    @OnClick({R.id.open_flash_bt, R.id.my_qr_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_flash_bt:
                light = !light;
                //切换手电筒
                scannerView.toggleLight(light);
                // The label names the next action: when the light is off it offers to turn it on,
                // and when it is on it offers to turn it off.
                if (!light) {
                    openFlashBt.setText("开启照明");
                } else {
                    openFlashBt.setText("关闭照明");
                }
                break;
            case R.id.my_qr_rl:
                break;
        }
    }
}
