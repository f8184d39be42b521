/*
 * Maps WarehouseListDao objects to and from the WAREHOUSE_LIST_DAO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. The static createTable and dropTable methods manage the
 * schema, the bindValues pair writes an entity's fields into an insert or update statement, and
 * the readKey and readEntity methods rebuild the key or entity from a cursor row. The Properties
 * ordinals, the column order in CREATE TABLE, the 1-based bind indexes and the 0-based cursor
 * offsets all describe the same 16 columns, so a column added or moved in one place must be
 * changed in all of them. After an insert, updateKeyAfterInsert writes the generated row id back
 * into the entity.
 */
package com.tg.dsp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The generic arguments fix the entity type to WarehouseListDao and its primary key type to Long,
 * which matches the type returned by readKey, getKey and updateKeyAfterInsert.
 */
public class WarehouseListDaoDao extends AbstractDao<WarehouseListDao, Long> {

    /**
     * This table name must match the quoted name used in the CREATE TABLE, CREATE INDEX and DROP
     * TABLE statements below.
     */
    public static final String TABLENAME = "WAREHOUSE_LIST_DAO";

    /**
     * Properties of entity WarehouseListDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which is also the cursor offset that
         * readEntity reads from. The true flag marks this column as the primary key, and the
         * column name "_id" is the one declared INTEGER PRIMARY KEY in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each of the remaining fifteen properties is a non-key String field stored in a TEXT
         * column. Its ordinal is one less than its bind index, so warehouseAddress has ordinal 1
         * and bind index 2.
         */
        public final static Property WarehouseAddress = new Property(1, String.class, "warehouseAddress", false, "WAREHOUSE_ADDRESS");
        public final static Property WarehouseName = new Property(2, String.class, "warehouseName", false, "WAREHOUSE_NAME");
        public final static Property WarehouseCode = new Property(3, String.class, "warehouseCode", false, "WAREHOUSE_CODE");
        public final static Property WarehouseId = new Property(4, String.class, "warehouseId", false, "WAREHOUSE_ID");
        public final static Property WarehouseKeeperName = new Property(5, String.class, "warehouseKeeperName", false, "WAREHOUSE_KEEPER_NAME");
        public final static Property WarehouseLeaderId = new Property(6, String.class, "warehouseLeaderId", false, "WAREHOUSE_LEADER_ID");
        public final static Property WarehouseKeeperId = new Property(7, String.class, "warehouseKeeperId", false, "WAREHOUSE_KEEPER_ID");
        public final static Property WarehouseUseName = new Property(8, String.class, "warehouseUseName", false, "WAREHOUSE_USE_NAME");
        public final static Property WarehouseLeaderName = new Property(9, String.class, "warehouseLeaderName", false, "WAREHOUSE_LEADER_NAME");
        public final static Property AreaName = new Property(10, String.class, "areaName", false, "AREA_NAME");
        public final static Property DeleteFlag = new Property(11, String.class, "deleteFlag", false, "DELETE_FLAG");
        public final static Property DispatchingService = new Property(12, String.class, "dispatchingService", false, "DISPATCHING_SERVICE");
        public final static Property ContactTelephone = new Property(13, String.class, "contactTelephone", false, "CONTACT_TELEPHONE");
        public final static Property AreaCode = new Property(14, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AreaId = new Property(15, String.class, "areaId", false, "AREA_ID");
    }


