/*
 * One call-history row, mapped to CALL_RECORD by CallRecordDao, which builds it through the
 * all-fields constructor when reading and reads its getters when writing. Times are kept twice, as
 * raw milliseconds and as pre-formatted display strings, and nothing here converts between them,
 * so changing tempTime leaves time as it was. id stays null until an insert, when the DAO writes
 * the assigned key back.
 */
package com.ralreria.commonlib.greendao.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 通话记录表
 */
@Entity
public class CallRecord
{
    /**
     * Matches the AUTOINCREMENT in CallRecordDao's table definition; a null id lets SQLite pick
     * the key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String account; //所属账号
    private int isCaller; //1:呼出 2:呼入
    private long tempTime; //开始时间(ms)
    private long connectedTempTime; //接通时间(ms)，0为未接通
    private int status; //1:已接通 2:未接听 3:已拒接
    private String talkTime; //通话时长 HH:mm:ss
    private String time; //显示时间 MM/dd HH:mm
    private String name; //显示名称
    private String terminal; //对端号码
    private boolean isConf; //是否会议
    private boolean isVideo; //是否视频通话
    private int serviceType; //业务类型 2/3

    /**
     * Parameter order must follow CallRecordDao.readEntity, which passes columns in ordinal order
     * 0 to 12; swapping two same-typed parameters, such as tempTime and connectedTempTime, would
     * still compile but mix the values.
     */
    public CallRecord(Long id, String account, int isCaller, long tempTime, long connectedTempTime, int status, String talkTime, String time, String name, String terminal, boolean isConf, boolean isVideo, int serviceType)
    {
        this.id = id;
        this.account = account;
        this.isCaller = isCaller;
        this.tempTime = tempTime;
        this.connectedTempTime = connectedTempTime;
        this.status = status;
        this.talkTime = talkTime;
        this.time = time;
        this.name = name;
        this.terminal = terminal;
        this.isConf = isConf;
        this.isVideo = isVideo;
        this.serviceType = serviceType;
    }

    /**
     * Leaves id null, numbers at 0 and flags false, so hasKey treats such a record as not yet
     * stored.
     */
    public CallRecord()
    {
    }

    public Long getId()
    {
        return this.id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getAccount()
    {
        return this.account;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public int getIsCaller()
    {
        return this.isCaller;
    }

    public void setIsCaller(int isCaller)
    {
        this.isCaller = isCaller;
    }

    public long getTempTime()
    {
        return this.tempTime;
    }

    public void setTempTime(long tempTime)
    {
        this.tempTime = tempTime;
    }

    public long getConnectedTempTime()
    {
        return this.connectedTempTime;
    }

    public void setConnectedTempTime(long connectedTempTime)
    {
        this.connectedTempTime = connectedTempTime;
    }

    public int getStatus()
    {
        return this.status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getTalkTime()
    {
        return this.talkTime;
    }

    public void setTalkTime(String talkTime)
    {
        this.talkTime = talkTime;
    }

    public String getTime()
    {
        return this.time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getTerminal()
    {
        return this.terminal;
    }

    public void setTerminal(String terminal)
    {
        this.terminal = terminal;
    }

    /**
     * Boolean getters keep the getIs form because CallRecordDao calls them by these names.
     */
    public boolean getIsConf()
    {
        return this.isConf;
    }

    public void setIsConf(boolean isConf)
    {
        this.isConf = isConf;
    }

    public boolean getIsVideo()
    {
        return this.isVideo;
    }

    public void setIsVideo(boolean isVideo)
    {
        this.isVideo = isVideo;
    }

    public int getServiceType()
    {
        return this.serviceType;
    }

    public void setServiceType(int serviceType)
    {
        this.serviceType = serviceType;
    }
}
