/*
 * Checks the settings screen in two states. Before login, reached from the login chooser, it shows
 * the version, hides the video definition row, and each row opens its page. After ShellRun.signIn,
 * launched directly, the definition row is shown and opens DefinitionSettingActivity.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralreria.cloudlink.module.ui.DefinitionSettingActivity;
import com.ralreria.mobilemeetingmgr.module.ui.FeedbackActivity;
import com.ralreria.mobilemeetingmgr.module.ui.PrivacyActivity;
import com.ralreria.mobilemeetingmgr.module.ui.ServerSettingActivity;
import com.ralreria.mobilemeetingmgr.module.ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Clicks a row and returns the class name of the activity it started, waiting up to one
     * second; if nothing starts, getComponent is called on null and throws.
     */
    private static String open(int row) {
        ShellRun.click(row);
        return ShellRun.awaitStarted(1000).getComponent().getClassName();
    }

    @Test
    public void settingsShowTheVersionAndOpenTheirPages() throws Exception {
        ShellRun.boot();
        ShellRun.click(R.id.tv_setting);
        // The settings activity must be launched from its intent before its views can be found.
        SettingActivity settings = ShellRun.launch(ShellRun.awaitStarted(1000));
        assertEquals("1.1.1", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        // The video definition is a setting of a logged-in user.
        assertFalse(ShellRun.shown(R.id.tv_definition_setting));
        assertEquals(FeedbackActivity.class.getName(), open(R.id.tv_feedback));
        assertEquals(PrivacyActivity.class.getName(), open(R.id.tv_privacy));
        assertEquals(ServerSettingActivity.class.getName(), open(R.id.tv_server_address));
    }

    @Test
    public void aLoggedInUserSetsTheVideoDefinition() throws Exception {
        ShellRun.signIn();
        ShellRun.launch(SettingActivity.class);
        // Being signed in makes line_6 visible, checked before the definition row is clicked.
        assertTrue(ShellRun.shown(R.id.line_6));
        assertEquals(DefinitionSettingActivity.class.getName(), open(R.id.tv_definition_setting));
    }
}
