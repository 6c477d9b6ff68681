/*
 * Robolectric tests of WXPayEntryActivity. fromWeChat builds the intent the WeChat SDK delivers
 * after a payment, with a PayResp in its extras. Each test starts the activity with one error code
 * and checks the toast, that the activity finishes, and which broadcasts the application sent.
 */
package com.elrivio.fastremittance.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.elrivio.fastremittance.AppTestCase;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest extends AppTestCase {

    /** The intent WeChat sends back to the app's WXPayEntryActivity with a pay response. */
    private static Intent fromWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // PayResp writes its fields, errCode among them, into the bundle that becomes the intent's
        // extras.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }


    /** Job 5: a successful WeChat payment is shown and announced with "tts.pay" (tag 0). */
    @Test
    public void successIsShownAndBroadcast() {
        WXPayEntryActivity a = start(WXPayEntryActivity.class, fromWeChat(0));
        // Error code 0 gives the success toast.
        assertEquals("支付成功", lastToast());
        assertTrue(a.isFinishing());
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("tts.pay", sent.getAction());
        // The default of -9 makes a missing tag extra fail instead of passing as 0.
        assertEquals(0, sent.getIntExtra("tag", -9));
    }

    /** A cancelled payment is shown and sends nothing. */
    @Test
    public void cancelIsShownOnly() {
        // Error code -2 gives the cancel toast.
        WXPayEntryActivity a = start(WXPayEntryActivity.class, fromWeChat(-2));
        assertEquals("支付取消", lastToast());
        assertTrue(a.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }
}
