/*
 * Loads the friend-circle screen's data and publishes each result on one of three public LiveData
 * fields for the UI to observe. Every request goes through BaseRepository, is scheduled by
 * RxSchedulers.applySchedulers(), and ends in an HttpObserver. On success that observer posts the
 * response as is. On failure it posts a BaseEntity with code 201 and the message, except in
 * loadMemberStatus, which posts nothing. When asked to, loadIndexData and loadActivityData first
 * post a cached copy, then post the network result over it, and they rewrite the cache only on
 * code 200.
 */
package com.lanlaria.android.lanlaria.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lanlaria.android.lanlaria.entitys.FriendTeamEntityZip;
import com.lanlaria.android.lanlaria.entitys.MemberStatusEntity;
import com.lanlaria.android.lanlaria.entitys.NewsEntityVo;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.CacheEntry;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.viewmodel.BaseViewModel;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;

import io.reactivex.Observable;

public class FriendCircleViewModel extends BaseViewModel {
    public MutableLiveData<BaseEntity<MemberStatusEntity>> memberStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseEntity<FriendTeamEntityZip>> friendTeamLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseEntity<NewsEntityVo>> newsLiveData = new MutableLiveData<>();

    public void loadMemberStatus() {
        BaseRepository.getInstance().getMemberStatus().compose(RxSchedulers.applySchedulers()).subscribe(new HttpObserver<BaseEntity<MemberStatusEntity>>() {
            @Override
            protected void onSuccess(BaseEntity<MemberStatusEntity> value) {
                memberStatusLiveData.postValue(value);
            }

            // No value is posted here, so observers of memberStatusLiveData see nothing from a
            // failed request.
            @Override
            protected void onFailure(String msg) {

            }
        });
    }

    /**
     * Only type 0 reads the cache. page is passed to getActivityData alone, and the cache named
     * "getIndexData" is rewritten after a successful response for any page.
     */
    public void loadIndexData(final int type, final int page) {
        final CacheEntry cacheEntry = new CacheEntry<>("getIndexData");
        if (type == 0) {
            // show the cached data before the request returns
            FriendTeamEntityZip cacheZip = (FriendTeamEntityZip) cacheEntry.get();
            if (cacheZip != null) {
                // The posted cached data always reports has_more as 0 on its news part, whatever
                // it held when cached. Because postValue defers to the main thread, observers may
                // see only the later network value if it is posted before this one is dispatched.
                cacheZip.newsEntityVo.has_more = 0;
                friendTeamLiveData.postValue(new BaseEntity<>(200, cacheZip));
            }
        }
        // zip waits for both requests and pairs their first emissions. An error from either
        // request ends the stream with that error.
        Observable.zip(BaseRepository.getInstance().riceRingIndex(),
                BaseRepository.getInstance().getActivityData(page),
                ((friendTeamEntityVoBaseEntity, newsEntityVoBaseEntity) -> {
                    BaseEntity<FriendTeamEntityZip> baseEntity = new BaseEntity<>();
                    // Code 200 and the combined data are set only when both parts report 200.
                    // Otherwise the result keeps whatever the no-arg BaseEntity constructor
                    // leaves, and it is still posted but never cached.
                    if (friendTeamEntityVoBaseEntity.getCode() == 200 && newsEntityVoBaseEntity.getCode() == 200) {
                        baseEntity.setCode(200);
                        FriendTeamEntityZip zip = new FriendTeamEntityZip();
                        zip.friendTeamEntityVo = friendTeamEntityVoBaseEntity.getData();
                        zip.newsEntityVo = newsEntityVoBaseEntity.getData();
                        baseEntity.setData(zip);
                    }
                    return baseEntity;
                })).compose(RxSchedulers.applySchedulers()).subscribe(new HttpObserver<BaseEntity<FriendTeamEntityZip>>() {
            @Override
            protected void onSuccess(BaseEntity<FriendTeamEntityZip> value) {
                friendTeamLiveData.postValue(value);
                if (value != null && value.getCode() == 200) {
                    //缓存
                    cacheEntry.setValue(value.getData());
                }
            }

            @Override
            protected void onFailure(String msg) {
                friendTeamLiveData.postValue(new BaseEntity<>(201, msg));
            }
        });
    }

    public void loadActivityData(final int type, final int page) {
        final CacheEntry cacheEntry = new CacheEntry<>("getActivityData");
        // Only type 0 with page 1 reads the cache, and only a successful page 1 writes it, so
        // later pages never replace the cached first page. IndexViewModel.loadActivityData uses
        // the same cache name but forces has_more to 0, which this method does not.
        if (type == 0 && page == 1) {
            NewsEntityVo cacheZip = (NewsEntityVo) cacheEntry.get();
            if (cacheZip != null) {
                newsLiveData.postValue(new BaseEntity<>(200, cacheZip));
            }
        }
        BaseRepository.getInstance().getActivityData(page).compose(RxSchedulers.applySchedulers()).subscribe(new HttpObserver<BaseEntity<NewsEntityVo>>() {
            @Override
            protected void onSuccess(BaseEntity<NewsEntityVo> value) {
                newsLiveData.postValue(value);
                if (value != null && value.getCode() == 200 && page == 1) {
                    //缓存
                    cacheEntry.setValue(value.getData());
                }
            }

            @Override
            protected void onFailure(String msg) {
                newsLiveData.postValue(new BaseEntity<>(201, msg));
            }
        });
    }
}
