package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A room of the older room detail (OLD /order/getMeetingRoomInfo): its space, prices per half hour
 * (the member's exclusive price when member_status is 1), the member's free hours, services and the
 * day's bookings (apply_list: start half-hour index and length in half hours).
 */
public class MeetingRoomDetailEntity implements Serializable {
    private String id;
    private String img;
    private String space_name;
    private String room_no;
    private String station_num;
    private String lanlaria_mapaddress;
    /**
     * Both prices are strings per half hour; parse them before multiplying by a count of half
     * hours.
     */
    private String normal_price;
    private String exclusive_price;
    /**
     * A string, so compare it with "1", not with the int 1.
     */
    private String member_status;
    private String remark;
    private String device;
    private FreeBean free;
    private List<ServiceBean> service;
    private List<ApplyListBean> apply_list;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getSpace_name() {
        return space_name;
    }

    public String getRoom_no() {
        return room_no;
    }

    public String getStation_num() {
        return station_num;
    }

    public String getLanlaria_mapaddress() {
        return lanlaria_mapaddress;
    }

    public String getNormal_price() {
        return normal_price;
    }

    public String getExclusive_price() {
        return exclusive_price;
    }

    public String getMember_status() {
        return member_status;
    }

    public String getRemark() {
        return remark;
    }

    public String getDevice() {
        return device;
    }

    public FreeBean getFree() {
        return free;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public List<ApplyListBean> getApply_list() {
        return apply_list;
    }

    /** The member's free meeting hours: status "1" when there are any, remaining of total. */
    public static class FreeBean implements Serializable {
        /**
         * Strings as sent, for example remain "2" of total "4"; parse them before doing
         * arithmetic.
         */
        private String status;
        private String remain;
        private String total;

        public String getStatus() {
            return status;
        }

        public String getRemain() {
            return remain;
        }

        public String getTotal() {
            return total;
        }
    }

    public static class ServiceBean implements Serializable {
        private String service_name;
        /**
         * An int, unlike the string flags elsewhere in this entity.
         */
        private int open;

        public String getService_name() {
            return service_name;
        }

        public int getOpen() {
            return open;
        }
    }

    /** One booking of the day: its first half hour (0 = 00:00) and how many half hours it takes. */
    public static class ApplyListBean implements Serializable {
        /**
         * For example, start 18 and step 3 cover 09:00 to 10:30.
         */
        private int start;
        /**
         * The booking ends before index start + step, which is 21 in the example above.
         */
        private int step;

        public int getStart() {
            return start;
        }

        public int getStep() {
            return step;
        }
    }
}
