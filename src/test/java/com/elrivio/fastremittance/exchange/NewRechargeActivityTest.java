/*
 * Checks a CNY recharge through WeChat when the payment gateway reports the trade as unpaid. The
 * recharge is recorded as a pending order, and no money is credited.
 */
package com.elrivio.fastremittance.exchange;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.GatewayApi;
import backend.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewRechargeActivityTest extends AppTestCase {

    /** Job 5: a CNY recharge through WeChat: the gateway answers unpaid, the screen says so, no money moves. */
    @Test
    public void wechatRechargeStaysUnpaid() throws Exception {
        Store.User u = signedInUser("wxr@example.com", "pw");
        NewRechargeActivity a = start(NewRechargeActivity.class);
        click(a.rechargeModeRl);
        // The CNY row in the recharge mode dialog sets the currency, which the input hint then
        // names.
        click(dialog().findViewById(R.id.cny_uptype_rl));
        assertEquals("请输入充值金额(CNY)", a.moneyInputEt.getHint().toString());
        a.moneyInputEt.setText("100");
        click(a.rechargeBt);
        // The toast appears once the gateway's unpaid answer is back, so it marks the end of the
        // request chain.
        waitFor(() -> "支付网关异常".equals(lastToast()));
        Store.Order order = server.store().ordersOf(u).get(0);
        assertEquals("1", order.type);
        assertEquals(Store.CNY, order.currency);
        assertEquals(Store.Order.PENDING, order.status);
        // Asks the gateway directly, by order number, whether the trade is paid. This confirms the
        // order is unpaid there and not only in the store.
        assertEquals(GatewayApi.NOT_PAID, GatewayApi.tradeState(server.store(), order.orderSn));
        // A pending recharge credits nothing.
        assertEquals("0.00", u.cny.toPlainString());
    }
}
