package com.tg.dsp.db.dbutils;

import android.content.Context;

import com.tg.dsp.db.DaoMaster;
import com.tg.dsp.db.DaoSession;

/**
 * Opens the app's greenDAO database; daoSession serves SqlLiteControllerUtils.
 */
public class SqlLiteDataBaseConfigManage {
    private static final String DB_NAME = "dsp.db";
    private static SqlLiteDataBaseConfigManage instance;
    private static Context appContext;
    protected static DaoSession daoSession;

    protected SqlLiteDataBaseConfigManage() {
    }

    /**
     * A new Application (as in each Robolectric test) opens the database again.
     */
    public static synchronized SqlLiteDataBaseConfigManage getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || appContext != app) {
            appContext = app;
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(app, DB_NAME).getWritableDb()).newSession();
            instance = new SqlLiteDataBaseConfigManage();
        }
        return instance;
    }
}
