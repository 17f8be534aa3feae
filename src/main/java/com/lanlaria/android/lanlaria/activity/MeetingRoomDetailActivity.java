/*
 * Shows one meeting room and books a time range on it for a chosen day. onCreate binds views, then
 * requests the room info; its success path fills the page and builds a 48-slot half-hour timeline
 * from the room's booked ranges. The date tabs and the date picker fetch a fresh booked list for
 * another day. Taps on free slots grow or shrink one contiguous run in selectList, and setTimeData
 * turns that run into display text and a CommitOrderEntity. The confirm button sends that entity
 * as a signed order request, or goes to login first. selectList, selectDate, unitPrice,
 * freeTimeLong and commitOrderEntity are shared state that every callback reads or resets.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.TimeLineListAdapter;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.entity.CommitOrderEntity;
import com.lanlaria.android.lanlaria.entity.MeetingRoomDetailEntity;
import com.lanlaria.android.lanlaria.entity.RoomTimeEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.callback.DialogEntityCallBack;
import com.lanlaria.android.lanlaria.utils.AppUtils;
import com.lanlaria.android.lanlaria.utils.MathUtils;
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.callback.CommonCallback;
import com.lanlaria.common.AppConfig;
import com.lanlaria.router.service.LoginManager;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All views are injected by ButterKnife in onCreate, so no bound field may be used before
 * setContentView and bind have run.
 */
public class MeetingRoomDetailActivity extends BaseActivity {

