/*
 * Holds one process-wide greenDAO master and session and hands out table DAOs through static
 * getters. init must run once, with a Context, before any getter is used; until then getDaoSession
 * returns null and each static getter throws a NullPointerException.
 */
package com.jalmevik.jf.ui.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicReference;

public class DaoManager {

    /**
     * Lets getInstance create the single instance lazily without locking.
     */
    private static AtomicReference<DaoManager> INSTANCE = new AtomicReference<>();

    private DaoSession daoSession;
    private DaoMaster daoMaster;

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    private DaoManager() {
    }

    /**
     * 获取single实例
     */

    public static DaoManager getInstance() {
        // When threads race, each may build an instance, but only the compareAndSet that swaps
        // null wins. A losing thread drops its copy and returns the stored one on the next pass.
        while (true) {
            DaoManager instance = INSTANCE.get();
            if (instance != null) {
                return instance;
            }

            instance = new DaoManager();
            if (INSTANCE.compareAndSet(null, instance)) {
                return instance;
            }
        }
    }

    /**
     * 提供JFDictionary的Dao
     */
    public static JFDictionaryDao getJFDictionaryDao() {
        return getInstance().getDaoSession().getJFDictionaryDao();
    }

    /**
     * 提供ConfigBean的Dao
     */
    public static ConfigBeanDao getConfigBeanDao() {
        return getInstance().getDaoSession().getConfigBeanDao();
    }

    /**
     * 提供RowsBeanDAO的Dao
     */
    public static RowsBeanDao getRowsBeanDao() {
        return getInstance().getDaoSession().getRowsBeanDao();
    }


    /**
     * 提供ListcellBeanDAO的Dao
     */
    public static ListcellBeanDao getListcellBeanDao() {
        return getInstance().getDaoSession().getListcellBeanDao();
    }

    /**
     * 提供RowsBeansDao的Dao
     */
    public static RowsBeansDao getRowsBeansDao() {
        return getInstance().getDaoSession().getRowsBeansDao();
    }

    /**
     * 提供ChildBeansDao的Dao
     */
    public static ChildDataBeanDao getChildBeansDao() {
        return getInstance().getDaoSession().getChildDataBeanDao();
    }

    /**
     * 提供PushBean的Dao
     */
    public static PushBeanDao getPushBeanDao() {
        return getInstance().getDaoSession().getPushBeanDao();
    }

    public void init(Context context) {
        // Because DevOpenHelper drops every table when the schema version rises, stored rows do
        // not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "alldicttionary");
        SQLiteDatabase db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        // true adds IF NOT EXISTS, so existing tables are kept and missing ones created.
        DaoMaster.createAllTables(daoMaster.getDatabase(), true);
        daoSession = daoMaster.newSession();
        // Runs last because fill needs the session. Calling init again replaces both fields.
        DictionaryData.fill(context, daoSession);
    }


}
