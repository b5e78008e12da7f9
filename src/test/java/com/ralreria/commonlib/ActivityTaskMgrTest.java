/*
 * Checks that ActivityTaskMgr.exit() finishes the activities that are still alive and leaves alone
 * one that was already destroyed. Two activities are set up and a third is set up and then
 * destroyed, which takes it off the stack.
 */
package com.ralreria.commonlib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralreria.commonlib.base.utils.ActivityTaskMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTaskMgrTest {

    @Test
    public void exitFinishesTheActivitiesTheLifecycleRegistered() {
        TestBaseActivity first = Robolectric.setupActivity(TestBaseActivity.class);
        TestBaseActivity second = Robolectric.setupActivity(TestBaseActivity.class);
        // A destroyed activity leaves the stack: finish(Class) must not reach it.
        ActivityController<TestBaseActivity> gone = Robolectric.buildActivity(TestBaseActivity.class).setup();
        // Destroying it takes it off the stack, so exit() never reaches it.
        gone.pause().stop().destroy();

        ActivityTaskMgr.getInstance().exit();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        // Not finishing shows that exit() did not touch the destroyed activity.
        assertFalse(gone.get().isFinishing());
    }
}
