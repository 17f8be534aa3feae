/*
 * Exposes the results of the open-door network calls to the UI as LiveData fields. Each public
 * method calls the OpenDoorRepository singleton and applies RxSchedulers.ioToMain so the request
 * runs off the main thread and is delivered on the main thread. The outcome is posted into that
 * method's own LiveData, and observers learn the result only through those fields. Failures become
 * a BaseEntity with code 201 and the error text, so one observer handles both outcomes, except in
 * setOftenLock.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lanlaria.android.lanlaria.opendoorcenter.util.UsableLockCache;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.AllLockEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.LockInfoEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.network.OpenDoorRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.viewmodel.BaseViewModel;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;

import java.util.List;

public class OpenDoorViewModel extends BaseViewModel {
    //获取所有可被授权的门列表结果
    public MutableLiveData<BaseEntity<AllLockEntity>> allLocksLiveData = new MutableLiveData<>();
    //用户当前有权限的门
    public MutableLiveData<List<UserAuthLocksEntity>> userAuthLocksLiveData = new MutableLiveData<>();
    //门信息
    public MutableLiveData<List<LockInfoEntity>> lockInfoLiveData = new MutableLiveData<>();
    //设置常用门的结果
    public MutableLiveData<BaseEntity<UserAuthLocksEntity>> oftenResultLiveData = new MutableLiveData<>();
    //设置一键开门的结果
    public MutableLiveData<BaseEntity<Object>> quickOpenResultLiveData = new MutableLiveData<>();
    //门状态
    public MutableLiveData<Boolean> lockStatusLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> searchStateLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> errorCodeLiveData = new MutableLiveData<>();

    /**
     * 获取所有可授权门列表结果
     */
    public void loadAllLocks(Double lng, Double lat) {
        // The lng and lat pair is passed through unchanged. On success, the same response object
        // is both posted to observers and handed to UsableLockCache.
        OpenDoorRepository.getInstance().getAllLocks(lng, lat)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<BaseEntity<AllLockEntity>>() {
                    @Override
                    protected void onSuccess(BaseEntity<AllLockEntity> response) {
                        allLocksLiveData.postValue(response);
                        UsableLockCache.cacheLocks(response);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // A new entity with code 201 and the error text as its message marks a
                        // failed request, so observers get the same BaseEntity type as on success.
                        BaseEntity<AllLockEntity> result = new BaseEntity<>(201, error);
                        allLocksLiveData.postValue(result);
                    }
                });
    }

    /**
     * 设置常用门
     */
    public void setOftenLock(UserAuthLocksEntity lockEntity, int type) {
        // lockEntity must not be null. Only its lock id and the type value are sent.
        OpenDoorRepository.getInstance().setOften(lockEntity.getLock_id(), type)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> response) {
                        // The server body is discarded. Observers receive a new entity with code
                        // 200 and an empty message, and its data is left as that constructor sets
                        // it.
                        BaseEntity<UserAuthLocksEntity> result = new BaseEntity<>(200, "");
                        oftenResultLiveData.postValue(result);
                    }

                    // No value is posted here, so observers of oftenResultLiveData hear of success
                    // only.
                    @Override
                    protected void onFailure(String error) {

                    }
                });
    }

    /**
     * 设置一键开门
     */
    public void setQuickOpenLock2(int lockId) {
        // Both outcomes reach observers: the server response unchanged, or a code-201 entity
        // carrying the error text.
        OpenDoorRepository.getInstance().setQuickOpenLock(lockId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> response) {
                        quickOpenResultLiveData.postValue(response);
                    }

                    @Override
                    protected void onFailure(String error) {
                        quickOpenResultLiveData.postValue(new BaseEntity<>(201, error));
                    }
                });
    }

}
