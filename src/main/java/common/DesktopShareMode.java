/*
 * Desktop share modes indexed 0 to 2; getByIndex matches all three explicitly and, after logging,
 * sends an unknown index to the index-0 constant.
 */
package common;

import android.util.Log;

public enum DesktopShareMode 
{   
    CALL_E_DESKTOP_SHARE_MODE_DATA(0),
    CALL_E_DESKTOP_SHARE_MODE_AUX(1),
    CALL_E_DESKTOP_SHARE_MODE_BUTT(2);
	
	private int index;

	private DesktopShareMode(int index){
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}

	@Override
	public String toString() {
		return index + "";
	}
	
	public static DesktopShareMode getByIndex(int index) {
		if (CALL_E_DESKTOP_SHARE_MODE_DATA.getIndex() == index) {
			return CALL_E_DESKTOP_SHARE_MODE_DATA;
		} else if (CALL_E_DESKTOP_SHARE_MODE_AUX.getIndex() == index) {
			return CALL_E_DESKTOP_SHARE_MODE_AUX;
		} else if (CALL_E_DESKTOP_SHARE_MODE_BUTT.getIndex() == index) {
			return CALL_E_DESKTOP_SHARE_MODE_BUTT;
		} else {
			// An unknown value such as 5 is logged at error level and mapped to
			// CALL_E_DESKTOP_SHARE_MODE_DATA, not to BUTT.
			Log.e("acme", "wrong DesktopShareMode");
			return CALL_E_DESKTOP_SHARE_MODE_DATA;
		}
	}
}
