/*
 * Fetches user info through BaseRepository.getUserInfo() and publishes it on userInfoLiveData.
 */
package com.lanlaria.android.lanlaria.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.base.viewmodel.BaseViewModel;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;

public class MineViewModel extends BaseViewModel {
    public MutableLiveData<BaseEntity<UserEntity>> userInfoLiveData = new MutableLiveData<>();

    /**
     * No cache is involved. The response is posted as is, whatever its code, and a failure is
     * posted as code 201 carrying the message.
     */
    public void loadUserInfo() {
        BaseRepository.getInstance().getUserInfo().compose(RxSchedulers.applySchedulers()).subscribe(new HttpObserver<BaseEntity<UserEntity>>() {
            @Override
            protected void onSuccess(BaseEntity<UserEntity> value) {
                userInfoLiveData.postValue(value);
            }

            @Override
            protected void onFailure(String msg) {
                userInfoLiveData.postValue(new BaseEntity<>(201, msg));
            }
        });
    }
}
