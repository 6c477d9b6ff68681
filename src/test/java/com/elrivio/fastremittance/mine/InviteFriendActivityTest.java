/*
 * Checks that the invite screen shows the signed-in user's email. Sharing by email must start a
 * chooser that wraps an intent whose text and subject are that user's stored share link and title.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;

import com.elrivio.fastremittance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest extends HelpTestCase {

    @Test
    public void linkIsSharedByEmail() throws Exception {
        // The returned store record supplies the expected share URL and title, so the assertions
        // follow whatever the backend store holds for this user.
        Store.User user = signedInUser("old-invite@example.com", "secret1");
        InviteFriendActivity screen = start(InviteFriendActivity.class);
        assertEquals("old-invite@example.com", text(screen, R.id.email_tv));
        click(screen, R.id.share_link_bt);
        dialog().findViewById(R.id.share_email_ll).performClick();
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(user.shareUrl, email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(user.shareTitle, email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
