/*
 * Command object for tsdk_set_config_param under code 65537, carrying configuration sections in a
 * nested Param. Each constructor is an overload for one section type and sets only the matching
 * Param field, leaving every other section null. A single instance therefore carries exactly one
 * section, and setting several sections needs one instance each.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSetConfigParam implements TsdkCmdBase{

    private int cmd = 65537;

    private String description = "tsdk_set_config_param";

    /**
     * Holds every section the command can carry. Param has no setters, so only the outer
     * constructors fill it, one field per constructor.
     */
    static class Param
    {
        private TsdkSipParam sipport;
        private TsdkNetworkInfoParam networkInfo;
        private TsdkTlsParam tlsParam;
        private TsdkLogParam logParam;
        private TsdkCallSipSessionTimeParam sessionInfo;
        private TsdkAudioDeviceSwitchParam audioAdvanceParam;
        private TsdkLocalAddress localAddress;
        //增加用户私有数据目录的配置
        private TsdkAppFilePathInfo filePathInfo;
        private TsdkServerRegAddressParam serverregaddress;
        private TsdkIPCallSwitchParam ipCallSwitch;
        private TsdkServiceSecurityParam serviceSecurityParam;
        private TsdkAnonymousCallParam anonymouscallnumber;

        private TsdkTerminalLocalName terminalLocalName;
        private TsdkConfEnableReportedNum confEnableReportedNum;
    }

    private Param param = new Param();

    public TsdkSetConfigParam(TsdkSipParam sipParam)
    {
        param.sipport = sipParam;
    }

    public TsdkSetConfigParam(TsdkNetworkInfoParam networkInfoParam){
        param.networkInfo = networkInfoParam;
    }

    public TsdkSetConfigParam(TsdkTlsParam tlsParam){
        param.tlsParam = tlsParam;
    }

    public TsdkSetConfigParam(TsdkLogParam logParam){
        param.logParam = logParam;
    }

    public TsdkSetConfigParam(TsdkCallSipSessionTimeParam sessionInfo){
        param.sessionInfo = sessionInfo;
    }

    public TsdkSetConfigParam(TsdkAudioDeviceSwitchParam audioAdvanceParam){
        param.audioAdvanceParam = audioAdvanceParam;
    }

    public TsdkSetConfigParam(TsdkLocalAddress localAddress){
        param.localAddress = localAddress;
    }

    public TsdkSetConfigParam(TsdkAppFilePathInfo filePathInfo){
        //增加用户私有数据目录的配置
        param.filePathInfo = filePathInfo;
    }

    public TsdkSetConfigParam(TsdkServerRegAddressParam serverregaddress) {
        param.serverregaddress = serverregaddress;
    }

    /**
     * The argument is named param and shadows the field, so this.param is needed to reach the
     * Param object; a plain param here would mean the argument.
     */
    public TsdkSetConfigParam(TsdkIPCallSwitchParam param) {
        this.param.ipCallSwitch = param;
    }

    public TsdkSetConfigParam(TsdkServiceSecurityParam serviceSecurityParam){
        param.serviceSecurityParam = serviceSecurityParam;
    }

    public TsdkSetConfigParam(TsdkAnonymousCallParam anonymousCallParam) {
        param.anonymouscallnumber = anonymousCallParam;
    }

    public TsdkSetConfigParam(TsdkTerminalLocalName terminalLocalName){
        param.terminalLocalName = terminalLocalName;
    }

    public TsdkSetConfigParam(TsdkConfEnableReportedNum confEnableReportedNum){
        param.confEnableReportedNum = confEnableReportedNum;
    }

}
