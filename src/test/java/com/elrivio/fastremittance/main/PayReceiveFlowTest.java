/*
 * Covers the pay and request flows started from the home grid. The other user is found by email or
 * phone on NewPayReceiveActivity and paid on NewPayActivity from a chosen currency balance.
 * Further cases are a WeChat payment the gateway leaves unpaid, a request answered from the
 * payer's message detail, a transfer of experience money and a refused short balance. Balances are
 * set with rich before sign-in and read back from the server users after each step. Each next
 * screen is started by hand from the intent its predecessor recorded.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
import android.view.View;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.MessageDetailActivity;
import com.elrivio.fastremittance.pay.PaySuccessActivity;
import com.elrivio.fastremittance.pay.ReceiveSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.GatewayApi;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Paying and requesting money from home's 付款 / 收款 (NewPayReceiveActivity, NewPayActivity, NewReceiveActivity). */
@RunWith(RobolectricTestRunner.class)
public class PayReceiveFlowTest extends PayTestCase {

    /** Home's 付款 → the other user's account → NewPayActivity. */
    static NewPayActivity payScreen(String account) throws Exception {
        Intent intent = intent(NewPayReceiveActivity.class);
        intent.putExtra(NewPayReceiveActivity.MODEL, NewPayReceiveActivity.PAY_MODEL);
        NewPayReceiveActivity entry = start(NewPayReceiveActivity.class, intent);
        assertEquals("付款", text(entry, R.id.title_titlebar_tv));
        type(entry, R.id.email_et, account);
        click(entry.findViewById(R.id.next_step_bt));
        Intent next = started(entry);
        assertEquals(NewPayActivity.class.getName(), next.getComponent().getClassName());
        return start(NewPayActivity.class, next);
    }

    @Test
    public void paysAUserFromTheBalanceInTheChosenCurrency() throws Exception {
        Store.User payer = rich("payer1@example.com", "50", "500");
        // The payee is registered under a phone number, so the lookup by number is exercised.
        Store.User payee = newUser("13800001111", "secret1");
        signIn("payer1@example.com", "secret1");
        NewPayActivity pay = payScreen("13800001111");
        click(pay.findViewById(R.id.unit_iv));
        clickInDialog(R.id.cny_uptype_rl);
        assertEquals("¥", text(pay, R.id.real_unit_tv));
        type(pay, R.id.money_input_et, "120.5");
        type(pay, R.id.leave_message_et, "房租");
        click(pay.findViewById(R.id.pay_bt));
        Intent success = started(pay);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        Store.Order order = server.store().order(success.getStringExtra("order_sn"));
        assertEquals(Store.Order.DONE, order.status);
        // 500 CNY less 120.50 leaves 379.50, while the 50 USD balance is untouched because the
        // payment was switched to CNY.
        assertEquals("379.50", Store.format(payer.cny));
        assertEquals("120.50", Store.format(payee.cny));
        assertEquals("50.00", Store.format(payer.usd));
        assertEquals("收款到账", payee.messages.get(0).title);
        assertEquals("付款成功", payer.messages.get(0).title);
    }

    @Test
    public void anUnregisteredAccountOrOneselfIsRefused() throws Exception {
        signedInUser("lonely@example.com", "secret1");
        // Started without the model extra, the entry screen opens in request mode.
        NewPayReceiveActivity entry = start(NewPayReceiveActivity.class);
        assertEquals("收款", text(entry, R.id.title_titlebar_tv));
        type(entry, R.id.email_et, "nobody@example.com");
        click(entry.findViewById(R.id.next_step_bt));
        // The email and phone lookups answer later and with different toasts, so each one is
        // awaited.
        waitFor(() -> "该邮箱未注册".equals(lastToast()));
        type(entry, R.id.email_et, "13900000000");
        click(entry.findViewById(R.id.next_step_bt));
        waitFor(() -> "手机号未注册".equals(lastToast()));
        type(entry, R.id.email_et, "lonely@example.com");
        click(entry.findViewById(R.id.next_step_bt));
        // Entering one's own account is refused straight after the tap, with no waiting, and no
        // screen is started.
        assertEquals("交易对象不能是自己", lastToast());
        assertNull(shadowOf(entry).peekNextStartedActivity());
    }

