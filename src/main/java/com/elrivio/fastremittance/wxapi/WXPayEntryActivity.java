/*
 * Receives the WeChat SDK's payment result and passes success on to the rest of the app. onCreate
 * creates the API handle with the app ID and hands it the launching intent. onNewIntent does the
 * same for any later intent. Either way the SDK calls back into onResp, which acts only on pay
 * responses: it shows a toast for the outcome, broadcasts "tts.pay" with tag 0 on success, and
 * finishes the activity in every case.
 */
package com.elrivio.fastremittance.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements
        IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("正在确认支付请稍等");
        setContentView(R.layout.activity_wxpayresult);
        // The handle is kept in a field because onNewIntent reuses it, so it must be created here
        // before any new intent arrives.
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID);
        try {
            // If the SDK cannot handle the launch intent, the exception is printed instead of
            // crashing the activity.
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest intent rather
        // than the one that launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent payResult = new Intent("tts.pay");
            // Limiting the broadcast to this app's own package keeps receivers in other apps from
            // getting the result.
            payResult.setPackage(getPackageName());
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Toast.makeText(WXPayEntryActivity.this, "支付成功",
                            Toast.LENGTH_SHORT).show();
                    // Tag 0 tells the receiver of "tts.pay" that the payment succeeded.
                    payResult.putExtra("tag", 0);
                    sendBroadcast(payResult);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    payResult.putExtra("tag", -1);
                    Toast.makeText(WXPayEntryActivity.this, "支付错误",
                            Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(WXPayEntryActivity.this, "支付取消",
                            Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                // Any error code not handled above ends up here.
                default:
                    payResult.putExtra("tag", -5);
                    Toast.makeText(WXPayEntryActivity.this, "支付错误",
                            Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    }
}
