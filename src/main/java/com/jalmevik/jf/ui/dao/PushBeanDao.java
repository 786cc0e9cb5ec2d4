/*
 * Maps PushBean objects to the PUSH_BEAN SQLite table for greenDAO. The Properties ordinals, the
 * CREATE TABLE column order, the bind indices in both bindValues overloads and the cursor offsets
 * in both readEntity methods all follow one column order, so a column change must be made in every
 * one of them. Rows are keyed by the Long id field. An insert with a null id lets SQLite choose
 * the row id, and updateKeyAfterInsert then copies it back into the entity. The text fields may be
 * null, while read_flag is kept as 0 or 1 in a NOT NULL column.
 */
package com.jalmevik.jf.ui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmevik.jf.ui.Bean.PushBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PUSH_BEAN".
*/
public class PushBeanDao extends AbstractDao<PushBean, Long> {

    /**
     * Rows are keyed by the autoincrement _id, so a message can be updated (read_flag) and
     * deleted by key.
     */
    public static final String TABLENAME = "PUSH_BEAN";

    /**
     * Properties of entity PushBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property passed true for the primary-key flag, and it maps to the "_id"
         * column rather than to a name derived from the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        public final static Property ReceiveTime = new Property(5, String.class, "receiveTime", false, "RECEIVE_TIME");
        /**
         * Typed as primitive boolean, so it can never be null, which fits the NOT NULL READ_FLAG
         * column and the unconditional bind in bindValues.
         */
        public final static Property Read_flag = new Property(6, boolean.class, "read_flag", false, "READ_FLAG");
    }


    public PushBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PushBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL becomes CREATE TABLE IF NOT EXISTS "PUSH_BEAN", so a
        // second call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"URL\" TEXT," + // 3: url
                "\"REMARK\" TEXT," + // 4: remark
                "\"RECEIVE_TIME\" TEXT," + // 5: receiveTime
                "\"READ_FLAG\" INTEGER NOT NULL );"); // 6: read_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there makes SQLite report an error
        // through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushBean entity) {
        // Clearing first resets every parameter to NULL, so a reused statement does not carry
        // values over from the previous entity; each null field skipped below depends on this to
        // be stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, and the INTEGER PRIMARY KEY AUTOINCREMENT
            // column then takes a new row id from SQLite.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String receiveTime = entity.getReceiveTime();
        if (receiveTime != null) {
            stmt.bindString(6, receiveTime);
        }
 
        // The flag is written as 1L for true and 0L for false, so the NOT NULL column always
        // receives a value.
        stmt.bindLong(7, entity.getRead_flag() ? 1L: 0L);
    }

    /**
     * Performs the same binding for the platform SQLiteStatement type; the two overloads must be
     * kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String receiveTime = entity.getReceiveTime();
        if (receiveTime != null) {
            stmt.bindString(6, receiveTime);
        }
 
        stmt.bindLong(7, entity.getRead_flag() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor. Offset is non-zero
        // when the row sits inside a wider result; for example, offset 3 reads cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PushBean readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset+n in Properties order and turns SQL NULL into Java
        // null. read_flag is decoded as getShort != 0, so any non-zero stored value reads as true.
        PushBean entity = new PushBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // receiveTime
            cursor.getShort(offset + 6) != 0 // read_flag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PushBean entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructing
        // overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReceiveTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRead_flag(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PushBean entity, long rowId) {
        // Copies the id SQLite assigned into the entity; for example, rowId 42 sets id to 42L, so
        // later updates or deletes by key reach that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PushBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PushBean entity) {
        // Unlike getKey, this reads entity directly, so it needs a non-null argument; a bean whose
        // id is still null reports that it has no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
