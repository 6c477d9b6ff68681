/*
 * Tests CNY and USD exchange on NewExchangeActivity. openWith seeds a user with a given CNY
 * balance, signs in and waits for the rate line. A test then types an amount and taps the button,
 * checking the preview, the toast, both balances and the recorded order.
 */
package com.elrivio.fastremittance.exchange;

import com.elrivio.fastremittance.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class NewExchangeActivityTest extends AppTestCase {

    private static NewExchangeActivity openWith(String email, String cny) throws Exception {
        newUser(email, "pw").cny = new BigDecimal(cny);
        signIn(email, "pw");
        NewExchangeActivity a = start(NewExchangeActivity.class);
        // The rate line appears only after the rate request has answered, so later preview checks
        // run with a known rate.
        waitFor(() -> a.rateTv.getText().toString().equals("汇率：1CNY=0.1453USD"));
        return a;
    }

    /** Job 1: CNY → USD at the stand-in's rate; the preview matches what both balances get. */
    @Test
    public void exchangesCnyToUsd() throws Exception {
        NewExchangeActivity a = openWith("ex1@example.com", "1000.00");
        a.exchangeInputEt.setText("500");
        // The preview is 500 × 0.1453 = 72.65, the same figure later credited to USD.
        assertEquals("72.65", a.exchangeResultInputEt.getText().toString());
        click(a.loginBt);
        waitFor(a::isFinishing);
        assertEquals("兑换成功", lastToast());
        Store.User u = server.store().findUser("ex1@example.com");
        assertEquals("500.00", u.cny.toPlainString());
        // 1000.00 − 500 leaves 500.00 CNY, and the USD side gets exactly the previewed amount.
        assertEquals("72.65", u.usd.toPlainString());
        Store.Order order = server.store().ordersOf(u).get(0);
        assertEquals("6", order.type);
        assertEquals("500.00", order.extra.get("amount"));
    }

    /** More than the balance is refused and nothing moves. */
    @Test
    public void refusesMoreThanTheBalance() throws Exception {
        NewExchangeActivity a = openWith("ex2@example.com", "100.00");
        // Flips the direction to USD → CNY, which the rate line confirms. The user holds no USD,
        // so even 1 is too much.
        click(a.exchangeIv);
        assertEquals("汇率：1USD=6.8800CNY", a.rateTv.getText().toString());
        a.exchangeInputEt.setText("1");
        click(a.loginBt);
        waitFor(() -> "余额不足".equals(lastToast()));
        assertFalse(a.isFinishing());
        Store.User u = server.store().findUser("ex2@example.com");
        assertEquals("100.00", u.cny.toPlainString());
        // Neither balance moves after the refusal.
        assertEquals("0.00", u.usd.toPlainString());
    }
}
