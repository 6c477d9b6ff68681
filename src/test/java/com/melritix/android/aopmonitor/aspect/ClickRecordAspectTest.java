/*
 * Robolectric test of ClickRecordAspect. A click listener calls a method marked @BindMonitor, and
 * a receiver registered for ClickRecordAspect.VIEW_CLICK_BC_TAG counts the broadcasts that follow.
 */
package com.melritix.android.aopmonitor.aspect;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;

import com.melritix.android.aopmonitor.annotation.BindMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClickRecordAspectTest {
    private final List<String> received = new ArrayList<>();

    /**
     * The body is empty, so any broadcast received must come from the aspect applied to the
     * annotation.
     */
    @BindMonitor
    public void onMonitoredClick(View view) {
    }

    @Test
    public void clickOnAnnotatedHandlerSendsTheClickBroadcast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter(ClickRecordAspect.VIEW_CLICK_BC_TAG));
        Button button = new Button(activity);
        button.setId(android.R.id.button1);
        activity.setContentView(button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMonitoredClick(v);
            }
        });
        button.performClick();
        // Runs the main looper's queue so the broadcast is delivered before the count is read.
        ShadowLooper.idleMainLooper();
        // Exactly one: a repeated broadcast for one click fails as well.
        assertEquals(1, received.size());
    }
}
