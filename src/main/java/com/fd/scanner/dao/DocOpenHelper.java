/*
 * Opens the database through the generated DaoMaster helper, and upgrades keep the parent's
 * behaviour with nothing added.
 */
package com.fd.scanner.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fd.scanner.greendao.DaoMaster;

public class DocOpenHelper extends DaoMaster.OpenHelper {
    public DocOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
