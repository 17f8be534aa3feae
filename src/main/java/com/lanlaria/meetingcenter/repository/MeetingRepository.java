/*
 * Gives the meeting room screens one shared entry to MeetingApi: space location from coordinates,
 * booking options, a paged room list filtered by space, seats, device and date, one room's detail
 * for a date, and order creation. Each method hands back the api's Observable unchanged and adds
 * no thread switching or error handling, so the caller subscribes and picks the schedulers.
 */
package com.lanlaria.meetingcenter.repository;

import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.SpaceLocationEntity;
import com.lanlaria.http.HttpManager;
import com.lanlaria.meetingcenter.api.MeetingApi;
import com.lanlaria.meetingcenter.entity.MeetingOptionVo;
import com.lanlaria.meetingcenter.entity.MeetingOrderCreateEntity;
import com.lanlaria.meetingcenter.entity.MeetingRoomEntity;
import com.lanlaria.meetingcenter.entity.MeetingRoomEntityVo;

import io.reactivex.Observable;

/**
 * 会议室数据仓库，包装 MeetingApi
 */
public class MeetingRepository {

    private static MeetingRepository instance = null;

    private final MeetingApi api;

    /**
     * Private so that getInstance is the only way in; the api proxy is made once here and reused
     * by every call.
     */
    private MeetingRepository() {
        api = HttpManager.getInstance().create(MeetingApi.class);
    }

    public static MeetingRepository getInstance() {
        // The outer check skips the lock once the instance exists; the inner check, made under the
        // class lock, stops two threads that both saw null from building two repositories.
        if (null == instance) {
            synchronized (MeetingRepository.class) {
                if (null == instance) {
                    instance = new MeetingRepository();
                }
            }
        }
        return instance;
    }

    public Observable<BaseEntity<SpaceLocationEntity>> getSpaceLocation(Double longitude, Double latitude) {
        return api.fetchSpaceLocation(longitude, latitude);
    }

    public Observable<BaseEntity<MeetingOptionVo>> getMeetingOptions() {
        return api.fetchMeetingOptions();
    }

    public Observable<BaseEntity<MeetingRoomEntityVo>> getMeetingRoomList(String spaceId, String seatNum,
                                                                          String device, String date, int page) {
        return api.fetchMeetingRoomList(spaceId, seatNum, device, date, page);
    }

    public Observable<BaseEntity<MeetingRoomEntity>> getMeetingRoomDetail(String officeId, String date) {
        return api.fetchMeetingRoomDetail(officeId, date);
    }

    public Observable<BaseEntity<MeetingOrderCreateEntity>> createMeetingOrder(String officeId, String startTime, String endTime) {
        return api.createMeetingOrder(officeId, startTime, endTime);
    }
}