    /**
     * This constructor builds the DAO from its table configuration alone, with no session
     * attached.
     */
    public WarehouseListDaoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also attaches the DaoSession that owns this DAO, as passed to the
     * superclass.
     */
    public WarehouseListDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement below. Passing true therefore lets a
        // repeated call succeed on both statements when the table and index already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns a new, increasing id
        // whenever an insert leaves _id NULL. The other columns are TEXT with no NOT NULL
        // constraint, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WAREHOUSE_LIST_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WAREHOUSE_ADDRESS\" TEXT," + // 1: warehouseAddress
                "\"WAREHOUSE_NAME\" TEXT," + // 2: warehouseName
                "\"WAREHOUSE_CODE\" TEXT," + // 3: warehouseCode
                "\"WAREHOUSE_ID\" TEXT," + // 4: warehouseId
                "\"WAREHOUSE_KEEPER_NAME\" TEXT," + // 5: warehouseKeeperName
                "\"WAREHOUSE_LEADER_ID\" TEXT," + // 6: warehouseLeaderId
                "\"WAREHOUSE_KEEPER_ID\" TEXT," + // 7: warehouseKeeperId
                "\"WAREHOUSE_USE_NAME\" TEXT," + // 8: warehouseUseName
                "\"WAREHOUSE_LEADER_NAME\" TEXT," + // 9: warehouseLeaderName
                "\"AREA_NAME\" TEXT," + // 10: areaName
                "\"DELETE_FLAG\" TEXT," + // 11: deleteFlag
                "\"DISPATCHING_SERVICE\" TEXT," + // 12: dispatchingService
                "\"CONTACT_TELEPHONE\" TEXT," + // 13: contactTelephone
                "\"AREA_CODE\" TEXT," + // 14: areaCode
                "\"AREA_ID\" TEXT);"); // 15: areaId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WAREHOUSE_LIST_DAO__id__id_DESC ON \"WAREHOUSE_LIST_DAO\"" +
                " (\"_id\" ASC,\"_id\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WAREHOUSE_LIST_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WarehouseListDao entity) {
        // Null fields are skipped below rather than bound, so clearing is what turns them into
        // NULL. For example, if a reused statement first binds an entity whose address is "A" and
        // then one whose address is null, the second row would otherwise still receive "A".
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is NULL and the AUTOINCREMENT column
        // generates the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The bind index is the property ordinal plus one, because statement parameters are
        // 1-based. For warehouseAddress, ordinal 1 gives index 2.
        String warehouseAddress = entity.getWarehouseAddress();
        if (warehouseAddress != null) {
            stmt.bindString(2, warehouseAddress);
        }
 
        String warehouseName = entity.getWarehouseName();
        if (warehouseName != null) {
            stmt.bindString(3, warehouseName);
        }
 
        String warehouseCode = entity.getWarehouseCode();
        if (warehouseCode != null) {
            stmt.bindString(4, warehouseCode);
        }
 
        String warehouseId = entity.getWarehouseId();
        if (warehouseId != null) {
            stmt.bindString(5, warehouseId);
        }
 
        String warehouseKeeperName = entity.getWarehouseKeeperName();
        if (warehouseKeeperName != null) {
            stmt.bindString(6, warehouseKeeperName);
        }
 
        String warehouseLeaderId = entity.getWarehouseLeaderId();
        if (warehouseLeaderId != null) {
            stmt.bindString(7, warehouseLeaderId);
        }
 
        String warehouseKeeperId = entity.getWarehouseKeeperId();
        if (warehouseKeeperId != null) {
            stmt.bindString(8, warehouseKeeperId);
        }
 
        String warehouseUseName = entity.getWarehouseUseName();
        if (warehouseUseName != null) {
            stmt.bindString(9, warehouseUseName);
        }
 
        String warehouseLeaderName = entity.getWarehouseLeaderName();
        if (warehouseLeaderName != null) {
            stmt.bindString(10, warehouseLeaderName);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(11, areaName);
        }
 
        String deleteFlag = entity.getDeleteFlag();
        if (deleteFlag != null) {
            stmt.bindString(12, deleteFlag);
        }
 
        String dispatchingService = entity.getDispatchingService();
        if (dispatchingService != null) {
            stmt.bindString(13, dispatchingService);
        }
 
        String contactTelephone = entity.getContactTelephone();
        if (contactTelephone != null) {
            stmt.bindString(14, contactTelephone);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(15, areaCode);
        }
 
        // areaId is the last column, with ordinal 15, so it binds at index 16. This is the total
        // parameter count the statement must expose.
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(16, areaId);
        }
    }

    /**
     * This overload performs the same binding on Android's own SQLiteStatement. Its index order
     * must stay identical to the DatabaseStatement version, or the two insert paths would put
     * values into different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WarehouseListDao entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String warehouseAddress = entity.getWarehouseAddress();
        if (warehouseAddress != null) {
            stmt.bindString(2, warehouseAddress);
        }
 
        String warehouseName = entity.getWarehouseName();
        if (warehouseName != null) {
            stmt.bindString(3, warehouseName);
        }
 
        String warehouseCode = entity.getWarehouseCode();
        if (warehouseCode != null) {
            stmt.bindString(4, warehouseCode);
        }
 
        String warehouseId = entity.getWarehouseId();
        if (warehouseId != null) {
            stmt.bindString(5, warehouseId);
        }
 
        String warehouseKeeperName = entity.getWarehouseKeeperName();
        if (warehouseKeeperName != null) {
            stmt.bindString(6, warehouseKeeperName);
        }
 
        String warehouseLeaderId = entity.getWarehouseLeaderId();
        if (warehouseLeaderId != null) {
            stmt.bindString(7, warehouseLeaderId);
        }
 
        String warehouseKeeperId = entity.getWarehouseKeeperId();
        if (warehouseKeeperId != null) {
            stmt.bindString(8, warehouseKeeperId);
        }
 
        String warehouseUseName = entity.getWarehouseUseName();
        if (warehouseUseName != null) {
            stmt.bindString(9, warehouseUseName);
        }
 
        String warehouseLeaderName = entity.getWarehouseLeaderName();
        if (warehouseLeaderName != null) {
            stmt.bindString(10, warehouseLeaderName);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(11, areaName);
        }
 
        String deleteFlag = entity.getDeleteFlag();
        if (deleteFlag != null) {
            stmt.bindString(12, deleteFlag);
        }
 
        String dispatchingService = entity.getDispatchingService();
        if (dispatchingService != null) {
            stmt.bindString(13, dispatchingService);
        }
 
        String contactTelephone = entity.getContactTelephone();
        if (contactTelephone != null) {
            stmt.bindString(14, contactTelephone);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(15, areaCode);
        }
 
        String areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindString(16, areaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row: 0 for a plain query
        // on this table, or higher when its columns follow others. A NULL _id yields a null key
        // rather than 0, because getLong alone would return 0 for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WarehouseListDao readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order of the entity's all-fields constructor. Each
        // column is tested with isNull first so that SQL NULL becomes Java null.
        WarehouseListDao entity = new WarehouseListDao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // warehouseAddress
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // warehouseName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // warehouseCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // warehouseId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // warehouseKeeperName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // warehouseLeaderId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // warehouseKeeperId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // warehouseUseName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // warehouseLeaderName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // areaName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deleteFlag
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dispatchingService
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // contactTelephone
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // areaCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // areaId
        );
        // This always returns a new instance and never looks up or reuses a cached entity itself.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WarehouseListDao entity, int offset) {
        // This fills an existing instance in place from the same offsets as the constructor path.
        // Every field is overwritten, so a NULL column clears a previously set value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWarehouseAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWarehouseName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWarehouseCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWarehouseId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWarehouseKeeperName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWarehouseLeaderId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWarehouseKeeperId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWarehouseUseName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWarehouseLeaderName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAreaName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeleteFlag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDispatchingService(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setContactTelephone(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAreaCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAreaId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WarehouseListDao entity, long rowId) {
        // For a table whose key is INTEGER PRIMARY KEY, the SQLite rowid returned by the insert is
        // the _id value. Storing it here lets later getKey and hasKey calls see the saved key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WarehouseListDao entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WarehouseListDao entity) {
        // An entity counts as keyed only when its id is non-null. Unlike getKey, this dereferences
        // the entity without first checking it for null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run update operations on rows of this table.
        return true;
    }
    
}
