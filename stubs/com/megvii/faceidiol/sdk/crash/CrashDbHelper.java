/* Stand-in for the Megvii ID-card SDK's crash database helper (not served): the SQLite file that
   CrashStore keeps crash records in, table tb_meglive_crash. */
package com.megvii.faceidiol.sdk.crash;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CrashDbHelper extends SQLiteOpenHelper {

    public CrashDbHelper(Context context) {
        super(context, "meglive_crash.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists tb_meglive_crash(id integer primary key autoincrement,"
                + " crash_info text, upload_status integer, create_time text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
