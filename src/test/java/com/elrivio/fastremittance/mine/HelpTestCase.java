package com.elrivio.fastremittance.mine;

import android.app.Activity;
import android.widget.ListView;

import com.elrivio.fastremittance.AppTestCase;

/**
 * Small steps shared by the help, legal, feedback, invite and VIP tests.
 */
abstract class HelpTestCase extends AppTestCase {

    static ListView list(Activity screen, int id) {
        // The view with this id must be a ListView, or the cast throws.
        return (ListView) screen.findViewById(id);
    }
}
