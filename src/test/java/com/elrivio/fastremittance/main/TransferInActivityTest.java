/*
 * Robolectric tests of the transfer-in screens, run against the test backend's Store. Each test
 * seeds a user's USD and CNY balances, signs in, drives the screens and then checks the balances
 * left in the Store objects. The USD that the balance lacks is paid in CNY at the USD_CNY rate,
 * which the asserted numbers show to be 6.88.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.main.bean.TransferInBean;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransferInActivityTest extends AppTestCase {

    /**
     * Job 7: the older flow pays from the USD balance when it covers the amount; otherwise
     * TransferInDetailActivity pays from the balance, CNY covering what USD lacks.
     */
    @Test
    public void olderFlowPaysFromTheBalance() throws Exception {
        Store.User u = newUser("ti1@example.com", "pw");
        u.usd = new BigDecimal("150.00");
        u.cny = new BigDecimal("2000.00");
        signIn("ti1@example.com", "pw");
        TransferInActivity a = start(TransferInActivity.class);
        a.transferTimeEt.setText("6");
        a.transferAccountEt.setText("100");
        click(a.confirmTransferBt);
        // A 100 USD transfer fits the 150 USD balance, so it is paid on this screen and the shown
        // balance drops to $50.00.
        waitFor(() -> "$50.00".equals(a.accountTv.getText().toString()));
        assertEquals("转入成功!", lastToast());

        // 300 is more than the 50 USD left, so confirming starts TransferInDetailActivity with a
        // TransferInBean under "TRANSFER_DATA" instead of paying here.
        a.transferAccountEt.setText("300");
        click(a.confirmTransferBt);
        Intent pay = nextStarted(a);
        assertEquals("300", ((TransferInBean) pay.getParcelableExtra("TRANSFER_DATA")).getMoney());
        TransferInDetailActivity d = start(TransferInDetailActivity.class, pay);
        // The balance checkbox starts ticked, so confirming pays without further choices.
        assertTrue(d.balanceCb.isChecked());
        click(d.confirmPaymentBt);
        waitFor(d::isFinishing);
        // The remaining 50 USD goes first. The rest comes from CNY: 2000.00 − 250 × 6.88 = 2000.00
        // − 1720.00.
        assertEquals(0, u.usd.signum());
        // the 250 USD lacking cost 250 x 6.88 CNY
        assertEquals("280.00", u.cny.toPlainString());
    }

    /** TransferInLastActivity pays the shortfall from CNY only when the CNY balance covers it. */
    @Test
    public void lastScreenPaysTheShortfallInCny() throws Exception {
        Store.User u = newUser("ti2@example.com", "pw");
        u.usd = new BigDecimal("100.00");
        u.cny = new BigDecimal("1000.00");
        signIn("ti2@example.com", "pw");
        // the rate TransferInActivity keeps before it sends the user here
        UserInfoManger.setUSD_CNY(server.store().rate("USD_CNY"));
        // This bean is built by hand in place of the one TransferInActivity would send.
        TransferInBean bean = new TransferInBean();
        bean.setScope("3");
        bean.setMoney("200");
        bean.setSourceType("1");
        TransferInLastActivity a = start(TransferInLastActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferInLastActivity.class).putExtra("TRANSFER_DATA", bean));
        // The 100 USD balance covers half of the 200, so 100 USD is short, which is 100 × 6.88 =
        // 688.00 CNY.
        assertEquals("$100.00", a.payAccountTv.getText().toString());
        assertEquals("CNY688.00=USD100.00", a.rmbPayAccountTv.getText().toString());
        // Confirm stays disabled until the balance checkbox is ticked.
        assertFalse(a.confirmTransferBt.isEnabled());
        a.balanceCb.setChecked(true);
        assertTrue(a.confirmTransferBt.isEnabled());
        click(a.confirmTransferBt);
        waitFor(a::isFinishing);
        assertEquals("转入成功!", lastToast());
        assertEquals(0, u.usd.signum());
        // 1000.00 − 688.00 = 312.00 CNY, and the USD balance is emptied.
        assertEquals("312.00", u.cny.toPlainString());
    }
}
