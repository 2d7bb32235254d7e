/*
 * Returns every stored file record with its JSON-backed fields restored, in reverse of load order.
 */
package com.fd.scanner.dao;

import com.fd.scanner.greendao.FileModelBeanDao;

import java.util.Collections;
import java.util.List;

public class DaoUitls {
    public static List<FileModelBean> getAllFiles() {
        // 获得所有数据
        FileModelBeanDao fileModelBeanDao = DaoManager.getInstance().getDaoSession().getFileModelBeanDao();
        List<FileModelBean> files = fileModelBeanDao.loadAll();
        for (FileModelBean file: files) {
            file.restoreFromDatabaseFields();
        }
        Collections.reverse(files);
        return files;
    }
}
