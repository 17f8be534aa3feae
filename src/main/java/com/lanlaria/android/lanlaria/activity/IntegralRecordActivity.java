/*
 * Lists the user's points records: a header holding the current score, followed by log entries
 * fetched page by page from BaseRepository.getScoreLog. The base list activity drives loading
 * through onLoadStateChanged, which initData also calls once to fetch the first page. Each
 * response sets hasMore from the server flag and passes the items to showData. The request is
 * bound to the activity lifecycle through AutoDispose.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding;
import com.lanlaria.android.lanlaria.binder.IntegralRecordHeaderBinder;
import com.lanlaria.android.lanlaria.binder.IntegralRecordItemBinder;
import com.lanlaria.android.lanlaria.entitys.IntegralRecordEntity;
import com.lanlaria.android.lanlaria.entitys.IntegralRecordEntityVo;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.EmptyEntity;
import com.lanlaria.base.ui.BaseMultiTypeListActivity;
import com.lanlaria.base.viewBinder.MarginTopEmptyViewBinder;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.NumberUtils;
import com.sankuai.waimai.router.Router;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class IntegralRecordActivity extends BaseMultiTypeListActivity<ActivityBaseMultiRefreshListBinding> {

    private static final String TAG = IntegralRecordActivity.class.getName();

    /**
     * Opened through the router path /integralRecord.
     */
    public static void launch(Context context) {
        Router.startUri(context, "/integralRecord");
    }

    @Override
    protected EmptyEntity createEmptyEntity() {
        // Empty state for a user with no points records, with its own message and drawable.
        return new EmptyEntity("当前还没有积分纪录哦～", R.drawable.integral_empty, 69);
    }

    @Override
    protected ItemViewBinder createViewBinder() {
        return new MarginTopEmptyViewBinder();
    }

    @Override
    protected float getTopPadding() {
        return 6;
    }

    @Override
    protected void initData() {
        binding.title.setTitle(getString(R.string.integral_record));

        // The score header travels through the list as a plain String. Registering String.class is
        // what routes it to IntegralRecordHeaderBinder, so any String placed in the list renders
        // as a header.
        getAdapter().register(String.class, new IntegralRecordHeaderBinder());
        getAdapter().register(IntegralRecordEntity.class, new IntegralRecordItemBinder());

        // Starts the first load directly, with state 1.
        onLoadStateChanged(1);
    }

    @Override
    protected void onLoadStateChanged(int state) {
        super.onLoadStateChanged(state);

        // page belongs to the base class and is read at the moment the request is built.
        BaseRepository.getInstance().getScoreLog(page)
                .compose(RxSchedulers.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new HttpObserver<BaseEntity<IntegralRecordEntityVo>>() {
                    @Override
                    protected void onSuccess(BaseEntity<IntegralRecordEntityVo> entity) {
                        // If data or its score_log_list is null, neither showData nor
                        // showRequestFailed is called, and the list keeps its current content.
                        if (entity.getData() != null && entity.getData().score_log_list != null) {
                            // Only has_more equal to 1 allows another page; 0 or any other value
                            // stops load-more.
                            hasMore = entity.getData().score_log_list.has_more == 1;
                            // the score header is only shown when not appending a further page
                            List data = new ArrayList<>();
                            // The header is also left out when the score converts to a negative
                            // number, for example "-1". A score of "0" is still shown.
                            if (state != 2 && NumberUtils.toInt(entity.getData().score) >= 0) {
                                data.add(entity.getData().score);
                            }
                            data.addAll(entity.getData().score_log_list.list);
                            showData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Failed requests switch the list to the base class's failed state.
                        showRequestFailed();
                    }
                });
    }

}
