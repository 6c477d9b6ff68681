package com.elrivio.fastremittance.mine;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivio.fastremittance.AppTestCase;

import org.robolectric.shadows.ShadowDialog;

/**
 * Small steps shared by the help, legal, feedback, invite and VIP tests.
 */
abstract class HelpTestCase extends AppTestCase {

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    static ListView list(Activity screen, int id) {
        return (ListView) screen.findViewById(id);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
