/*
 * Holds one team member as public fields: a leader flag, the member and team ids, names, the
 * member count and a portrait. It also has a list of strings that stays null until it is assigned.
 * hasMore starts at 0.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;
import java.util.List;

public class TeamMemberEntity implements Serializable {

    /**
     * 是否是队长
     */
    public int is_leader;

    /**
     * 成员id
     */
    public String member_id;
    /**
     * 团队id
     */
    public String team_id;
    /**
     * 名称
     */
    public String name;
    /**
     * 团队名称
     */
    public String team_name;
    /**
     * 团队人数
     */
    public String member_num;
    /**
     * 头像
     */
    public String portrait;

    /**
     * 是否有更多数据
     */
    public int hasMore = 0;
    /**
     * 其他团队成员列表
     */
    public List<String> list;
}
