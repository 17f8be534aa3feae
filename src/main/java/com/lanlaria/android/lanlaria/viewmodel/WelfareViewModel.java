/*
 * Loads the welfare screen. A combined score-week and goods-list result goes to welfareLiveData,
 * and further goods pages go to benefitLiveData. loadWelfare always fetches goods page 1 together
 * with the score-week data and caches the pair under "score_week_data". loadBenefitGoods fetches
 * any page and uses no cache. Failures on either path post code 201 with the message.
 */
package com.lanlaria.android.lanlaria.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.lanlaria.android.lanlaria.entity.BenefitItemVo;
import com.lanlaria.android.lanlaria.entitys.WelfareEntityVo;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.CacheEntry;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.viewmodel.BaseViewModel;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;

import io.reactivex.Observable;

public class WelfareViewModel extends BaseViewModel {
    public MutableLiveData<BaseEntity<WelfareEntityVo>> welfareLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseEntity<BenefitItemVo>> benefitLiveData = new MutableLiveData<>();

    public void loadWelfare(final int type) {
        final CacheEntry cacheEntry = new CacheEntry<>("score_week_data");
        // Only type 0 posts the cached pair first. The goods list in that pair always reports
        // has_more as 0, whatever it held when cached.
        if (type == 0) {
            // show the cached data before the request returns
            WelfareEntityVo cacheZip = (WelfareEntityVo) cacheEntry.get();
            if (cacheZip != null) {
                cacheZip.benefitItemVo.has_more = 0;
                welfareLiveData.postValue(new BaseEntity<>(200, cacheZip));
            }
        }
        // Code 200 and the combined data are set only when both requests report 200. Otherwise the
        // result keeps the no-arg constructor's code and data, and it is posted without being
        // cached. An error from either request ends the zip.
        Observable.zip(BaseRepository.getInstance().getScoreWeekData(), BaseRepository.getInstance().scoreWelfareGoodsList(1), (weekRegisterEntityBaseEntity, benefitItemVoBaseEntity) -> {
            BaseEntity<WelfareEntityVo> welfareEntityVoBaseEntity = new BaseEntity<>();
            if (weekRegisterEntityBaseEntity.getCode() == 200 && benefitItemVoBaseEntity.getCode() == 200) {
                welfareEntityVoBaseEntity.setCode(200);
                WelfareEntityVo welfareEntityVo = new WelfareEntityVo();
                welfareEntityVo.welfareRegisterEntity = weekRegisterEntityBaseEntity.getData();
                welfareEntityVo.benefitItemVo = benefitItemVoBaseEntity.getData();
                welfareEntityVoBaseEntity.setData(welfareEntityVo);
            }
            return welfareEntityVoBaseEntity;
        }).compose(RxSchedulers.applySchedulers()).subscribe(new HttpObserver<BaseEntity<WelfareEntityVo>>() {
            @Override
            protected void onSuccess(BaseEntity<WelfareEntityVo> value) {
                welfareLiveData.postValue(value);
                if (value != null && value.getCode() == 200) {
                    cacheEntry.setValue(value.getData());
                }
            }

            @Override
            protected void onFailure(String msg) {
                welfareLiveData.postValue(new BaseEntity<>(201, msg));
            }
        });
    }

    /**
     * page goes straight to the repository. The caller keeps the page count, and no value is
     * checked here.
     */
    public void loadBenefitGoods(final int page) {
        BaseRepository.getInstance().scoreWelfareGoodsList(page).compose(RxSchedulers.applySchedulers()).subscribe(new HttpObserver<BaseEntity<BenefitItemVo>>() {
            @Override
            protected void onSuccess(BaseEntity<BenefitItemVo> value) {
                benefitLiveData.postValue(value);
            }

            @Override
            protected void onFailure(String msg) {
                benefitLiveData.postValue(new BaseEntity<BenefitItemVo>(201, msg));
            }
        });
    }
}