    @BindView(R.id.topView)
    TitleView topView;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvSpace)
    TextView tvSpace;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPeople)
    TextView tvPeople;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDeductionTime)
    TextView tvDeductionTime;
    @BindView(R.id.tvFreeTime)
    TextView tvFreeTime;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvDevice)
    TextView tvDevice;
    @BindView(R.id.llService)
    LinearLayout llService;
    @BindView(R.id.tvWifi)
    TextView tvWifi;
    @BindView(R.id.tvClean)
    TextView tvClean;
    @BindView(R.id.tvDoor)
    TextView tvDoor;
    @BindView(R.id.tvCold)
    TextView tvCold;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rgTools)
    RadioGroup rgTools;
    @BindView(R.id.rbToday)
    RadioButton rbToday;
    @BindView(R.id.rbTomorrow)
    RadioButton rbTomorrow;
    @BindView(R.id.rbFree)
    RadioButton rbFree;
    @BindView(R.id.rvTimeList)
    RecyclerView rvTimeList;
    @BindView(R.id.tvTimeLong)
    TextView tvTimeLong;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.cursor)
    ImageView cursor;
    @BindView(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.viewRemind)
    RemindView viewRemind;
    @BindView(R.id.flMain)
    FrameLayout flMain;
    @BindView(R.id.rlDeductionTime)
    RelativeLayout rlDeductionTime;
    @BindView(R.id.rlFreeTime)
    RelativeLayout rlFreeTime;
    @BindView(R.id.tvTimeNoNet)
    TextView tvTimeNoNet;

    private int bmpW;// 图片宽度
    private int offset = 0;// 动画图片偏移量
    private int currIndex = 0;// 当前页卡编号

    /**
     * Built on first use of the custom-date tab, then reused for every later show.
     */
    private TimePickerView pvTime;

    /**
     * Day the timeline and any order refer to, formatted with date_format_short; it is sent as
     * sdate and as the date part of start_time and end_time.
     */
    private String selectDate;
    private TimeLineListAdapter timeLineListAdapter;
    private List<TextView> serviceTextViews = new ArrayList<>();
    /**
     * Price charged per half-hour slot; setTimeData multiplies it by the number of paid half
     * hours.
     */
    private double unitPrice;
    /**
     * Ascending slot indices (0 to 47) of the chosen run, kept contiguous by the click rules in
     * initTimeData; empty means nothing chosen.
     */
    private List<Integer> selectList = new ArrayList<>();
    /**
     * Null whenever no valid selection exists; the confirm button checks this before ordering.
     */
    private CommitOrderEntity commitOrderEntity;
    /**
     * Free hours left to the member, read from the room info; stays 0 unless the logged-in free
     * status is "1".
     */
    private double freeTimeLong;
    private String roomID;
    private MeetingRoomDetailEntity meetingRoomDetailEntity;

    /**
     * Request code matched in onActivityResult to reload prices after a login.
     */
    private int REQUEST_LOGIN_CODE = 123;

    /**
     * Tags given to NetUtils.requestNet so onDestroy can cancel each pending call by name.
     */
    private String TAG_GET_ROOM_INFO = "get_room_info";
    private String TAG_GET_APPLY_LIST = "get_apply_list";
    private String TAG_MEETING_APPLY = "meeting_apply";


    /**
     * Order matters: views must be bound before initView and InitImageView, and selectDate must be
     * set before any tab can reload it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room_detail);
        ButterKnife.bind(this);

        roomID = getIntent().getStringExtra("roomID");
        // Defaults to today, matching the first tab, which currIndex 0 marks as selected.
        selectDate = AppUtils.dateToStr(new Date(), getString(R.string.date_format_short));
        initView();
        InitImageView();
        requestData();
    }

    /**
     * Loads the room info; on success it replaces meetingRoomDetailEntity and redraws the whole
     * page, on any failure it shows the no-network view whose tvNoNet button calls this again.
     */
    private void requestData() {
        DialogEntityCallBack<BaseEntity<MeetingRoomDetailEntity>> entityCallBack =
                new DialogEntityCallBack<BaseEntity<MeetingRoomDetailEntity>>(
                        new TypeToken<BaseEntity<MeetingRoomDetailEntity>>() {
                        }.getType(), getSupportFragmentManager(), TAG_GET_ROOM_INFO) {
                    @Override
                    public void onSuccess(Response<BaseEntity<MeetingRoomDetailEntity>> response) {
                        // isSuccess gets the activity, so a non-success body is judged (and
                        // possibly reported) there; either way the content area is switched.
                        if (response.body().isSuccess(MeetingRoomDetailActivity.this)) {
                            viewRemind.showContentView(flMain);
                            meetingRoomDetailEntity = response.body().getData();
                            setContentData();
                        } else {
                            viewRemind.showNoNet(flMain);
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<MeetingRoomDetailEntity>> response) {
                        super.onError(response);
                        viewRemind.showNoNet(flMain);
                    }
                };
        Map<String, String> map = new HashMap<>();
        map.put("room_id", roomID);
        // The sign is computed over the map before the sign key is added, so every other parameter
        // must be put in first or it is left out of the signature.
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));
        NetUtils.requestNet(TAG_GET_ROOM_INFO, "/order", "/getRoomInfo", map, entityCallBack);
    }

    /**
     * Redraws the page from meetingRoomDetailEntity; it runs on every successful room info load,
     * including the reload after login.
     */
    private void setContentData() {
        // Any earlier selection and order are dropped first, because prices and booked slots may
        // have changed.
        resetTimeData();
        selectList.clear();
        // If another day tab is showing, this click moves back to today and requests today's
        // booked list as well.
        if (currIndex != 0) {
            rbToday.performClick();
        }
        Glide.with(this).load(meetingRoomDetailEntity.getImg()).apply(LanlariaApplication.imageOptions).into(ivPic);
        tvSpace.setText(getString(R.string.meeting_room_detail_space, meetingRoomDetailEntity.getSpace_name(), meetingRoomDetailEntity.getRoom_no()));
        tvAddress.setText(meetingRoomDetailEntity.getLanlaria_mapaddress());
        tvPeople.setText(getString(R.string.meeting_room_detail_people, meetingRoomDetailEntity.getStation_num()));

        // Logged-in users pay the exclusive price when member_status parses to 1, else the normal
        // price; guests always pay the normal price and never see free time.
        if (LoginManager.getInstance().isLoggedIn()) {
            if (meetingRoomDetailEntity.getMember_status() != null && Integer.parseInt(meetingRoomDetailEntity.getMember_status()) == 1) {
                unitPrice = Double.valueOf(meetingRoomDetailEntity.getExclusive_price());
                tvPrice.setText(getString(R.string.meeting_room_detail_price, "0.5", meetingRoomDetailEntity.getExclusive_price()));
            } else {
                unitPrice = Double.valueOf(meetingRoomDetailEntity.getNormal_price());
                tvPrice.setText(getString(R.string.meeting_room_detail_price, "0.5", meetingRoomDetailEntity.getNormal_price()));
            }

            if (meetingRoomDetailEntity.getFree().getStatus().equals("1")) {
                rlDeductionTime.setVisibility(View.VISIBLE);
                rlFreeTime.setVisibility(View.VISIBLE);
                tvDeductionTime.setText(getString(R.string.meeting_room_detail_time, meetingRoomDetailEntity.getFree().getRemain()));
                tvFreeTime.setText(getString(R.string.meeting_room_detail_time, meetingRoomDetailEntity.getFree().getTotal()));
                // Used by setTimeData to charge free hours before paid ones.
                freeTimeLong = Double.parseDouble(meetingRoomDetailEntity.getFree().getRemain());
            } else {
                rlDeductionTime.setVisibility(View.GONE);
                rlFreeTime.setVisibility(View.GONE);
            }
        } else {
            rlDeductionTime.setVisibility(View.GONE);
            rlFreeTime.setVisibility(View.GONE);
            unitPrice = Double.valueOf(meetingRoomDetailEntity.getNormal_price());
            tvPrice.setText(getString(R.string.meeting_room_detail_price, "0.5", meetingRoomDetailEntity.getNormal_price()));
        }


        if (meetingRoomDetailEntity.getRemark() != null && meetingRoomDetailEntity.getRemark().length() > 0) {
            tvDesc.setText(meetingRoomDetailEntity.getRemark());
        } else {
            tvDesc.setText(getString(R.string.meeting_room_detail_no_content));
        }
        if (meetingRoomDetailEntity.getDevice() != null && meetingRoomDetailEntity.getDevice().length() > 0) {
            tvDevice.setText(meetingRoomDetailEntity.getDevice());
        } else {
            tvDevice.setText(getString(R.string.meeting_room_detail_none));
        }
        List<MeetingRoomDetailEntity.ServiceBean> serviceBeans = meetingRoomDetailEntity.getService();
        // Walks the four service views added in initView and matches each to the service entry at
        // the same index; a view is hidden when the list is null or the entry's open flag is not
        // 1.
        for (int i = 0; i < serviceTextViews.size(); i++) {
            if (serviceBeans != null && serviceBeans.get(i).getOpen() == 1) {
                llService.setVisibility(View.VISIBLE);
                serviceTextViews.get(i).setVisibility(View.VISIBLE);
                serviceTextViews.get(i).setText(serviceBeans.get(i).getService_name());
            } else {
                serviceTextViews.get(i).setVisibility(View.GONE);
            }
        }

        // The room info's own booked list fills the first timeline.
        initTimeData(meetingRoomDetailEntity.getApply_list());
    }

    /**
     * The timeline scrolls sideways; the four service views are kept in a fixed order that
     * setContentData relies on.
     */
    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTimeList.setLayoutManager(layoutManager);
        rvTimeList.setItemAnimator(new DefaultItemAnimator());

        serviceTextViews.add(tvWifi);
        serviceTextViews.add(tvClean);
        serviceTextViews.add(tvDoor);
        serviceTextViews.add(tvCold);
        topView.setTitle(getString(R.string.meeting_room_title));
    }

    /**
     * Rebuilds the timeline adapter for one day; each call makes a new slot list that the click
     * listener below keeps, so old selections do not carry over.
     */
    private void initTimeData(List<MeetingRoomDetailEntity.ApplyListBean> list) {

        // 48 half-hour slots per day; booked slots are marked as taken
        final List<RoomTimeEntity> roomTimes = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            roomTimes.add(new RoomTimeEntity(false));
        }
        if (list != null){
            for (int i = 0; i < list.size(); i++) {
                int start = list.get(i).getStart();
                int end = start + list.get(i).getStep();
                // A booking covers slots start to start+step-1; for example start 18 and step 3
                // marks 18, 19 and 20, that is 09:00 to 10:30.
                for (int j = start; j < end; j++) {
                    roomTimes.get(j).isChoose = true;
                }
            }
        }

        timeLineListAdapter = new TimeLineListAdapter(roomTimes);
        timeLineListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        timeLineListAdapter.isFirstOnly(false);
        rvTimeList.setAdapter(timeLineListAdapter);
        // Clicks on booked slots do nothing; on free slots the run can only grow by the slot just
        // before or after it, or shrink from either end.
        timeLineListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!roomTimes.get(position).isChoose) {
                    View timeView = timeLineListAdapter.getViewByPosition(rvTimeList, position, R.id.viewContent);
                    // The first pick starts a run of one slot.
                    if (selectList.size() == 0) {
                        selectList.add(position);
                        roomTimes.get(position).isSelect = true;
                        timeView.setBackgroundColor(getResources().getColor(R.color.theme_rec_gold));
                    } else if (selectList.get(0) == position) {
                        selectList.remove(0);
                        roomTimes.get(position).isSelect = false;
                        timeView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else if (selectList.get(selectList.size() - 1) == position) {
                        selectList.remove(selectList.size() - 1);
                        roomTimes.get(position).isSelect = false;
                        timeView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    } else if (selectList.get(0) - 1 == position) {
                        selectList.add(0, position);
                        roomTimes.get(position).isSelect = true;
                        timeView.setBackgroundColor(getResources().getColor(R.color.theme_rec_gold));
                    } else if (selectList.get(selectList.size() - 1) + 1 == position) {
                        selectList.add(position);
                        roomTimes.get(position).isSelect = true;
                        timeView.setBackgroundColor(getResources().getColor(R.color.theme_rec_gold));
                    }
                    // Recomputes times and price even when nothing changed.
                    setTimeData();
                }
            }
        });
    }

    /**
     * Turns the selected run into display text and a new CommitOrderEntity; an empty run clears
     * everything instead.
     */
    private void setTimeData() {
        if (selectList.size() == 0) {
            resetTimeData();
            return;
        }

        // Pads hours to two digits, so slot 3 gives "01".
        DecimalFormat decimalFormat = new DecimalFormat("#00");
        String startStr;
        // Slot i starts at hour i/2, on the half hour when i is odd; slot 19 starts at "09:30".
        if (selectList.get(0) % 2 == 0) {
            startStr = decimalFormat.format(selectList.get(0) / 2) + ":00";
        } else {
            startStr = decimalFormat.format(selectList.get(0) / 2) + ":30";
        }
        String endStr;
        // The last slot's end is half an hour after its start: slot 20 ends "10:30", slot 21 ends
        // "11:00".
        if (selectList.get(selectList.size() - 1) % 2 == 0) {
            endStr = decimalFormat.format(selectList.get(selectList.size() - 1) / 2) + ":30";
        } else {
            endStr = decimalFormat.format((int) (selectList.get(selectList.size() - 1) / 2 + 1)) + ":00";
        }
        tvTime.setText(startStr + "-" + endStr);

        // Length in hours is (last - first) times 0.5 plus the last slot's own 0.5; slots 18 to 20
        // give 1.5.
        double timeLong = MathUtils.multiply(MathUtils.subtract(selectList.get(selectList.size() - 1), selectList.get(0), 1), 0.5, 1);
        timeLong = MathUtils.add(timeLong, 0.5, 1);
        tvTimeLong.setText(getString(R.string.meeting_room_detail_time, String.valueOf(timeLong)));
        double freeLong;
        double useLong;
        // Free hours are used first; with 1.5 hours chosen and 1.0 free, 1.0 is free and 0.5 is
        // paid.
        if (timeLong <= freeTimeLong) {
            useLong = 0;
            freeLong = timeLong;
        } else {
            useLong = MathUtils.subtract(timeLong, freeTimeLong, 1);
            freeLong = freeTimeLong;
        }
        // Paid hours become paid half hours, so 0.5 becomes 1 and price is 1 times unitPrice; with
        // unitPrice 50 the total shows 50 and 0.5.
        useLong = MathUtils.multiply(useLong, 2, 0);
        int price = (int) MathUtils.multiply(useLong, unitPrice, 0);
        tvTotal.setText(getString(R.string.meeting_room_detail_total, String.valueOf(price), String.valueOf(MathUtils.multiply(price, 0.01, 2))));

        commitOrderEntity = new CommitOrderEntity();
        commitOrderEntity.setRoomID(meetingRoomDetailEntity.getId());
        commitOrderEntity.setDate(selectDate);
        // Seconds are added so the times read HH:mm:ss when joined with the date in requestOrder.
        commitOrderEntity.setStartTime(startStr + ":00");
        commitOrderEntity.setEndTime(endStr + ":00");
        commitOrderEntity.setUseTimeLong(timeLong);
        commitOrderEntity.setUnitRice(unitPrice);
        commitOrderEntity.setRemainLong(freeLong);
    }

    /**
     * Clears the order and shows the prompt with zero time and zero total; callers clear
     * selectList themselves.
     */
    private void resetTimeData() {
        commitOrderEntity = null;
        tvTime.setText(getString(R.string.meeting_room_detail_choose));
        tvTimeLong.setText(getString(R.string.meeting_room_detail_time, "0"));
        tvTotal.setText(getString(R.string.meeting_room_detail_total, "0", "0"));
    }

    /**
     * Moves the underline cursor between the three tabs and loads booked slots for the new day.
     */
    @OnClick({R.id.rbToday, R.id.rbTomorrow, R.id.rbFree})
    public void onRbClick(View view) {
        Animation animation = null;
        // With bmpW a third of the screen and offset 0, a 1080 wide screen gives one = 360 and two
        // = 720, the left edges of tabs two and three.
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量
        switch (view.getId()) {
            case R.id.rbToday:

                if (currIndex == 1) {
                    animation = new TranslateAnimation(one, 0, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, 0, 0, 0);
                }
                // Reclicking the active tab does not reload; only a switch to today fetches
                // today's list.
                if (currIndex != 0) {
                    selectDate = AppUtils.dateToStr(new Date(), getString(R.string.date_format_short));
                    requestTimeData(selectDate);
                }
                currIndex = 0;
                break;
            case R.id.rbTomorrow:
                if (currIndex == 0) {
                    animation = new TranslateAnimation(offset, one, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, one, 0, 0);
                }
                // Tomorrow is today plus one calendar day, formatted the same way.
                if (currIndex != 1) {
                    Date nowDate = new Date();
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(nowDate);
                    calendar.add(Calendar.DATE, 1);
                    selectDate = AppUtils.dateToStr(calendar.getTime(), getString(R.string.date_format_short));
                    requestTimeData(selectDate);
                }
                currIndex = 1;
                break;
            case R.id.rbFree:
                if (currIndex == 0) {
                    animation = new TranslateAnimation(offset, two, 0, 0);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, two, 0, 0);
                }
                // This tab always opens the picker, even when it is already active; a new list is
                // only fetched once a date is confirmed.
                currIndex = 2;
                showDataPicker();
                break;
        }
        // fillAfter keeps the cursor at its end position, since the animation does not move the
        // view itself.
        if (animation != null) {
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursor.startAnimation(animation);
        }
    }

    /**
     * The picker offers only days from two days ahead up to ten years ahead, as today and tomorrow
     * have their own tabs.
     */
    private void showDataPicker() {
        if (pvTime == null) {
            Date nowDate = new Date();
            Calendar startDate = new GregorianCalendar();
            startDate.setTime(nowDate);
            startDate.add(Calendar.DATE, 2);
            Calendar endDate = new GregorianCalendar();
            endDate.setTime(nowDate);
            endDate.add(Calendar.YEAR, 10);

            pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    String dateStr = AppUtils.dateToStr(date, getString(R.string.date_format_short));
                    rbFree.setText(dateStr);
                    // A date equal to selectDate is not fetched again, but its text still replaces
                    // the tab label.
                    if (!dateStr.equals(selectDate)) {
                        requestTimeData(dateStr);
                    }
                    selectDate = dateStr;
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            // The view with id tvConfirm returns the chosen date through
                            // onTimeSelect and closes; the one with id tvCancel only closes.
                            final TextView tvSubmit = (TextView) v.findViewById(R.id.tvCancel);
                            TextView ivCancel = (TextView) v.findViewById(R.id.tvConfirm);
                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvTime.dismiss();
                                }
                            });
                        }
                    })
                    .setContentSize(16)
                    .setTextColorCenter(getResources().getColor(R.color.theme_gold))
                    .setTextColorOut(getResources().getColor(R.color.white))
                    .setDividerColor(getResources().getColor(R.color.theme_gold))
                    .setBgColor(getResources().getColor(R.color.theme_black_deep))
                    .setRangDate(startDate, endDate)
                    .setDate(startDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .build();
        }
        pvTime.show();
    }

    /**
     * Fetches the booked list for one day and rebuilds the timeline; whatever the result,
     * selection and order are cleared, and on failure the tvTimeNoNet view is shown in place of
     * the list.
     */
    private void requestTimeData(String dateStr) {

        DialogEntityCallBack<BaseEntity<List<MeetingRoomDetailEntity.ApplyListBean>>> callBack =
                new DialogEntityCallBack<BaseEntity<List<MeetingRoomDetailEntity.ApplyListBean>>>(
                        new TypeToken<BaseEntity<List<MeetingRoomDetailEntity.ApplyListBean>>>() {
                        }.getType(), getSupportFragmentManager(), TAG_GET_APPLY_LIST) {
                    @Override
                    public void onSuccess(Response<BaseEntity<List<MeetingRoomDetailEntity.ApplyListBean>>> response) {
                        if (response.body().isSuccess(MeetingRoomDetailActivity.this)) {
                            tvTimeNoNet.setVisibility(View.GONE);
                            rvTimeList.setVisibility(View.VISIBLE);
                            initTimeData(response.body().getData());
                        } else {
                            tvTimeNoNet.setVisibility(View.VISIBLE);
                            rvTimeList.setVisibility(View.GONE);
                        }
                        // The slot list has just been rebuilt or hidden, so the old selection and
                        // order are cleared after either result. onError clears them too.
                        resetTimeData();
                        selectList.clear();
                    }

                    @Override
                    public void onError(Response<BaseEntity<List<MeetingRoomDetailEntity.ApplyListBean>>> response) {
                        super.onError(response);
                        tvTimeNoNet.setVisibility(View.VISIBLE);
                        rvTimeList.setVisibility(View.GONE);
                        resetTimeData();
                        selectList.clear();
                    }
                };
        Map<String, String> map = new HashMap<>();
        map.put("room_id", roomID);
        map.put("sdate", dateStr);
        // Same signing order as requestData: sign is added last.
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));
        NetUtils.requestNet(TAG_GET_APPLY_LIST, "/order", "/getApplyListByRoom", map, callBack);
    }

    /**
     * Shared handler for the address row, the confirm button and the two retry views.
     */
    @OnClick({R.id.rlAddress, R.id.btnConfirm, R.id.tvNoNet, R.id.tvTimeNoNet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlAddress:
                Intent intent = new Intent(this, MapLocationActivity.class);
                intent.putExtra("address", tvAddress.getText().toString());
                startActivity(intent);
                break;
            case R.id.btnConfirm:
                // No order is built until at least one slot is chosen.
                if (commitOrderEntity == null) {
                    ToastUtils.showFreeToast(getString(R.string.meeting_room_detail_choose_time)
                            , this, false, 0);
                } else {
                    if (LoginManager.getInstance().isLoggedIn()) {
                        requestOrder();
                    } else
                        startActivityForResult(new Intent(this, LoginActivityByCode.class), REQUEST_LOGIN_CODE);
                }
                break;
            // Retries the full room info load, which also resets the timeline.
            case R.id.tvNoNet:
                requestData();
                break;
            // Retries only the booked list for the day currently chosen.
            case R.id.tvTimeNoNet:
                requestTimeData(selectDate);
                break;
            default:
                break;
        }
    }

    /**
     * Sends commitOrderEntity as a signed order request; it must only run while commitOrderEntity
     * is not null.
     */
    private void requestOrder() {

        DialogEntityCallBack<BaseEntity<Object>> entityCallBack = new DialogEntityCallBack<BaseEntity<Object>>(
                new TypeToken<BaseEntity<Object>>() {
                }.getType(), getSupportFragmentManager(), TAG_MEETING_APPLY) {
            @Override
            public void onSuccess(final Response<BaseEntity<Object>> response) {
                // loadSuccess decides from the body whether the order went through; only then does
                // the page open the pay screen with the returned data as applyID and close itself.
                loadSuccess(response.body(), new CommonCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(MeetingRoomDetailActivity.this, PayDetailActivity.class);
                        intent.putExtra("applyID", String.valueOf(response.body().getData()));
                        // Static field on PaySuccessActivity, set before the pay screen starts.
                        PaySuccessActivity.where = 0;
                        startActivity(intent);
                        finish();
                        ToastUtils.showFreeToast(getString(R.string.room_order_success), MeetingRoomDetailActivity.this, true, 0);

                    }
                });
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                loadError();
            }
        };
        Map<String, String> map = new HashMap<>();
        map.put("room_id", commitOrderEntity.getRoomID());
        map.put("start_time", commitOrderEntity.getDate() + " " + commitOrderEntity.getStartTime());
        map.put("end_time", commitOrderEntity.getDate() + " " + commitOrderEntity.getEndTime());
        map.put("total_hours", String.valueOf(commitOrderEntity.getUseTimeLong()));
        // free_hours is left out when no free time is used.
        if (commitOrderEntity.getRemainLong() != 0) {
            map.put("free_hours", String.valueOf(commitOrderEntity.getRemainLong()));
        }
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));

        NetUtils.requestNet(TAG_MEETING_APPLY, "/order", "/meetingApply", map, entityCallBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 from the login screen triggers the reload, which picks up
        // member prices and free time.
        if (requestCode == REQUEST_LOGIN_CODE && resultCode == 200) {
            requestData();
        }
    }

    /**
     * Sizes the tab cursor to a third of the screen width and sets its start position from offset.
     */
    private void InitImageView() {
        bmpW = AppConfig.screenWidth / 3;// 获取图片宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cursor.getLayoutParams();
        layoutParams.width = bmpW;
        // imgageview设置平移，使下划线平移到初始位置（平移一个offset）
        offset = (AppConfig.screenWidth / 3 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursor.setImageMatrix(matrix);// 设置动画初始位置
    }

    /**
     * Cancels all three request tags so no callback touches this page's views after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(TAG_GET_APPLY_LIST);
        OkGo.getInstance().cancelTag(TAG_GET_ROOM_INFO);
        OkGo.getInstance().cancelTag(TAG_MEETING_APPLY);
    }

}
