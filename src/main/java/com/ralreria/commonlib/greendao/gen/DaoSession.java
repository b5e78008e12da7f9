/*
 * Per-session database access: the shared CallRecordDao config is cloned, given its own identity
 * scope of the chosen type, and used to build the DAO that is registered for CallRecord entities.
 * clear empties only that cached scope and leaves stored rows untouched.
 */
package com.ralreria.commonlib.greendao.gen;

import com.ralreria.commonlib.greendao.table.CallRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * Written by hand in the shape the greenDAO 3.3.0 generator gives.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig callRecordDaoConfig;

    private final CallRecordDao callRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's cached entities apart from other sessions of the same
        // DaoMaster; the lookup finds a config because the DaoMaster constructor registers
        // CallRecordDao.
        callRecordDaoConfig = daoConfigMap.get(CallRecordDao.class).clone();
        callRecordDaoConfig.initIdentityScope(type);

        callRecordDao = new CallRecordDao(callRecordDaoConfig, this);

        registerDao(CallRecord.class, callRecordDao);
    }

    public void clear() {
        callRecordDaoConfig.clearIdentityScope();
    }

    public CallRecordDao getCallRecordDao() {
        return callRecordDao;
    }

}
