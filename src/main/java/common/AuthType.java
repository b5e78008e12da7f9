/*
 * Authentication types indexed 0 to 3; toString gives the index as text and getByIndex converts an
 * integer back to a constant.
 */
package common;

public enum AuthType {
	CALL_E_AUTH_TYPE_NO(0), CALL_E_AUTH_TYPE_LOCAL(1), CALL_E_AUTH_TYPE_EXTERNAL(
			2), CALL_E_AUTH_TYPE_BUTT(3);

	private int index;

	AuthType(int index) {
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
	 * Indexes other than 0, 1 or 2 all return CALL_E_AUTH_TYPE_BUTT, so the result is never null.
	 */
	public static AuthType getByIndex(int index) {
		if (CALL_E_AUTH_TYPE_NO.getIndex() == index) {
			return CALL_E_AUTH_TYPE_NO;
		} else if (CALL_E_AUTH_TYPE_LOCAL.getIndex() == index) {
			return CALL_E_AUTH_TYPE_LOCAL;
		} else if (CALL_E_AUTH_TYPE_EXTERNAL.getIndex() == index) {
			return CALL_E_AUTH_TYPE_EXTERNAL;
		} else {
			return CALL_E_AUTH_TYPE_BUTT;
		}
	}
}
