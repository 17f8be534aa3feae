package com.lanlaria.android.lanlaria.opendoorcenter.network;

import com.lanlaria.android.lanlaria.opendoorcenter.entity.AllLockEntity;
import com.lanlaria.base.entity.BaseEntity;

import io.reactivex.m;

import retrofit2.a.c;
import retrofit2.a.e;
import retrofit2.a.k;
import retrofit2.a.o;

/**
 * Retrofit interface; every call posts form-encoded fields and returns an Rx stream wrapped in
 * BaseEntity.
 */
public interface ApiService {

    /**
     * 获取  所有门禁列表
     */
    @e
    @k(a = "cache:true")
    @o(a = "/api/user_access_locks_2_1_0")
    m<BaseEntity<AllLockEntity>> getAllLocks(
            @c(a = "longitude") Double longitude,
            @c(a = "latitude") Double latitude);

    /**
     * 上传锁开门记录到server
     *
     * @param serial        锁 id
     * @param macAddress    开门状态
     * @param userIdStr     备注
     */
    @e
    @o(a = "/api/user_access_lock_log")
    m<BaseEntity<Object>> uploadLog(@c(a = "lock_id") String serial,
                                                    @c(a = "status") String macAddress,
                                                    @c(a = "remark") String userIdStr);

    /**
     * 设置某个锁为常用锁
     */
    @e
    @o(a = "/api/user_set_often_lock")
    m<BaseEntity<Object>> setOften(@c(a = "lock_id") String lock_id, @c(a = "is_often") int is_often);


    /**
     * 设置 极速开门
     */
    @e
    @o(a = "/api/set_quick_open_lock")
    m<BaseEntity<Object>> setQuickOpenLock(@c(a = "is_quick_open_lock") int flag);

}
