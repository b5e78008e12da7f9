/*
 * Call-record access over the shared greenDAO session from DaoManager: it adds, updates and
 * deletes single rows, lists the latest records of one account and wipes the table. Every method
 * except add catches exceptions, prints them and reports failure as false or null.
 */
package com.ralreria.commonlib.greendao.dao;

import com.ralreria.commonlib.greendao.db.DaoManager;
import com.ralreria.commonlib.greendao.gen.CallRecordDao;
import com.ralreria.commonlib.greendao.table.CallRecord;

import java.util.List;

public class CallRecordMode
{
    private DaoManager mManager;

    /**
     * mManager is always null in a new object, so this always takes the singleton.
     */
    public CallRecordMode()
    {
        if (mManager == null)
            mManager = DaoManager.getInstance();
    }

    public boolean add(CallRecord callRecord)
    {
        // insert returns the new row id; exceptions it throws are not caught here, unlike in the
        // other methods.
        return mManager.getDaoSession().getCallRecordDao().insert(callRecord) != -1;
    }

    public boolean update(CallRecord callRecord)
    {
        try
        {
            mManager.getDaoSession().getCallRecordDao().update(callRecord);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public boolean del(CallRecord callRecord)
    {
        try
        {
            mManager.getDaoSession().getCallRecordDao().delete(callRecord);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public List<CallRecord> getAll(String account)
    {
        try
        {
            // Returns up to 20 rows for the account, highest Id first; no match gives an empty
            // list, while a failure gives null.
            return mManager.getDaoSession().getCallRecordDao().queryBuilder()
                    .where(CallRecordDao.Properties.Account.eq(account))
                    .orderDesc(CallRecordDao.Properties.Id)
                    .limit(20).list();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public boolean delAll()
    {
        try
        {
            // Removes every row for all accounts, not only the current one.
            mManager.getDaoSession().getCallRecordDao().deleteAll();
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
