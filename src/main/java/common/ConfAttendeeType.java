/*
 * Conference attendee roles indexed 0 to 4, with the same constant names and indexes as ConfRole
 * but a distinct type, so a value of one cannot be passed where the other is expected.
 */
package common;

public enum ConfAttendeeType {
	CALL_E_CONF_ROLE_ATTENDEE(0), 
	CALL_E_CONF_ROLE_CHAIRMAN(1), 
	CALL_E_CONF_ROLE_CONFCHAIN(2), 
	CALL_E_CONF_ROLE_CHAIRMAN_DN(3), 
	CALL_E_CONF_ROLE_BUTT(4);

	private int index;

	private ConfAttendeeType(int index) {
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
	 * Any index outside 0 to 3 returns CALL_E_CONF_ROLE_BUTT.
	 */
	public static ConfAttendeeType getByIndex(int index) {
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
