/*
 * Paged list of spaces rendered by SpaceBinder inside the base multi-type list fragment.
 * setupViews requests data, then maps SpaceEntity rows to their binder. Each request asks
 * BaseRepository for the page held in the inherited page field. On success it stores has_more and
 * hands the list to setItems; on failure it calls showItems.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.support.v7.widget.RecyclerView;

import com.lanlaria.android.lanlaria.binder.SpaceBinder;
import com.lanlaria.android.lanlaria.base.databinding.FragmentBaseMultiRefreshListBinding;
import com.lanlaria.android.lanlaria.entity.SpaceEntity;
import com.lanlaria.android.lanlaria.entity.SpaceEntityVo;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseMultiTypeListFragment;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.http.rx.HttpObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpaceFragment extends BaseMultiTypeListFragment<FragmentBaseMultiRefreshListBinding> {

    public static SpaceFragment newInstance() {
        return new SpaceFragment();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.rvList;
    }

    @Override
    protected RemindView getRemindView() {
        return null; // the shared list layout has no remind view
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.xRefreshView;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        loadData(1);
        getAdapter().register(SpaceEntity.class,new SpaceBinder());
    }

    @Override
    protected void loadData(int loadStatus) {
        // loadStatus is not used here; which page is fetched depends only on the inherited page
        // field.
        BaseRepository.getInstance().getSpaceList(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpObserver<BaseEntity<SpaceEntityVo>>() {
                    @Override
                    protected void onSuccess(BaseEntity<SpaceEntityVo> entity) {
                        // When the response reports no success, neither setItems nor showItems is
                        // called.
                        if (entity.isSuccess(getActivity())){
                            hasMoreData = entity.getData().has_more==1;
                            setItems(entity.getData().list);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        showItems();
                    }
                });
    }
}
