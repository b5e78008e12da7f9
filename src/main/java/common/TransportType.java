/*
 * Media transport types whose indexes do not follow declaration order: SRTP is declared first with
 * index 1, and RTP second with index 0.
 */
package common;

/**
 *  媒体传输模式
 */
public enum TransportType {
    MEDIASERVICE_TRANS_SRTP(1),
    MEDIASERVICE_TRANS_RTP(0),
    MEDIASERVICE_TRANS_INVALID_TYPE(2);

    private int index;

    TransportType(int index) {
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
     * Use getIndex, not ordinal(), for the integer value, because
     * MEDIASERVICE_TRANS_SRTP.ordinal() is 0 while its index is 1; any index other than 0 or 1
     * yields MEDIASERVICE_TRANS_INVALID_TYPE.
     */
    public static TransportType getByIndex(int index) {
        if (MEDIASERVICE_TRANS_SRTP.getIndex() == index) {
            return MEDIASERVICE_TRANS_SRTP;
        }else if(MEDIASERVICE_TRANS_RTP.getIndex() == index){
            return MEDIASERVICE_TRANS_RTP;
        }
        return MEDIASERVICE_TRANS_INVALID_TYPE;
    }
}
