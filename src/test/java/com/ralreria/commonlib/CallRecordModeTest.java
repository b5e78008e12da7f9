/*
 * Checks CallRecordMode, a store of CallRecord rows read per account. The test clears the store,
 * adds 22 rows for one account and one row for another, then checks that getAll returns only that
 * account's newest twenty rows, newest first, with their fields intact.
 */
package com.ralreria.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralreria.commonlib.greendao.dao.CallRecordMode;
import com.ralreria.commonlib.greendao.table.CallRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallRecordModeTest {

    /**
     * Every field is fixed except account, name and video flag, so those three are the only things
     * that tell the rows apart.
     */
    private static CallRecord record(String account, String name, boolean video) {
        CallRecord record = new CallRecord();
        record.setAccount(account);
        record.setName(name);
        record.setIsCaller(1);
        record.setStatus(1);
        record.setTalkTime("00:01:23");
        record.setIsVideo(video);
        return record;
    }

    @Test
    public void getAllGivesTheAccountsNewestTwentyFirst() {
        CallRecordMode mode = new CallRecordMode();
        // Clears rows left by earlier tests in the same store, so the counts below depend only on
        // this test.
        assertTrue(mode.delAll());
        // Adds rows call0 to call21. The video flag is true for even indexes.
        for (int i = 0; i < 22; i++) {
            assertTrue(mode.add(record("alice", "call" + i, i % 2 == 0)));
        }
        mode.add(record("bob", "other", false));

        List<CallRecord> records = mode.getAll("alice");
        // Worked example: 22 rows, newest first, capped at 20, gives call21 down to call2. call1
        // and call0 are dropped.
        assertEquals(20, records.size());
        assertEquals("call21", records.get(0).getName());
        assertEquals("call2", records.get(19).getName());
        assertEquals("alice", records.get(0).getAccount());
        assertEquals("00:01:23", records.get(0).getTalkTime());
        // call21 has an odd index, so its video flag is false. call20 at position 1 is even, so
        // its flag is true.
        assertEquals(false, records.get(0).getIsVideo());
        assertEquals(true, records.get(1).getIsVideo());
        // The other account's single row stays out of alice's list and is returned on its own.
        assertEquals(1, mode.getAll("bob").size());
    }
}
