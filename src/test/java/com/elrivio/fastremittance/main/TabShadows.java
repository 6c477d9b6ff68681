package com.elrivio.fastremittance.main;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/**
 * Lets Robolectric run MainActivity's tabs as Android does. Its own TabHost, TabSpec, TabActivity and
 * ActivityGroup shadows only record tabs and never start the tab activities, and ShadowActivity.getParent()
 * ignores the parent a LocalActivityManager gives; these shadows restore the real code. SDK 35's
 * ActivityThread.startActivityNow also asks the package manager about SDK-sandbox activities, which
 * Robolectric cannot answer, so that flag is switched off when a TabHost is made.
 * Use: {@code @Config(shadows = {TabShadows.Host.class, TabShadows.Spec.class, TabShadows.Tabs.class,
 * TabShadows.Group.class, TabShadows.Child.class})}.
 */
public final class TabShadows {
    private TabShadows() {
    }

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
        @RealObject
        TabHost realTabHost;

        @Implementation
        protected void __constructor__(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            // Wrap only once, so building more TabHosts neither nests fakes nor resets flags set
            // earlier. The fake starts from the current flags, so other flags keep their values.
            FeatureFlags current = ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS");
            if (!(current instanceof FakeFeatureFlagsImpl)) {
                FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(current);
                flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
                ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
            }
            // The shadow replaces the constructor, so the real TabHost constructor must run here
            // on the real object.
            Shadow.invokeConstructor(TabHost.class, realTabHost, from(Context.class, context),
                    from(AttributeSet.class, attrs), from(int.class, defStyleAttr), from(int.class, defStyleRes));
        }
    }

    /**
     * Kept empty: registering these in place of Robolectric's own shadows lets the real TabSpec,
     * TabActivity and ActivityGroup code run.
     */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(TabActivity.class)
    public static class Tabs extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class Group extends ShadowActivity {
    }

    @Implements(Activity.class)
    public static class Child extends ShadowActivity {
        @RealObject
        Activity realActivity;

        @Implementation
        protected Activity getParent() {
            // Use ShadowActivity's answer when it has one. Otherwise fall back to the mParent
            // field that LocalActivityManager sets.
            Activity parent = super.getParent();
            return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
        }
    }
}
