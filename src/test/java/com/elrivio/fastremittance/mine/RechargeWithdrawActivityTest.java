/*
 * Tests both tabs of RechargeWithdrawActivity against the server. One is a CNY recharge through
 * WeChat that the gateway leaves unpaid. The other is a USD withdrawal to a bound card that ends
 * on WithdrawSuccessActivity.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;

import com.elrivio.fastremittance.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.GatewayApi;
import backend.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RechargeWithdrawActivityTest extends AppTestCase {

    /** Job 5, recharge tab: a CNY recharge through WeChat that the gateway answers unpaid; ¥59 is HK$66.85. */
    @Test
    public void rechargeTabStaysUnpaid() throws Exception {
        Store.User u = signedInUser("rw1@example.com", "pw");
        RechargeWithdrawActivity a = start(RechargeWithdrawActivity.class);
        // The screen opens on the recharge tab, where this amount field and confirm button make
        // the recharge.
        a.withdrawAmountEt.setText("59");
        click(a.confirmWithdrawBt);
        // The order and its gateway trade are created asynchronously; ¥59 converts to HK$66.85,
        // sent as 66.85 × 100 = 6685 cents.
        waitFor(() -> !server.store().ordersOf(u).isEmpty()
                && GatewayApi.NOT_PAID.equals(GatewayApi.tradeState(server.store(), server.store().ordersOf(u).get(0).orderSn)));
        Store.Order order = server.store().ordersOf(u).get(0);
        assertEquals("59.00", order.money.toPlainString());
        assertEquals(Store.CNY, order.currency);
        assertEquals(6685, GatewayApi.totalFee(server.store(), order.orderSn));
        // An unpaid recharge credits nothing to the balance.
        assertEquals("0.00", u.cny.toPlainString());
    }

    /** Job 6, withdraw tab: USD to the card, less the poundage shown; WithdrawSuccessActivity gets the order. */
    @Test
    public void withdrawTabWithdraws() throws Exception {
        Store.User u = newUser("rw2@example.com", "pw");
        u.usd = new BigDecimal("100.00");
        server.store().addBank(u, "李四", "中国银行", "6013820012345678");
        signIn("rw2@example.com", "pw");
        RechargeWithdrawActivity a = start(RechargeWithdrawActivity.class);
        click(a.withdrawRl);
        assertEquals("$100.00", a.balanceTv.getText().toString());
        a.withdrawAmountEt.setText("30");
        // The received amount is recomputed after typing: $30 less $0.15 poundage gives $29.8500,
        // shown to four places.
        waitFor(() -> "$29.8500".equals(a.actualAccountTv.getText().toString()));
        click(a.confirmWithdrawBt);
        waitFor(a::isFinishing);
        Intent next = nextStarted(a);
        assertEquals(WithdrawSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.store().ordersOf(u).get(0).orderSn, next.getStringExtra("order_sn"));
        // The balance drops by the full 30, not by the 29.85 received: 100.00 − 30 = 70.00.
        assertEquals("70.00", u.usd.toPlainString());
    }
}
