/*
 * Checks that choosing an agreement in ProtocolListActivity opens LawProtocolActivity titled with
 * that agreement and loading its page from the server. The list fills asynchronously from the
 * agreements kept in the server's help state.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.elrivio.fastremittance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.HelpApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProtocolListActivityTest extends HelpTestCase {

    @Test
    public void agreementOpensItsPage() throws Exception {
        signedInUser("legal@example.com", "secret1");
        final List<HelpApi.Agreement> agreements = server.store().area(HelpApi.State.class).agreements;
        ProtocolListActivity screen = start(ProtocolListActivity.class);
        final ListView list = list(screen, R.id.data_lv);
        // Waiting for the full count makes sure position 1 exists before it is clicked.
        waitFor(() -> list.getAdapter().getCount() == agreements.size());
        list.performItemClick(null, 1, 1);
        Intent open = nextStarted(screen);
        LawProtocolActivity page = start(LawProtocolActivity.class, open);
        assertEquals(agreements.get(1).name, text(page, R.id.title_titlebar_tv));
        // The page URL is the server base URL plus help/agreement.html, with the agreement id as
        // the query.
        assertEquals(server.url() + "help/agreement.html?id=" + agreements.get(1).id,
                shadowOf((WebView) page.findViewById(R.id.content_wv)).getLastLoadedUrl());
    }
}
