/*
 * Team search hit with ids, name, leader and member count as strings, and has_apply as an int.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class SearchTeamEntity implements Serializable {
    public String id;
    public String member_num;
    public String leader_name;
    public String name;
    public String user_id;
    public String team_id;
    public int has_apply;
}
