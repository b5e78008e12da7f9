/*
 * Converts between dp and pixels using the device density, rounding to the nearest int, and
 * repacks ARGB int pixels into an RGBA byte array.
 */
package com.ralreria.commonlib.utils;

import com.ralreria.commonlib.utils.app.DeviceManager;

public class ConvertUtils {

	private ConvertUtils() {
		throw new UnsupportedOperationException("u can't initialize me...");
	}

	/**
	 * dp2px
	 *
	 * @param dpValue dp value
	 * @return px value
	 */
	public static int dp2px(final float dpValue) {
		final float scale = DeviceManager.getDensity();
		// Adding 0.5 before the truncating cast rounds half up for positive values: 10 dp at
		// density 2.75 is 27.5 + 0.5, giving 28 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * px2dp
	 *
	 * @param pxValue px value
	 * @return dp value
	 */
	public static int px2dp(final float pxValue) {
		final float scale = DeviceManager.getDensity();
		return (int) (pxValue / scale + 0.5f);
	}

	public static byte[] convertARGBtoRGBA(int[] data) {
		byte[] dataBuffer = new byte[data.length * 4];

		int rInd = 0;
		int gInd = 1;
		int bInd = 2;
		int aInd = 3;
		int outInd = 0;
		int mask = 0xff;

		// Each int yields four bytes in R, G, B, A order, so 0x80FF0000 becomes 0xFF, 0x00, 0x00,
		// 0x80. The mask removes the sign bits that the arithmetic shift brings in when alpha is
		// 0x80 or above.
		for (int argb : data) {
			dataBuffer[outInd + rInd] = (byte) ((argb >> 16) & mask);
			dataBuffer[outInd + gInd] = (byte) ((argb >> 8) & mask);
			dataBuffer[outInd + bInd] = (byte) ((argb >> 0) & mask);
			dataBuffer[outInd + aInd] = (byte) ((argb >> 24) & mask);
			outInd += 4;
		}

		return dataBuffer;
	}

}
