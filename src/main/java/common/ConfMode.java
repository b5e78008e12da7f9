/*
 * Conference modes indexed 0 to 5, where toString yields the index as text and getByIndex maps an
 * integer back; constant names such as NOMAL are spelled as declared, and renaming them breaks any
 * code that refers to them.
 */
package common;

public enum ConfMode {
	CALL_E_CONF_MODE_NOMAL(0), 
	CALL_E_CONF_MODE_VIDEO(1), 
	CALL_E_CONF_MODE_PRESECE_VOICE(2), 
	CALL_E_CONF_MODE_PRESECE_VIDEO(3), 
	CALL_E_CONF_MODE_LINKAGE(4), 
	CALL_E_CONF_MODE_BUTT(5);
	private int index;

	private ConfMode(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public String toString() {
		return index + "";
	}

	/**
	 * Indexes 0 to 4 match one constant each; 5 and any unknown value, for example 12, return
	 * CALL_E_CONF_MODE_BUTT.
	 */
	public static ConfMode getByIndex(int index) {
		if (CALL_E_CONF_MODE_NOMAL.getIndex() == index) {
			return CALL_E_CONF_MODE_NOMAL;
		} else if (CALL_E_CONF_MODE_VIDEO.getIndex() == index) {
			return CALL_E_CONF_MODE_VIDEO;
		} else if (CALL_E_CONF_MODE_PRESECE_VOICE.getIndex() == index) {
			return CALL_E_CONF_MODE_PRESECE_VOICE;
		} else if (CALL_E_CONF_MODE_PRESECE_VIDEO.getIndex() == index) {
			return CALL_E_CONF_MODE_PRESECE_VIDEO;
		} else if (CALL_E_CONF_MODE_LINKAGE.getIndex() == index) {
			return CALL_E_CONF_MODE_LINKAGE;
		} else {
			return CALL_E_CONF_MODE_BUTT;
		}
	}
}