    @Test
    public void aWeChatPaymentStaysUnpaidAndMovesNoMoney() throws Exception {
        Store.User payer = rich("wepayer@example.com", "10", "0");
        Store.User payee = newUser("wepayee@example.com", "secret1");
        signIn("wepayer@example.com", "secret1");
        NewPayActivity pay = payScreen("wepayee@example.com");
        click(pay.findViewById(R.id.pay_mode_rl));
        clickInDialog(R.id.weixin_pay_rl);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.weixin_mode_tv).getVisibility());
        type(pay, R.id.money_input_et, "30");
        click(pay.findViewById(R.id.pay_bt));
        // The gateway reports an error, so the order stays pending and the gateway's trade state
        // is not paid. Neither USD balance moves from 10 and 0.
        waitFor(() -> "支付网关出错".equals(lastToast()));
        Store.Order order = server.store().ordersOf(payer).get(0);
        assertEquals(Store.Order.PENDING, order.status);
        assertEquals(GatewayApi.NOT_PAID, GatewayApi.tradeState(server.store(), order.orderSn));
        assertEquals("10.00", Store.format(payer.usd));
        assertEquals("0.00", Store.format(payee.usd));
    }

    @Test
    public void aRequestReachesThePayerWhoPaysIt() throws Exception {
        Store.User payer = rich("debtor@example.com", "80", "0");
        Store.User payee = signedInUser("creditor@example.com", "secret1");
        Intent intent = intent(NewReceiveActivity.class);
        intent.putExtra(NewPayReceiveActivity.EMAIL, "debtor@example.com");
        NewReceiveActivity receive = start(NewReceiveActivity.class, intent);
        click(receive.findViewById(R.id.receive_bt));
        // A tap with no amount is refused before anything is sent.
        assertEquals("请输入正确的金额", lastToast());
        type(receive, R.id.money_input_et, "25");
        click(receive.findViewById(R.id.receive_bt));
        Intent sent = started(receive);
        assertEquals(ReceiveSuccessActivity.class.getName(), sent.getComponent().getClassName());
        String orderSn = sent.getStringExtra("order_sn");
        assertEquals(Store.Order.PENDING, server.store().order(orderSn).status);
        // The request leaves a pending order and a message to the payer carrying its order number,
        // which is used below to open the detail.
        assertEquals("收款请求", payer.messages.get(0).title);

        // Signing in as the payer lets the message detail show the pay button for that order.
        signIn("debtor@example.com", "secret1");
        Intent detailIntent = intent(MessageDetailActivity.class);
        detailIntent.putExtra(MessageDetailActivity.RECORD_DETAIL, payer.messages.get(0).orderSn);
        MessageDetailActivity detail = start(MessageDetailActivity.class, detailIntent);
        waitFor(() -> detail.findViewById(R.id.confirm_pay_bt).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.confirm_pay_bt));
        NewPayActivity pay = start(NewPayActivity.class, started(detail));
        // The pay screen opens with the requested 25 already filled in, so paying needs no typing.
        assertEquals("25.00", text(pay, R.id.money_input_et));
        click(pay.findViewById(R.id.pay_bt));
        assertEquals(PaySuccessActivity.class.getName(), started(pay).getComponent().getClassName());
        assertEquals(Store.Order.DONE, server.store().order(orderSn).status);
        // Paying marks the request done; the payer's 80 USD drops to 55 and the requester receives
        // 25.
        assertEquals("55.00", Store.format(payer.usd));
        assertEquals("25.00", Store.format(payee.usd));
    }

    @Test
    public void experienceMoneyGoesToThePayeeInHundredsForOneToSixMonths() throws Exception {
        Store.User payer = rich("giver@example.com", "500", "0");
        Store.User payee = newUser("taker@example.com", "secret1");
        signIn("giver@example.com", "secret1");
        NewPayActivity pay = payScreen("taker@example.com");
        click(pay.findViewById(R.id.ex_second_hint_tv));
        // The experience hint reveals a term field next to the amount.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ex_term_et).getVisibility());
        type(pay, R.id.money_input_et, "250");
        type(pay, R.id.ex_term_et, "7");
        click(pay.findViewById(R.id.pay_bt));
        // With both 7 months and 250 wrong, only the term error shows, so the term is checked
        // first.
        assertEquals("期限为1-6个月", lastToast());
        type(pay, R.id.ex_term_et, "3");
        click(pay.findViewById(R.id.pay_bt));
        assertEquals("输入金额需为100的倍数", lastToast());
        // A non-multiple of 100 is refused and the field is rewritten to 200, the amount rounded
        // down, so the next tap passes.
        assertEquals("200", text(pay, R.id.money_input_et));
        click(pay.findViewById(R.id.pay_bt));
        started(pay);
        // The 200 leaves the payer's USD balance, taking it from 500 to 300. It reaches the payee
        // as experience money for 3 months, not as cash.
        assertEquals("300.00", Store.format(payer.usd));
        assertEquals("0.00", Store.format(payee.usd));
        assertEquals("200.00", Store.format(payee.experienceMoney));
        assertEquals(3, payee.experienceTerm);
    }

    @Test
    public void aShortBalanceIsRefused() throws Exception {
        Store.User payer = rich("poor@example.com", "5", "0");
        newUser("shop@example.com", "secret1");
        signIn("poor@example.com", "secret1");
        NewPayActivity pay = payScreen("shop@example.com");
        type(pay, R.id.money_input_et, "5.01");
        click(pay.findViewById(R.id.pay_bt));
        waitFor(() -> "余额不足".equals(lastToast()));
        // 5.01 exceeds the 5.00 balance by a cent; the balance is unchanged and no success screen
        // is started.
        assertEquals("5.00", Store.format(payer.usd));
        assertNull(shadowOf(pay).peekNextStartedActivity());
    }
}
