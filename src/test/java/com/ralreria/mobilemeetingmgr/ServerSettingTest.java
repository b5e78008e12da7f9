/*
 * Drives the server-address screen as a user who is not logged in: boot to the login chooser, open
 * settings, then the server-address page, and type a host and a port. An out-of-range port keeps
 * the screen open and shows the format-error toast. A valid port saves the address and closes the
 * screen.
 */
package com.ralreria.mobilemeetingmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralreria.commonlib.data.common.CommonData;
import com.ralreria.commonlib.data.common.ConfigUtils;
import com.ralreria.mobilemeetingmgr.module.ui.ServerSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    @Test
    public void theAddressIsSavedAndABadPortRefused() throws Exception {
        // Not logged in: from the login chooser's settings.
        ShellRun.boot();
        ShellRun.click(R.id.tv_setting);
        // The settings screen the chooser started must be launched before its server-address row
        // can be clicked.
        ShellRun.launch(ShellRun.awaitStarted(1000));
        ShellRun.click(R.id.tv_server_address);
        ServerSettingActivity screen = ShellRun.launch(ShellRun.awaitStarted(1000));
        ShellRun.type(screen, R.id.et_server_address, "http://127.0.0.1");
        // 65536 is one past the largest TCP port, so the save must be refused.
        ShellRun.type(screen, R.id.et_server_port, "65536");
        ShellRun.click(R.id.btn_save);
        assertEquals(screen.getString(R.string.server_port_is_empty_or_format_error), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ShellRun.type(screen, R.id.et_server_port, "8443");
        ShellRun.click(R.id.btn_save);
        // The saved address is built as host, colon, port and a trailing slash, while host and
        // port are also stored on their own in config.
        assertEquals("http://127.0.0.1:8443/", CommonData.getInstance().getServerAddress());
        assertEquals("http://127.0.0.1", ConfigUtils.getString("host"));
        assertEquals("8443", ConfigUtils.getString("port"));
        assertTrue(screen.isFinishing());
    }
}
