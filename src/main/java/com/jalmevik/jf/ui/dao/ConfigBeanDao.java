/*
 * Maps ConfigBean objects to rows of the CONFIG_BEAN table through greenDAO, with six nullable
 * TEXT columns and no primary key. DaoMaster calls createTable and dropTable statically, while the
 * greenDAO base class calls bindValues to copy an entity into an insert or update statement and
 * readEntity to copy a cursor row back. Column order is shared by the Properties ordinals, the
 * CREATE TABLE list, the bind indexes and the cursor offsets, so all four must change together.
 */
package com.jalmevik.jf.ui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmevik.jf.ui.Bean.ConfigBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONFIG_BEAN".
*/
public class ConfigBeanDao extends AbstractDao<ConfigBean, Void> {

    public static final String TABLENAME = "CONFIG_BEAN";

    /**
     * Properties of entity ConfigBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal, equal to the readEntity cursor offset and one
         * less than the bind index. The last argument is the stored column name, which doubles
         * each underscore (MODULE_GROUP is stored as MODULE__GROUP), and it must match
         * createTable.
         */
        public final static Property MODULE_GROUP = new Property(0, String.class, "MODULE_GROUP", false, "MODULE__GROUP");
        public final static Property GO_URL = new Property(1, String.class, "GO_URL", false, "GO__URL");
        public final static Property APP_CONFIG_ID = new Property(2, String.class, "APP_CONFIG_ID", false, "APP__CONFIG__ID");
        public final static Property REMARK = new Property(3, String.class, "REMARK", false, "REMARK");
        public final static Property IS_SHOW_MORE = new Property(4, String.class, "IS_SHOW_MORE", false, "IS__SHOW__MORE");
        public final static Property IMG_URL = new Property(5, String.class, "IMG_URL", false, "IMG__URL");
    }


    public ConfigBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ConfigBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table and its rows are left in place; with false, an
        // existing table makes the SQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG_BEAN\" (" + //
                "\"MODULE__GROUP\" TEXT," + // 0: MODULE_GROUP
                "\"GO__URL\" TEXT," + // 1: GO_URL
                "\"APP__CONFIG__ID\" TEXT," + // 2: APP_CONFIG_ID
                "\"REMARK\" TEXT," + // 3: REMARK
                "\"IS__SHOW__MORE\" TEXT," + // 4: IS_SHOW_MORE
                "\"IMG__URL\" TEXT);"); // 5: IMG_URL
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table makes the SQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfigBean entity) {
        // The statement is reused across entities, so old values are cleared first. A null field
        // skips its bind and must then read as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        String MODULE_GROUP = entity.getMODULE_GROUP();
        if (MODULE_GROUP != null) {
            // Bind indexes are 1-based, so ordinal 0 binds at 1 and IMG_URL (ordinal 5) binds at
            // 6.
            stmt.bindString(1, MODULE_GROUP);
        }
 
        String GO_URL = entity.getGO_URL();
        if (GO_URL != null) {
            stmt.bindString(2, GO_URL);
        }
 
        String APP_CONFIG_ID = entity.getAPP_CONFIG_ID();
        if (APP_CONFIG_ID != null) {
            stmt.bindString(3, APP_CONFIG_ID);
        }
 
        String REMARK = entity.getREMARK();
        if (REMARK != null) {
            stmt.bindString(4, REMARK);
        }
 
        String IS_SHOW_MORE = entity.getIS_SHOW_MORE();
        if (IS_SHOW_MORE != null) {
            stmt.bindString(5, IS_SHOW_MORE);
        }
 
        String IMG_URL = entity.getIMG_URL();
        if (IMG_URL != null) {
            stmt.bindString(6, IMG_URL);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigBean entity) {
        // Binds the same way as the DatabaseStatement overload, for the raw Android statement; the
        // two must stay identical or rows written by each path would differ.
        stmt.clearBindings();
 
        String MODULE_GROUP = entity.getMODULE_GROUP();
        if (MODULE_GROUP != null) {
            stmt.bindString(1, MODULE_GROUP);
        }
 
        String GO_URL = entity.getGO_URL();
        if (GO_URL != null) {
            stmt.bindString(2, GO_URL);
        }
 
        String APP_CONFIG_ID = entity.getAPP_CONFIG_ID();
        if (APP_CONFIG_ID != null) {
            stmt.bindString(3, APP_CONFIG_ID);
        }
 
        String REMARK = entity.getREMARK();
        if (REMARK != null) {
            stmt.bindString(4, REMARK);
        }
 
        String IS_SHOW_MORE = entity.getIS_SHOW_MORE();
        if (IS_SHOW_MORE != null) {
            stmt.bindString(5, IS_SHOW_MORE);
        }
 
        String IMG_URL = entity.getIMG_URL();
        if (IMG_URL != null) {
            stmt.bindString(6, IMG_URL);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so no key column is read. Together with getKey, hasKey and
        // updateKeyAfterInsert, this means no entity carries an identity.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ConfigBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so joined results can be read
        // too. With offset 3, MODULE_GROUP comes from column 3 and IMG_URL from column 8. A SQL
        // NULL stays null instead of being read as a string.
        ConfigBean entity = new ConfigBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MODULE_GROUP
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // GO_URL
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // APP_CONFIG_ID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // REMARK
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IS_SHOW_MORE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // IMG_URL
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConfigBean entity, int offset) {
        // Refills an existing object with the same offsets and null handling as the constructor
        // form. Every field is overwritten, so a NULL column clears the old value.
        entity.setMODULE_GROUP(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGO_URL(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAPP_CONFIG_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setREMARK(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIS_SHOW_MORE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIMG_URL(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ConfigBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ConfigBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ConfigBean entity) {
        // Always false, since no field is mapped as a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
