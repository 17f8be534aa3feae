/*
 * Plain holder for a single integer member_status value.
 */
package com.lanlaria.base.entity.team;

public class MemberStatusEntity {
    public int member_status;
}
