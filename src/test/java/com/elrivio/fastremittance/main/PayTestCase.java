package com.elrivio.fastremittance.main;

import android.app.Activity;
import android.content.Intent;

import com.elrivio.fastremittance.AppTestCase;

import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/** Taps, typing and balances for the tests of paying and requesting money. */
public abstract class PayTestCase extends AppTestCase {

    /** Taps a view of the dialog on screen. */
    protected static void clickInDialog(int id) {
        // dialog() is the latest dialog, so the tap goes to whichever dialog opened last.
        click(dialog().findViewById(id));
    }

    /** The intent of the next screen the given one starts, once it does. */
    protected static Intent started(Activity screen) throws Exception {
        // Screens start after a server reply, so this polls until an intent has been queued.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return nextStarted(screen);
    }

    protected static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Both balances are credited through the store; the amounts are decimal strings, and "0"
     * leaves that currency empty.
     */
    protected static Store.User rich(String email, String usd, String cny) {
        Store.User u = newUser(email, "secret1");
        server.store().credit(u, Store.USD, new BigDecimal(usd));
        server.store().credit(u, Store.CNY, new BigDecimal(cny));
        return u;
    }
}
