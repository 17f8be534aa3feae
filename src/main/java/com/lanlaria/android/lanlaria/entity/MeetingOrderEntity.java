/*
 * Serializable page of OrderListEntityVo meeting orders with an int has_more.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 会议室订单列表实体类
 */

public class MeetingOrderEntity implements Serializable{

    public int has_more;
    public List<OrderListEntityVo> list;

}
