/*
 * Serializable holder for one team: identity, counts, account, the user's leader flag, application
 * and member lists, and a hasMore flag starting at 0.
 */
package com.lanlaria.teamcenter.entity;

import java.io.Serializable;
import java.util.List;

public class MyTeamEntity implements Serializable {
    public String team_name;
    public String team_code;
    public String team_id;
    public String member_num;
    public String coupon_sum;
    public String account;
    public int is_leader;
    public List<TeamApplyEntity> apply_list;
    public List<TeamMemberEntity> member_list;
    public int hasMore = 0;
}
