/*
 * Static helpers that insert, list and delete offline door-open log rows through the DAO of the
 * session held by GreenDaoManager; listing and deleting touch only rows whose userid equals
 * SpConstant.getUserId().
 */
package norrira.com.cn.deling.db;

import android.content.Context;

import norrira.com.cn.deling.constant.SpConstant;
import norrira.com.cn.deling.db.bean.OpenDoorLogTable;
import norrira.com.cn.deling.utils.DelingUtil;

import java.util.List;

/**
 * 操作表的方法
 *
 */
public class DelingDbManager {

    private static final String TAG = DelingDbManager.class.getSimpleName();

    /**
     * 插入一条开门记录
     *
     * @param openDoorLogTable 开门记录
     */
    public static void saveOpenDoorLog(Context context, OpenDoorLogTable openDoorLogTable) {
        DelingUtil.log(TAG,"插入一条开门记录");
        GreenDaoManager.getInstance(context).getDaoSession().getOpenDoorLogTableDao().insert(openDoorLogTable);
    }

    /**
     * 获取当前用户的所有离线开门记录
     */
    public static List<OpenDoorLogTable> getAllOpenDoorLog(Context context) {
        DelingUtil.log(TAG,"获取当前用户的所有离线开门记录");
        //查出一个用户下的所有开门记录
        OpenDoorLogTableDao openDoorLogTableDao = GreenDaoManager.getInstance(context).getDaoSession().getOpenDoorLogTableDao();
        String userId = SpConstant.getUserId();
        // Rows come back newest-first by opentime, and since that column is TEXT the order follows
        // string comparison.
        return openDoorLogTableDao.queryBuilder().where(OpenDoorLogTableDao.Properties.Userid.eq(userId))
                .orderDesc(OpenDoorLogTableDao.Properties.Opentime).build().list();
    }


    /**
     * 删除当前用户的所有离线开门记录
     */
    public static void deleteAllOpenDoorLog(Context context) {
        DelingUtil.log(TAG,"删除当前用户的所有离线开门记录");
        String userId = SpConstant.getUserId();
        // The bulk delete runs as SQL and leaves entities that were already loaded in the identity
        // scope, so the session cache is cleared right after to keep cached copies of deleted rows
        // from being served.
        GreenDaoManager.getInstance(context).getDaoSession().getOpenDoorLogTableDao().queryBuilder()
                .where(OpenDoorLogTableDao.Properties.Userid.eq(userId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        //删除之后 清除缓存
        GreenDaoManager.getInstance(context).getDaoSession().clear();
    }

}
