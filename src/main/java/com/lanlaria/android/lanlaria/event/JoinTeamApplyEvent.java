/*
 * Carries an application id and its handling status. The status-only constructor leaves the id
 * null.
 */
package com.lanlaria.android.lanlaria.event;

public class JoinTeamApplyEvent {

    public JoinTeamApplyEvent(String id, int status) {
        this.id = id;
        this.status = status;
    }

    public JoinTeamApplyEvent(int status) {
        this.status = status;
    }

    /**
     * 申请id
     */
    public String id;

    /**
     * 处理状态
     */
    public int status;


}
