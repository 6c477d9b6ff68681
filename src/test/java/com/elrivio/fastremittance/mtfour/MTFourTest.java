/*
 * Tests the MT4 screens against the server's MT4 state: home, login, account switching, one-key
 * opening, capital and earnings records, messages, fund investment, transfers and
 * recharge/withdraw. setUp signs in a fresh user before each test, and account() opens MT4
 * accounts and binds them to that user. mt4Login() makes the three MT4 calls the login screens
 * would, filling UserInfoManger with the MT4 key, the saved-account list and the current account.
 * Tests that need an MT4 session call it before starting a screen. List screens are checked
 * through their data_lv row count, and further pages are loaded by dragging their refresh frame.
 */
package com.elrivio.fastremittance.mtfour;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.BankListActivity;
import com.elrivio.fastremittance.mine.MessageTestCase;
import com.elrivio.fastremittance.mtfour.bean.MT4InfoBean;
import com.elrivio.fastremittance.mtfour.bean.MTAccountListBean;
import com.elrivio.fastremittance.mtfour.bean.MTLoginBean;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Mt4Api;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MTFourTest extends AppTestCase {
    /**
     * Incremented by both setUp and account() and never reset, so every email and account password
     * is distinct for the whole run.
     */
    private static int seq;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        user = signedInUser("mt4user" + (++seq) + "@test.com", "secret1");
    }

    private static Mt4Api.State st() {
        return server.store().area(Mt4Api.State.class);
    }

    private Mt4Api.Account account(String money, boolean keep) {
        // The counter in the password keeps any two accounts from sharing one.
        Mt4Api.Account a = st().open("张三", "pw" + (++seq));
        // keep marks the account as kept in the user's saved list; ChangeAccountActivity logs a
        // kept account in without asking for its password.
        st().bind(user, a, keep);
        // Null money leaves the account empty.
        if (money != null) {
            st().deposit(a, money);
        }
        return a;
    }

    /** What MTFourLoginActivity and MTMainActivity leave behind: MT4 key, saved accounts, current account info. */
    private static void mt4Login(Mt4Api.Account a) throws Exception {
        Gson gson = new Gson();
        // The key is stored before the next two posts because their parameters are read from
        // UserInfoManger after this call.
        UserInfoManger.setMt4Auth(gson.fromJson(post("api.mt4.login.php", UserInfoManger.getMT4AndAuthKeyList(), "mt4_code", a.code, "mt4_pass", a.password),
                MTLoginBean.class).getMT4_auth());
        // The account list and then the current account info are saved in the bean form the MT4
        // screens read.
        UserInfoManger.setMt4AccountList(gson.fromJson(post("api.mt4.index.php", UserInfoManger.getMT4AndAuthKeyList()), MTAccountListBean.class).getData());
        UserInfoManger.setCurrentMt4AccountInfo(gson.fromJson(post("api.mt4.info.php", UserInfoManger.getMT4AndAuthKeyList()), MT4InfoBean.class).getData());
    }

    /** 1000 in, 500 into fund 880001, then eleven earnings of 2% (70% of it to the user): 13 records. */
    private Mt4Api.Account investedAccount() throws Exception {
        Mt4Api.Account a = account("1000", true);
        mt4Login(a);
        // Half the 1000 goes into the fund, leaving 500 in the account.
        post("api.mt4.fundacc.php", UserInfoManger.getMT4AndAuthKeyList(), "mt4id", "880001", "money", "500");
        // Each payout is 2% of 500 = 10, of which the user gets 7; eleven payouts give 77.
        for (int i = 0; i < 11; i++) {
            st().payEarnings("880001", "2");
        }
        return a;
    }

    /** Scrolls the list to its end, then drags up past the footer. */
    private static void pullUp(View frame) {
        ListView list = (ListView) frame.findViewById(R.id.data_lv);
        // Selecting the last row and idling the main looper lays the list out at its end, so the
        // drag reads as a pull for the next page.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A 400-pixel upward drag in two moves, every event stamped with the same time.
        float[] ys = {400, 300, 0};
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, ys[1], 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, ys[2], 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, ys[2], 0));
    }

    private static int rows(View root) {
        return ((ListView) root.findViewById(R.id.data_lv)).getAdapter().getCount();
    }

    /** Types the amount into the open amount dialog and confirms it. */
    private static void confirmAmount(String amount) {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.price_et)).setText(amount);
        dialog.findViewById(R.id.confrim_transfer_tv).performClick();
    }

    @Test
    public void homeShowsTradingBalanceTotalAccountAndUser() throws Exception {
        Mt4Api.Account a = account("500", true);
        // A second bound account with 200 makes the total 500 + 200 = $700.00, while the trading
        // balance shows only the logged-in account.
        account("200", true);
        mt4Login(a);
        final MTMainActivity home = start(MTMainActivity.class);
        // Waiting on the trading balance makes sure the home data has loaded before the other
        // fields are read.
        waitFor(() -> "$500.00".equals(text(home.getWindow().getDecorView(), R.id.trade_account_price_tv)));
        View root = home.getWindow().getDecorView();
        assertEquals("$700.00", text(root, R.id.total_tv));
        assertEquals(a.code, text(root, R.id.mtfour_account_tv));
        // The server field shows the signed-in user's email.
        assertEquals(user.email, text(root, R.id.server_tv));
    }

    @Test
    public void homeWithoutMt4LoginOpensLoginThenSwitch() throws Exception {
        MTMainActivity home = start(MTMainActivity.class);
        // With no MT4 key at all, home sends the user to MT4 login.
        assertEquals(MTFourLoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        mt4Login(account(null, true));
        // With saved accounts but no key, home sends the user to account switching instead.
        UserInfoManger.clearMt4Auth();
        home = start(MTMainActivity.class);
        assertEquals(ChangeAccountActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void bindWrongPasswordShowsServerMessageRightOneLogsInAndKeeps() throws Exception {
        Mt4Api.Account a = st().open("张三", "right123");
        final MTFourLoginActivity login = start(MTFourLoginActivity.class);
        login.loginNameEt.setText(a.code);
        login.passwordEt.setText("wrong");
        click(login.loginRl);
        // A wrong password leaves the server's message as the toast and no MT4 session.
        waitFor(() -> "账户或密码错误".equals(lastToast()));
        assertFalse(UserInfoManger.isMT4Login());
        login.passwordEt.setText("right123");
        // Ticking the box saves the account as kept, together with its password.
        login.selectCb.setChecked(true);
        click(login.loginRl);
        waitFor(login::isFinishing);
        assertTrue(UserInfoManger.isMT4Login());
        // Logging in binds the account to the signed-in user.
        assertEquals(user, a.holder);
        MTAccountListBean.DataBean saved = UserInfoManger.getAccountById(a.code);
        assertEquals("1", saved.getIsKeep());
        assertEquals("right123", saved.getMt4_pass());
    }

    @Test
    public void switchKeptAccountLogsInOtherOpensFilledLogin() throws Exception {
        Mt4Api.Account current = account(null, true);
        Mt4Api.Account kept = account(null, true);
        Mt4Api.Account other = account(null, false);
        mt4Login(current);
        final ChangeAccountActivity change = start(ChangeAccountActivity.class);
        // Three accounts are bound, but the list leaves out the current one, so it holds two rows:
        // kept, then other.
        assertEquals(2, change.dataLv.getAdapter().getCount());
        // Row 1 is the account not kept, so instead of logging in it opens MT4 login with that
        // account passed along.
        change.dataLv.performItemClick(null, 1, 1);
        Intent intent = nextStarted(change);
        assertEquals(other.code, ((MTAccountListBean.DataBean) intent.getParcelableExtra(MTFourLoginActivity.MT_ACCOUNT)).getMt4_code());
        MTFourLoginActivity login = start(MTFourLoginActivity.class, intent);
        assertEquals(other.code, login.loginNameEt.getText().toString());
        // The account code is fixed; only the password is asked for.
        assertFalse(login.loginNameEt.isEnabled());
        // Row 0 is kept, so the switch logs in with the saved password and closes the screen.
        change.dataLv.performItemClick(null, 0, 0);
        waitFor(change::isFinishing);
        // loginCounts counts server logins to that account; one proves the switch logged in.
        assertEquals(1, kept.loginCounts);
    }

    @Test
    public void oneKeyOpenFromLoginScreenAndFromHomeMenu() throws Exception {
        final MTFourLoginActivity login = start(MTFourLoginActivity.class);
        click(login.oneKeyOpenRl);
        // One-key opening binds a new account to the user and sends its password in a message.
        waitFor(() -> lastToast() != null && lastToast().startsWith("注册成功"));
        Mt4Api.Account opened = st().boundTo(user).get(0);
        assertTrue(user.messages.get(0).content.contains(opened.password));
        mt4Login(opened);
        MTMainActivity home = start(MTMainActivity.class);
        // Menu row 3 opens a further account from home.
        home.menuLv.performItemClick(null, 3, 3);
        waitFor(() -> lastToast().startsWith("开户成功"));
        assertEquals(2, st().boundTo(user).size());
    }

    @Test
    public void staleMt4KeyOnOneKeyOpenLogsOutOfMt4AndCloses() throws Exception {
        account(null, true);
        // A key the server does not accept.
        UserInfoManger.setMt4Auth("stale");
        final MTMainActivity home = start(MTMainActivity.class);
        home.menuLv.performItemClick(null, 3, 3);
        // The refused key ends the MT4 session and closes home, and no second account is opened.
        waitFor(home::isFinishing);
        assertFalse(UserInfoManger.isMT4Login());
        assertEquals(1, st().boundTo(user).size());
    }

    @Test
    public void capitalRecordsTabsFilterAndPage() throws Exception {
        investedAccount();
        final CapitalRecordActivity records;
        synchronized (server.store()) { // the stand-in holds its replies while the user leaves the first load for 入金
            records = start(CapitalRecordActivity.class);
            dialog().onBackPressed();
            records.tabNt.setTabIndex(1, false);
        }
        // Releasing the held replies shows the deposit tab with its single record; the reply to
        // the first load does not replace it.
        finishRequests();
        final View root = records.getWindow().getDecorView();
        assertEquals(1, rows(root));
        assertEquals("1", records.capitalRecordAdapter.getItem(0).getType());
        NavigationTabStrip tabs = records.tabNt;
        tabs.setTabIndex(0, false);
        // All records: the first page holds 10 of the 13, and pulling up loads the other 3.
        waitFor(() -> rows(root) == 10);
        pullUp(records.refreshFl);
        waitFor(() -> rows(root) == 13);
        tabs.setTabIndex(2, false);
        // Tab 2 has no records, and an empty list hides the refresh frame.
        waitFor(() -> rows(root) == 0);
        assertEquals(View.GONE, records.refreshFl.getVisibility());
        tabs.setTabIndex(3, false);
        waitFor(() -> rows(root) == 1);
        // Tab 3 holds the single fund investment.
        assertEquals("投资基金 SXIIG:880001", records.capitalRecordAdapter.getItem(0).getTitle());
    }

    @Test
    public void earningsShowBalanceTotalYieldAndPagedList() throws Exception {
        investedAccount();
        final GainRecordActivity gain = start(GainRecordActivity.class);
        final View root = gain.getWindow().getDecorView();
        waitFor(() -> rows(root) == 10);
        // 500 left after investing plus 77 earned gives 577.00; the yield is 77 / 500 = 15.40%.
        assertEquals("577.00", text(root, R.id.amount_tv));
        assertEquals("77.00", text(root, R.id.total_income_tv));
        assertEquals("15.40%", text(root, R.id.income_rate_tv));
        pullUp(gain.refreshFl);
        // Eleven earning records: 10 on the first page, then 1 more after pulling up.
        waitFor(() -> rows(root) == 11);
    }

    @Test
    public void messagesAskTheServerAndShowNoData() throws Exception {
        mt4Login(account("1000", true));
        final MTMessgaeListActivity messages = start(MTMessgaeListActivity.class);
        // An empty server reply shows the no-data view, hides the list frame and raises no toast.
        waitFor(() -> MessageTestCase.noDataShown(messages));
        assertEquals(View.GONE, messages.refreshFl.getVisibility());
        assertNull(lastToast());
    }

    @Test
    public void investMovesAmountFromAccountIntoFund() throws Exception {
        Mt4Api.Account a = account("300", true);
        mt4Login(a);
        final FundAccountActivity fund = start(FundAccountActivity.class);
        // Row 1 is fund 880002.
        fund.infoLv.performItemClick(null, 1, 1);
        confirmAmount("120");
        waitFor(fund::isFinishing);
        assertEquals("180.00", a.balance.toPlainString());
        // 300 − 120 = 180 stays in the account and 120 is held in the fund.
        assertEquals("120.00", a.holding("880002").toPlainString());
    }

    @Test
    public void transferMovesBetweenOwnAccounts() throws Exception {
        Mt4Api.Account from = account("300", true);
        Mt4Api.Account to = account("50", true);
        mt4Login(from);
        final TransferAccountActivity transfer = start(TransferAccountActivity.class);
        // Row 0 is the user's other bound account.
        transfer.tradeAccountLv.performItemClick(null, 0, 0);
        confirmAmount("100");
        waitFor(transfer::isFinishing);
        assertEquals("200.00", from.balance.toPlainString());
        // 300 − 100 = 200 left, and 50 + 100 = 150 received.
        assertEquals("150.00", to.balance.toPlainString());
    }

    @Test
    public void transferBeyondBalanceShowsServerMessageAndMovesNothing() throws Exception {
        Mt4Api.Account from = account("300", true);
        Mt4Api.Account to = account(null, true);
        mt4Login(from);
        final TransferAccountActivity transfer = start(TransferAccountActivity.class);
        transfer.tradeAccountLv.performItemClick(null, 0, 0);
        // One cent over the 300 balance, so the server refuses with its message and the screen
        // stays open.
        confirmAmount("300.01");
        waitFor(() -> "账户余额不足".equals(lastToast()));
        assertFalse(transfer.isFinishing());
        assertEquals("300.00", from.balance.toPlainString());
        assertEquals("0.00", to.balance.toPlainString());
    }

    @Test
    public void rechargeWithdrawTabsAndSettingsOpen() throws Exception {
        // This screen is started with no MT4 login.
        MTRechargeWithdrawActivity recharge = start(MTRechargeWithdrawActivity.class);
        click(recharge.withdrawTitleTv);
        assertEquals("提现账户", recharge.payModeHint.getText().toString());
        assertEquals("下一步", recharge.confirmBt.getText().toString());
        // Choosing withdraw disables its title and switches the hint and button text to the
        // withdraw wording.
        assertFalse(recharge.withdrawTitleTv.isEnabled());
        click(recharge.bindingCardRl);
        // The card row leads to the bank card list.
        assertEquals(BankListActivity.class.getName(), nextStarted(recharge).getComponent().getClassName());
    }
}
