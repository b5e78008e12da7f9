/*
 * Conference roles indexed 0 to 4; getByIndex converts an integer into a constant and toString
 * converts it back to the index as text, so CALL_E_CONF_ROLE_CHAIRMAN gives "1".
 */
package common;

public enum ConfRole {
	CALL_E_CONF_ROLE_ATTENDEE(0), 
	CALL_E_CONF_ROLE_CHAIRMAN(1), 
	CALL_E_CONF_ROLE_CONFCHAIN(2), 
	CALL_E_CONF_ROLE_CHAIRMAN_DN(3), 
	CALL_E_CONF_ROLE_BUTT(4);

	private int index;

	private ConfRole(int index) {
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
	 * Unmatched indexes, including negatives, return CALL_E_CONF_ROLE_BUTT.
	 */
	public static ConfRole getByIndex(int index) {
		if (CALL_E_CONF_ROLE_ATTENDEE.getIndex() == index) {
			return CALL_E_CONF_ROLE_ATTENDEE;
		} else if (CALL_E_CONF_ROLE_CHAIRMAN.getIndex() == index) {
			return CALL_E_CONF_ROLE_CHAIRMAN;
		} else if (CALL_E_CONF_ROLE_CONFCHAIN.getIndex() == index) {
			return CALL_E_CONF_ROLE_CONFCHAIN;
		} else if (CALL_E_CONF_ROLE_CHAIRMAN_DN.getIndex() == index) {
			return CALL_E_CONF_ROLE_CHAIRMAN_DN;
		} else {
			return CALL_E_CONF_ROLE_BUTT;
		}
	}	
}
