/*
 * Exercises the recharge and withdrawal hub and its list of recharge methods. Each tap is checked
 * by the class name of the intent it starts. Withdrawal leads to the cash screen or to the bank
 * list depending on whether the signed-in user has a bound card. The card must therefore be in the
 * store before signing in.
 */
package com.elrivio.fastremittance.exchange;

import android.content.Intent;
import android.webkit.WebView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.WebActivity;
import com.elrivio.fastremittance.login.bean.WebBean;
import com.elrivio.fastremittance.mine.BankListActivity;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewRechargeCashActivityTest extends AppTestCase {

    /**
     * Throws if the intent names no explicit component. Every intent passed here comes from
     * nextStarted and is expected to name a class.
     */
    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Job 3: without a bank card, withdrawal leads to binding one. */
    @Test
    public void withoutCardGoesToBankList() throws Exception {
        signedInUser("hub1@example.com", "pw");
        NewRechargeCashActivity hub = start(NewRechargeCashActivity.class);
        click(hub.cashBt);
        // Without a card the cash button opens a dialog, and its right button leads on to binding
        // a card.
        click(dialog().findViewById(R.id.right_bt));
        assertEquals(BankListActivity.class.getName(), className(nextStarted(hub)));
    }

    /** Job 3: with a card, the hub leads to withdrawal and to the recharge methods. */
    @Test
    public void withCardGoesToCashAndRecharge() throws Exception {
        Store.User u = newUser("hub2@example.com", "pw");
        // Added before signIn so that the hub's card check sees it.
        server.store().addBank(u, "张三", "招商银行", "6225880112345678");
        signIn("hub2@example.com", "pw");
        NewRechargeCashActivity hub = start(NewRechargeCashActivity.class);
        click(hub.cashBt);
        assertEquals(NewCashActivity.class.getName(), className(nextStarted(hub)));
        click(hub.rechargeBt);
        // The methods screen is started from the hub's own intent, so it receives whatever extras
        // the hub sends.
        NewRechargeDetailActivity methods = start(NewRechargeDetailActivity.class, nextStarted(hub));
        click(methods.modelOneRl);
        // The first recharge method leads to the remittance report screen.
        assertEquals(RemitRechargeActivity.class.getName(), className(nextStarted(methods)));
    }

    /** Job 7: the H5 recharge method opens WebActivity on the stand-in's recharge page for this user. */
    @Test
    public void h5RechargeOpensItsPage() throws Exception {
        signedInUser("h5@example.com", "pw");
        NewRechargeDetailActivity methods = start(NewRechargeDetailActivity.class);
        click(methods.modelTwoRl);
        Intent intent = nextStarted(methods);
        WebBean bean = (WebBean) intent.getSerializableExtra("WEB_BEAN");
        // The H5 method passes a WebBean titled 充值 (recharge) under WEB_BEAN.
        assertEquals("充值", bean.getTitle());
        WebActivity web = start(WebActivity.class, intent);
        String url = shadowOf((WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl();
        // The loaded URL is the server base plus the recharge path, with the signed-in user's auth
        // key as the authkey parameter.
        assertEquals(server.url() + "api/api.user.recharge.php?authkey=" + UserInfoManger.getAuthKey(), url);
    }
}
