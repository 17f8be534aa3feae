/*
 * Pairs the home response and the news response, each still wrapped in BaseEntity.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class HomeEntityZip implements Serializable {
    public BaseEntity<HomeEntityVo> homeEntityVo;
    public BaseEntity<NewsEntityVo> newsEntityVo;
}
