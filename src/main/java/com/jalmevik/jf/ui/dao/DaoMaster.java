/*
 * Defines the schema as nine DAO classes and creates sessions over it. The same nine appear in
 * createAllTables, dropAllTables and the constructor's registrations, so adding or removing a
 * table means editing all three. The constructor fills daoConfigMap, which each new DaoSession
 * copies. The nested open helpers create the tables on a new database, and the Dev variant wipes
 * and recreates them when the stored schema version is older.
 */
package com.jalmevik.jf.ui.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 554): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version; raising it sends an existing database
     * through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 554;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ConfigBeanDao.createTable(db, ifNotExists);
        JFDictionaryDao.createTable(db, ifNotExists);
        ListcellBeanDao.createTable(db, ifNotExists);
        PushBeanDao.createTable(db, ifNotExists);
        RowsBeanDao.createTable(db, ifNotExists);
        RowsBeansDao.createTable(db, ifNotExists);
        SaveToLocalBeanDao.createTable(db, ifNotExists);
        SaveToLocalBean2Dao.createTable(db, ifNotExists);
        ChildDataBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ConfigBeanDao.dropTable(db, ifExists);
        JFDictionaryDao.dropTable(db, ifExists);
        ListcellBeanDao.dropTable(db, ifExists);
        PushBeanDao.dropTable(db, ifExists);
        RowsBeanDao.dropTable(db, ifExists);
        RowsBeansDao.dropTable(db, ifExists);
        SaveToLocalBeanDao.dropTable(db, ifExists);
        SaveToLocalBean2Dao.dropTable(db, ifExists);
        ChildDataBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Goes through DevOpenHelper, so an older schema is dropped and recreated before the
        // session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the platform database in greenDAO's Database interface and delegates to the other
     * constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds the DAO's config to daoConfigMap; DaoSession looks up every one
        // of these nine classes there.
        registerDaoClass(ConfigBeanDao.class);
        registerDaoClass(JFDictionaryDao.class);
        registerDaoClass(ListcellBeanDao.class);
        registerDaoClass(PushBeanDao.class);
        registerDaoClass(RowsBeanDao.class);
        registerDaoClass(RowsBeansDao.class);
        registerDaoClass(SaveToLocalBeanDao.class);
        registerDaoClass(SaveToLocalBean2Dao.class);
        registerDaoClass(ChildDataBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Defaults to a Session identity scope; the overload below lets the caller pick another.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only on a database with no schema yet, so the tables are created
            // without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped with all its rows, and onCreate then builds the current
            // schema; no data is migrated.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
