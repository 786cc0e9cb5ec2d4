/*
 * Maps JFDictionary objects to the JFDICTIONARY table, which has three nullable TEXT columns (pid,
 * name and key) and no primary key. DaoMaster calls createTable and dropTable, and the greenDAO
 * base class calls bindValues to fill statements and readEntity to build objects from cursor rows.
 * Column order is shared by the Properties ordinals, the CREATE TABLE list, the bind indexes and
 * the cursor offsets.
 */
package com.jalmevik.jf.ui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmevik.jf.ui.Bean.JFDictionary;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "JFDICTIONARY".
*/
public class JFDictionaryDao extends AbstractDao<JFDictionary, Void> {

    public static final String TABLENAME = "JFDICTIONARY";

    /**
     * Properties of entity JFDictionary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property names stay lower case for queries, while the stored columns are PID, NAME and
         * KEY. The ordinal is the cursor offset within this entity's columns.
         */
        public final static Property Pid = new Property(0, String.class, "pid", false, "PID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
    }


    public JFDictionaryDao(DaoConfig config) {
        super(config);
    }
    
    public JFDictionaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true leaves an existing table and its rows alone; false makes CREATE fail if the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JFDICTIONARY\" (" + //
                "\"PID\" TEXT," + // 0: pid
                "\"NAME\" TEXT," + // 1: name
                "\"KEY\" TEXT);"); // 2: key
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JFDICTIONARY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JFDictionary entity) {
        // The statement is reused, so old values are cleared first. A null field then stays NULL
        // instead of repeating the previous entity's value.
        stmt.clearBindings();
 
        String pid = entity.getPid();
        if (pid != null) {
            // Bind slots are 1-based: pid at 1, name at 2, key at 3.
            stmt.bindString(1, pid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JFDictionary entity) {
        // Must bind exactly like the DatabaseStatement overload above.
        stmt.clearBindings();
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(1, pid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so nothing is read. Together with getKey and hasKey, this means no
        // row has an identity the DAO can use.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public JFDictionary readEntity(Cursor cursor, int offset) {
        // With offset 4, pid, name and key come from columns 4, 5 and 6. A SQL NULL becomes null
        // rather than a string.
        JFDictionary entity = new JFDictionary( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // key
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JFDictionary entity, int offset) {
        // Overwrites all three fields of an existing object, clearing any whose column is NULL.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(JFDictionary entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(JFDictionary entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(JFDictionary entity) {
        // Always false, since no column is mapped as a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
