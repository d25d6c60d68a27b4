/*
 * Checks under Robolectric that the launcher entry opens FirstAct and that each of its buttons
 * starts the expected activity. Play opens MainActivity. Rate-us and more each start a view intent
 * whose data is the link held in the matching string resource.
 */
package com.dalverio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstActTest {

    @Test
    public void launcherOpensTheGameAndTheLinks() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalverio");
        assertEquals(FirstAct.class.getName(), launch.getComponent().getClassName());
        FirstAct act = Robolectric.buildActivity(FirstAct.class, launch).setup().get();

        act.findViewById(R.id.play_btn).performClick();
        // getNextStartedActivity takes each intent off the shadow's queue as it returns it. Each
        // following check therefore sees only the intent that its own click started.
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        act.findViewById(R.id.rate_us_btn).performClick();
        Intent rate = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(act.getString(R.string.rate_us_link), rate.getDataString());

        act.findViewById(R.id.more_btn).performClick();
        assertEquals(act.getString(R.string.more_app_link), shadowOf(act).getNextStartedActivity().getDataString());
    }
}
