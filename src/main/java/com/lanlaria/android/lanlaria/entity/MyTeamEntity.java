/*
 * Holds one team as public fields: a leader flag, the team id, name, invite code and member count,
 * and two TeamMemberEntity lists, one for members and one for join applications. hasMore starts at
 * 0 and both lists stay null until they are assigned.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;
import java.util.List;

public class MyTeamEntity implements Serializable {

    /**
     * 是否是队长
     */
    public int is_leader;
    /**
     * 团队id
     */
    public String team_id;
    /**
     * 团队名称
     */
    public String team_name;
    /**
     * 团队邀请码
     */
    public String team_code;
    /**
     * 团队人数
     */
    public String member_num;

    /**
     * 是否有更多数据
     */
    public int hasMore = 0;

    /**
     * 团队成员列表
     */
    public List<TeamMemberEntity> member_list;

    /**
     * 申请加入团队列表
     */
    public List<TeamMemberEntity> apply_list;
}
