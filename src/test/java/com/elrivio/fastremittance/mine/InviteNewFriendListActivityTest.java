package com.elrivio.fastremittance.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrivio.fastremittance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InviteNewFriendListActivityTest extends HelpTestCase {

    @Test
    public void inviteesAndRewardsComeFromTheServer() throws Exception {
        Store.User user = signedInUser("inviter@example.com", "secret1");
        newUser("friend@example.com", "secret1").inviter = user;
        newUser("13800000001", "secret1").inviter = user;
        newUser("stranger@example.com", "secret1");
        Store store = server.store();
        store.complete(store.newOrder("10", user, null, user, Store.CNY, new BigDecimal("20")));
        final InviteNewFriendListActivity screen = start(InviteNewFriendListActivity.class);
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
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith(user.shareUrl));

        click(screen, R.id.share_rl);
        dialog().findViewById(R.id.share_copy_link_ll).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.shareUrl, clipboard.getText().toString());
        assertEquals("已复制", lastToast());

        click(screen, R.id.share_rl);
        dialog().findViewById(R.id.share_weixin_ll).performClick();
        assertFalse(dialog().isShowing());
    }
}
