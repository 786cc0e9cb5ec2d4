/*
 * Maps ChildDataBean objects to rows of the SQLite table CHILD_DATA_BEAN through greenDAO's
 * AbstractDao, whose key type is Void because the entity has no primary key. The Properties list
 * gives the column layout, with ordinals 0 to 21. createTable, both bindValues overloads and both
 * readEntity overloads all follow that same column order: binding uses ordinal + 1 as the
 * statement index, and reading uses offset + ordinal as the cursor column. The key methods return
 * null or false whatever the entity holds, and the row id passed after an insert is never stored.
 * Adding, removing or reordering a column means changing the Properties list, the CREATE TABLE
 * text, both binders and both readers together.
 */
package com.jalmevik.jf.ui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmevik.jf.ui.Model.ChildDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHILD_DATA_BEAN".
*/
public class ChildDataBeanDao extends AbstractDao<ChildDataBean, Void> {

    /**
     * The same table name is written out again as a literal inside createTable and dropTable, so
     * renaming it here alone does not change the SQL those methods run.
     */
    public static final String TABLENAME = "CHILD_DATA_BEAN";

    /**
     * Properties of entity ChildDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name. The flag is false on all 22 entries, so no column serves as a key. Ordinal 0 is
         * bound at statement index 1 and read from cursor column offset + 0.
         */
        public final static Property ModuleAppletId = new Property(0, String.class, "moduleAppletId", false, "MODULE_APPLET_ID");
        public final static Property ModuleId = new Property(1, String.class, "moduleId", false, "MODULE_ID");
        public final static Property ModuleName = new Property(2, String.class, "moduleName", false, "MODULE_NAME");
        public final static Property ModuleIcon = new Property(3, String.class, "moduleIcon", false, "MODULE_ICON");
        public final static Property ModuleUrl = new Property(4, String.class, "moduleUrl", false, "MODULE_URL");
        /**
         * Integer-typed properties map to INTEGER columns. They are read with getInt and written
         * with bindLong, after the value is widened to long.
         */
        public final static Property ModuleState = new Property(5, Integer.class, "moduleState", false, "MODULE_STATE");
        public final static Property ModuleAction = new Property(6, Integer.class, "moduleAction", false, "MODULE_ACTION");
        public final static Property ModuleTypeClient = new Property(7, String.class, "moduleTypeClient", false, "MODULE_TYPE_CLIENT");
        public final static Property ModuleTypeVersion = new Property(8, String.class, "moduleTypeVersion", false, "MODULE_TYPE_VERSION");
        public final static Property ModuleWeight = new Property(9, Integer.class, "moduleWeight", false, "MODULE_WEIGHT");
        public final static Property ModuleType = new Property(10, String.class, "moduleType", false, "MODULE_TYPE");
        public final static Property ModuleManyWeight = new Property(11, Integer.class, "moduleManyWeight", false, "MODULE_MANY_WEIGHT");
        public final static Property ModuleShort = new Property(12, String.class, "moduleShort", false, "MODULE_SHORT");
        /**
         * This is a nullable Integer like the others. An absent value is stored as SQL NULL rather
         * than as 0.
         */
        public final static Property ModuleNeedParam = new Property(13, Integer.class, "moduleNeedParam", false, "MODULE_NEED_PARAM");
        public final static Property ModuleUpdatetime = new Property(14, String.class, "moduleUpdatetime", false, "MODULE_UPDATETIME");
        public final static Property ModuleSubhead = new Property(15, String.class, "moduleSubhead", false, "MODULE_SUBHEAD");
        public final static Property ModuleRemark = new Property(16, String.class, "moduleRemark", false, "MODULE_REMARK");
        public final static Property ModuleCreatetime = new Property(17, String.class, "moduleCreatetime", false, "MODULE_CREATETIME");
        public final static Property ModuleMsg = new Property(18, String.class, "moduleMsg", false, "MODULE_MSG");
        public final static Property ModuleAuthority = new Property(19, String.class, "moduleAuthority", false, "MODULE_AUTHORITY");
        public final static Property ModuleManyState = new Property(20, Integer.class, "moduleManyState", false, "MODULE_MANY_STATE");
        /**
         * This is the highest ordinal, so the entity spans 22 columns. readEntity reads its last
         * column at offset + 21, and bindValues binds it at index 22.
         */
        public final static Property ModuleKey = new Property(21, String.class, "moduleKey", false, "MODULE_KEY");
    }


    /**
     * This constructor passes only the DaoConfig to the superclass and supplies no session.
     */
    public ChildDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor passes both the config and the owning DaoSession to the superclass.
     */
    public ChildDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is placed straight after CREATE TABLE. For example, ifNotExists = true yields
        // CREATE TABLE IF NOT EXISTS "CHILD_DATA_BEAN" (...), and false yields CREATE TABLE
        // "CHILD_DATA_BEAN" (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries PRIMARY KEY, NOT NULL or UNIQUE. Every column accepts NULL, and the
        // schema allows identical rows to coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"CHILD_DATA_BEAN\" (" +
                "\"MODULE_APPLET_ID\" TEXT," + // 0: moduleAppletId
                "\"MODULE_ID\" TEXT," + // 1: moduleId
                "\"MODULE_NAME\" TEXT," + // 2: moduleName
                "\"MODULE_ICON\" TEXT," + // 3: moduleIcon
                "\"MODULE_URL\" TEXT," + // 4: moduleUrl
                "\"MODULE_STATE\" INTEGER," + // 5: moduleState
                "\"MODULE_ACTION\" INTEGER," + // 6: moduleAction
                "\"MODULE_TYPE_CLIENT\" TEXT," + // 7: moduleTypeClient
                "\"MODULE_TYPE_VERSION\" TEXT," + // 8: moduleTypeVersion
                "\"MODULE_WEIGHT\" INTEGER," + // 9: moduleWeight
                "\"MODULE_TYPE\" TEXT," + // 10: moduleType
                "\"MODULE_MANY_WEIGHT\" INTEGER," + // 11: moduleManyWeight
                "\"MODULE_SHORT\" TEXT," + // 12: moduleShort
                "\"MODULE_NEED_PARAM\" INTEGER," + // 13: moduleNeedParam
                "\"MODULE_UPDATETIME\" TEXT," + // 14: moduleUpdatetime
                "\"MODULE_SUBHEAD\" TEXT," + // 15: moduleSubhead
                "\"MODULE_REMARK\" TEXT," + // 16: moduleRemark
                "\"MODULE_CREATETIME\" TEXT," + // 17: moduleCreatetime
                "\"MODULE_MSG\" TEXT," + // 18: moduleMsg
                "\"MODULE_AUTHORITY\" TEXT," + // 19: moduleAuthority
                "\"MODULE_MANY_STATE\" INTEGER," + // 20: moduleManyState
                "\"MODULE_KEY\" TEXT);"); // 21: moduleKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists = false the statement is DROP TABLE "CHILD_DATA_BEAN", which SQLite
        // rejects with an error when the table is absent. With true, a missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHILD_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChildDataBean entity) {
        // Clearing first resets every parameter to NULL. Each null field below is skipped without
        // binding, so without this reset that index would keep the value left by the previous
        // entity bound to the same statement.
        stmt.clearBindings();
 
        // Statement parameters are 1-based, so ordinal n binds at index n + 1. For example,
        // moduleAppletId has ordinal 0 and goes to index 1.
        String moduleAppletId = entity.getModuleAppletId();
        if (moduleAppletId != null) {
            stmt.bindString(1, moduleAppletId);
        }
 
        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(2, moduleId);
        }
 
        String moduleName = entity.getModuleName();
        if (moduleName != null) {
            stmt.bindString(3, moduleName);
        }
 
        String moduleIcon = entity.getModuleIcon();
        if (moduleIcon != null) {
            stmt.bindString(4, moduleIcon);
        }
 
        String moduleUrl = entity.getModuleUrl();
        if (moduleUrl != null) {
            stmt.bindString(5, moduleUrl);
        }
 
        // The null check must come before the call. Passing a null Integer to bindLong would unbox
        // it and throw NullPointerException; skipping it instead leaves the cleared NULL in place.
        Integer moduleState = entity.getModuleState();
        if (moduleState != null) {
            stmt.bindLong(6, moduleState);
        }
 
        Integer moduleAction = entity.getModuleAction();
        if (moduleAction != null) {
            stmt.bindLong(7, moduleAction);
        }
 
        String moduleTypeClient = entity.getModuleTypeClient();
        if (moduleTypeClient != null) {
            stmt.bindString(8, moduleTypeClient);
        }
 
        String moduleTypeVersion = entity.getModuleTypeVersion();
        if (moduleTypeVersion != null) {
            stmt.bindString(9, moduleTypeVersion);
        }
 
        Integer moduleWeight = entity.getModuleWeight();
        if (moduleWeight != null) {
            stmt.bindLong(10, moduleWeight);
        }
 
        String moduleType = entity.getModuleType();
        if (moduleType != null) {
            stmt.bindString(11, moduleType);
        }
 
        // For example, moduleManyWeight = 3 becomes the long 3 at index 12, and a null value
        // leaves index 12 as NULL.
        Integer moduleManyWeight = entity.getModuleManyWeight();
        if (moduleManyWeight != null) {
            stmt.bindLong(12, moduleManyWeight);
        }
 
        String moduleShort = entity.getModuleShort();
        if (moduleShort != null) {
            stmt.bindString(13, moduleShort);
        }
 
        Integer moduleNeedParam = entity.getModuleNeedParam();
        if (moduleNeedParam != null) {
            stmt.bindLong(14, moduleNeedParam);
        }
 
        String moduleUpdatetime = entity.getModuleUpdatetime();
        if (moduleUpdatetime != null) {
            stmt.bindString(15, moduleUpdatetime);
        }
 
        String moduleSubhead = entity.getModuleSubhead();
        if (moduleSubhead != null) {
            stmt.bindString(16, moduleSubhead);
        }
 
        String moduleRemark = entity.getModuleRemark();
        if (moduleRemark != null) {
            stmt.bindString(17, moduleRemark);
        }
 
        String moduleCreatetime = entity.getModuleCreatetime();
        if (moduleCreatetime != null) {
            stmt.bindString(18, moduleCreatetime);
        }
 
        String moduleMsg = entity.getModuleMsg();
        if (moduleMsg != null) {
            stmt.bindString(19, moduleMsg);
        }
 
        String moduleAuthority = entity.getModuleAuthority();
        if (moduleAuthority != null) {
            stmt.bindString(20, moduleAuthority);
        }
 
        Integer moduleManyState = entity.getModuleManyState();
        if (moduleManyState != null) {
            stmt.bindLong(21, moduleManyState);
        }
 
        // moduleKey has ordinal 21, so it binds at index 22, the last parameter.
        String moduleKey = entity.getModuleKey();
        if (moduleKey != null) {
            stmt.bindString(22, moduleKey);
        }
    }

    /**
     * This overload repeats the binding above for Android's own SQLiteStatement. Its indexes and
     * null rules must stay identical to the DatabaseStatement version, or rows written through the
     * two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChildDataBean entity) {
        // The reset is needed for the same reason as in the other overload: null fields must end
        // up as NULL rather than keeping stale values.
        stmt.clearBindings();
 
        String moduleAppletId = entity.getModuleAppletId();
        if (moduleAppletId != null) {
            stmt.bindString(1, moduleAppletId);
        }
 
        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(2, moduleId);
        }
 
        String moduleName = entity.getModuleName();
        if (moduleName != null) {
            stmt.bindString(3, moduleName);
        }
 
        String moduleIcon = entity.getModuleIcon();
        if (moduleIcon != null) {
            stmt.bindString(4, moduleIcon);
        }
 
        String moduleUrl = entity.getModuleUrl();
        if (moduleUrl != null) {
            stmt.bindString(5, moduleUrl);
        }
 
        Integer moduleState = entity.getModuleState();
        if (moduleState != null) {
            stmt.bindLong(6, moduleState);
        }
 
        Integer moduleAction = entity.getModuleAction();
        if (moduleAction != null) {
            stmt.bindLong(7, moduleAction);
        }
 
        String moduleTypeClient = entity.getModuleTypeClient();
        if (moduleTypeClient != null) {
            stmt.bindString(8, moduleTypeClient);
        }
 
        String moduleTypeVersion = entity.getModuleTypeVersion();
        if (moduleTypeVersion != null) {
            stmt.bindString(9, moduleTypeVersion);
        }
 
        Integer moduleWeight = entity.getModuleWeight();
        if (moduleWeight != null) {
            stmt.bindLong(10, moduleWeight);
        }
 
        String moduleType = entity.getModuleType();
        if (moduleType != null) {
            stmt.bindString(11, moduleType);
        }
 
        Integer moduleManyWeight = entity.getModuleManyWeight();
        if (moduleManyWeight != null) {
            stmt.bindLong(12, moduleManyWeight);
        }
 
        String moduleShort = entity.getModuleShort();
        if (moduleShort != null) {
            stmt.bindString(13, moduleShort);
        }
 
        // This keeps the same null-then-bindLong rule as the other Integer fields, at index 14 for
        // ordinal 13.
        Integer moduleNeedParam = entity.getModuleNeedParam();
        if (moduleNeedParam != null) {
            stmt.bindLong(14, moduleNeedParam);
        }
 
        String moduleUpdatetime = entity.getModuleUpdatetime();
        if (moduleUpdatetime != null) {
            stmt.bindString(15, moduleUpdatetime);
        }
 
        String moduleSubhead = entity.getModuleSubhead();
        if (moduleSubhead != null) {
            stmt.bindString(16, moduleSubhead);
        }
 
        String moduleRemark = entity.getModuleRemark();
        if (moduleRemark != null) {
            stmt.bindString(17, moduleRemark);
        }
 
        String moduleCreatetime = entity.getModuleCreatetime();
        if (moduleCreatetime != null) {
            stmt.bindString(18, moduleCreatetime);
        }
 
        String moduleMsg = entity.getModuleMsg();
        if (moduleMsg != null) {
            stmt.bindString(19, moduleMsg);
        }
 
        String moduleAuthority = entity.getModuleAuthority();
        if (moduleAuthority != null) {
            stmt.bindString(20, moduleAuthority);
        }
 
        Integer moduleManyState = entity.getModuleManyState();
        if (moduleManyState != null) {
            stmt.bindLong(21, moduleManyState);
        }
 
        String moduleKey = entity.getModuleKey();
        if (moduleKey != null) {
            // This is the final bind at index 22, matching the DatabaseStatement overload.
            stmt.bindString(22, moduleKey);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key type there is no key column to read, so the offset is ignored and the
        // result is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ChildDataBean readEntity(Cursor cursor, int offset) {
        // The entity's columns are read from offset through offset + 21 in ordinal order, so a row
        // can begin after other columns in the cursor. For example, with offset 0 moduleKey is
        // read from column 21; with offset 5 it is read from column 26. Each isNull check turns
        // SQL NULL into Java null instead of relying on getString or getInt for a NULL column.
        ChildDataBean entity = new ChildDataBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // moduleAppletId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // moduleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // moduleName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // moduleIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // moduleUrl
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // moduleState
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // moduleAction
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // moduleTypeClient
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // moduleTypeVersion
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // moduleWeight
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // moduleType
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // moduleManyWeight
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // moduleShort
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // moduleNeedParam
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // moduleUpdatetime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // moduleSubhead
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // moduleRemark
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // moduleCreatetime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // moduleMsg
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // moduleAuthority
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // moduleManyState
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // moduleKey
        );
        // The constructor receives all 22 values positionally. Its parameter order must match the
        // column order read above.
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChildDataBean entity, int offset) {
        // This overload refills an existing instance through its setters, using the same offset +
        // ordinal layout as the constructor-based reader. The two readers must change together.
        entity.setModuleAppletId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setModuleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModuleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModuleIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModuleUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Integer columns again check isNull first, so a stored NULL becomes a null field rather
        // than a number.
        entity.setModuleState(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setModuleAction(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setModuleTypeClient(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModuleTypeVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModuleWeight(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setModuleType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModuleManyWeight(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setModuleShort(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setModuleNeedParam(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setModuleUpdatetime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setModuleSubhead(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setModuleRemark(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setModuleCreatetime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setModuleMsg(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setModuleAuthority(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setModuleManyState(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        // The last column, at offset + 21, fills moduleKey, completing the 22 setters.
        entity.setModuleKey(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ChildDataBean entity, long rowId) {
        // Entity has no primary key
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ChildDataBean entity) {
        // No property is marked as a key, so every entity yields a null key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChildDataBean entity) {
        // hasKey answers false for every entity, whatever its fields hold, so no entity is ever
        // reported as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // This reports to the superclass that entities of this type are updateable.
        return true;
    }
    
}
