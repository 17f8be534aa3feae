/*
 * Shows a paged list of meeting rooms, with a drop-down in the title bar that filters them by
 * space. The first load runs in onCreate and shows a loading indicator. Pull-to-refresh reloads
 * page one, and load-more fetches the next page. All three go through requestMeetingRoomData,
 * which sends PageIndex and, when a space is picked, that space's id. The space list is fetched on
 * the first title tap, gets an "all" entry at index 0 and fills a popup. The popup's selected
 * index is stored in type and also used as the index into spaceList. Tapping a room opens the
 * detail screen with the room's id, and tagged requests are cancelled on destroy.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.MeetingRoomListAdapter;
import com.lanlaria.android.lanlaria.adapter.PopDownSpaceListAdapter;
import com.lanlaria.android.lanlaria.base.BaseListActivity;
import com.lanlaria.android.lanlaria.entity.MeetingRoomEntity;
import com.lanlaria.android.lanlaria.entity.SpaceEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.callback.DialogEntityCallBack;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.callback.EntityCallBack;
import com.lanlaria.common.AppConfig;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingRoomActivity extends BaseListActivity {


    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvArrowTitle)
    TextView tvArrowTitle;
    /**
     * Wraps popView and is created in initTitlePopData, so showTypePop can only run after onCreate
     * has built it.
     */
    private PopupWindow titlePop;
    private View popView;
    private RecyclerView lvDownList;
    private PopDownSpaceListAdapter popDownSpaceListAdapter;
    /**
     * Opening rotation for the arrow. It is created on the first show and reused after that, while
     * closing builds a fresh reverse rotation each time.
     */
    private Animation animation;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    private MeetingRoomListAdapter meetingRoomListAdapter;
    /**
     * Stays null until a space request succeeds with data, and the title click handler uses that
     * null to choose between fetching and showing. Index 0 is the added "all" entry.
     */
    private List<SpaceEntity> spaceList;
    /**
     * Filter index that was in use before the latest popup change. The room callback compares it
     * with type on page one.
     */
    private int lastType = 0;
    /**
     * Index into spaceList; 0 sends no space_id.
     */
    private int type = 0;//默认筛选展示全部
    /**
     * Passed as the request tag and used again in onDestroy to cancel the request.
     */
    private String TAG_GET_SPACE_LIST = "get_space_list";
    private String TAG_GET_ROOM_LIST = "get_room_list";

    @Override
    protected boolean isAutoRefresh() {
        // Returns false because onCreate starts the first load itself, with mode 3.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before initView, because initView looks up lvDownList inside it, and before
        // initTitlePopData, which wraps it in the popup.
        popView = getLayoutInflater().inflate(R.layout.popupwindow_down_list_select, null);
        initView();
        initXRefreshView(true, true);
        // Mode 3 is the only mode that shows the loading indicator.
        requestMeetingRoomData(3);
        initTitlePopData();
    }

    private void initView() {
        lvDownList = (RecyclerView) popView.findViewById(R.id.lvDownList);
        lvDownList.setLayoutManager(new LinearLayoutManager(this));
        lvDownList.setItemAnimator(new DefaultItemAnimator());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setItemAnimator(new DefaultItemAnimator());
        // Refresh resets to page 1 and uses mode 1. Load-more bumps PageIndex before requesting
        // and uses mode 2.
        xRefreshView.setOnRefreshListener(layout -> {
            PageIndex = 1;
            requestMeetingRoomData(1);
        });
        xRefreshView.setOnLoadmoreListener(layout -> {
            PageIndex++;
            requestMeetingRoomData(2);
        });
        topView.setTitleMode(4);
        tvArrowTitle.setText(getString(R.string.meeting_room_title));
        tvArrowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The space list is fetched on the first tap. Once it is loaded, each tap toggles
                // the popup.
                if (spaceList == null) {
                    requestSpaceData();
                } else {
                    showTypePop();
                }
            }
        });
    }

    private void requestSpaceData() {
        Type type = new TypeToken<BaseEntity<List<SpaceEntity>>>() {
        }.getType();
        DialogEntityCallBack<BaseEntity<List<SpaceEntity>>> callBack = new DialogEntityCallBack<BaseEntity<List<SpaceEntity>>>(type, getSupportFragmentManager(), TAG_GET_SPACE_LIST) {
            @Override
            public void onSuccess(Response<BaseEntity<List<SpaceEntity>>> response) {
                BaseEntity<List<SpaceEntity>> entity = response.body();
                if (entity.isSuccess(MeetingRoomActivity.this)) {
                    // With null or empty data, a "no more" toast is shown and spaceList stays
                    // null, so the next title tap requests the list again.
                    if (entity.isNotNull() && entity.getData().size() > 0) {
                        spaceList = entity.getData();
                        SpaceEntity spaceEntity = new SpaceEntity();
                        spaceEntity.setAddress("");
                        spaceEntity.setName("所有");
                        spaceEntity.setName_en("");
                        // For example, a reply of [A, B] becomes ["所有", A, B], so popup row 2 is B
                        // and spaceList.get(2) gives B's id.
                        spaceList.add(0, spaceEntity);
                        popDownSpaceListAdapter = new PopDownSpaceListAdapter(spaceList);
                        popDownSpaceListAdapter.openLoadAnimation(1);
                        popDownSpaceListAdapter.isFirstOnly(false);
                        // Highlights the row that matches the current filter.
                        popDownSpaceListAdapter.setCurrentSelect(MeetingRoomActivity.this.type);
                        lvDownList.setAdapter(popDownSpaceListAdapter);
                        setPopAdapterListener();
                        showTypePop();
                    } else {
                        ToastUtils.showNoMore(MeetingRoomActivity.this);
                    }
                } else {
                    ToastUtils.showConnectFail(MeetingRoomActivity.this);
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<SpaceEntity>>> response) {
                super.onError(response);
                ToastUtils.showConnectFail(MeetingRoomActivity.this);
            }
        };
        Map<String, String> params = new HashMap<>();
        // The space request is signed with no parameters, so the map holds only the sign.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(null)));
        NetUtils.requestNet(TAG_GET_SPACE_LIST, "/lanlaria", "/getSpaceList", params, callBack);
    }

    private void setPopAdapterListener() {
        popDownSpaceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Does nothing when the selected space is tapped again or a refresh is running, so
                // type cannot change under a request that is still in flight.
                if (type == position || xRefreshView.isRefreshing()) {
                    return;
                }
                // lastType must be saved before type is overwritten, because the room callback
                // compares the two on page one.
                lastType = type;
                type = position;
                popDownSpaceListAdapter.setCurrentSelect(type);
                popDownSpaceListAdapter.notifyDataSetChanged();
                tvArrowTitle.setText(spaceList.get(position).getName());
                // Requests a list refresh for the new filter. Dismissing the popup then runs its
                // dismiss listener, which rotates the arrow back.
                xRefreshView.autoRefresh();
                titlePop.dismiss();

            }
        });
    }

    private void initTitlePopData() {
        // Full-screen, focusable popup. The background drawable and outside-touchable flag
        // together let a touch outside it close the popup.
        titlePop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        titlePop.setAnimationStyle(R.style.PopupWindowCenterAnimation);
        titlePop.setBackgroundDrawable(new BitmapDrawable());
        titlePop.setFocusable(true);
        titlePop.setOutsideTouchable(true);
        titlePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Turns the arrow from 180° back to 0° around its centre over 500 ms. fillAfter
                // keeps the final angle after the animation ends.
                Animation animation = new RotateAnimation(180f, 0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(500);
                animation.setFillAfter(true);
                ivArrow.startAnimation(animation);
            }
        });
    }


    private void showTypePop() {
        // If the popup is already showing, a call closes it and returns, so the title tap works as
        // a toggle.
        if (titlePop.isShowing()) {
            titlePop.dismiss();
            return;
        }
        if (animation == null) {
            animation = new RotateAnimation(0f, 180f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);
            animation.setFillAfter(true);
        }
        ivArrow.startAnimation(animation);
        // On API 24 and above the popup is placed at an explicit offset from llParent. For
        // example, a 120 px title bar plus a 60 px status bar gives y = 180. Older versions drop
        // it down below topView. After each show, VdsAgent is also called when isRightClass
        // matches.
        if (Build.VERSION.SDK_INT >= 24) {
            int yOffset = topView.getHeight() + AppConfig.statusBarHeight;
            titlePop.showAtLocation(llParent, Gravity.NO_GRAVITY, 0, yOffset);
            if (VdsAgent.isRightClass("android/widget/PopupWindow", "showAtLocation", "(Landroid/view/View;III)V",
                    "android/widget/PopupWindow")) {
                VdsAgent.showAtLocation((PopupWindow) titlePop, llParent, Gravity.NO_GRAVITY, 0, yOffset);
            }
        } else {
            TitleView anchor = topView;
            titlePop.showAsDropDown(anchor);
            if (VdsAgent.isRightClass("android/widget/PopupWindow", "showAsDropDown", "(Landroid/view/View;)V",
                    "android/widget/PopupWindow")) {
                VdsAgent.showAsDropDown((PopupWindow) titlePop, anchor);
            }
        }
    }

    /**
     * The parameter only decides whether the loading indicator shows (mode 3). The filter comes
     * from the field this.type, which this parameter shadows.
     */
    private void requestMeetingRoomData(int type) {
        if (type == 3) {
            showLoading();
        }
        Type type1 = new TypeToken<BaseEntity<List<MeetingRoomEntity>>>() {
        }.getType();
        EntityCallBack<BaseEntity<List<MeetingRoomEntity>>> callBack = new EntityCallBack<BaseEntity<List<MeetingRoomEntity>>>(type1) {
            @Override
            public void onSuccess(Response<BaseEntity<List<MeetingRoomEntity>>> response) {
                // Only on page one: if the filter equals lastType, mList is cleared in place;
                // otherwise it is set to null before loadSuccess handles the body. Later pages
                // leave mList alone.
                if (PageIndex == 1 && mList != null) {
                    if (lastType == MeetingRoomActivity.this.type) {
                        mList.clear();
                    } else {
                        mList = null;
                    }
                }
                // Created once and reused for every later load.
                if (meetingRoomListAdapter == null) {
                    meetingRoomListAdapter = new MeetingRoomListAdapter();
                }
                loadSuccess(response.body(), meetingRoomListAdapter);
                // Sets the room click listener again after each successful load.
                setListener();
                dismissLoading();
            }

            @Override
            public void onError(Response<BaseEntity<List<MeetingRoomEntity>>> response) {
                super.onError(response);
                loadError();
                dismissLoading();
            }
        };
        Map<String, String> params = new HashMap<>();
        // Only non-zero indices send space_id. The lookup needs spaceList, and that holds because
        // type only changes through the popup built from that list.
        if (this.type != 0) {
            params.put("space_id", spaceList.get(this.type).getId());
        }
        // Page size is 12 and page is PageIndex. For example, two load-mores after a refresh ask
        // for page 3.
        params.put("limit", "12");
        params.put("page", String.valueOf(PageIndex));
        // buildSignedParams receives the map with space_id, limit and page already in it, and the
        // sign entry is added only afterwards.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        NetUtils.requestNet(TAG_GET_ROOM_LIST, "/order", "/getMeetingRoomList", params, callBack);
    }

    private void setListener() {
        meetingRoomListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes mList. That entry is cast to MeetingRoomEntity, and
                // its id is passed under the extra "roomID".
                MeetingRoomEntity meetingRoomEntity = (MeetingRoomEntity) mList.get(position);
                Intent intent = new Intent(MeetingRoomActivity.this, MeetingRoomDetailActivity.class);
                intent.putExtra("roomID", meetingRoomEntity.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests still carrying either tag when the screen is destroyed.
        OkGo.getInstance().cancelTag(TAG_GET_SPACE_LIST);
        OkGo.getInstance().cancelTag(TAG_GET_ROOM_LIST);
    }
}
