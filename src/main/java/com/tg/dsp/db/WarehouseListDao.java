package com.tg.dsp.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 描述：仓库信息dao
 */
@Entity
public class WarehouseListDao {
    @Id(autoincrement = true)
    public Long id;

    private String warehouseAddress;
    private String warehouseName;
    private String warehouseCode;
    private String warehouseId;
    private String warehouseKeeperName;
    private String warehouseLeaderId;
    private String warehouseKeeperId;
    private String warehouseUseName;    //仓库使用人name
    private String warehouseLeaderName;
    private String areaName;
    private String deleteFlag;
    private String dispatchingService;
    private String contactTelephone;
    private String areaCode;
    private String areaId;

    @Generated(hash = 445557721)
    public WarehouseListDao(Long id, String warehouseAddress, String warehouseName, String warehouseCode,
                            String warehouseId, String warehouseKeeperName, String warehouseLeaderId,
                            String warehouseKeeperId, String warehouseUseName, String warehouseLeaderName, String areaName,
                            String deleteFlag, String dispatchingService, String contactTelephone, String areaCode,
                            String areaId) {
        this.id = id;
        this.warehouseAddress = warehouseAddress;
        this.warehouseName = warehouseName;
        this.warehouseCode = warehouseCode;
        this.warehouseId = warehouseId;
        this.warehouseKeeperName = warehouseKeeperName;
        this.warehouseLeaderId = warehouseLeaderId;
        this.warehouseKeeperId = warehouseKeeperId;
        this.warehouseUseName = warehouseUseName;
        this.warehouseLeaderName = warehouseLeaderName;
        this.areaName = areaName;
        this.deleteFlag = deleteFlag;
        this.dispatchingService = dispatchingService;
        this.contactTelephone = contactTelephone;
        this.areaCode = areaCode;
        this.areaId = areaId;
    }

    @Generated(hash = 1240286602)
    public WarehouseListDao() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWarehouseAddress() {
        return this.warehouseAddress;
    }

    public void setWarehouseAddress(String warehouseAddress) {
        this.warehouseAddress = warehouseAddress;
    }

    public String getWarehouseName() {
        return this.warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseCode() {
        return this.warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getDeleteFlag() {
        return this.deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDispatchingService() {
        return this.dispatchingService;
    }

    public void setDispatchingService(String dispatchingService) {
        this.dispatchingService = dispatchingService;
    }

    public String getWarehouseLeaderName() {
        return this.warehouseLeaderName;
    }

    public void setWarehouseLeaderName(String warehouseLeaderName) {
        this.warehouseLeaderName = warehouseLeaderName;
    }

    public String getContactTelephone() {
        return this.contactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }

    public String getWarehouseKeeperId() {
        return this.warehouseKeeperId;
    }

    public void setWarehouseKeeperId(String warehouseKeeperId) {
        this.warehouseKeeperId = warehouseKeeperId;
    }

    public String getWarehouseUseName() {
        return this.warehouseUseName;
    }

    public void setWarehouseUseName(String warehouseUseName) {
        this.warehouseUseName = warehouseUseName;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getWarehouseId() {
        return this.warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseKeeperName() {
        return this.warehouseKeeperName;
    }

    public void setWarehouseKeeperName(String warehouseKeeperName) {
        this.warehouseKeeperName = warehouseKeeperName;
    }

    public String getWarehouseLeaderId() {
        return this.warehouseLeaderId;
    }

    public void setWarehouseLeaderId(String warehouseLeaderId) {
        this.warehouseLeaderId = warehouseLeaderId;
    }
}
