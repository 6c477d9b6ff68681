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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HomeTabProbeTest.RealTabHost.class, HomeTabProbeTest.RealTabSpec.class})
public class HomeTabProbeTest {
    @Implements(TabHost.class)
    public static class RealTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    public static class Host extends TabActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
            TabHost tabHost = getTabHost();
            tabHost.addTab(tabHost.newTabSpec("a").setIndicator("a").setContent(new Intent(this, LoginActivity.class)));
            System.out.println("PROBE after a: " + tabHost.getCurrentTab() + " " + tabHost.getCurrentView() + " " + getLocalActivityManager().getCurrentId());
            tabHost.addTab(tabHost.newTabSpec("b").setIndicator("b").setContent(new Intent(this, LoginActivity.class)));
        }
    }

    @Test
    public void childHasParent() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        com.android.sdksandbox.flags.FakeFeatureFlagsImpl flags = new com.android.sdksandbox.flags.FakeFeatureFlagsImpl(
                (com.android.sdksandbox.flags.FeatureFlags) ReflectionHelpers.getStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS"));
        flags.setFlag(com.android.sdksandbox.flags.Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS", flags);
        org.robolectric.android.controller.ActivityController<Host> c = Robolectric.buildActivity(Host.class).setup();
        Host host = c.get();
        Activity child = host.getLocalActivityManager().getActivity("a");
        System.out.println("PROBE child=" + child + " parent=" + (child == null ? null : child.getParent()) + " resumed=" + (child == null ? null : org.robolectric.Shadows.shadowOf(child)));
        host.getTabHost().setCurrentTab(1);
        Activity child2 = host.getLocalActivityManager().getActivity("b");
        System.out.println("PROBE child2=" + child2 + " parent=" + (child2 == null ? null : child2.getParent()));
        host.getTabHost().setCurrentTab(0);
        c.pause().stop().resume();
        c.pause().stop().destroy();
        System.out.println("PROBE done");
        assertTrue(child != null && child.getParent() == host);
    }
}
