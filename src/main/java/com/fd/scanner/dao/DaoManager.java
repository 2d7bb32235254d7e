package com.fd.scanner.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fd.scanner.greendao.DaoMaster;
import com.fd.scanner.greendao.DaoSession;

import java.util.List;

public class DaoManager {
    // 单例
    private static DaoManager instance;

    private DocOpenHelper mHelp;

    private DaoSession mDaoSession;

    private static final String DB_NAME = "scanner.db";

    /**
     * Created lazily on the first call.
     */
    public static DaoManager getInstance() {
        if(instance == null){
            instance = new DaoManager();
        }
        return instance;
    }

    /**
     * Cached entities are cleared before the helper closes. A second call does nothing.
     */
    public void closeGreenDao() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
        if (mHelp != null) {
            mHelp.close();
            mHelp = null;
        }
    }

    /**
     * Null before initGreenDao or after closeGreenDao.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void initGreenDao(Context context) {
        //第二个参数表示数据库名字
        if(mHelp != null){
            return;
        }
        mHelp = new DocOpenHelper(context, DB_NAME,null);
        SQLiteDatabase db = mHelp.getWritableDatabase();
        mDaoSession = new DaoMaster(db).newSession();
    }

    /**
     * Every stored record in load order, with its JSON fields restored. The argument is a folder
     * that is not kept; callers pass null.
     */
    public List<FileModelBean> queryAllFile(Object folder) {
        List<FileModelBean> list = mDaoSession.getFileModelBeanDao().loadAll();
        for (FileModelBean bean : list) {
            bean.restoreFromDatabaseFields();
        }
        return list;
    }

    /**
     * Writes the JSON fields, then inserts the record or replaces the one with its id.
     */
    public void saveFiles(FileModelBean fileModel) {
        fileModel.syncToDatabaseFields();
        mDaoSession.insertOrReplace(fileModel);
    }

}
