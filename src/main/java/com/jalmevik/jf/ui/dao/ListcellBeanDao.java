/*
 * Maps ListcellBean objects to rows of a ten-column SQLite table through greenDAO, with no primary
 * key. Column order is set by each Property's ordinal. The same order is used when binding insert
 * values (ordinal plus one, since SQLite parameters start at 1) and when reading rows back (cursor
 * offset plus ordinal). Text columns may hold null, while DISTANCE is a NOT NULL REAL that is
 * always bound and read as a double. Every key hook shown returns null or false, so no entity has
 * a key to load, refresh or delete by.
 */
package com.jalmevik.jf.ui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmevik.jf.ui.Bean.ListcellBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LISTCELL_BEAN".
*/
public class ListcellBeanDao extends AbstractDao<ListcellBean, Void> {

    /**
     * No primary key: rows are found by CELL_ID (PartyBranchStyle) and never updated or
     * deleted by key.
     */
    public static final String TABLENAME = "LISTCELL_BEAN";

    /**
     * Properties of entity ListcellBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. Column names double every underscore of the field name, so REGION_ID is stored as
         * REGION__ID.
         */
        public final static Property REGION_ID = new Property(0, String.class, "REGION_ID", false, "REGION__ID");
        public final static Property CELL_SHORT = new Property(1, String.class, "CELL_SHORT", false, "CELL__SHORT");
        /**
         * DISTANCE is the only primitive property, matching the NOT NULL REAL column in
         * createTable.
         */
        public final static Property DISTANCE = new Property(2, double.class, "DISTANCE", false, "DISTANCE");
        /**
         * Every underscore is doubled here too: PROPERTY_COM_M_ID becomes the column
         * PROPERTY__COM__M__ID.
         */
        public final static Property PROPERTY_COM_M_ID = new Property(3, String.class, "PROPERTY_COM_M_ID", false, "PROPERTY__COM__M__ID");
        public final static Property ADDRESS = new Property(4, String.class, "ADDRESS", false, "ADDRESS");
        public final static Property LONGITUDE = new Property(5, String.class, "LONGITUDE", false, "LONGITUDE");
        public final static Property CELL_INFO = new Property(6, String.class, "CELL_INFO", false, "CELL__INFO");
        /**
         * CELL_ID is an ordinary column with no UNIQUE constraint, so two rows can share the same
         * value.
         */
        public final static Property CELL_ID = new Property(7, String.class, "CELL_ID", false, "CELL__ID");
        public final static Property LATITUDE = new Property(8, String.class, "LATITUDE", false, "LATITUDE");
        /**
         * REMARK2 has no underscore, so its column name is unchanged; its ordinal 9 makes it the
         * last column.
         */
        public final static Property REMARK2 = new Property(9, String.class, "REMARK2", false, "REMARK2");
    }


    public ListcellBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ListcellBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so creating a table that already
        // exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Property ordinal order. Any change here must also be made to the
        // ordinals, the bindValues indexes and the readEntity offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"LISTCELL_BEAN\" (" + //
                "\"REGION__ID\" TEXT," + // 0: REGION_ID
                "\"CELL__SHORT\" TEXT," + // 1: CELL_SHORT
                "\"DISTANCE\" REAL NOT NULL ," + // 2: DISTANCE
                "\"PROPERTY__COM__M__ID\" TEXT," + // 3: PROPERTY_COM_M_ID
                "\"ADDRESS\" TEXT," + // 4: ADDRESS
                "\"LONGITUDE\" TEXT," + // 5: LONGITUDE
                "\"CELL__INFO\" TEXT," + // 6: CELL_INFO
                "\"CELL__ID\" TEXT," + // 7: CELL_ID
                "\"LATITUDE\" TEXT," + // 8: LATITUDE
                "\"REMARK2\" TEXT);"); // 9: REMARK2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LISTCELL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListcellBean entity) {
        // Clearing first makes every skipped null field bind as SQL NULL, rather than a value left
        // from an earlier use of the statement.
        stmt.clearBindings();
 
        String REGION_ID = entity.getREGION_ID();
        if (REGION_ID != null) {
            // The parameter index is the ordinal plus one: REGION_ID has ordinal 0 and binds at 1.
            stmt.bindString(1, REGION_ID);
        }
 
        String CELL_SHORT = entity.getCELL_SHORT();
        if (CELL_SHORT != null) {
            stmt.bindString(2, CELL_SHORT);
        }
 
        // DISTANCE is bound without a check because a double cannot be null; ordinal 2 binds at
        // index 3.
        stmt.bindDouble(3, entity.getDISTANCE());
 
        String PROPERTY_COM_M_ID = entity.getPROPERTY_COM_M_ID();
        if (PROPERTY_COM_M_ID != null) {
            stmt.bindString(4, PROPERTY_COM_M_ID);
        }
 
        String ADDRESS = entity.getADDRESS();
        if (ADDRESS != null) {
            stmt.bindString(5, ADDRESS);
        }
 
        String LONGITUDE = entity.getLONGITUDE();
        if (LONGITUDE != null) {
            stmt.bindString(6, LONGITUDE);
        }
 
        String CELL_INFO = entity.getCELL_INFO();
        if (CELL_INFO != null) {
            stmt.bindString(7, CELL_INFO);
        }
 
        String CELL_ID = entity.getCELL_ID();
        if (CELL_ID != null) {
            // CELL_ID, ordinal 7, binds at index 8.
            stmt.bindString(8, CELL_ID);
        }
 
        String LATITUDE = entity.getLATITUDE();
        if (LATITUDE != null) {
            stmt.bindString(9, LATITUDE);
        }
 
        String REMARK2 = entity.getREMARK2();
        if (REMARK2 != null) {
            // REMARK2, ordinal 9, binds at index 10, the last of the ten parameters.
            stmt.bindString(10, REMARK2);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ListcellBean entity) {
        // Same binding for the platform SQLiteStatement. The two overloads must keep identical
        // indexes and null handling.
        stmt.clearBindings();
 
        String REGION_ID = entity.getREGION_ID();
        if (REGION_ID != null) {
            stmt.bindString(1, REGION_ID);
        }
 
        String CELL_SHORT = entity.getCELL_SHORT();
        if (CELL_SHORT != null) {
            stmt.bindString(2, CELL_SHORT);
        }
 
        // As above, DISTANCE is always bound at index 3.
        stmt.bindDouble(3, entity.getDISTANCE());
 
        String PROPERTY_COM_M_ID = entity.getPROPERTY_COM_M_ID();
        if (PROPERTY_COM_M_ID != null) {
            stmt.bindString(4, PROPERTY_COM_M_ID);
        }
 
        String ADDRESS = entity.getADDRESS();
        if (ADDRESS != null) {
            stmt.bindString(5, ADDRESS);
        }
 
        String LONGITUDE = entity.getLONGITUDE();
        if (LONGITUDE != null) {
            stmt.bindString(6, LONGITUDE);
        }
 
        String CELL_INFO = entity.getCELL_INFO();
        if (CELL_INFO != null) {
            stmt.bindString(7, CELL_INFO);
        }
 
        String CELL_ID = entity.getCELL_ID();
        if (CELL_ID != null) {
            stmt.bindString(8, CELL_ID);
        }
 
        String LATITUDE = entity.getLATITUDE();
        if (LATITUDE != null) {
            stmt.bindString(9, LATITUDE);
        }
 
        String REMARK2 = entity.getREMARK2();
        if (REMARK2 != null) {
            stmt.bindString(10, REMARK2);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so a key is never read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ListcellBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. With offset 0, CELL_ID
        // (ordinal 7) is read from column 7 and REMARK2 from column 9.
        ListcellBean entity = new ListcellBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // REGION_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CELL_SHORT
            cursor.getDouble(offset + 2), // DISTANCE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PROPERTY_COM_M_ID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ADDRESS
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LONGITUDE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CELL_INFO
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CELL_ID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LATITUDE
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // REMARK2
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ListcellBean entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor path
        // above.
        entity.setREGION_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCELL_SHORT(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // DISTANCE is read without a null check because the column is declared NOT NULL.
        entity.setDISTANCE(cursor.getDouble(offset + 2));
        entity.setPROPERTY_COM_M_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setADDRESS(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLONGITUDE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCELL_INFO(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCELL_ID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLATITUDE(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setREMARK2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ListcellBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ListcellBean entity) {
        // No entity has a key, so null is returned in every case.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ListcellBean entity) {
        // Reports that no entity has a key, in line with getKey returning null.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, but since getKey is always null, no row can be found by key for an update.
        return true;
    }
    
}
