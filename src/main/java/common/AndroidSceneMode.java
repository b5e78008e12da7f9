/*
 * Android scene modes, each holding a fixed integer index; getIndex returns it, toString renders
 * it as decimal text such as "2", and getByIndex maps an integer back to a constant.
 */
package common;

public enum AndroidSceneMode {
	HME_V_ANDROID_MODE_CLASSIC(0), 
	HME_V_ANDROID_MODE_VT(1), 
	HME_V_ANDROID_MODE_NATIVE_RCS(2), 
	HME_V_ANDROID_MODE_STB(3),
	HME_V_ANDROID_MODE_H264_CAMERA(4);
	
	private int index;

	AndroidSceneMode(int index) {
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
	 * Any index other than 0 to 3, for example 4, 9 or -1, falls through to
	 * HME_V_ANDROID_MODE_H264_CAMERA.
	 */
	public static AndroidSceneMode getByIndex(int index) {
		if (HME_V_ANDROID_MODE_CLASSIC.getIndex() == index) {
			return HME_V_ANDROID_MODE_CLASSIC;
		} else if (HME_V_ANDROID_MODE_VT.getIndex() == index) {
			return HME_V_ANDROID_MODE_VT;
		}else if(HME_V_ANDROID_MODE_NATIVE_RCS.getIndex() == index){
			return HME_V_ANDROID_MODE_NATIVE_RCS;
		}else if(HME_V_ANDROID_MODE_STB.getIndex() == index){
			return HME_V_ANDROID_MODE_STB;
		}
		else {
			return HME_V_ANDROID_MODE_H264_CAMERA;
		}
	}
}
