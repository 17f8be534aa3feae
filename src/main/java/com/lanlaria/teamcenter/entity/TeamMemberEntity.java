/*
 * Serializable team member record; MemberViewBinder shows its portrait, nick_name, name and
 * is_leader and uses member_id for actions, while select holds a per-row selection flag.
 */
package com.lanlaria.teamcenter.entity;

import java.io.Serializable;

public class TeamMemberEntity implements Serializable {
    public String portrait;
    public String name;
    public String member_id;
    public String member_num;
    public int is_leader;//0不是，1是
    public String nick_name;
    public boolean select;
}
