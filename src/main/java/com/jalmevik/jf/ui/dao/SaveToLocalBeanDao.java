/*
 * Maps SaveToLocalBean objects to and from the SAVE_TO_LOCAL_BEAN table for greenDAO; the table
 * has four TEXT columns followed by three BLOB image columns. The bindValues methods write an
 * entity's fields into a statement, and the readEntity methods rebuild entities from cursor rows.
 * Properties, createTable, both binders and both readers must keep the same column order. Every
 * key method returns null or false, so an entity of this type carries no key value that points to
 * its stored row.
 */
package com.jalmevik.jf.ui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmevik.jf.ui.Bean.SaveToLocalBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAVE_TO_LOCAL_BEAN".
*/
public class SaveToLocalBeanDao extends AbstractDao<SaveToLocalBean, Void> {

    /**
     * No primary key: drafts in this table are only loaded in full.
     */
    public static final String TABLENAME = "SAVE_TO_LOCAL_BEAN";

    /**
     * Properties of entity SaveToLocalBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals start at SAVE_ID with 0 because no id column comes before it; every Property
         * passes false for the primary key flag.
         */
        public final static Property Save_id = new Property(0, String.class, "save_id", false, "SAVE_ID");
        public final static Property Event_type = new Property(1, String.class, "event_type", false, "EVENT_TYPE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Address_name = new Property(3, String.class, "address_name", false, "ADDRESS_NAME");
        /**
         * Images are byte arrays here: they are stored as BLOB, bound with bindBlob and read with
         * getBlob.
         */
        public final static Property Img1 = new Property(4, byte[].class, "img1", false, "IMG1");
        public final static Property Img2 = new Property(5, byte[].class, "img2", false, "IMG2");
        public final static Property Img3 = new Property(6, byte[].class, "img3", false, "IMG3");
    }


    /**
     * Constructor with no DaoSession attached.
     */
    public SaveToLocalBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession on to AbstractDao together with the config.
     */
    public SaveToLocalBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared as PRIMARY KEY, so each row has only SQLite's hidden rowid, which
        // this class never reads.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_TO_LOCAL_BEAN\" (" + //
                "\"SAVE_ID\" TEXT," + // 0: save_id
                "\"EVENT_TYPE\" TEXT," + // 1: event_type
                "\"CONTENT\" TEXT," + // 2: content
                "\"ADDRESS_NAME\" TEXT," + // 3: address_name
                "\"IMG1\" BLOB," + // 4: img1
                "\"IMG2\" BLOB," + // 5: img2
                "\"IMG3\" BLOB);"); // 6: img3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_TO_LOCAL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Each field binds at its ordinal plus one; for example, img1 has ordinal 4 and binds at
     * parameter 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveToLocalBean entity) {
        // Clearing first stops a null field from keeping a value bound for an earlier entity;
        // parameters left unbound are written as NULL.
        stmt.clearBindings();
 
        String save_id = entity.getSave_id();
        if (save_id != null) {
            stmt.bindString(1, save_id);
        }
 
        String event_type = entity.getEvent_type();
        if (event_type != null) {
            stmt.bindString(2, event_type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String address_name = entity.getAddress_name();
        if (address_name != null) {
            stmt.bindString(4, address_name);
        }
 
        // A null image array leaves its BLOB column NULL.
        byte[] img1 = entity.getImg1();
        if (img1 != null) {
            stmt.bindBlob(5, img1);
        }
 
        byte[] img2 = entity.getImg2();
        if (img2 != null) {
            stmt.bindBlob(6, img2);
        }
 
        byte[] img3 = entity.getImg3();
        if (img3 != null) {
            stmt.bindBlob(7, img3);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, for Android's SQLiteStatement; both versions
     * must keep identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveToLocalBean entity) {
        stmt.clearBindings();
 
        String save_id = entity.getSave_id();
        if (save_id != null) {
            stmt.bindString(1, save_id);
        }
 
        String event_type = entity.getEvent_type();
        if (event_type != null) {
            stmt.bindString(2, event_type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String address_name = entity.getAddress_name();
        if (address_name != null) {
            stmt.bindString(4, address_name);
        }
 
        byte[] img1 = entity.getImg1();
        if (img1 != null) {
            stmt.bindBlob(5, img1);
        }
 
        byte[] img2 = entity.getImg2();
        if (img2 != null) {
            stmt.bindBlob(6, img2);
        }
 
        byte[] img3 = entity.getImg3();
        if (img3 != null) {
            stmt.bindBlob(7, img3);
        }
    }

    /**
     * There is no key column, so every row reads as a null key, whatever the offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SaveToLocalBean readEntity(Cursor cursor, int offset) {
        // Column offset + 0 is save_id here, not an id, because the table starts with its data
        // columns.
        SaveToLocalBean entity = new SaveToLocalBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // save_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // event_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address_name
            cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4), // img1
            cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5), // img2
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6) // img3
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaveToLocalBean entity, int offset) {
        // Refills an existing entity in place with the same mapping, overwriting every field,
        // including those whose columns are NULL.
        entity.setSave_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEvent_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImg1(cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
        entity.setImg2(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
        entity.setImg3(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SaveToLocalBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SaveToLocalBean entity) {
        // Always null, so there is no key value with which to address a single stored row.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SaveToLocalBean entity) {
        // False for every entity, matching the absent key column.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
