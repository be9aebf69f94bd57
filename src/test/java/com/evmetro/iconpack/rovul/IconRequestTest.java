/*
 * Robolectric tests that register three fake launcher apps with the shadowed package manager
 * before each test. They then drive IconRequest's menu action to check the mailed body and the
 * toast shown when nothing is picked.
 */
package com.evmetro.iconpack.rovul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IconRequestTest {
    IconRequest activity;

    @Before
    public void installThreeApps() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Each app gets a plain nonLocalizedLabel, so loadLabel yields the name itself. Its
        // package and class follow "com.x" and "com.x.Main", which the expected body spells out.
        for (String app : new String[] {"alpha", "beta", "gamma"}) {
            ResolveInfo info = new ResolveInfo();
            info.nonLocalizedLabel = app;
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com." + app;
            info.activityInfo.name = "com." + app + ".Main";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
        }
        // setup runs onCreate, which queries the package manager, so the apps must be registered
        // before this call.
        activity = Robolectric.buildActivity(IconRequest.class).setup().get();
    }

    @Test
    public void sendsThePickedApps() {
        ListView list = activity.getListView();
        // Checks alpha and gamma and skips beta, so the body should hold exactly those two lines
        // in list order.
        list.setItemChecked(0, true);
        list.setItemChecked(2, true);
        shadowOf(activity).clickMenuItem(0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the mail intent inside EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("alpha: com.alpha/com.alpha.Main\ngamma: com.gamma/com.gamma.Main\n", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void asksForAnAppWhenNonePicked() {
        shadowOf(activity).clickMenuItem(0);
        assertEquals(activity.getString(R.string.pick_app), ShadowToast.getTextOfLatestToast());
        // Null means no activity was started after the empty-pick toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
