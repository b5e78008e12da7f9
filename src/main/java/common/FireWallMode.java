/*
 * Firewall modes indexed 0 to 3, exposed as integers by getIndex and toString and rebuilt from an
 * integer by getByIndex, which falls back to the normal-mode constant.
 */
package common;

import android.util.Log;

public enum FireWallMode 
{
    CALL_E_FIREWALL_MODE_LINE(0),   //普通模式
    CALL_E_FIREWALL_MODE_STG(1),    //stg模式，针对stg防火墙
    CALL_E_FIREWALL_MODE_INNERSVN(2),  //内部svn模式
    CALL_E_FIREWALL_MODE_BUTT(3);
	
	private int index;

	private FireWallMode(int index){
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}

	@Override
	public String toString() {
		return index + "";
	}
	
	public static FireWallMode getByIndex(int index) {
		if (CALL_E_FIREWALL_MODE_LINE.getIndex() == index) {
			return CALL_E_FIREWALL_MODE_LINE;
		} else if (CALL_E_FIREWALL_MODE_STG.getIndex() == index) {
			return CALL_E_FIREWALL_MODE_STG;
		} else if (CALL_E_FIREWALL_MODE_INNERSVN.getIndex() == index) {
			return CALL_E_FIREWALL_MODE_INNERSVN;
		} else if (CALL_E_FIREWALL_MODE_BUTT.getIndex() == index) {
			return CALL_E_FIREWALL_MODE_BUTT;
		} else {
			// An index outside 0 to 3, for example 4 or -1, is logged at error level and treated
			// as CALL_E_FIREWALL_MODE_LINE, index 0.
			Log.e("acme", "wrong firewallmode");
			return CALL_E_FIREWALL_MODE_LINE;
		}
	}
}
