/*
 * Serializable record of one team application: portrait, name, member id and number, and a 0/1
 * leader flag.
 */
package com.lanlaria.teamcenter.entity;

import java.io.Serializable;

public class TeamApplyEntity implements Serializable {
    public String portrait;
    public String name;
    public String member_id;
    public String member_num;
    public int is_leader;//0不是，1是
}
