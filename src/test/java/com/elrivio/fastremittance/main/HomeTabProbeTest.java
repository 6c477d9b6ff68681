package com.elrivio.fastremittance.main;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTabProbeTest {
    public static class Host extends TabActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
            TabHost tabHost = getTabHost();
            tabHost.addTab(tabHost.newTabSpec("a").setIndicator("a").setContent(new Intent(this, LoginActivity.class)));
            tabHost.addTab(tabHost.newTabSpec("b").setIndicator("b").setContent(new Intent(this, LoginActivity.class)));
        }
    }

    @Test
    public void childHasParent() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        long t0 = System.currentTimeMillis();
        com.android.sdksandbox.flags.FakeFeatureFlagsImpl flags = new com.android.sdksandbox.flags.FakeFeatureFlagsImpl(
                (com.android.sdksandbox.flags.FeatureFlags) org.robolectric.util.ReflectionHelpers.getStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS"));
        flags.setFlag(com.android.sdksandbox.flags.Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS", flags);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        try {
            android.view.Window w = host.getLocalActivityManager().startActivity("x", new Intent(host, LoginActivity.class));
            System.out.println("PROBE direct window=" + w + " act=" + host.getLocalActivityManager().getActivity("x"));
            Object at = org.robolectric.util.ReflectionHelpers.getField(host.getLocalActivityManager(), "mActivityThread");
            System.out.println("PROBE thread=" + at + " info=" + ((android.app.ActivityThread) at).resolveActivityInfo(new Intent(host, LoginActivity.class)));
        } catch (Throwable e) {
            e.printStackTrace(System.out);
        }
        Activity child = host.getLocalActivityManager().getActivity("a");
        System.out.println("PROBE ms=" + (System.currentTimeMillis() - t0) + " state " + host.getTabHost().getCurrentTab() + " view=" + host.getTabHost().getCurrentView());
        System.out.println("PROBE child=" + child + " parent=" + (child == null ? null : child.getParent()));
        host.getTabHost().setCurrentTab(1);
        Activity child2 = host.getLocalActivityManager().getActivity("b");
        System.out.println("PROBE child2=" + child2 + " parent=" + (child2 == null ? null : child2.getParent()));
        assertTrue(child != null && child.getParent() == host);
    }
}
