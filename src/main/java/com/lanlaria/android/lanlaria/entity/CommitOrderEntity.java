package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * The booking the older room detail builds from the chosen half hours: room, day, start and end
 * ("HH:mm:ss"), the hours used, the rice per half hour and the free hours it takes.
 */
public class CommitOrderEntity implements Serializable {
    private String roomID;
    private String date;
    /**
     * "HH:mm:ss", for example 09:30:00.
     */
    private String startTime;
    private String endTime;
    /**
     * Hours in steps of 0.5; for example, three chosen half hours give 1.5.
     */
    private double useTimeLong;
    /**
     * Per half hour, so 1.5 hours at 20 rice costs 3 × 20 = 60 rice.
     */
    private double unitRice;
    /**
     * In hours, the same unit as useTimeLong.
     */
    private double remainLong;

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getUseTimeLong() {
        return useTimeLong;
    }

    public void setUseTimeLong(double useTimeLong) {
        this.useTimeLong = useTimeLong;
    }

    public double getUnitRice() {
        return unitRice;
    }

    public void setUnitRice(double unitRice) {
        this.unitRice = unitRice;
    }

    public double getRemainLong() {
        return remainLong;
    }

    public void setRemainLong(double remainLong) {
        this.remainLong = remainLong;
    }
}
