/*
 * Maps RowsBeans objects to the ROWS_BEANS table for greenDAO; the table has twenty-two nullable
 * TEXT columns and no primary key. Each column's Properties ordinal n is its position in CREATE
 * TABLE, its bind index n+1 in both bindValues overloads and its cursor offset offset+n in both
 * readEntity methods, so all of these must be edited together. Many column names match those of
 * ROWS_BEAN, but they sit at different positions, so a cursor or statement built for one table
 * cannot be read through the other. The key type is Void, so the key methods return null or false
 * and give rows no identity.
 */
package com.jalmevik.jf.ui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmevik.jf.ui.Bean.RowsBeans;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ROWS_BEANS".
*/
public class RowsBeansDao extends AbstractDao<RowsBeans, Void> {

    /**
     * No primary key: the table is only read in full.
     */
    public static final String TABLENAME = "ROWS_BEANS";

    /**
     * Properties of entity RowsBeans.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first column of the table: ordinal 0, bind index 1, cursor offset+0.
         */
        public final static Property DeptAreaCode = new Property(0, String.class, "deptAreaCode", false, "DEPT_AREA_CODE");
        public final static Property DeptCode = new Property(1, String.class, "deptCode", false, "DEPT_CODE");
        public final static Property DeptFullName = new Property(2, String.class, "deptFullName", false, "DEPT_FULL_NAME");
        /**
         * DEPT_ID has ordinal 3 here, which gives bind index 4 and offset+3; in ROWS_BEAN the same
         * column name has ordinal 1.
         */
        public final static Property DeptId = new Property(3, String.class, "deptId", false, "DEPT_ID");
        /**
         * Contactphone is ordinal 4 in this table but ordinal 0 in ROWS_BEAN, so shared names do
         * not mean shared positions.
         */
        public final static Property Contactphone = new Property(4, String.class, "contactphone", false, "CONTACTPHONE");
        public final static Property DeptLevel = new Property(5, String.class, "deptLevel", false, "DEPT_LEVEL");
        public final static Property DeptName = new Property(6, String.class, "deptName", false, "DEPT_NAME");
        public final static Property DeptNxqzfDeptId = new Property(7, String.class, "deptNxqzfDeptId", false, "DEPT_NXQZF_DEPT_ID");
        public final static Property DeptParentId = new Property(8, String.class, "deptParentId", false, "DEPT_PARENT_ID");
        public final static Property RootNode = new Property(9, String.class, "rootNode", false, "ROOT_NODE");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property DeptTreeCode = new Property(11, String.class, "deptTreeCode", false, "DEPT_TREE_CODE");
        public final static Property EstablishDate = new Property(12, String.class, "establishDate", false, "ESTABLISH_DATE");
        public final static Property IconCls = new Property(13, String.class, "iconCls", false, "ICON_CLS");
        /**
         * An ordinary TEXT column with the primary-key flag false: ordinal 14, bind index 15,
         * cursor offset+14.
         */
        public final static Property Id = new Property(14, String.class, "id", false, "ID");
        public final static Property PartybranchDuty = new Property(15, String.class, "partybranchDuty", false, "PARTYBRANCH_DUTY");
        public final static Property Partybranchid = new Property(16, String.class, "partybranchid", false, "PARTYBRANCHID");
        public final static Property Partybranchname = new Property(17, String.class, "partybranchname", false, "PARTYBRANCHNAME");
        public final static Property Partybranchstate = new Property(18, String.class, "partybranchstate", false, "PARTYBRANCHSTATE");
        public final static Property Partybranchtype = new Property(19, String.class, "partybranchtype", false, "PARTYBRANCHTYPE");
        public final static Property Principalidcard = new Property(20, String.class, "principalidcard", false, "PRINCIPALIDCARD");
        /**
         * The last ordinal, 21, gives the twenty-two columns that bindValues fills through index
         * 22 and that readEntity reads through offset+21.
         */
        public final static Property Principalname = new Property(21, String.class, "principalname", false, "PRINCIPALNAME");
    }


    public RowsBeansDao(DaoConfig config) {
        super(config);
    }
    
    public RowsBeansDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement leaves an existing ROWS_BEANS table untouched
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT with no constraints, so duplicate rows and NULLs in any column are
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"ROWS_BEANS\" (" + //
                "\"DEPT_AREA_CODE\" TEXT," + // 0: deptAreaCode
                "\"DEPT_CODE\" TEXT," + // 1: deptCode
                "\"DEPT_FULL_NAME\" TEXT," + // 2: deptFullName
                "\"DEPT_ID\" TEXT," + // 3: deptId
                "\"CONTACTPHONE\" TEXT," + // 4: contactphone
                "\"DEPT_LEVEL\" TEXT," + // 5: deptLevel
                "\"DEPT_NAME\" TEXT," + // 6: deptName
                "\"DEPT_NXQZF_DEPT_ID\" TEXT," + // 7: deptNxqzfDeptId
                "\"DEPT_PARENT_ID\" TEXT," + // 8: deptParentId
                "\"ROOT_NODE\" TEXT," + // 9: rootNode
                "\"TYPE\" TEXT," + // 10: type
                "\"DEPT_TREE_CODE\" TEXT," + // 11: deptTreeCode
                "\"ESTABLISH_DATE\" TEXT," + // 12: establishDate
                "\"ICON_CLS\" TEXT," + // 13: iconCls
                "\"ID\" TEXT," + // 14: id
                "\"PARTYBRANCH_DUTY\" TEXT," + // 15: partybranchDuty
                "\"PARTYBRANCHID\" TEXT," + // 16: partybranchid
                "\"PARTYBRANCHNAME\" TEXT," + // 17: partybranchname
                "\"PARTYBRANCHSTATE\" TEXT," + // 18: partybranchstate
                "\"PARTYBRANCHTYPE\" TEXT," + // 19: partybranchtype
                "\"PRINCIPALIDCARD\" TEXT," + // 20: principalidcard
                "\"PRINCIPALNAME\" TEXT);"); // 21: principalname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROWS_BEANS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RowsBeans entity) {
        // Clearing resets all twenty-two parameters to NULL, so each null field skipped below is
        // stored as NULL instead of keeping a value from an earlier bind on the same statement.
        stmt.clearBindings();
 
        // Each field below is read from its getter and bound only when not null, at index ordinal
        // plus one; deptAreaCode, ordinal 0, goes to parameter 1.
        String deptAreaCode = entity.getDeptAreaCode();
        if (deptAreaCode != null) {
            stmt.bindString(1, deptAreaCode);
        }
 
        String deptCode = entity.getDeptCode();
        if (deptCode != null) {
            stmt.bindString(2, deptCode);
        }
 
        String deptFullName = entity.getDeptFullName();
        if (deptFullName != null) {
            stmt.bindString(3, deptFullName);
        }
 
        // deptId goes to parameter 4 because its ordinal is 3.
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(4, deptId);
        }
 
        // contactphone is bound at 5, matching CONTACTPHONE as the fifth column in CREATE TABLE.
        String contactphone = entity.getContactphone();
        if (contactphone != null) {
            stmt.bindString(5, contactphone);
        }
 
        String deptLevel = entity.getDeptLevel();
        if (deptLevel != null) {
            stmt.bindString(6, deptLevel);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(7, deptName);
        }
 
        String deptNxqzfDeptId = entity.getDeptNxqzfDeptId();
        if (deptNxqzfDeptId != null) {
            stmt.bindString(8, deptNxqzfDeptId);
        }
 
        String deptParentId = entity.getDeptParentId();
        if (deptParentId != null) {
            stmt.bindString(9, deptParentId);
        }
 
        String rootNode = entity.getRootNode();
        if (rootNode != null) {
            stmt.bindString(10, rootNode);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String deptTreeCode = entity.getDeptTreeCode();
        if (deptTreeCode != null) {
            stmt.bindString(12, deptTreeCode);
        }
 
        String establishDate = entity.getEstablishDate();
        if (establishDate != null) {
            stmt.bindString(13, establishDate);
        }
 
        String iconCls = entity.getIconCls();
        if (iconCls != null) {
            stmt.bindString(14, iconCls);
        }
 
        // id has no special role here; it is bound at 15 like any other text field.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(15, id);
        }
 
        String partybranchDuty = entity.getPartybranchDuty();
        if (partybranchDuty != null) {
            stmt.bindString(16, partybranchDuty);
        }
 
        String partybranchid = entity.getPartybranchid();
        if (partybranchid != null) {
            stmt.bindString(17, partybranchid);
        }
 
        String partybranchname = entity.getPartybranchname();
        if (partybranchname != null) {
            stmt.bindString(18, partybranchname);
        }
 
        String partybranchstate = entity.getPartybranchstate();
        if (partybranchstate != null) {
            stmt.bindString(19, partybranchstate);
        }
 
        String partybranchtype = entity.getPartybranchtype();
        if (partybranchtype != null) {
            stmt.bindString(20, partybranchtype);
        }
 
        String principalidcard = entity.getPrincipalidcard();
        if (principalidcard != null) {
            stmt.bindString(21, principalidcard);
        }
 
        // principalname, ordinal 21, fills the last parameter, 22.
        String principalname = entity.getPrincipalname();
        if (principalname != null) {
            stmt.bindString(22, principalname);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, for the platform
     * SQLiteStatement type. Both overloads must use identical indices, or the two statement types
     * would write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RowsBeans entity) {
        // Clears first here as well, so fields left null end up as NULL.
        stmt.clearBindings();
 
        String deptAreaCode = entity.getDeptAreaCode();
        if (deptAreaCode != null) {
            stmt.bindString(1, deptAreaCode);
        }
 
        String deptCode = entity.getDeptCode();
        if (deptCode != null) {
            stmt.bindString(2, deptCode);
        }
 
        String deptFullName = entity.getDeptFullName();
        if (deptFullName != null) {
            stmt.bindString(3, deptFullName);
        }
 
        // Same index 4 for deptId as in the other overload.
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(4, deptId);
        }
 
        String contactphone = entity.getContactphone();
        if (contactphone != null) {
            stmt.bindString(5, contactphone);
        }
 
        String deptLevel = entity.getDeptLevel();
        if (deptLevel != null) {
            stmt.bindString(6, deptLevel);
        }
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(7, deptName);
        }
 
        String deptNxqzfDeptId = entity.getDeptNxqzfDeptId();
        if (deptNxqzfDeptId != null) {
            stmt.bindString(8, deptNxqzfDeptId);
        }
 
        String deptParentId = entity.getDeptParentId();
        if (deptParentId != null) {
            stmt.bindString(9, deptParentId);
        }
 
        String rootNode = entity.getRootNode();
        if (rootNode != null) {
            stmt.bindString(10, rootNode);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String deptTreeCode = entity.getDeptTreeCode();
        if (deptTreeCode != null) {
            stmt.bindString(12, deptTreeCode);
        }
 
        String establishDate = entity.getEstablishDate();
        if (establishDate != null) {
            stmt.bindString(13, establishDate);
        }
 
        String iconCls = entity.getIconCls();
        if (iconCls != null) {
            stmt.bindString(14, iconCls);
        }
 
        // Same index 15 for id as in the other overload.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(15, id);
        }
 
        String partybranchDuty = entity.getPartybranchDuty();
        if (partybranchDuty != null) {
            stmt.bindString(16, partybranchDuty);
        }
 
        String partybranchid = entity.getPartybranchid();
        if (partybranchid != null) {
            stmt.bindString(17, partybranchid);
        }
 
        String partybranchname = entity.getPartybranchname();
        if (partybranchname != null) {
            stmt.bindString(18, partybranchname);
        }
 
        String partybranchstate = entity.getPartybranchstate();
        if (partybranchstate != null) {
            stmt.bindString(19, partybranchstate);
        }
 
        String partybranchtype = entity.getPartybranchtype();
        if (partybranchtype != null) {
            stmt.bindString(20, partybranchtype);
        }
 
        String principalidcard = entity.getPrincipalidcard();
        if (principalidcard != null) {
            stmt.bindString(21, principalidcard);
        }
 
        // Same index 22 for principalname as in the other overload; the last bind of each overload
        // must match the column count.
        String principalname = entity.getPrincipalname();
        if (principalname != null) {
            stmt.bindString(22, principalname);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so every row yields a null key and the
        // cursor is not read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RowsBeans readEntity(Cursor cursor, int offset) {
        // Passes twenty-two arguments in ordinal order, turning each SQL NULL into Java null, so
        // the RowsBeans constructor's parameter order must match the Properties order. For
        // example, the fifth argument is contactphone from offset+4.
        RowsBeans entity = new RowsBeans( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deptAreaCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deptCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deptFullName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deptId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contactphone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deptLevel
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deptName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deptNxqzfDeptId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deptParentId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // rootNode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deptTreeCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // establishDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // iconCls
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // partybranchDuty
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // partybranchid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // partybranchname
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // partybranchstate
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // partybranchtype
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // principalidcard
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // principalname
        );
        // Returns a new instance for each call; nothing here caches beans by key, since there is
        // no key.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RowsBeans entity, int offset) {
        // Refills an existing bean in place with the same offsets as the constructing overload, so
        // both readEntity methods must change together.
        entity.setDeptAreaCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeptCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptFullName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // deptId comes from offset+3, the same position the constructing overload uses.
        entity.setDeptId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContactphone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeptLevel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeptName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeptNxqzfDeptId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeptParentId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRootNode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeptTreeCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEstablishDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIconCls(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // id comes from offset+14, matching bind index 15 in bindValues.
        entity.setId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPartybranchDuty(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPartybranchid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPartybranchname(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPartybranchstate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPartybranchtype(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPrincipalidcard(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // offset+21 is the last column of this entity's block; a wider result set would place any
        // further columns from offset+22 onward.
        entity.setPrincipalname(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RowsBeans entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RowsBeans entity) {
        // Every bean returns a null key, whatever its id field holds.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RowsBeans entity) {
        // Reports that no bean ever has a key, which matches the Void key type and the keyless
        // schema.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
