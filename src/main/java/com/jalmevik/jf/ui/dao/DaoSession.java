/*
 * Builds one DAO per table over a shared database, each with its own identity scope, and registers
 * them so session-level calls can find the DAO for an entity class. The constructor takes the
 * config map DaoMaster filled. For each table it copies the config, gives the copy the requested
 * identity scope, builds the DAO on it and registers the DAO against its entity class. clear
 * empties every scope at once.
 */
package com.jalmevik.jf.ui.dao;

import com.jalmevik.jf.ui.Bean.ConfigBean;
import com.jalmevik.jf.ui.Bean.JFDictionary;
import com.jalmevik.jf.ui.Bean.ListcellBean;
import com.jalmevik.jf.ui.Bean.PushBean;
import com.jalmevik.jf.ui.Bean.RowsBean;
import com.jalmevik.jf.ui.Bean.RowsBeans;
import com.jalmevik.jf.ui.Bean.SaveToLocalBean;
import com.jalmevik.jf.ui.Bean.SaveToLocalBean2;
import com.jalmevik.jf.ui.Model.ChildDataBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each holds this session's identity scope, which
     * clear empties.
     */
    private final DaoConfig configBeanDaoConfig;
    private final DaoConfig jFDictionaryDaoConfig;
    private final DaoConfig listcellBeanDaoConfig;
    private final DaoConfig pushBeanDaoConfig;
    private final DaoConfig rowsBeanDaoConfig;
    private final DaoConfig rowsBeansDaoConfig;
    private final DaoConfig saveToLocalBeanDaoConfig;
    private final DaoConfig saveToLocalBean2DaoConfig;
    private final DaoConfig childDataBeanDaoConfig;

    /**
     * Built once in the constructor and returned by the matching getter to every caller.
     */
    private final ConfigBeanDao configBeanDao;
    private final JFDictionaryDao jFDictionaryDao;
    private final ListcellBeanDao listcellBeanDao;
    private final PushBeanDao pushBeanDao;
    private final RowsBeanDao rowsBeanDao;
    private final RowsBeansDao rowsBeansDao;
    private final SaveToLocalBeanDao saveToLocalBeanDao;
    private final SaveToLocalBean2Dao saveToLocalBean2Dao;
    private final ChildDataBeanDao childDataBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so each session built from the same
        // DaoMaster gets a separate identity scope. The map must hold every class used here, or
        // get returns null and clone throws.
        configBeanDaoConfig = daoConfigMap.get(ConfigBeanDao.class).clone();
        configBeanDaoConfig.initIdentityScope(type);

        jFDictionaryDaoConfig = daoConfigMap.get(JFDictionaryDao.class).clone();
        jFDictionaryDaoConfig.initIdentityScope(type);

        listcellBeanDaoConfig = daoConfigMap.get(ListcellBeanDao.class).clone();
        listcellBeanDaoConfig.initIdentityScope(type);

        pushBeanDaoConfig = daoConfigMap.get(PushBeanDao.class).clone();
        pushBeanDaoConfig.initIdentityScope(type);

        rowsBeanDaoConfig = daoConfigMap.get(RowsBeanDao.class).clone();
        rowsBeanDaoConfig.initIdentityScope(type);

        rowsBeansDaoConfig = daoConfigMap.get(RowsBeansDao.class).clone();
        rowsBeansDaoConfig.initIdentityScope(type);

        saveToLocalBeanDaoConfig = daoConfigMap.get(SaveToLocalBeanDao.class).clone();
        saveToLocalBeanDaoConfig.initIdentityScope(type);

        saveToLocalBean2DaoConfig = daoConfigMap.get(SaveToLocalBean2Dao.class).clone();
        saveToLocalBean2DaoConfig.initIdentityScope(type);

        childDataBeanDaoConfig = daoConfigMap.get(ChildDataBeanDao.class).clone();
        childDataBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, and each is given
        // this session as its owner.
        configBeanDao = new ConfigBeanDao(configBeanDaoConfig, this);
        jFDictionaryDao = new JFDictionaryDao(jFDictionaryDaoConfig, this);
        listcellBeanDao = new ListcellBeanDao(listcellBeanDaoConfig, this);
        pushBeanDao = new PushBeanDao(pushBeanDaoConfig, this);
        rowsBeanDao = new RowsBeanDao(rowsBeanDaoConfig, this);
        rowsBeansDao = new RowsBeansDao(rowsBeansDaoConfig, this);
        saveToLocalBeanDao = new SaveToLocalBeanDao(saveToLocalBeanDaoConfig, this);
        saveToLocalBean2Dao = new SaveToLocalBean2Dao(saveToLocalBean2DaoConfig, this);
        childDataBeanDao = new ChildDataBeanDao(childDataBeanDaoConfig, this);

        // Maps each entity class to its DAO. The session's generic methods use this map to route
        // an entity object to the DAO for its type, so an unregistered class cannot go through
        // them.
        registerDao(ConfigBean.class, configBeanDao);
        registerDao(JFDictionary.class, jFDictionaryDao);
        registerDao(ListcellBean.class, listcellBeanDao);
        registerDao(PushBean.class, pushBeanDao);
        registerDao(RowsBean.class, rowsBeanDao);
        registerDao(RowsBeans.class, rowsBeansDao);
        registerDao(SaveToLocalBean.class, saveToLocalBeanDao);
        registerDao(SaveToLocalBean2.class, saveToLocalBean2Dao);
        registerDao(ChildDataBean.class, childDataBeanDao);
    }
    
    public void clear() {
        // Drops the objects cached by this session, so later loads build new ones from the
        // database; stored rows are untouched.
        configBeanDaoConfig.clearIdentityScope();
        jFDictionaryDaoConfig.clearIdentityScope();
        listcellBeanDaoConfig.clearIdentityScope();
        pushBeanDaoConfig.clearIdentityScope();
        rowsBeanDaoConfig.clearIdentityScope();
        rowsBeansDaoConfig.clearIdentityScope();
        saveToLocalBeanDaoConfig.clearIdentityScope();
        saveToLocalBean2DaoConfig.clearIdentityScope();
        childDataBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns a DAO built in the constructor, so none is null once construction has
     * finished.
     */
    public ConfigBeanDao getConfigBeanDao() {
        return configBeanDao;
    }

    public JFDictionaryDao getJFDictionaryDao() {
        return jFDictionaryDao;
    }

    public ListcellBeanDao getListcellBeanDao() {
        return listcellBeanDao;
    }

    public PushBeanDao getPushBeanDao() {
        return pushBeanDao;
    }

    public RowsBeanDao getRowsBeanDao() {
        return rowsBeanDao;
    }

    public RowsBeansDao getRowsBeansDao() {
        return rowsBeansDao;
    }

    public SaveToLocalBeanDao getSaveToLocalBeanDao() {
        return saveToLocalBeanDao;
    }

    public SaveToLocalBean2Dao getSaveToLocalBean2Dao() {
        return saveToLocalBean2Dao;
    }

    public ChildDataBeanDao getChildDataBeanDao() {
        return childDataBeanDao;
    }

}
