/*
 * Reply modes indexed 0 to 3; getByIndex matches each of the four explicitly and, after an error
 * log, maps any other integer to the index-0 constant.
 */
package common;

import android.util.Log;

public enum ReInviteNoSdpReplyMode {
    CALL_E_REINVITE_NOSDP_REPLY_CURRENT_CAP(0),
    CALL_E_REINVITE_NOSDP_REPLY_STARTCALL_CAP(1),
    CALL_E_REINVITE_NOSDP_REPLY_ALL_CAP(2),
    CALL_E_REINVITE_NOSDP_REPLY_MODE_BUTT(3);
	private int index;

	private ReInviteNoSdpReplyMode(int index) {
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}

	@Override
	public String toString() {
		return index + "";
	}
	
	public static ReInviteNoSdpReplyMode getByIndex(int index) {
		if (CALL_E_REINVITE_NOSDP_REPLY_CURRENT_CAP.getIndex() == index) {
			return CALL_E_REINVITE_NOSDP_REPLY_CURRENT_CAP;
		} else if (CALL_E_REINVITE_NOSDP_REPLY_STARTCALL_CAP.getIndex() == index) {
			return CALL_E_REINVITE_NOSDP_REPLY_STARTCALL_CAP;
		} else if (CALL_E_REINVITE_NOSDP_REPLY_ALL_CAP.getIndex() == index) {
			return CALL_E_REINVITE_NOSDP_REPLY_ALL_CAP;
		} else if (CALL_E_REINVITE_NOSDP_REPLY_MODE_BUTT.getIndex() == index) {
			return CALL_E_REINVITE_NOSDP_REPLY_MODE_BUTT;
		} else {
			// An unmatched value such as 4 or -1 is logged at error level and becomes
			// CALL_E_REINVITE_NOSDP_REPLY_CURRENT_CAP, not BUTT.
			Log.e("acme", "wrong firewallmode");
			return CALL_E_REINVITE_NOSDP_REPLY_CURRENT_CAP;
		}
	}
}
