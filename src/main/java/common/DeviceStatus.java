/*
 * Device connection statuses indexed 0 to 3, plus BUT at -1, which getByIndex uses as the
 * catch-all.
 */
package common;

//设备状态枚举值定义
public enum DeviceStatus {

    BLUETHDISCON(0),
	//蓝牙已连接
    BLUETHCON(1),
    NORDISCON(2),
    NORCON(3),
    BUT(-1);         
	  private int index;

		private DeviceStatus(int index) {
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
		 * Indexes outside 0 to 3 return BUT; -1 reaches it by fall-through, and so does a value
		 * such as 7.
		 */
		public static DeviceStatus getByIndex(int index) {
			if (DeviceStatus.BLUETHDISCON.getIndex() == index) {
				return DeviceStatus.BLUETHDISCON;
			} else if (DeviceStatus.BLUETHCON.getIndex() == index) {
				return DeviceStatus.BLUETHCON;
			} else if (DeviceStatus.NORDISCON.getIndex() == index) {
				return DeviceStatus.NORDISCON;
			} else if (DeviceStatus.NORCON.getIndex() == index) {
				return DeviceStatus.NORCON;
			} else {
				return DeviceStatus.BUT;
			}
		}
}
