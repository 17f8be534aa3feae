/*
 * Serializable list of PointItem entries, with no paging flag.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 积分兑换服务实体类
 */

public class PointExchangeEntity implements Serializable{

    public List<PointItem> list;
}
