/*
 * Plain holder for one crash-table row as read by CrashStore.getPendingCrashes: id, crash text,
 * upload status and creation time. Only the id and the crash text have getters.
 */
package com.megvii.faceidiol.sdk.crash;

public class CrashRecord {
    private Integer id;
    private String crashInfo;
    private Integer uploadStatus;
    private String createTime;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCrashInfo() {
        return crashInfo;
    }

    public void setCrashInfo(String crashInfo) {
        this.crashInfo = crashInfo;
    }

    public void setUploadStatus(Integer uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
