/*
 * Wraps a list of SearchTeamEntity results, without paging.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;
import java.util.List;

public class SearchTeamEntityVo implements Serializable {
    public List<SearchTeamEntity> list;
}
