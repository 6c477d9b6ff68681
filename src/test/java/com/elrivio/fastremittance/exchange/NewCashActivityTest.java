/*
 * Covers withdrawal on NewCashActivity against the in-process server store. The open helper seeds
 * a user with 100.00 USD and one bound card, signs in and waits until the fee text has loaded.
 * Each test then types an amount and taps the cash button. It checks the recorded order, the
 * balance and the screen that follows, or the refusal when the balance is too low.
 */
package com.elrivio.fastremittance.exchange;

import android.content.Intent;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.MessageDetailActivity;
import com.elrivio.fastremittance.mine.WithdrawSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class NewCashActivityTest extends AppTestCase {

    /**
     * Seeds the store before signing in, so the screen's first requests already see the balance
     * and the card.
     */
    private static NewCashActivity open(String email) throws Exception {
        Store.User u = newUser(email, "pw");
        u.usd = new BigDecimal("100.00");
        server.store().addBank(u, "张三", "招商银行", "6225880112345678");
        signIn(email, "pw");
        NewCashActivity a = start(NewCashActivity.class);
        // The fee note is filled from a server reply, so waiting for it makes sure setup is done
        // before any input.
        waitFor(() -> "提现手续费为提现金额的0.5%".equals(a.extraMoneyDetailTv.getText().toString()));
        return a;
    }

    /** Job 6: withdrawing USD to the card: the balance falls and WithdrawSuccessActivity leads to the order. */
    @Test
    public void withdrawsToCard() throws Exception {
        NewCashActivity a = open("cash1@example.com");
        a.moneyInputEt.setText("100");
        // The amount received is the input less the 0.5% fee: 100 − 0.50 = 99.50.
        assertEquals("$99.50", a.realInTv.getText().toString());
        click(a.cashBt);
        waitFor(a::isFinishing);
        // The success screen is started with the new order's number as the order_sn extra.
        Intent next = nextStarted(a);
        Store.User u = server.store().findUser("cash1@example.com");
        Store.Order order = server.store().ordersOf(u).get(0);
        assertEquals(order.orderSn, next.getStringExtra("order_sn"));
        assertEquals("3", order.type);
        assertEquals("0.50", order.extra.get("poundage"));
        // The whole 100.00, fee included, leaves the balance, so it ends at 0.00.
        assertEquals("0.00", u.usd.toPlainString());

        WithdrawSuccessActivity done = start(WithdrawSuccessActivity.class, next);
        // The success screen's look-order link opens MessageDetailActivity with the same order
        // number under RECORD_DETAIL.
        click(done.findViewById(R.id.look_order_tv));
        Intent detail = nextStarted(done);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.orderSn, detail.getStringExtra("RECORD_DETAIL"));
    }

    /** Withdrawing more than the CNY balance is refused. */
    @Test
    public void refusesMoreThanTheBalance() throws Exception {
        NewCashActivity a = open("cash2@example.com");
        // The unit icon switches the currency to CNY. This user holds no CNY, so any positive
        // amount is over the balance.
        click(a.unitIv);
        assertEquals("CNY", a.unitHintTv.getText().toString());
        a.moneyInputEt.setText("10");
        click(a.cashBt);
        waitFor(() -> "余额不足".equals(lastToast()));
        assertFalse(a.isFinishing());
        // After the refusal the USD balance is unchanged.
        assertEquals("100.00", server.store().findUser("cash2@example.com").usd.toPlainString());
    }
}
