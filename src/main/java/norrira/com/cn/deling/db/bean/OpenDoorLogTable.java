/*
 * Holds one door-open log row as a mutable bean of nine boxed fields, each read and written
 * through a plain getter and setter pair. Because every field is a wrapper type, any of them may
 * be null, including the id.
 */
package norrira.com.cn.deling.db.bean;

/**
 * 一条离线开门记录（表 OPEN_DOOR_LOG_TABLE，由 OpenDoorLogTableDao 读写）
 */
public class OpenDoorLogTable {
    private Long id;
    private String pid;
    private Integer state;
    private String msg;
    private String opentime;
    private Integer mode;
    private String userid;
    private String userType;
    private String roomid;

    /**
     * Copies all nine values in declaration order, so callers must pass them in exactly that
     * order; swapping two String arguments such as userid and roomid compiles without error.
     */
    public OpenDoorLogTable(Long id, String pid, Integer state, String msg, String opentime, Integer mode, String userid, String userType, String roomid) {
        this.id = id;
        this.pid = pid;
        this.state = state;
        this.msg = msg;
        this.opentime = opentime;
        this.mode = mode;
        this.userid = userid;
        this.userType = userType;
        this.roomid = roomid;
    }

    /**
     * Leaves every field null; the setters fill the row one field at a time.
     */
    public OpenDoorLogTable() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }
}
