/*
 * Conference attendee states indexed 0 to 5; toString gives the index as decimal text and
 * getByIndex turns a received integer back into a constant.
 */
package common;

public enum ConfAttendeeState {
	CALL_E_CONF_ATTENDEE_INVITING(0),
	CALL_E_CONF_ATTENDEE_INVITE_FAIL(1),
	CALL_E_CONF_ATTENDEE_ADD_FAIL(2),
    CALL_E_CONF_ATTENDEE_INCONF(3),
	CALL_E_CONF_ATTENDEE_OUT(4),
    CALL_E_CONF_ATTENDEE_STATE_BUTT(5);

	private int index;

	private ConfAttendeeState(int index) {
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
	 * Compares against 0 to 4 in declaration order; 5 and every unmatched value, such as 9 or -1,
	 * return CALL_E_CONF_ATTENDEE_STATE_BUTT instead of throwing.
	 */
	public static ConfAttendeeState getByIndex(int index) {
		if (CALL_E_CONF_ATTENDEE_INVITING.getIndex() == index) {
			return CALL_E_CONF_ATTENDEE_INVITING;
		} else if (CALL_E_CONF_ATTENDEE_INVITE_FAIL.getIndex() == index) {
			return CALL_E_CONF_ATTENDEE_INVITE_FAIL;
		} else if (CALL_E_CONF_ATTENDEE_ADD_FAIL.getIndex() == index) {
			return CALL_E_CONF_ATTENDEE_ADD_FAIL;
		} else if (CALL_E_CONF_ATTENDEE_INCONF.getIndex() == index) {
			return CALL_E_CONF_ATTENDEE_INCONF;
        } else if (CALL_E_CONF_ATTENDEE_OUT.getIndex() == index) {
            return CALL_E_CONF_ATTENDEE_OUT;
        }else {
			return CALL_E_CONF_ATTENDEE_STATE_BUTT;
		}
	}	
}
