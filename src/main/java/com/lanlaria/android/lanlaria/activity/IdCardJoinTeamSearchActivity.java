/*
 * Finds teams matching the text typed into a search box and lists them. Typing is debounced, and
 * each settled value triggers a signed POST to /get_team_by_code_new. The callback either hands
 * the returned list to the base list activity or switches the list to its failed state.
 * Pull-to-refresh and load-more are off, so each search replaces the whole list. While the screen
 * is started it listens on EventBus for TeamEventHolder; each event enables the go button and
 * attaches a dialog to it.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.binder.JoinTeamBinder;
import com.lanlaria.android.lanlaria.databinding.ActivityIdCardJoinTeamSearchBinding;
import com.lanlaria.android.lanlaria.entity.SearchTeamEntity;
import com.lanlaria.android.lanlaria.entity.SearchTeamEntityVo;
import com.lanlaria.callback.BaseEntityCallback;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.EmptyEntity;
import com.lanlaria.base.ui.BaseMultiTypeListActivity;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.teamcenter.event.TeamEventHolder;
import com.lanlaria.utils.ConfirmCallback;
import com.lanlaria.utils.DialogUtils;
import com.lanlaria.utils.SignUtils;
import com.sankuai.waimai.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdCardJoinTeamSearchActivity extends BaseMultiTypeListActivity<ActivityIdCardJoinTeamSearchBinding> {

    private static final String TAG = IdCardJoinTeamSearchActivity.class.getName();

    /**
     * Opens the screen through the router path /teamSearch rather than an explicit Intent, so it
     * relies on that path resolving to this activity.
     */
    public static void launchTeamSearch(Context context) {
        Router.startUri(context, "/teamSearch");
    }

    /**
     * Both pull actions are disabled because the list is filled only by searchTeamByCode, which
     * shows one complete result list per query.
     */
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * Shown by the base list when a search returns no items; the message asks the user to check
     * the team name or number they typed.
     */
    @Override
    protected EmptyEntity createEmptyEntity() {
        return new EmptyEntity("未搜索到对应团队，请检查团队名或团队号是否输入正确");
    }

    @Override
    protected float getTopPadding() {
        return 6;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.xRefreshView;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.rvList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card_join_team_search;
    }

    @Override
    protected void initData() {
        binding.title.setTitle(getString(R.string.idcard_join_team));
        binding.title.setTitleMode(2);
        binding.title.setRightTextAndListener(getString(R.string.idcard_ignore), view -> onCancelClick(view));
        // JoinTeamBinder must be registered before any results arrive; without it the adapter has
        // no view type for the SearchTeamEntity items passed to showData.
        getAdapter().register(SearchTeamEntity.class, new JoinTeamBinder());

        // textChanges emits the current text on subscribe and then on every edit. debounce waits
        // until the text has been unchanged for 300 ms, so typing "abc" quickly yields a single
        // search for "abc", and the initial text also produces one search.
        RxTextView.textChanges(binding.evSearch)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).filter((Predicate<CharSequence>) sequence -> {
                    // The filter never drops a value; it only toggles the clear icon, which is why
                    // observeOn(mainThread) comes before it. Whitespace-only text hides the icon
                    // but is still searched exactly as typed.
                    boolean showClear = sequence.toString().trim().length() > 0;
                    binding.ivClear.setVisibility(showClear ? View.VISIBLE : View.GONE);
                    return true;
                })
                .observeOn(Schedulers.io())
                .map((Function<CharSequence, String>) charSequence -> {
                    String code = charSequence.toString();
                    searchTeamByCode(code);
                    return code;
                })
                .subscribe();

        // Clearing sets the text to empty, which flows back through the text stream above. The
        // clear icon is hidden and, after the debounce, a search with an empty code is sent.
        // throttleFirst ignores repeat taps within 400 ms.
        RxView.clicks(binding.ivClear)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe((Consumer<Object>) o -> {
                    binding.evSearch.setText("");
                });
    }

    /**
     * Bound to the title's right-hand text; it only closes the screen.
     */
    final void onCancelClick(View view) {
        finish();
    }


    @Override
    protected void onLoadStateChanged(int state) {
        super.onLoadStateChanged(state);
    }

    /**
     * Delivered on the main thread, only between onStart and onStop. Each event enables the go
     * button and subscribes a fresh click stream to it. A tap, throttled to one per 400 ms, shows
     * a two-button dialog: confirm closes the screen and cancel does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TeamEventHolder event) {
        binding.btnGo.setEnabled(true);
        RxView.clicks(binding.btnGo).throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe((Consumer<Object>) o -> DialogUtils.showBaseDialogAlt(IdCardJoinTeamSearchActivity.this,
                        "团队管理员审核中",
                        "团队管理员通过审核后，即可畅享 所有权限？",
                        "没有响应？再次申请",
                        "我知道了",
                        new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                IdCardJoinTeamSearchActivity.this.finish();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events posted while the screen is stopped do not
        // reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends one search request and routes the reply into the list. Results are shown only when the
     * response, its body and its data are all non-null and the body reports success. Every other
     * outcome, including an error response handled in onError, puts the list into the failed
     * state.
     */
    private void searchTeamByCode(String code) {
        BaseEntityCallback<BaseEntity<SearchTeamEntityVo>> searchCallback = new BaseEntityCallback<BaseEntity<SearchTeamEntityVo>>(new TypeToken<BaseEntity<SearchTeamEntityVo>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseEntity<SearchTeamEntityVo>> response) {
                if (response != null && response.body() != null && response.body().isSuccess(IdCardJoinTeamSearchActivity.this) && response.body().getData() != null) {
                    showData(response.body().getData().list);
                } else {
                    showRequestFailed();
                }
            }

            @Override
            public void onError(Response<BaseEntity<SearchTeamEntityVo>> response) {
                super.onError(response);
                showRequestFailed();
            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("for_list", "1");
        params.put("team_code", code);
        // The sign is computed from the map as it stands at this point, that is over for_list and
        // team_code only. It therefore has to be the last entry; any field put in after it would
        // not be covered by the signature.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));

        // This method is called from the map step of the text stream, so the post is issued from
        // an io scheduler thread.
        HttpClient2.post(this, "", "/get_team_by_code_new", params, searchCallback);
    }

}
