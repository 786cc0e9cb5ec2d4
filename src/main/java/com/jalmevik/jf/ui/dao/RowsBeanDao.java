/*
 * Maps RowsBean objects to the ROWS_BEAN table for greenDAO; the table holds fourteen TEXT columns
 * that may be null and has no primary key. The Properties ordinals, the CREATE TABLE column order,
 * the bind indices (ordinal plus one) in both bindValues overloads and the cursor offsets (offset
 * plus ordinal) in both readEntity methods share one order, so adding or moving a column means
 * editing all of them together. The key type is Void, so readKey, getKey and updateKeyAfterInsert
 * return null and hasKey returns false. The DAO therefore gives rows no identity, and the schema
 * puts no uniqueness on any column.
 */
package com.jalmevik.jf.ui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmevik.jf.ui.Bean.RowsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ROWS_BEAN".
*/
public class RowsBeanDao extends AbstractDao<RowsBean, Void> {

    /**
     * No primary key: rows are found by Id or DeptId through the query builder.
     */
    public static final String TABLENAME = "ROWS_BEAN";

    /**
     * Properties of entity RowsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the first column in CREATE TABLE, bind index 1 and cursor offset+0; every
         * later property follows the same pattern.
         */
        public final static Property Contactphone = new Property(0, String.class, "contactphone", false, "CONTACTPHONE");
        public final static Property DeptId = new Property(1, String.class, "deptId", false, "DEPT_ID");
        public final static Property DeptName = new Property(2, String.class, "deptName", false, "DEPT_NAME");
        public final static Property DeptTreeCode = new Property(3, String.class, "deptTreeCode", false, "DEPT_TREE_CODE");
        public final static Property EstablishDate = new Property(4, String.class, "establishDate", false, "ESTABLISH_DATE");
        public final static Property IconCls = new Property(5, String.class, "iconCls", false, "ICON_CLS");
        /**
         * Despite its name, this is an ordinary TEXT column: the primary-key flag is false, and
         * the column is "ID" rather than "_id". Its ordinal 6 maps to bind index 7 and cursor
         * offset+6.
         */
        public final static Property Id = new Property(6, String.class, "id", false, "ID");
        public final static Property PartybranchDuty = new Property(7, String.class, "partybranchDuty", false, "PARTYBRANCH_DUTY");
        public final static Property Partybranchid = new Property(8, String.class, "partybranchid", false, "PARTYBRANCHID");
        public final static Property Partybranchname = new Property(9, String.class, "partybranchname", false, "PARTYBRANCHNAME");
        public final static Property Partybranchstate = new Property(10, String.class, "partybranchstate", false, "PARTYBRANCHSTATE");
        public final static Property Partybranchtype = new Property(11, String.class, "partybranchtype", false, "PARTYBRANCHTYPE");
        public final static Property Principalidcard = new Property(12, String.class, "principalidcard", false, "PRINCIPALIDCARD");
        /**
         * The last ordinal, 13, gives a column count of fourteen, which readEntity relies on when
         * it reads offset+0 through offset+13.
         */
        public final static Property Principalname = new Property(13, String.class, "principalname", false, "PRINCIPALNAME");
    }


    public RowsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RowsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing ROWS_BEAN table is left as it is instead of
        // causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has PRIMARY KEY, UNIQUE or NOT NULL, so inserting the same bean twice stores
        // two identical rows, and any column may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ROWS_BEAN\" (" + //
                "\"CONTACTPHONE\" TEXT," + // 0: contactphone
                "\"DEPT_ID\" TEXT," + // 1: deptId
                "\"DEPT_NAME\" TEXT," + // 2: deptName
                "\"DEPT_TREE_CODE\" TEXT," + // 3: deptTreeCode
                "\"ESTABLISH_DATE\" TEXT," + // 4: establishDate
                "\"ICON_CLS\" TEXT," + // 5: iconCls
                "\"ID\" TEXT," + // 6: id
                "\"PARTYBRANCH_DUTY\" TEXT," + // 7: partybranchDuty
                "\"PARTYBRANCHID\" TEXT," + // 8: partybranchid
                "\"PARTYBRANCHNAME\" TEXT," + // 9: partybranchname
                "\"PARTYBRANCHSTATE\" TEXT," + // 10: partybranchstate
                "\"PARTYBRANCHTYPE\" TEXT," + // 11: partybranchtype
                "\"PRINCIPALIDCARD\" TEXT," + // 12: principalidcard
                "\"PRINCIPALNAME\" TEXT);"); // 13: principalname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROWS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RowsBean entity) {
        // Resets every parameter to NULL first, so any getter that returns null below leaves that
        // column NULL instead of keeping a value from the previous entity bound to the same
        // statement.
        stmt.clearBindings();
 
        String contactphone = entity.getContactphone();
        if (contactphone != null) {
            // Bind indices are 1-based while ordinals are 0-based, so contactphone with ordinal 0
            // goes to parameter 1.
            stmt.bindString(1, contactphone);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(2, deptId);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(3, deptName);
        }
 
        String deptTreeCode = entity.getDeptTreeCode();
        if (deptTreeCode != null) {
            stmt.bindString(4, deptTreeCode);
        }
 
        String establishDate = entity.getEstablishDate();
        if (establishDate != null) {
            stmt.bindString(5, establishDate);
        }
 
        String iconCls = entity.getIconCls();
        if (iconCls != null) {
            stmt.bindString(6, iconCls);
        }
 
        String id = entity.getId();
        if (id != null) {
            // id is bound like any other text field at index 7; nothing here treats it as a key.
            stmt.bindString(7, id);
        }
 
        String partybranchDuty = entity.getPartybranchDuty();
        if (partybranchDuty != null) {
            stmt.bindString(8, partybranchDuty);
        }
 
        String partybranchid = entity.getPartybranchid();
        if (partybranchid != null) {
            stmt.bindString(9, partybranchid);
        }
 
        String partybranchname = entity.getPartybranchname();
        if (partybranchname != null) {
            stmt.bindString(10, partybranchname);
        }
 
        String partybranchstate = entity.getPartybranchstate();
        if (partybranchstate != null) {
            stmt.bindString(11, partybranchstate);
        }
 
        String partybranchtype = entity.getPartybranchtype();
        if (partybranchtype != null) {
            stmt.bindString(12, partybranchtype);
        }
 
        String principalidcard = entity.getPrincipalidcard();
        if (principalidcard != null) {
            stmt.bindString(13, principalidcard);
        }
 
        String principalname = entity.getPrincipalname();
        if (principalname != null) {
            // principalname, ordinal 13, fills the last parameter, 14, which matches the fourteen
            // columns of the table.
            stmt.bindString(14, principalname);
        }
    }

    /**
     * Repeats the DatabaseStatement overload for the platform SQLiteStatement type; both must use
     * the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RowsBean entity) {
        stmt.clearBindings();
 
        String contactphone = entity.getContactphone();
        if (contactphone != null) {
            stmt.bindString(1, contactphone);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(2, deptId);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(3, deptName);
        }
 
        String deptTreeCode = entity.getDeptTreeCode();
        if (deptTreeCode != null) {
            stmt.bindString(4, deptTreeCode);
        }
 
        String establishDate = entity.getEstablishDate();
        if (establishDate != null) {
            stmt.bindString(5, establishDate);
        }
 
        String iconCls = entity.getIconCls();
        if (iconCls != null) {
            stmt.bindString(6, iconCls);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(7, id);
        }
 
        String partybranchDuty = entity.getPartybranchDuty();
        if (partybranchDuty != null) {
            stmt.bindString(8, partybranchDuty);
        }
 
        String partybranchid = entity.getPartybranchid();
        if (partybranchid != null) {
            stmt.bindString(9, partybranchid);
        }
 
        String partybranchname = entity.getPartybranchname();
        if (partybranchname != null) {
            stmt.bindString(10, partybranchname);
        }
 
        String partybranchstate = entity.getPartybranchstate();
        if (partybranchstate != null) {
            stmt.bindString(11, partybranchstate);
        }
 
        String partybranchtype = entity.getPartybranchtype();
        if (partybranchtype != null) {
            stmt.bindString(12, partybranchtype);
        }
 
        String principalidcard = entity.getPrincipalidcard();
        if (principalidcard != null) {
            stmt.bindString(13, principalidcard);
        }
 
        String principalname = entity.getPrincipalname();
        if (principalname != null) {
            stmt.bindString(14, principalname);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so the cursor is not touched and null is
        // returned for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RowsBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, each turning SQL NULL into Java null. The
        // constructor's parameter order must therefore match the Properties order; for example,
        // the seventh argument is the id from offset+6.
        RowsBean entity = new RowsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // contactphone
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deptId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deptName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deptTreeCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // establishDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // iconCls
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // partybranchDuty
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // partybranchid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // partybranchname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // partybranchstate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // partybranchtype
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // principalidcard
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // principalname
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RowsBean entity, int offset) {
        // Refills an existing bean field by field with the same offsets as the constructing
        // overload, so the two readEntity methods must change together.
        entity.setContactphone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeptId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeptTreeCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEstablishDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIconCls(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Same offset+6 as the id argument in the constructing readEntity.
        entity.setId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPartybranchDuty(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPartybranchid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPartybranchname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPartybranchstate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPartybranchtype(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPrincipalidcard(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // offset+13 is the last column of this entity's block; a result set that joins other
        // columns after it starts them at offset+14.
        entity.setPrincipalname(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RowsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RowsBean entity) {
        // Every bean returns a null key, whatever its id field holds, so id plays no part in
        // key-based lookups.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RowsBean entity) {
        // Reports that no bean ever has a key, which matches the Void key type.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
