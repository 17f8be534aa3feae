/*
 * Keeps a flat, process-wide list of every lock the user can open, built from a lock list response
 * by joining all groups' lists.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.util;

import com.elvishew.xlog.XLog;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.AllLockEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.LockInfoEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 可用的锁列表
 */
public class UsableLockCache {

    /**
     * One static instance, cleared and refilled in place, so anyone holding this reference sees
     * each update.
     */
    public static List<UserAuthLocksEntity> usableLocks = new ArrayList<>();

    /**
     * 缓存锁
     *
     * @param baseEntity 服务器返回的公共结构
     */
    public static void cacheLocks(BaseEntity<AllLockEntity> baseEntity) {
        // Only code 200 replaces the cache; a null response or any other code keeps the previous
        // list.
        if (baseEntity == null || baseEntity.getCode() != 200) {
            return;
        }
        AllLockEntity allLockEntity = baseEntity.getData();
        //清空之前的数据
        usableLocks.clear();
        if (allLockEntity != null && allLockEntity.all != null) {
            for (LockInfoEntity entity : allLockEntity.all) {
                // Null groups and groups without a list are skipped; empty lists add nothing.
                if (entity == null || entity.list == null) {
                    continue;
                }
                for (UserAuthLocksEntity authLocksEntity : entity.list) {
                    usableLocks.add(authLocksEntity);
                }
            }
        }
        XLog.d(">>>>>>用户拥有可开的们数量为=" + usableLocks.size());
    }

}
