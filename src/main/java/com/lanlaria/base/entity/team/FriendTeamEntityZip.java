/*
 * Serializable pair bundling a friend-team value with a news value in one object.
 */
package com.lanlaria.base.entity.team;

import com.lanlaria.base.entity.NewsEntityVo;

import java.io.Serializable;

public class FriendTeamEntityZip implements Serializable {
    public FriendTeamEntityVo friendTeamEntityVo;
    public NewsEntityVo newsEntityVo;
}
