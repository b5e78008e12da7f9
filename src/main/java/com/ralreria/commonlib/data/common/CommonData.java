/*
 * Process-wide holder of server and account settings backed by ConfigUtils. init loads every value
 * from storage. Each value setter except setLoginStatus writes its field and persists it at once,
 * and the login flag lives only in memory. The server base URL is rebuilt by appendServerAddress
 * from host and port only when init or setServerAddress runs, so getServerAddress returns null
 * until one of them has been called. Setting host, port or protocol on their own does not rebuild
 * that URL.
 */
package com.ralreria.commonlib.data.common;

public class CommonData
{
    private static CommonData zyCommonData;
    private String ServerAddress;
    private static final String HTTP = "http";
    private static final String HTTPS = "https";
    private static final String URL_FORMAT = "%s:%s/";
    private static final String HTTP_URL_FORMAT = "%s://%s:%s/";
    private static final String PUNCTUATION_FORMAT = "://";
    private static final String PORT_DEF = "443";
    private static final String HOST_DEF = "vcs.example";

    private boolean isLogin;    //是否登录
    private String terminalNo;  //终端号
    private boolean serverProtocol;  //服务器协议https:true;http:false
    private String host;    //服务器host
    private String port;    //服务器端口
    private String account; //账号
    private String accountId;   //账号ID
    private String accountName; //账号名称
    private String token;

    private CommonData()
    {
    }

    /**
     * Lazily creates the single instance, checking again inside the class lock so two threads
     * racing past the first null test still share one object.
     */
    public static CommonData getInstance()
    {
        if (zyCommonData == null)
            synchronized (CommonData.class)
            {
                if (zyCommonData == null)
                    zyCommonData = new CommonData();
            }
        return zyCommonData;
    }

    /**
     * Must run before the address or account getters are read; missing keys fall back to HOST_DEF,
     * PORT_DEF, false for the protocol and empty strings for the rest.
     */
    public void init()
    {
        serverProtocol = ConfigUtils.getBoolean(ConfigConst.SERVER_PROTOCOL);
        host = ConfigUtils.getString(ConfigConst.SERVER_HOST, HOST_DEF);
        port = ConfigUtils.getString(ConfigConst.SERVER_PORT, PORT_DEF);
        account = ConfigUtils.getString(ConfigConst.ACCOUNT);
        token = ConfigUtils.getString(ConfigConst.TOKEN);
        accountId = ConfigUtils.getString(ConfigConst.ACCOUNT_ID);
        terminalNo = ConfigUtils.getString(ConfigConst.TERMINAL_NO);
        accountName = ConfigUtils.getString(ConfigConst.ACCOUNT_NAME);
        appendServerAddress(host, port);
    }

    private void appendServerAddress(String host, String port)
    {
        if(host.startsWith(HTTP)){
            if(host.contains("http://")||host.contains("https://"))
            {
                ServerAddress = String.format(URL_FORMAT, host, port);
                return;
            }
            // Index right after http where the separator should begin; it moves to 5 when the
            // fifth character is s.
            int protocolStEd = 4;   //光标插入字节
            //主机含http但协议符号不完整时，补全"://"
            StringBuilder sbHost = new StringBuilder(host);

            //长度过短，过滤主机错误
            if (sbHost.length() < 7)
            {
                // Hosts under 7 characters are formatted unchanged, e.g. http:x gives http:x:443/;
                // this guard also keeps the substring reads below within bounds.
                ServerAddress = String.format(URL_FORMAT, host, port);
                return;
            }
            String insertCur = sbHost.substring(4, 5);
            if ("s".equals(insertCur))
            {
                insertCur = sbHost.substring(5, 6);
                protocolStEd = 5;
            }
            //第1处，检查并插入符号":"
            if (!":".equals(insertCur))
                sbHost.insert(protocolStEd, ":");
            //第2处，检查并插入符号"/"
            protocolStEd++;
            if (!"/".equals(sbHost.substring(protocolStEd, protocolStEd + 1)))
                sbHost.insert(protocolStEd, "/");
            //第3处，检查并插入符号"/"
            protocolStEd++;
            if (!"/".equals(sbHost.substring(protocolStEd, protocolStEd + 1)))
                sbHost.insert(protocolStEd, "/");
            ServerAddress = String.format(URL_FORMAT, sbHost.toString(), port);
        }else{
            //主机是xxx时
            ServerAddress = String.format(HTTP_URL_FORMAT, serverProtocol ? HTTPS : HTTP, host, port);
        }
    }

    /**
     * Kept only in memory and never written to ConfigUtils, so a fresh process starts logged out.
     */
    public void setLoginStatus(boolean isLogin)
    {
        this.isLogin = isLogin;
    }

    public boolean isLogin()
    {
        return isLogin;
    }

    public boolean isNoLogin()
    {
        return !isLogin;
    }

    public String getServerAddress()
    {
        return ServerAddress;
    }

    /**
     * Persists host and port, then rebuilds the URL with the current serverProtocol, so the
     * protocol must already be set if the scheme is to change.
     */
    public void setServerAddress(String host, String port)
    {
        setHost(host);
        setPort(port);
        appendServerAddress(host, port);
    }

    /**
     * Persists both values; accountName and token are saved through their own setters.
     */
    public void setAccountInfo(String accountId, String account)
    {
        setAccountId(accountId);
        setAccount(account);
    }

    public String getTerminalNo()
    {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo)
    {
        this.terminalNo = terminalNo;
        ConfigUtils.putString(ConfigConst.TERMINAL_NO, terminalNo);
    }

    public boolean isServerProtocol()
    {
        return serverProtocol;
    }

    /**
     * Only saves the flag; ServerAddress keeps its old scheme until setServerAddress or init
     * rebuilds it.
     */
    public void setServerProtocol(boolean serverProtocol)
    {
        this.serverProtocol = serverProtocol;
        ConfigUtils.putBoolean(ConfigConst.SERVER_PROTOCOL, serverProtocol);
    }

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
        ConfigUtils.putString(ConfigConst.SERVER_HOST, host);
    }

    public String getPort()
    {
        return port;
    }

    public void setPort(String port)
    {
        this.port = port;
        ConfigUtils.putString(ConfigConst.SERVER_PORT, port);
    }

    public String getAccount()
    {
        return account;
    }

    public void setAccount(String account)
    {
        this.account = account;
        ConfigUtils.putString(ConfigConst.ACCOUNT, account);
    }

    public String getAccountName()
    {
        return accountName;
    }

    public void setAccountName(String accountName)
    {
        this.accountName = accountName;
        ConfigUtils.putString(ConfigConst.ACCOUNT_NAME, accountName);
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
        ConfigUtils.putString(ConfigConst.TOKEN, token);
    }

    public String getAccountId()
    {
        return accountId;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
        ConfigUtils.putString(ConfigConst.ACCOUNT_ID, accountId);
    }
}
