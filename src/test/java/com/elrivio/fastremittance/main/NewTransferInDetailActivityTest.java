/*
 * Tests the transfer-in payment screen that NewTransferInStepOneActivity opens. A coupon chosen in
 * MyCouponListActivity comes back as an activity result and lowers the amount paid. A WeChat
 * payment leaves the order pending and creates no holding. Robolectric does not pass results
 * between activities started separately, so the test copies the list's result into the detail
 * screen itself.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
import android.widget.ListView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.MyCouponListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Store;
import backend.WealthApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewTransferInDetailActivityTest extends AppTestCase {

    /** As NewTransferInStepOneActivity starts it. */
    public static NewTransferInDetailActivity detail(String money, String term) {
        return start(NewTransferInDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewTransferInDetailActivity.class)
                .putExtra("MONEY_DATA", money).putExtra("TIME_DATA", term).putExtra("TYPE_DATA", "0"));
    }

    /** Job 4: the coupon picked in MyCouponListActivity comes back and lowers the payment. */
    @Test
    public void couponLowersThePayment() throws Exception {
        Store.User u = signedInUser("cp1@example.com", "pw");
        u.usd = new BigDecimal("1000.00");
        WealthApi.Coupon coupon = server.store().area(WealthApi.State.class)
                .addCoupon(server.store(), u, "0", "20", "0", "200", "0");
        NewTransferInDetailActivity d = detail("300", "3");
        // The coupon count arrives after the screen opens, so the test waits for the single coupon
        // to show before tapping.
        waitFor(() -> "有1可用".equals(d.couponDisplayTv.getText().toString()));
        click(d.couponRl);
        Intent pick = nextStarted(d);
        assertTrue(pick.getBooleanExtra("ISGETCOUPON", false));

        MyCouponListActivity list = start(MyCouponListActivity.class, pick);
        ListView lv = (ListView) list.findViewById(R.id.data_lv);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        ShadowActivity picked = shadowOf(list);
        // The list must finish with result code 534. That code and the result intent are handed to
        // receiveResult so the detail screen's result handling runs.
        assertEquals(534, picked.getResultCode());
        shadowOf(d).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertEquals("-20.00", d.couponDisplayTv.getText().toString());
        // 300 less the 20 coupon gives the 280 shown as the real payment.
        assertEquals("$280.00", d.realPayMoney.getText().toString());

        click(d.confrimBt);
        waitFor(d::isFinishing);
        // The balance drops by the discounted 280, from 1000 to 720. The holding keeps the full
        // 300 principal and the coupon is marked used.
        assertEquals("720.00", u.usd.toPlainString());
        assertEquals("300.00", server.store().area(WealthApi.State.class).holdingsOf(server.store(), u).get(0).principal.toPlainString());
        assertTrue(coupon.used);
    }

    /** Job 8: paying through WeChat reaches the gateway, which answers unpaid; nothing is held. */
    @Test
    public void wechatPaymentUnpaid() throws Exception {
        Store.User u = signedInUser("wx1@example.com", "pw");
        NewTransferInDetailActivity d = detail("200", "3");
        waitFor(() -> "暂无可用".equals(d.couponDisplayTv.getText().toString()));
        click(d.payModeRl);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.weixin_pay_rl));
        click(d.confrimBt);
        // The gateway reply comes later, so the test waits for the failure toast. Only then does
        // it read the order, which stays pending at 200.
        waitFor(() -> "调用支付网关失败".equals(lastToast()));
        Store.Order order = server.store().ordersOf(u).get(0);
        assertEquals(Store.Order.PENDING, order.status);
        assertEquals("200.00", order.money.toPlainString());
        assertTrue(server.store().area(WealthApi.State.class).holdingsOf(server.store(), u).isEmpty());
    }
}
