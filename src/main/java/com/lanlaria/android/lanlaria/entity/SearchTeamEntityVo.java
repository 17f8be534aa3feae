/*
 * Serializable list of SearchTeamEntity results, with no paging flag.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索团队实体类
 */

public class SearchTeamEntityVo implements Serializable {
    public List<SearchTeamEntity> list;
}
