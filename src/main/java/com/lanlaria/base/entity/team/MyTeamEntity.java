/*
 * Serializable team summary with team identity, counts, a leader flag and lists of members and
 * applicants; role_type defaults to 1 and hasMore to 0.
 */
package com.lanlaria.base.entity.team;

import java.io.Serializable;
import java.util.List;

public class MyTeamEntity implements Serializable {
    public String coupon_sum;
    public String team_name;
    public String team_code;
    public String team_id;
    public String member_num;
    public int team_member_num;
    public int max_member_num;
    public String account;
    public int is_leader;
    //会员等级
    public int role_type = 1;
    public List<TeamMemberEntity> member_list;
    public List<TeamApplyEntity> apply_list;
    public int hasMore = 0;
}
