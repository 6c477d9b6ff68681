/*
 * Drives OrderConfirmPayActivity, the screen where a payer settles a request order, against the
 * server's store. Each test builds a type "5" order, signs in as the payer and opens the screen
 * through confirm(). It then ticks a payment method and presses confirm. Paying from the balance
 * settles the order before the click returns, while WeChat only leaves an unpaid trade at the
 * gateway and a pending order.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.PayTestCase;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.pay.PaySuccessActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.GatewayApi;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Paying a request on the order confirm screen (RECORD_DETAIL = the order as api.trad.detail gives it). */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmPayActivityTest extends PayTestCase {

    /** The confirm screen opened on this order. */
    private static OrderConfirmPayActivity confirm(Store.Order order) {
        // Writing order.json() out with Gson and parsing it back as an OrderBean gives the screen
        // the bean type its RECORD_DETAIL extra is read as, not the store's own order object.
        Gson gson = new Gson();
        Intent intent = intent(OrderConfirmPayActivity.class);
        intent.putExtra("RECORD_DETAIL", gson.fromJson(gson.toJson(order.json()), MessageListBean.DataBean.OrderBean.class));
        return start(OrderConfirmPayActivity.class, intent);
    }

    @Test
    public void paysARequestFromTheBalanceAlone() throws Exception {
        Store.User requester = newUser("landlord@example.com", "secret1");
        Store.User payer = rich("tenant@example.com", "0", "50");
        Store.Order order = server.store().newOrder("5", requester, payer, requester, Store.CNY, new BigDecimal("20"));
        // The screen shows this amount field, so it has to agree with the order money: 20 is given
        // as "20.00".
        order.extra.put("amount", "20.00");
        signIn("tenant@example.com", "secret1");
        OrderConfirmPayActivity confirm = confirm(order);
        assertEquals("20.00", text(confirm, R.id.amount_tv));
        assertEquals("CNY", text(confirm, R.id.unit_tv));
        // Confirm stays disabled until a payment method is ticked.
        assertFalse(confirm.findViewById(R.id.confirm_payment_bt).isEnabled());
        click(confirm.findViewById(R.id.balance_cb));
        assertTrue(confirm.findViewById(R.id.confirm_payment_bt).isEnabled());
        click(confirm.findViewById(R.id.confirm_payment_bt));
        assertEquals(PaySuccessActivity.class.getName(), started(confirm).getComponent().getClassName());
        assertEquals(Store.Order.DONE, order.status);
        // Paying ¥20 from the balance leaves the payer 30.00 and credits the requester 20.00, with
        // no gateway trade.
        assertEquals("30.00", Store.format(payer.cny));
        assertEquals("20.00", Store.format(requester.cny));
    }

    /** ¥59 is HK$66.85, which the gateway must get as 6685 cents. */
    @Test
    public void aRequestPaidByWeChatAloneGoesToTheGateway() throws Exception {
        Store.User requester = newUser("grocer@example.com", "secret1");
        Store.User payer = newUser("cook@example.com", "secret1");
        Store.Order order = server.store().newOrder("5", requester, payer, requester, Store.CNY, new BigDecimal("59"));
        order.extra.put("amount", "59.00");
        signIn("cook@example.com", "secret1");
        OrderConfirmPayActivity confirm = confirm(order);
        click(confirm.findViewById(R.id.weixin_cb));
        assertTrue(confirm.findViewById(R.id.confirm_payment_bt).isEnabled());
        click(confirm.findViewById(R.id.confirm_payment_bt));
        // The gateway call is made off the test thread, so the test polls until the store holds a
        // trade for this order number.
        waitFor(() -> GatewayApi.tradeState(server.store(), order.orderSn) != null);
        assertEquals(GatewayApi.NOT_PAID, GatewayApi.tradeState(server.store(), order.orderSn));
        assertEquals(6685, GatewayApi.totalFee(server.store(), order.orderSn));
        // An unpaid gateway trade leaves the order pending rather than done.
        assertEquals(Store.Order.PENDING, order.status);
    }
}
