/*
 * Checks how CommonData builds the server address from host, port and a protocol flag, and that
 * the address, token and account survive a fresh start. restart() stands for an app restart: it
 * drops the shared instance by reflection and runs init, so every value read afterwards comes from
 * what was stored.
 */
package com.ralreria.commonlib;

import static org.junit.Assert.assertEquals;

import com.ralreria.commonlib.data.common.CommonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CommonDataTest {

    /** A fresh CommonData, as after a restart of the app: everything comes from the stored config. */
    private static CommonData restart() throws Exception {
        // The test relies on getInstance building a new object once this static field is null.
        // init then fills that object from storage.
        Field field = CommonData.class.getDeclaredField("zyCommonData");
        field.setAccessible(true);
        field.set(null, null);
        CommonData.getInstance().init();
        return CommonData.getInstance();
    }

    @Test
    public void serverAddressAndAccountArePersistedAndReadBackAfterInit() throws Exception {
        // BaseApplication (the manifest's application) forced https and built the default address.
        assertEquals("https://vcs.example:443/", CommonData.getInstance().getServerAddress());

        CommonData.getInstance().setServerAddress("127.0.0.1", "8443");
        CommonData.getInstance().setToken("token-1");
        CommonData.getInstance().setAccountInfo("id-7", "alice");
        assertEquals("https://127.0.0.1:8443/", CommonData.getInstance().getServerAddress());

        CommonData data = restart();
        assertEquals("https://127.0.0.1:8443/", data.getServerAddress());
        assertEquals("token-1", data.getToken());
        assertEquals("id-7", data.getAccountId());
        assertEquals("alice", data.getAccount());
    }

    @Test
    public void hostWithSchemeKeepsItAndHttpFlagChangesProtocol() throws Exception {
        // A host that already has a scheme keeps it, so http wins even though the https flag is
        // still set.
        CommonData.getInstance().setServerAddress("http://127.0.0.1", "8080");
        assertEquals("http://127.0.0.1:8080/", CommonData.getInstance().getServerAddress());
        // An incomplete scheme is completed.
        CommonData.getInstance().setServerAddress("https//127.0.0.1", "8443");
        assertEquals("https://127.0.0.1:8443/", CommonData.getInstance().getServerAddress());

        // The http flag only applies to a bare host like the next one. The restart check shows the
        // flag is stored as well.
        CommonData.getInstance().setServerProtocol(false);
        CommonData.getInstance().setServerAddress("localhost", "80");
        assertEquals("http://localhost:80/", restart().getServerAddress());
    }
}
