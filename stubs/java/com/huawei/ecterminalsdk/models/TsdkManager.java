// Stand-in for the conference SDK's Java layer (class TsdkManager), written from its callers.
package com.huawei.ecterminalsdk.models;

import com.huawei.ecterminalsdk.TsdkInterfaceService;
import com.huawei.ecterminalsdk.base.TsdkAppInfoParam;
import com.huawei.ecterminalsdk.base.TsdkLocalAddress;
import com.huawei.ecterminalsdk.base.TsdkLogUpload;
import com.huawei.ecterminalsdk.base.TsdkSetConfigParam;
import com.huawei.ecterminalsdk.base.TsdkSetVideoDefinitionPolicy;
import com.huawei.ecterminalsdk.base.TsdkTerminalLocalName;
import com.huawei.ecterminalsdk.models.call.TsdkCallManager;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;
import com.huawei.ecterminalsdk.models.conference.TsdkConferenceManager;
import com.huawei.ecterminalsdk.models.login.TsdkLoginManager;

/**
 * The entry point. init wires the engine's notifications to the app's TsdkNotify and starts the
 * engine; until it has succeeded, getInstance() returns null (callers check for that).
 */
public class TsdkManager {
    private static final String TAG = "TsdkManager";

    private static TsdkManager instance;

    private final TsdkLoginManager loginManager = new TsdkLoginManager();

    private final TsdkCallManager callManager = new TsdkCallManager();

    private TsdkManager() {
    }

    /**
     * Null until init has succeeded.
     */
    public static synchronized TsdkManager getInstance() {
        return instance;
    }

    /**
     * Hands the engine's notifications to AtomCallbackAdapt, which passes them on to notify,
     * tells the engine where it may write files (appPath) and starts it with appInfoParam.
     * Returns the engine's result. After a success a later call only replaces the listener.
     */
    public static synchronized int init(TsdkAppInfoParam appInfoParam, String appPath, TsdkNotify notify) {
        if (appInfoParam == null || notify == null) {
            TsdkLogUtil.eLog(TAG, "API-init,appInfoParam or notify is null");
            return -1;
        }
        AtomCallbackAdapt callbackAdapt = AtomCallbackAdapt.getCallbackNotify();
        callbackAdapt.setTsdkNotify(notify);
        if (instance != null) {
            return 0;
        }
        TsdkInterfaceService service = AdaptJsonInterface.getIns().getIfService();
        service.setTsdkCallback(callbackAdapt);
        service.setJniAppPath(appPath);
        int result = new TsdkCommand(TsdkCommand.INIT, "tsdk_init").put("appInfo", appInfoParam).send();
        if (result == 0) {
            instance = new TsdkManager();
        }
        return result;
    }

    public TsdkLoginManager getLoginManager() {
        return loginManager;
    }

    public TsdkCallManager getCallManager() {
        return callManager;
    }

    public TsdkConferenceManager getConferenceManager() {
        return TsdkConferenceManager.getObject();
    }

    public int setConfigParam(TsdkLocalAddress localAddress) {
        return TsdkCommand.send(new TsdkSetConfigParam(localAddress));
    }

    public int setConfigParam(TsdkTerminalLocalName terminalLocalName) {
        return TsdkCommand.send(new TsdkSetConfigParam(terminalLocalName));
    }

    public int setVideoDefinitionPolicy(int videoDefinitionPolicy) {
        return TsdkCommand.send(new TsdkSetVideoDefinitionPolicy(videoDefinitionPolicy));
    }

    /**
     * Uploads the engine's logs under logPath; the outcome arrives as a LogUploadResult notification.
     */
    public int logUpload(String logPath) {
        return TsdkCommand.send(new TsdkLogUpload(logPath));
    }
}
