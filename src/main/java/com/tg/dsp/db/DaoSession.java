/*
 * Holds the greenDAO session, building the single WarehouseListDaoDao from the caller's config map
 * and registering it for WarehouseListDao entities. Once registered, generic session calls such as
 * insert reach that DAO.
 */
package com.tg.dsp.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig warehouseListDaoDaoConfig;

    private final WarehouseListDaoDao warehouseListDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own copy of the config, so the identity scope set up next
        // belongs to it alone.
        warehouseListDaoDaoConfig = daoConfigMap.get(WarehouseListDaoDao.class).clone();
        warehouseListDaoDaoConfig.initIdentityScope(type);

        warehouseListDaoDao = new WarehouseListDaoDao(warehouseListDaoDaoConfig, this);

        registerDao(WarehouseListDao.class, warehouseListDaoDao);
    }

    /**
     * Empties the identity scope, so later loads build entities from the database instead of
     * returning cached instances.
     */
    public void clear() {
        warehouseListDaoDaoConfig.clearIdentityScope();
    }

    public WarehouseListDaoDao getWarehouseListDaoDao() {
        return warehouseListDaoDao;
    }

}
