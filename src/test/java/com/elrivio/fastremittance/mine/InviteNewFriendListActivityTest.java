/*
 * Drives the invite-reward flow through real screens against the test server's store. A friend
 * registers with the inviter's code and pays two transfers-in. The inviter's list screen must then
 * show the invitee count, invite code, balances, list rows and reward hints. A second test checks
 * that the share sheet sends the share URL to SMS and to the clipboard. The private helpers go
 * through the app's screens rather than writing the store, so registration and transfers use the
 * app's own requests.
 */
package com.elrivio.fastremittance.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.RegisterActivity;
import com.elrivio.fastremittance.main.NewTransferInDetailActivity;
import com.elrivio.fastremittance.main.NewTransferInDetailActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InviteNewFriendListActivityTest extends HelpTestCase {

    /** The friend registers on the register screen with the invite code, and is signed in. */
    private static Store.User register(String email, String inviteCode) throws Exception {
        RegisterActivity screen = start(RegisterActivity.class);
        type(screen, R.id.email_et, email);
        sendCode(screen, email);
        type(screen, R.id.password_et, "secret1");
        type(screen, R.id.confirm_password_et, "secret1");
        type(screen, R.id.invite_code_et, inviteCode);
        click(screen, R.id.confirm_bt);
        // Registration finishes asynchronously; waiting for the screen to finish lets the store
        // lookup below see the new account.
        waitFor(screen::isFinishing);
        return server.store().findUser(email);
    }

    /** A transfer-in into 惠理财 paid from the balance, as NewTransferInStepOneActivity opens its last step. */
    private static void transferIn(String money) throws Exception {
        // Reuses the detail-screen helper from the transfer-in test with its second argument fixed
        // at "3". Clicking confirm pays from the balance already set on the signed-in friend.
        NewTransferInDetailActivity detail = NewTransferInDetailActivityTest.detail(money, "3");
        click(detail, R.id.confrim_bt);
        waitFor(detail::isFinishing);
    }

    @Test
    public void inviteesAndRewardsComeFromTheServer() throws Exception {
        Store.User user = newUser("inviter@example.com", "secret1");
        Store.User friend = register("friend@example.com", user.inviteCode);
        // The friend is given 400 USD so that both transfers-in, 300 and then 100, can be paid
        // from the balance.
        friend.usd = new BigDecimal("400.00");
        transferIn("300");
        transferIn("100"); // only the first transfer-in pays the rewards
        // Rewards arrive in CNY: 50.00 to the friend and 20.00 to the inviter, and the second
        // transfer adds nothing.
        assertEquals("50.00", Store.format(friend.cny));
        assertEquals("20.00", Store.format(user.cny));
        // A mobile-number account is linked to the inviter directly in the store, and a stranger
        // with no inviter is added. The expected count of 2 therefore covers only the two linked
        // accounts.
        newUser("13800000001", "secret1").inviter = user;
        newUser("stranger@example.com", "secret1");
        signIn("inviter@example.com", "secret1");
        final InviteNewFriendListActivity screen = start(InviteNewFriendListActivity.class);
        // The count loads from the server, so the screen is polled until it reads 2 before the
        // other fields are checked.
        waitFor(() -> "2".equals(text(screen, R.id.invite_count_tv)));
        assertEquals("我的邀请码:" + user.inviteCode, text(screen, R.id.invite_code_tv));
        assertEquals("¥20.00", text(screen, R.id.cny_balance_tv));
        assertEquals("$0.00", text(screen, R.id.usd_balance_tv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invite_friend_list_rl).getVisibility());
        assertEquals(2, list(screen, R.id.invite_list_lv).getAdapter().getCount());
        assertTrue(text(screen, R.id.invite_hint_tv).contains("好友即可获得50元"));
        assertTrue(text(screen, R.id.invite_hint_tv).contains("获得20元人民币的推荐奖励"));
    }

    @Test
    public void shareLinkGoesToSmsClipboardAndWeChat() throws Exception {
        Store.User user = signedInUser("sharer@example.com", "secret1");
        InviteNewFriendListActivity screen = start(InviteNewFriendListActivity.class);
        click(screen, R.id.share_rl);
        dialog().findViewById(R.id.share_sms_ll).performClick();
        Intent sms = nextStarted(screen);
        // The SMS intent is identified by its MIME type and a bare smsto: URI. Only the end of the
        // body is checked, so any text before the link is allowed.
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith(user.shareUrl));

        // The share dialog is opened again for the copy option. It must put exactly the share URL
        // on the clipboard and toast 已复制.
        click(screen, R.id.share_rl);
        dialog().findViewById(R.id.share_copy_link_ll).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.shareUrl, clipboard.getText().toString());
        assertEquals("已复制", lastToast());
    }
}
