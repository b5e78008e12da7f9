package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralreria.commonlib.data.bean.event.APIEvent;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.mobilemeetingmgr.module.ui.HomeActivity;
import com.ralreria.mobilemeetingmgr.module.ui.LoginChooseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Test
    public void theSdksForcedLogoutTakesHomeBackToTheChooser() throws Exception {
        HomeActivity home = ShellRun.signIn();
        // As the conference SDK reports a logout forced by its server.
        APIEvent event = new APIEvent();
        event.setEventType(1);
        EventBus.getDefault().post(event);
        ShellRun.settle();
        assertTrue(ShellRun.topTexts().contains(home.getString(R.string.force_logout)));
        ShellRun.click(R.id.tv_positive);
        assertEquals(LoginChooseActivity.class.getName(), ShellRun.awaitStarted(1000).getComponent().getClassName());
        assertFalse(ConfigUtils.getBoolean("autoLogin"));
        assertTrue(home.isFinishing());
    }
}
