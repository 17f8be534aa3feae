/*
 * Maps OpenDoorLogTable entities to the OPEN_DOOR_LOG_TABLE SQLite table for greenDAO: it holds
 * the column metadata, creates and drops the table, binds an entity's nine fields into statements,
 * and rebuilds entities from cursor rows. Each column has one position used three ways: Property
 * ordinal 0..8, bind index ordinal + 1, and cursor column offset + ordinal. Adding or reordering a
 * column therefore means changing Properties, the CREATE statement, both bindValues methods and
 * both readEntity methods together. The long _id column is the primary key and is written back
 * into the entity after an insert.
 */
package norrira.com.cn.deling.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import norrira.com.cn.deling.db.bean.OpenDoorLogTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "OPEN_DOOR_LOG_TABLE".
*/
public class OpenDoorLogTableDao extends AbstractDao<OpenDoorLogTable, Long> {

    public static final String TABLENAME = "OPEN_DOOR_LOG_TABLE";

    /**
     * Properties of entity OpenDoorLogTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key; it maps to the _id column, which readKey reads at
         * offset 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pid = new Property(1, String.class, "pid", false, "PID");
        public final static Property State = new Property(2, Integer.class, "state", false, "STATE");
        public final static Property Msg = new Property(3, String.class, "msg", false, "MSG");
        public final static Property Opentime = new Property(4, String.class, "opentime", false, "OPENTIME");
        public final static Property Mode = new Property(5, Integer.class, "mode", false, "MODE");
        //离线开门用户
        public final static Property Userid = new Property(6, String.class, "userid", false, "USERID");
        public final static Property UserType = new Property(7, String.class, "userType", false, "USER_TYPE");
        public final static Property Roomid = new Property(8, String.class, "roomid", false, "ROOMID");
    }


    public OpenDoorLogTableDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The one-argument form builds the DAO without a session; DaoSession uses this form and passes
     * itself.
     */
    public OpenDoorLogTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OPEN_DOOR_LOG_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PID\" TEXT," + // 1: pid
                "\"STATE\" INTEGER," + // 2: state
                "\"MSG\" TEXT," + // 3: msg
                "\"OPENTIME\" TEXT," + // 4: opentime
                "\"MODE\" INTEGER," + // 5: mode
                "\"USERID\" TEXT," + // 6: userid
                "\"USER_TYPE\" TEXT," + // 7: userType
                "\"ROOMID\" TEXT);"); // 8: roomid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPEN_DOOR_LOG_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OpenDoorLogTable entity) {
        // Statements are reused, and any null field is simply not bound; a cleared parameter is
        // NULL in SQLite, so clearing first keeps values from the previous entity out of this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(2, pid);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            // state is widened to long for bindLong; bind index 3 matches Property ordinal 2.
            stmt.bindLong(3, state);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(4, msg);
        }
 
        String opentime = entity.getOpentime();
        if (opentime != null) {
            stmt.bindString(5, opentime);
        }
 
        Integer mode = entity.getMode();
        if (mode != null) {
            stmt.bindLong(6, mode);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(7, userid);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(8, userType);
        }
 
        String roomid = entity.getRoomid();
        if (roomid != null) {
            stmt.bindString(9, roomid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OpenDoorLogTable entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(2, pid);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(3, state);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(4, msg);
        }
 
        String opentime = entity.getOpentime();
        if (opentime != null) {
            stmt.bindString(5, opentime);
        }
 
        Integer mode = entity.getMode();
        if (mode != null) {
            stmt.bindLong(6, mode);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(7, userid);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(8, userType);
        }
 
        String roomid = entity.getRoomid();
        if (roomid != null) {
            stmt.bindString(9, roomid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OpenDoorLogTable readEntity(Cursor cursor, int offset) {
        // Each column is read in ordinal order with an isNull check, so a NULL column gives a null
        // field rather than 0 or an empty string; for example, a row with STATE NULL yields state
        // null, not 0.
        OpenDoorLogTable entity = new OpenDoorLogTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // state
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // opentime
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // mode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // roomid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OpenDoorLogTable entity, int offset) {
        // Refills an existing entity in place from the same columns, so callers holding that
        // object see the database values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMsg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOpentime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMode(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUserid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRoomid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OpenDoorLogTable entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity so it gains its key; for this table the
        // INTEGER PRIMARY KEY _id is the rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OpenDoorLogTable entity) {
        // Null-safe: a null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OpenDoorLogTable entity) {
        // Unlike getKey, this dereferences entity, so the argument must not be null; it returns
        // true once an id has been set, by insert or by loading.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks the entity as changeable in place, which lets greenDAO write the
        // new key into it after an insert.
        return true;
    }
    
}
