/*
 * Holds a single static check that a string is a valid port number.
 */
package com.ralreria.commonlib.utils;

/**
 * 网络相关工具
 */
public class NetworkUtils {

	private NetworkUtils() {
		throw new UnsupportedOperationException("u can't initialize me...");
	}

	/**
	 * 端口是否合法（1-65535的整数）
	 */
	public static boolean checkPort(String port) {
		// Allowing at most five digits keeps parseInt within int range, and signs, spaces and
		// empty strings fail here; "65536" passes this test but fails the range check, as does
		// "0".
		if (port == null || !port.matches("\\d{1,5}")) {
			return false;
		}
		int value = Integer.parseInt(port);
		return value > 0 && value <= 65535;
	}
}
