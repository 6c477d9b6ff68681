/*
 * Robolectric tests of the about screen's version check. The test sets a version in the server's
 * store and taps the third function entry. The result is either an update dialog whose right
 * button opens the download link, or a toast saying the app is current. The local version is shown
 * as V2.3.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;

import com.elrivio.fastremittance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutJIActivityTest extends HelpTestCase {

    private static void checkVersion(AboutJIActivity screen) {
        // The item is clicked with a null view at position 2, so the listener gets only the
        // position and id, and no row view is needed.
        list(screen, R.id.function_gv).performItemClick(null, 2, 2);
    }

    @Test
    public void newerVersionOnServerIsOffered() throws Exception {
        signedInUser("about@example.com", "secret1");
        server.store().setVersion("2.4", "修复了已知问题", "http://download.example/app-2.4.apk");
        AboutJIActivity screen = start(AboutJIActivity.class);
        assertEquals("V2.3", text(screen, R.id.version_tv));
        checkVersion(screen);
        // The dialog shows after the server replies, so the test waits until it is showing and its
        // title view exists.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.title_tv) != null);
        assertEquals("版本更新", text(dialog(), R.id.title_tv));
        assertEquals("修复了已知问题", text(dialog(), R.id.content_tv));
        dialog().findViewById(R.id.right_bt).performClick();
        Intent open = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://download.example/app-2.4.apk", open.getDataString());
    }

    @Test
    public void sameVersionIsReportedCurrent() throws Exception {
        signedInUser("current@example.com", "secret1");
        // The server's 2.3 matches the local version, so only the toast is expected and the empty
        // text and link are never used.
        server.store().setVersion("2.3", "", "");
        AboutJIActivity screen = start(AboutJIActivity.class);
        checkVersion(screen);
        waitFor(() -> "已经是最新版本".equals(lastToast()));
    }
}
