/*
 * Retrofit endpoints for the door module, each a form-encoded POST returning an Rx Observable of
 * the server's BaseEntity wrapper. They fetch all accessible locks near a position, upload an
 * open-door log, mark a lock as often used, and toggle quick opening. Only the lock list request
 * carries the cache:true header.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.network;

import com.lanlaria.android.lanlaria.opendoorcenter.entity.AllLockEntity;
import com.lanlaria.base.entity.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * In uploadLog the Java names differ from the form fields they fill: serial is sent as lock_id,
 * macAddress as status, and userIdStr as remark.
 */
public interface ApiService {

    /**
     * 获取  所有门禁列表
     */
    @FormUrlEncoded
    @Headers("cache:true")
    @POST("/api/user_access_locks_2_1_0")
    Observable<BaseEntity<AllLockEntity>> getAllLocks(
            @Field("longitude") Double longitude,
            @Field("latitude") Double latitude);

    /**
     * 上传锁开门记录到server
     *
     * @param serial        锁 id
     * @param macAddress    开门状态
     * @param userIdStr     备注
     */
    @FormUrlEncoded
    @POST("/api/user_access_lock_log")
    Observable<BaseEntity<Object>> uploadLog(@Field("lock_id") String serial,
                                                    @Field("status") String macAddress,
                                                    @Field("remark") String userIdStr);

    /**
     * 设置某个锁为常用锁
     */
    @FormUrlEncoded
    @POST("/api/user_set_often_lock")
    Observable<BaseEntity<Object>> setOften(@Field("lock_id") String lock_id, @Field("is_often") int is_often);


    /**
     * 设置 极速开门
     */
    @FormUrlEncoded
    @POST("/api/set_quick_open_lock")
    Observable<BaseEntity<Object>> setQuickOpenLock(@Field("is_quick_open_lock") int flag);

}
