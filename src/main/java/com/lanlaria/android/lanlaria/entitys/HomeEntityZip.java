/*
 * Combines the home response and the news response, and each one keeps its own BaseEntity envelope
 * and status.
 */
package com.lanlaria.android.lanlaria.entitys;

import com.lanlaria.base.entity.BaseEntity;

import java.io.Serializable;

public class HomeEntityZip implements Serializable {
    public BaseEntity<HomeEntityVo> homeEntityVo;
    public BaseEntity<NewsEntityVo> newsEntityVo;
}
