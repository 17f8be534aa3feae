/*
 * Serializable team member row with names, ids, portrait, letter, leader flag and role; select is
 * a boolean that defaults to false.
 */
package com.lanlaria.base.entity.team;

import java.io.Serializable;

public class TeamMemberEntity implements Serializable {

    public String name;
    public String nick_name;
    public String portrait;
    public String member_id;
    public String member_num;
    public String letter;
    public int is_leader;

    public int role_type;
    public boolean select;
}
