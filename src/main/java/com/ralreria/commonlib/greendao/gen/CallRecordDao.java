/*
 * Maps CallRecord objects to rows of the CALL_RECORD SQLite table for greenDAO. Writing goes
 * entity to getters to numbered statement slots in bindValues; reading goes cursor columns to a
 * new or existing entity in readEntity. Both directions, the Properties ordinals and the CREATE
 * TABLE text share one column order, 0 to 12 in cursors and 1 to 13 in statements, so a column
 * change must touch every one of them. The key is the nullable Long id, which SQLite fills on
 * insert when it is null.
 */
package com.ralreria.commonlib.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralreria.commonlib.greendao.table.CallRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALL_RECORD".
 * Written by hand in the shape the greenDAO 3.3.0 generator gives (daoPackage com.ralreria.commonlib.greendao.gen).
 */
public class CallRecordDao extends AbstractDao<CallRecord, Long> {

    /**
     * Must match the table name quoted in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "CALL_RECORD";

    /**
     * Properties of entity CallRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's index within the entity's part of a cursor row, added
         * to offset in readKey and readEntity; the last is the SQL column name, here _id for the
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property IsCaller = new Property(2, int.class, "isCaller", false, "IS_CALLER");
        public final static Property TempTime = new Property(3, long.class, "tempTime", false, "TEMP_TIME");
        public final static Property ConnectedTempTime = new Property(4, long.class, "connectedTempTime", false, "CONNECTED_TEMP_TIME");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property TalkTime = new Property(6, String.class, "talkTime", false, "TALK_TIME");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property Terminal = new Property(9, String.class, "terminal", false, "TERMINAL");
        /**
         * Booleans are stored as INTEGER 0 or 1, since SQLite has no boolean column type.
         */
        public final static Property IsConf = new Property(10, boolean.class, "isConf", false, "IS_CONF");
        public final static Property IsVideo = new Property(11, boolean.class, "isVideo", false, "IS_VIDEO");
        public final static Property ServiceType = new Property(12, int.class, "serviceType", false, "SERVICE_TYPE");
    }

    /**
     * DaoSession passes a config it cloned for itself, so each session's DAO has its own identity
     * scope.
     */
    public CallRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the SQL starts CREATE TABLE IF NOT EXISTS "CALL_RECORD", so running it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns for primitive fields are NOT NULL because bindValues always binds them; _id and
        // the five TEXT columns allow NULL. AUTOINCREMENT stops SQLite from reusing the id of a
        // deleted record.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"ACCOUNT\" TEXT ," + //
                "\"IS_CALLER\" INTEGER NOT NULL ," + //
                "\"TEMP_TIME\" INTEGER NOT NULL ," + //
                "\"CONNECTED_TEMP_TIME\" INTEGER NOT NULL ," + //
                "\"STATUS\" INTEGER NOT NULL ," + //
                "\"TALK_TIME\" TEXT ," + //
                "\"TIME\" TEXT ," + //
                "\"NAME\" TEXT ," + //
                "\"TERMINAL\" TEXT ," + //
                "\"IS_CONF\" INTEGER NOT NULL ," + //
                "\"IS_VIDEO\" INTEGER NOT NULL ," + //
                "\"SERVICE_TYPE\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does not throw; DevOpenHelper.onUpgrade passes
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallRecord entity) {
        // Needed because null fields are skipped rather than bound: without clearing, a reused
        // statement would keep the previous entity's value in that slot instead of writing NULL.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, so on insert SQLite assigns the next key, which
        // updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
        // Statement slots are 1-based, one above the Property ordinal: isCaller is ordinal 2 and
        // slot 3.
        stmt.bindLong(3, entity.getIsCaller());
        stmt.bindLong(4, entity.getTempTime());
        stmt.bindLong(5, entity.getConnectedTempTime());
        stmt.bindLong(6, entity.getStatus());

        String talkTime = entity.getTalkTime();
        if (talkTime != null) {
            stmt.bindString(7, talkTime);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }

        String terminal = entity.getTerminal();
        if (terminal != null) {
            stmt.bindString(10, terminal);
        }
        // true becomes 1 and false 0, the encoding readEntity reverses with != 0.
        stmt.bindLong(11, entity.getIsConf() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsVideo() ? 1L: 0L);
        stmt.bindLong(13, entity.getServiceType());
    }

    /**
     * Same binding for the plain Android SQLiteStatement path; it must stay identical to the
     * DatabaseStatement version slot for slot.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CallRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
        stmt.bindLong(3, entity.getIsCaller());
        stmt.bindLong(4, entity.getTempTime());
        stmt.bindLong(5, entity.getConnectedTempTime());
        stmt.bindLong(6, entity.getStatus());

        String talkTime = entity.getTalkTime();
        if (talkTime != null) {
            stmt.bindString(7, talkTime);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }

        String terminal = entity.getTerminal();
        if (terminal != null) {
            stmt.bindString(10, terminal);
        }
        stmt.bindLong(11, entity.getIsConf() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsVideo() ? 1L: 0L);
        stmt.bindLong(13, entity.getServiceType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; a NULL _id reads as null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CallRecord readEntity(Cursor cursor, int offset) {
        // Argument order must match CallRecord's all-fields constructor exactly. Nullable columns
        // are checked with isNull first, so a NULL id becomes null rather than 0; primitive
        // columns are read directly.
        CallRecord entity = new CallRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.getInt(offset + 2), // isCaller
            cursor.getLong(offset + 3), // tempTime
            cursor.getLong(offset + 4), // connectedTempTime
            cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // talkTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // terminal
            cursor.getShort(offset + 10) != 0, // isConf
            cursor.getShort(offset + 11) != 0, // isVideo
            cursor.getInt(offset + 12) // serviceType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CallRecord entity, int offset) {
        // Refreshes an existing object in place, overwriting every field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsCaller(cursor.getInt(offset + 2));
        entity.setTempTime(cursor.getLong(offset + 3));
        entity.setConnectedTempTime(cursor.getLong(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setTalkTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTerminal(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Read back with getShort(...) != 0, so any nonzero stored value counts as true.
        entity.setIsConf(cursor.getShort(offset + 10) != 0);
        entity.setIsVideo(cursor.getShort(offset + 11) != 0);
        entity.setServiceType(cursor.getInt(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(CallRecord entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the rowid is the key: a first insert into a table that
        // never held rows gives rowId 1, and id becomes 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CallRecord entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CallRecord entity) {
        // A null id means no key yet, as for a record built with the no-arg constructor and never
        // inserted; a null entity here throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits updates, which match rows by the _id primary key.
        return true;
    }

}
