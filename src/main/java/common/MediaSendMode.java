/*
 * Media send directions with indexes 0, 1, 2, 4 and 8, so the values are not contiguous and index
 * 3 has no constant.
 */
package common;

/**
 *  音频发送方向
 */
public enum MediaSendMode {
    CALL_E_MEDIA_SENDMODE_INACTIVE(0), //0：停止发送/接收
    CALL_E_MEDIA_SENDMODE_SENDONLY(1), //1：仅发送
    CALL_E_MEDIA_SENDMODE_RECVONLY(2), //2：仅接收
    CALL_E_MEDIA_SENDMODE_SENDRECV(4), //4：发送、接收
    CALL_E_MEDIA_SENDMODE_INVALID(8);  //8:非法取值
	
    private int index;

    MediaSendMode(int index) {
        this.index = index;
    }

	@Override
	public String toString() {
		return index + "";
	}
	
    public int getIndex() {
        return index;
    }

    /**
     * Matches 0, 1, 2 and 4; everything else, including the gap at 3, 8 itself and negatives,
     * returns CALL_E_MEDIA_SENDMODE_INVALID, so callers get a non-null result even for bad input.
     */
    public static MediaSendMode getByIndex(final int index) {
        if (CALL_E_MEDIA_SENDMODE_INACTIVE.getIndex() == index) {
            return CALL_E_MEDIA_SENDMODE_INACTIVE;
        }else if(CALL_E_MEDIA_SENDMODE_SENDONLY.getIndex() == index){
            return CALL_E_MEDIA_SENDMODE_SENDONLY;
        }else if(CALL_E_MEDIA_SENDMODE_RECVONLY.getIndex() == index){
            return CALL_E_MEDIA_SENDMODE_RECVONLY;
        }else if(CALL_E_MEDIA_SENDMODE_SENDRECV.getIndex() == index){
            return CALL_E_MEDIA_SENDMODE_SENDRECV;
        }else{
        	return CALL_E_MEDIA_SENDMODE_INVALID;
        }

    }
}
