/*
 * Checks that App keeps a record of live activities: an activity is in it once set up and out of
 * it once destroyed, and closeAllActivities calls finish on every recorded activity and empties
 * the record.
 */
package com.cz.zztoutiao.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cz.zztoutiao.App;
import com.cz.zztoutiao.activity.GuideActivity;
import com.cz.zztoutiao.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void tracksLiveActivitiesAndClosesThem() {
        App app = App.getInstance();
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        assertTrue(app.isActivityInStack(GuideActivity.class));
        assertFalse(app.isActivityInStack(LoginActivity.class));
        guide.destroy();
        assertFalse(app.isActivityInStack(GuideActivity.class));

        GuideActivity first = Robolectric.buildActivity(GuideActivity.class).setup().get();
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        app.closeAllActivities();
        // isFinishing only shows that finish() was called on each activity.
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(app.isActivityInStack(LoginActivity.class));
    }
}
