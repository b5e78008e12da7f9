/*
 * Groups one primary and three backup SIP registration addresses, each an ip and port pair in the
 * nested ServerRegPrimary type, which serves the backups as well despite its name. The only
 * constructor takes all four at once and any may be null; setters replace them one by one.
 * toString prints each slot or the word null, and each address sends its ip and port through
 * TsdkLogHelper.sensitiveInfoFilter.
 */
package com.huawei.ecterminalsdk.base;

/**
 * SIP注册地址参数
 */
public class TsdkServerRegAddressParam {
    /**
     * 主
     */
    private ServerRegPrimary serverregprimary;
    /**
     * 从1
     */
    private ServerRegPrimary serverregbackup1;
    /**
     * 从2
     */
    private ServerRegPrimary serverregbackup2;
    /**
     * 从3
     */
    private ServerRegPrimary serverregbackup3;

    public TsdkServerRegAddressParam(ServerRegPrimary serverregprimary, ServerRegPrimary serverregbackup1, ServerRegPrimary serverregbackup2, ServerRegPrimary serverregbackup3) {
        this.serverregprimary = serverregprimary;
        this.serverregbackup1 = serverregbackup1;
        this.serverregbackup2 = serverregbackup2;
        this.serverregbackup3 = serverregbackup3;
    }

    /**
     * getServerregaddress and setServerregaddress read and write the primary slot,
     * serverregprimary.
     */
    public ServerRegPrimary getServerregaddress() {
        return serverregprimary;
    }

    public void setServerregaddress(ServerRegPrimary serverregprimary) {
        this.serverregprimary = serverregprimary;
    }

    public ServerRegPrimary getServerregbackup1() {
        return serverregbackup1;
    }

    public void setServerregbackup1(ServerRegPrimary serverregbackup1) {
        this.serverregbackup1 = serverregbackup1;
    }

    public ServerRegPrimary getServerregbackup2() {
        return serverregbackup2;
    }

    public void setServerregbackup2(ServerRegPrimary serverregbackup2) {
        this.serverregbackup2 = serverregbackup2;
    }

    public ServerRegPrimary getServerregbackup3() {
        return serverregbackup3;
    }

    public void setServerregbackup3(ServerRegPrimary serverregbackup3) {
        this.serverregbackup3 = serverregbackup3;
    }

    @Override
    public String toString() {
        // Null slots print as null instead of throwing.
        return "TsdkServerRegAddressParam{" +
                "serverregprimary=" + (serverregprimary == null ? "null" : serverregprimary.toString()) +
                ", serverregbackup1=" + (serverregbackup1 == null ? "null" : serverregbackup1.toString()) +
                ", serverregbackup2=" + (serverregbackup2 == null ? "null" : serverregbackup2.toString()) +
                ", serverregbackup3=" + (serverregbackup3 == null ? "null" : serverregbackup3.toString()) +
                '}';
    }

    // INNER CLASS

    public static class ServerRegPrimary {

        // 注册服务器IP
        private String ip;

        // 注册服务器端口
        private int port;

        /**
         * ip and port are fixed at construction: the class has no setters or getters, so outside
         * code sees them only through toString.
         */
        public ServerRegPrimary(String ip, int port) {
            this.ip = ip;
            this.port = port;
        }

        @Override
        public String toString() {
            // The int port goes through the same filter as the ip.
            return "ServerRegPrimary{" +
                    "ip='" + TsdkLogHelper.sensitiveInfoFilter(ip).get() + '\'' +
                    ", port=" + TsdkLogHelper.sensitiveInfoFilter(port).get() +
                    '}';
        }
    }
}
