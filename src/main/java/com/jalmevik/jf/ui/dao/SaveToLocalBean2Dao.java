/*
 * Maps SaveToLocalBean2 objects to and from the SAVE_TO_LOCAL_BEAN2 SQLite table for greenDAO,
 * using a Long _id key followed by twelve TEXT columns. createTable and dropTable manage the
 * schema. The two bindValues methods copy an entity's fields into a statement, and the two
 * readEntity methods rebuild entities from cursor rows. Properties, createTable, both binders and
 * both readers share one column order, so changing any of them alone would put values into the
 * wrong fields. After an insert, updateKeyAfterInsert writes the generated row id back into the
 * entity.
 */
package com.jalmevik.jf.ui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmevik.jf.ui.Bean.SaveToLocalBean2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAVE_TO_LOCAL_BEAN2".
*/
public class SaveToLocalBean2Dao extends AbstractDao<SaveToLocalBean2, Long> {

    /**
     * Rows are keyed by the autoincrement _id, so a draft can be deleted after it is resent.
     */
    public static final String TABLENAME = "SAVE_TO_LOCAL_BEAN2";

    /**
     * Properties of entity SaveToLocalBean2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the zero-based cursor column, and the true flag marks _id
         * as the primary key; every other column here passes false.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Save_id = new Property(1, String.class, "save_id", false, "SAVE_ID");
        public final static Property Event_state = new Property(2, String.class, "event_state", false, "EVENT_STATE");
        public final static Property Event_type = new Property(3, String.class, "event_type", false, "EVENT_TYPE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Address_name = new Property(5, String.class, "address_name", false, "ADDRESS_NAME");
        public final static Property Address_lat = new Property(6, String.class, "address_lat", false, "ADDRESS_LAT");
        public final static Property Address_lon = new Property(7, String.class, "address_lon", false, "ADDRESS_LON");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(9, String.class, "phone", false, "PHONE");
        /**
         * The three image columns are TEXT and are read with getString, so images are kept as
         * strings, not as bytes.
         */
        public final static Property Img1 = new Property(10, String.class, "img1", false, "IMG1");
        public final static Property Img2 = new Property(11, String.class, "img2", false, "IMG2");
        public final static Property Img3 = new Property(12, String.class, "img3", false, "IMG3");
    }


    /**
     * Constructor with no DaoSession attached.
     */
    public SaveToLocalBean2Dao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession on to AbstractDao together with the config.
     */
    public SaveToLocalBean2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "SAVE_TO_LOCAL_BEAN2" (...;
        // the trailing space keeps the keyword apart from the table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting NULL there makes SQLite pick
        // the id. Latitude and longitude are TEXT, so coordinates keep whatever string form the
        // entity gives them.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_TO_LOCAL_BEAN2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVE_ID\" TEXT," + // 1: save_id
                "\"EVENT_STATE\" TEXT," + // 2: event_state
                "\"EVENT_TYPE\" TEXT," + // 3: event_type
                "\"CONTENT\" TEXT," + // 4: content
                "\"ADDRESS_NAME\" TEXT," + // 5: address_name
                "\"ADDRESS_LAT\" TEXT," + // 6: address_lat
                "\"ADDRESS_LON\" TEXT," + // 7: address_lon
                "\"NAME\" TEXT," + // 8: name
                "\"PHONE\" TEXT," + // 9: phone
                "\"IMG1\" TEXT," + // 10: img1
                "\"IMG2\" TEXT," + // 11: img2
                "\"IMG3\" TEXT);"); // 12: img3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_TO_LOCAL_BEAN2\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters start at 1 while Property ordinals start at 0, so each field binds at
     * its ordinal plus one; for example, address_lat has ordinal 6 and binds at 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveToLocalBean2 entity) {
        // Clearing first means a null field cannot inherit a value bound for an earlier entity on
        // the same statement; parameters left unbound are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns a new _id on insert; a set id
        // writes that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String save_id = entity.getSave_id();
        if (save_id != null) {
            stmt.bindString(2, save_id);
        }
 
        String event_state = entity.getEvent_state();
        if (event_state != null) {
            stmt.bindString(3, event_state);
        }
 
        String event_type = entity.getEvent_type();
        if (event_type != null) {
            stmt.bindString(4, event_type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String address_name = entity.getAddress_name();
        if (address_name != null) {
            stmt.bindString(6, address_name);
        }
 
        String address_lat = entity.getAddress_lat();
        if (address_lat != null) {
            stmt.bindString(7, address_lat);
        }
 
        String address_lon = entity.getAddress_lon();
        if (address_lon != null) {
            stmt.bindString(8, address_lon);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(10, phone);
        }
 
        String img1 = entity.getImg1();
        if (img1 != null) {
            stmt.bindString(11, img1);
        }
 
        String img2 = entity.getImg2();
        if (img2 != null) {
            stmt.bindString(12, img2);
        }
 
        String img3 = entity.getImg3();
        if (img3 != null) {
            stmt.bindString(13, img3);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, for Android's own SQLiteStatement; both
     * versions must keep identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveToLocalBean2 entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String save_id = entity.getSave_id();
        if (save_id != null) {
            stmt.bindString(2, save_id);
        }
 
        String event_state = entity.getEvent_state();
        if (event_state != null) {
            stmt.bindString(3, event_state);
        }
 
        String event_type = entity.getEvent_type();
        if (event_type != null) {
            stmt.bindString(4, event_type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String address_name = entity.getAddress_name();
        if (address_name != null) {
            stmt.bindString(6, address_name);
        }
 
        String address_lat = entity.getAddress_lat();
        if (address_lat != null) {
            stmt.bindString(7, address_lat);
        }
 
        String address_lon = entity.getAddress_lon();
        if (address_lon != null) {
            stmt.bindString(8, address_lon);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(10, phone);
        }
 
        String img1 = entity.getImg1();
        if (img1 != null) {
            stmt.bindString(11, img1);
        }
 
        String img2 = entity.getImg2();
        if (img2 != null) {
            stmt.bindString(12, img2);
        }
 
        String img3 = entity.getImg3();
        if (img3 != null) {
            stmt.bindString(13, img3);
        }
    }

    /**
     * offset is where this entity's columns start in the cursor row, so the key sits at offset +
     * 0; a NULL _id gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaveToLocalBean2 readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order from id to img3, which must match the column
        // order. The isNull check keeps a NULL id from being read as 0.
        SaveToLocalBean2 entity = new SaveToLocalBean2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // save_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // event_state
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // event_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address_lat
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address_lon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // img1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // img2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // img3
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaveToLocalBean2 entity, int offset) {
        // Refills an existing entity in place with the same mapping as the constructor form,
        // overwriting every field, including those whose columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSave_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEvent_state(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEvent_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress_lat(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress_lon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImg1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImg2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImg3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SaveToLocalBean2 entity, long rowId) {
        // rowId is the id SQLite generated for the insert; storing it lets getKey return it for
        // later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SaveToLocalBean2 entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SaveToLocalBean2 entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null; the result is true
        // once an id has been set by hand or assigned on insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
