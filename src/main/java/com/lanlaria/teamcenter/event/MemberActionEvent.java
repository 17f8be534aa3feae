/*
 * Event posted on EventBus by MemberViewBinder after a confirm, with actionType 3 for transferring
 * admin or 4 for deleting.
 */
package com.lanlaria.teamcenter.event;

public class MemberActionEvent {
    public String memberId;
    public int actionType;

    public MemberActionEvent(String memberId, int actionType) {
        this.memberId = memberId;
        this.actionType = actionType;
    }
}
