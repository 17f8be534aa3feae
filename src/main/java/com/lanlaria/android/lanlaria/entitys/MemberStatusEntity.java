/*
 * Wraps the member_status code, which FriendCircleFragment copies into AppConfig.memberStatus when
 * AppConfig.currentUser is set.
 */
package com.lanlaria.android.lanlaria.entitys;

public class MemberStatusEntity {

    public int member_status;
}
