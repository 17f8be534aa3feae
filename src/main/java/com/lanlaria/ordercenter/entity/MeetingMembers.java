/*
 * Holds a meeting invite status code with its invitation description and tip text.
 */
package com.lanlaria.ordercenter.entity;

public class MeetingMembers {
    public int meeting_invite_status; // 会议邀请状态
    public String meeting_members_desc; // 会议邀请人提示
    public String tips; // 提示
}
