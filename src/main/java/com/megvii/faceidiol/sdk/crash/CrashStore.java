/*
 * Keeps crash reports in a local SQLite table through CrashDbHelper so they can be uploaded later.
 * insertCrash adds a row with upload_status 1, and getPendingCrashes returns the rows still at
 * status 1. removeCrash either deletes a row or sets it to status 2, depending on the static
 * markUploaded flag. Every method locks on CrashStore.class, opens the database and closes it in
 * finally. Because all three share the db field, calls from different threads run one at a time.
 */
package com.megvii.faceidiol.sdk.crash;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.megvii.faceidiol.sdk.bo.ErrorReport;
import com.megvii.faceidiol.sdk.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CrashStore {

    private CrashDbHelper helper;
    private SQLiteDatabase db;
    private Context context;
    /**
     * When false, removeCrash deletes a handled row; when true, it keeps the row with status 2,
     * which getPendingCrashes no longer returns.
     */
    public static boolean markUploaded = false;
    public CrashStore(Context context) {
        this.context = context;
        helper = new CrashDbHelper(context);
    }

    /**
     * 插入crash info并返回插入记录的ID，失败时返回-1
     */

    public int insertCrash(ErrorReport er) {
        synchronized (CrashStore.class) {
            int ret = -1;
            try {
                db = helper.getWritableDatabase();
                db.beginTransaction();
                //通过 execSQL() 的参数绑定写入 crash 信息
                String sql = "insert into tb_meglive_crash(crash_info,upload_status,create_time) values (?,?,?)";
                String crashInfo = er.toString();
                // The report is stored as its toString text, and create_time is the current time
                // in milliseconds.
                db.execSQL(sql, new Object[]{crashInfo, 1, System.currentTimeMillis()});
                //获取插入的数据ID
                Cursor cur = db.rawQuery("select last_insert_rowid() from tb_meglive_crash", null);
                cur.moveToFirst();
                ret = cur.getInt(0);
                db.setTransactionSuccessful();
                cur.close();
            } catch (SQLException e) {
                LogUtil.warn("logException：", e.toString());
                e.printStackTrace();
                // Before -1 is returned, the finally block still ends the transaction and closes
                // the database. Since setTransactionSuccessful was not reached, the insert is
                // rolled back.
                return -1;
            } finally {
                db.endTransaction();
                db.close();
            }

            return ret;
        }

    }

    public void removeCrash(int id) {
        synchronized (CrashStore.class) {
            try {
                db = helper.getWritableDatabase();
                db.beginTransaction();
                if (!markUploaded) {
                    db.delete("tb_meglive_crash", "", new String[]{id + ""});
                } else {
                    ContentValues values = new ContentValues();
                    values.put("upload_status",2);
                    db.update("tb_meglive_crash", values, "", new String[]{id + ""});
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                LogUtil.warn("logException：", e.toString());
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }

        }
    }

    public List<CrashRecord> getPendingCrashes() {
        synchronized (CrashStore.class) {
            List<CrashRecord> result;
            try {
                db = helper.getReadableDatabase();
                Cursor cursor = db.query("tb_meglive_crash", new String[]{"", "crash_info", "upload_status", "create_time"}, "upload_status=?", new String[]{"1"}, null, null, null);
                result = new ArrayList<>();
                CrashRecord cr;
                while (cursor.moveToNext()) {
                    cr = new CrashRecord();
                    cr.setCrashInfo(cursor.getString(cursor.getColumnIndex("crash_info")));
                    // create_time was written as a number and is read back as its text form.
                    cr.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
                    cr.setId(cursor.getInt(cursor.getColumnIndex("")));
                    cr.setUploadStatus(cursor.getInt(cursor.getColumnIndex("upload_status")));
                    result.add(cr);
                }

                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Any error returns null rather than an empty list, so callers must check for
                // null.
                return null;
            } finally {
                db.close();
            }
            return result;
        }
    }
}
