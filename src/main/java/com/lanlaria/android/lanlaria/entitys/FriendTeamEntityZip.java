/*
 * Pairs a friend team page with a news page so both travel as one serializable object.
 */
package com.lanlaria.android.lanlaria.entitys;

import com.lanlaria.teamcenter.entity.FriendTeamEntityVo;

import java.io.Serializable;

public class FriendTeamEntityZip implements Serializable {
    public FriendTeamEntityVo friendTeamEntityVo;
    public NewsEntityVo newsEntityVo;
}
