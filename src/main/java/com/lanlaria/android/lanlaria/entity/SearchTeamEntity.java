/*
 * Team search result whose ids and member count are Strings; has_apply is its only int field.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * 搜索团队实体类
 */
public class SearchTeamEntity implements Serializable {
    public String id;
    public String name;
    public String team_id;
    public String user_id;
    public String member_num;
    public String leader_name;
    public int has_apply;
}
