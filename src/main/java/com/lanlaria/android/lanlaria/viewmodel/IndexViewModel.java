/*
 * Loads the index screen's nearby spaces, home data and activity news, and publishes them on three
 * LiveData fields. loadHome combines the home request with activity page 1 and feeds both
 * homeLiveData and newsLiveData. loadActivityData feeds newsLiveData alone for paging, so the two
 * methods write to the same field. When type is 0, results cached under "home" and
 * "getActivityData" are posted before the request, and every failure is posted as code 201 with
 * the message.
 */
package com.lanlaria.android.lanlaria.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lanlaria.android.lanlaria.entitys.HomeEntityVo;
import com.lanlaria.android.lanlaria.entitys.HomeEntityZip;
import com.lanlaria.android.lanlaria.entitys.NewsEntityVo;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.CacheEntry;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.SpaceLocationEntity;
import com.lanlaria.base.viewmodel.BaseViewModel;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;

import io.reactivex.Observable;

public class IndexViewModel extends BaseViewModel {
    public MutableLiveData<BaseEntity<SpaceLocationEntity>> spaceLocationLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseEntity<HomeEntityVo>> homeLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseEntity<NewsEntityVo>> newsLiveData = new MutableLiveData<>();

    /**
     * The coordinates go straight to the repository. The response is posted as is, and a failure
     * becomes code 201 carrying the message.
     */
    public void loadSpaceLocations(double latitude, double longitude) {
        BaseRepository.getInstance().getSpaceLocationList(latitude, longitude).compose(RxSchedulers.applySchedulers()).subscribe(new HttpObserver<BaseEntity<SpaceLocationEntity>>() {
            @Override
            protected void onSuccess(BaseEntity<SpaceLocationEntity> value) {
                spaceLocationLiveData.postValue(value);
            }

            @Override
            protected void onFailure(String msg) {
                spaceLocationLiveData.postValue(new BaseEntity<>(201, msg));
            }
        });
    }

    public void loadHome(int type) {
        CacheEntry homeDataCache = new CacheEntry<>("home");
        if (type == 0) {
            // show the cached data before the request returns
            HomeEntityZip cacheZip = (HomeEntityZip) homeDataCache.get();
            if (cacheZip != null) {
                // The cache holds the two whole BaseEntity responses rather than just their data,
                // so each is posted with the code it had when cached.
                newsLiveData.postValue(cacheZip.newsEntityVo);
                homeLiveData.postValue(cacheZip.homeEntityVo);
            }
        }

        // This always requests activity page 1. zip waits for both responses, and an error from
        // either ends the stream.
        Observable.zip(BaseRepository.getInstance().getHomeData(), BaseRepository.getInstance().getActivityData(1), (homeEntityVoBaseEntity, newsEntityVoBaseEntity) -> {
            BaseEntity<HomeEntityZip> homeEntityZip = new BaseEntity<>();
            if (homeEntityVoBaseEntity.getCode() == 200 && newsEntityVoBaseEntity.getCode() == 200) {
                homeEntityZip.setCode(200);
                HomeEntityZip zip = new HomeEntityZip();
                // Storing the whole responses lets each LiveData receive the exact BaseEntity type
                // it declares.
                zip.homeEntityVo = homeEntityVoBaseEntity;
                zip.newsEntityVo = newsEntityVoBaseEntity;
                homeEntityZip.setData(zip);
            }
            return homeEntityZip;
        }).compose(RxSchedulers.applySchedulers()).subscribe(new HttpObserver<BaseEntity<HomeEntityZip>>() {
            @Override
            protected void onSuccess(BaseEntity<HomeEntityZip> value) {
                homeLiveData.postValue(value.getData().homeEntityVo);
                newsLiveData.postValue(value.getData().newsEntityVo);
                // The pair is cached only on code 200, and the next type-0 call posts it before
                // sending its own request.
                if (value != null && value.getCode() == 200) {
                    //缓存
                    homeDataCache.setValue(value.getData());
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Both fields receive code 201 with the same message.
                homeLiveData.postValue(new BaseEntity<>(201, msg));
                newsLiveData.postValue(new BaseEntity<>(201, msg));
            }
        });
    }

    public void loadActivityData(final int type, final int page) {
        final CacheEntry cacheEntry = new CacheEntry<>("getActivityData");
        // The cache is read only for type 0 and page 1. has_more is forced to 0 on the cached
        // object before it is posted. FriendCircleViewModel uses the same cache name but leaves
        // has_more as cached.
        if (type == 0 && page == 1) {
            NewsEntityVo cacheZip = (NewsEntityVo) cacheEntry.get();
            if (cacheZip != null) {
                cacheZip.has_more = 0;
                newsLiveData.postValue(new BaseEntity<>(200, cacheZip));
            }
        }
        BaseRepository.getInstance().getActivityData(page).compose(RxSchedulers.applySchedulers()).subscribe(new HttpObserver<BaseEntity<NewsEntityVo>>() {
            @Override
            protected void onSuccess(BaseEntity<NewsEntityVo> value) {
                newsLiveData.postValue(value);
                // Only a successful first page is cached, so loading deeper pages never overwrites
                // it.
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
