/*
 * Static helpers that keep the local WarehouseListDao table in step with a fetched
 * WarehouseListModel list, through the daoSession inherited from SqlLiteDataBaseConfigManage.
 * updateWarehouseInfoToDB replaces the whole table: it deletes every row, then copies each entity
 * field by field into a new WarehouseListDao and inserts them one at a time. The queries read
 * either all rows or those matching one warehouseId. daoSession must already be non-null when any
 * of these run.
 */
package com.tg.dsp.db;

import com.tg.dsp.db.dbutils.SqlLiteDataBaseConfigManage;
import com.tg.dsp.model.model.WarehouseListModel;

import java.util.List;

public class SqlLiteControllerUtils extends SqlLiteDataBaseConfigManage {


    /**
     * 描述：更新仓库信息到数据库中
     **/
    public static void updateWarehouseInfoToDB(List<WarehouseListModel.DataEntity.DatalistEntity> datalistEntityList) {

        // A null list leaves the table untouched, while an empty list clears it and inserts
        // nothing.
        if (datalistEntityList != null) {
            // Clearing first makes the table hold exactly the given list afterwards; rows absent
            // from it are dropped.
            cleanWarehouseInfoListToDB();

            for (WarehouseListModel.DataEntity.DatalistEntity datalistEntity : datalistEntityList) {
                // The id is left null, so each insert gets a new key and duplicate warehouseIds in
                // the input become separate rows.
                WarehouseListDao warehouseListDao = new WarehouseListDao();
                warehouseListDao.setWarehouseAddress(datalistEntity.getWarehouseAddress());
                warehouseListDao.setWarehouseName(datalistEntity.getWarehouseName());
                warehouseListDao.setWarehouseCode(datalistEntity.getWarehouseCode());
                warehouseListDao.setWarehouseKeeperId(datalistEntity.getWarehouseKeeperId());
                warehouseListDao.setWarehouseUseName(datalistEntity.getWarehouseUseName());
                warehouseListDao.setWarehouseId(datalistEntity.getWarehouseId());
                warehouseListDao.setWarehouseKeeperName(datalistEntity.getWarehouseKeeperName());
                warehouseListDao.setWarehouseLeaderId(datalistEntity.getWarehouseLeaderId());
                warehouseListDao.setWarehouseLeaderName(datalistEntity.getWarehouseLeaderName());
                warehouseListDao.setContactTelephone(datalistEntity.getContactTelephone());
                warehouseListDao.setDispatchingService(datalistEntity.getDispatchingService());
                warehouseListDao.setDeleteFlag(datalistEntity.getDeleteFlag());
                warehouseListDao.setAreaName(datalistEntity.getAreaName());
                warehouseListDao.setAreaCode(datalistEntity.getAreaCode());
                warehouseListDao.setAreaId(datalistEntity.getAreaId());
                // The insert routes by entity class to the WarehouseListDaoDao registered in
                // DaoSession.
                saveWarehouseInfoToDB(warehouseListDao);
            }

        }


    }

    /**
     * 描述：清理wareHouse信息
     **/
    public static void cleanWarehouseInfoListToDB() {
        // Removes every row of the warehouse table.
        daoSession.getWarehouseListDaoDao().deleteAll();
    }


    /**
     * 描述：存入WareHouse信息
     **/
    public static void saveWarehouseInfoToDB(WarehouseListDao warehouseListDao) {
        daoSession.insert(warehouseListDao);
    }


    /**
     * 描述：获取WarehouseInfo仓库信息
     **/
    public static List<WarehouseListDao> getAllWarehouseInfoListToDB() {
        // With no where clause this returns all rows, or an empty list when the table is empty.
        return daoSession.getWarehouseListDaoDao().queryBuilder().build().list();
    }


    /**
     * 描述：根据仓库id获取仓库信息
     **/
    public static List<WarehouseListDao> getWarehouseInfoToWarehouseIdToDB(String warehouseId) {
        // Exact match on warehouseId, returning a list because nothing here makes warehouseId
        // unique; the list is empty when no row matches.
        return daoSession.getWarehouseListDaoDao()
                .queryBuilder().where(WarehouseListDaoDao.Properties.WarehouseId.eq(warehouseId)).build().list();
    }
}
