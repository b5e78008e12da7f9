/*
 * Eagerly created singleton that lazily opens the UCAP_DB database and hands out one shared
 * greenDAO session. getDaoSession builds the DaoMaster on demand and caches the session;
 * closeConnection drops both, and the next getDaoSession reopens the database.
 */
package com.ralreria.commonlib.greendao.db;

import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.greendao.gen.DaoMaster;
import com.ralreria.commonlib.greendao.gen.DaoSession;

public class  DaoManager
{
    private static final String DB_NAME = "UCAP_DB";
    private static volatile DaoManager manager = new DaoManager();
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public static DaoManager getInstance()
    {
        return manager;
    }

    private DaoManager()
    {
        setDebug();
    }

    public DaoMaster getDaoMaster()
    {
        if (mDaoMaster == null)
        {
            // Asking for a writable database here creates the file or upgrades its schema on first
            // use.
            mHelper = new DaoMaster.DevOpenHelper(AppContext.getContext(), DB_NAME, null);
            mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    public DaoSession getDaoSession()
    {
        if (mDaoSession == null)
        {
            if (mDaoMaster == null)
                mDaoMaster = getDaoMaster();
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }

    /**
     * 关闭数据库助手和会话
     */
    public void closeConnection()
    {
        closeHelper();
        closeDaoSession();
    }

    /**
     * 关闭数据库助手
     */
    public void closeHelper()
    {
        if (mHelper != null)
        {
            // Clearing mDaoMaster too forces getDaoMaster to build a new helper, since the old
            // master's database is now closed.
            mHelper.close();
            mHelper = null;
            mDaoMaster = null;
        }
    }

    /**
     * 清空并释放数据库会话
     */
    public void closeDaoSession()
    {
        if (mDaoSession != null)
        {
            // clear empties the session's cached entities before the session is dropped.
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    public void setDebug()
    {
    }
}
