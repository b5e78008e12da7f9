/*
 * Two refer modes, indexed 0 and 1, with getByIndex turning an integer back into a constant.
 */
package common;

import android.util.Log;

public enum ReferMode {
    CALL_E_CFG_REFER_MODE_USE_LAST_AV(0), //使用上一次被转入方音视频设备配置(默认)
    CALL_E_CFG_REFER_MODE_USE_PAST_AV(1); //使用最早一次被转入方音视频设备配置
	
	private int index;

	ReferMode(int index) {
		this.index = index;
	}

	@Override
	public String toString() {
		return index + "";
	}
	
	public int getIndex() {
		return index;
	}


	public static ReferMode getByIndex(int index) {
		if (CALL_E_CFG_REFER_MODE_USE_LAST_AV.getIndex() == index) {
			return CALL_E_CFG_REFER_MODE_USE_LAST_AV;
		} else if (CALL_E_CFG_REFER_MODE_USE_PAST_AV.getIndex() == index) {
			return CALL_E_CFG_REFER_MODE_USE_PAST_AV;
		} else {
			// Any index other than 0 or 1 is logged at error level and falls back to
			// CALL_E_CFG_REFER_MODE_USE_LAST_AV, index 0.
			Log.e("acme", "wrong ReferMode");
			return CALL_E_CFG_REFER_MODE_USE_LAST_AV;
		}
	}
}
