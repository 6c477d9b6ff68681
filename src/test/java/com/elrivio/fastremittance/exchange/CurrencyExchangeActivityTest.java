/*
 * Drives the older exchange flow end to end. A signed-in user with 100.00 USD opens the rates and
 * balances hub and taps through to the detail screen. There they pick CNY and exchange 10 USD, and
 * the test checks the rate, the preview and the stored balances.
 */
package com.elrivio.fastremittance.exchange;

import com.elrivio.fastremittance.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CurrencyExchangeActivityTest extends AppTestCase {

    /** Job 2: the rates and balances screen opens the older exchange screen, which exchanges USD → CNY. */
    @Test
    public void showsRatesAndExchanges() throws Exception {
        Store.User u = signedInUser("old1@example.com", "pw");
        u.usd = new BigDecimal("100.00");
        CurrencyExchangeActivity hub = start(CurrencyExchangeActivity.class);
        // The hub fills its balance and rate fields only after a request returns, so the test
        // waits for both before reading the other fields.
        waitFor(() -> "$100.00".equals(hub.dollarBalanceTv.getText().toString())
                && "6.8800".equals(hub.dollarConvertCnyTv.getText().toString()));
        assertEquals("0.1453", hub.cnyConvertDollarTv.getText().toString());
        assertEquals("¥0.00", hub.cnyBalanceTv.getText().toString());

        click(hub.currencyExchangeRl);
        CurrencyExchangeDetailActivity d = start(CurrencyExchangeDetailActivity.class, nextStarted(hub));
        click(d.chinaLl);
        waitFor(() -> "6.8800".equals(d.rateTv.getText().toString()));
        d.exchangeEt.setText("10");
        // The preview is the input times the rate, kept to four decimals: 10 × 6.8800 = 68.8000.
        assertEquals("可以兑换人民币:¥68.8000", d.exchangeDisplayTv.getText().toString());
        click(d.confirmBt);
        waitFor(d::isFinishing);
        assertEquals("兑换成功", lastToast());
        // Stored balances have two decimals: 100.00 − 10 = 90.00 USD, and 68.8000 becomes 68.80
        // CNY.
        assertEquals("90.00", u.usd.toPlainString());
        assertEquals("68.80", u.cny.toPlainString());
    }
}
