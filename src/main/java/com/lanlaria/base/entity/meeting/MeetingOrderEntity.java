/*
 * Serializable holder pairing a list of order entries with an integer has_more flag.
 */
package com.lanlaria.base.entity.meeting;

import com.lanlaria.base.entity.order.OrderListEntityVo;

import java.io.Serializable;
import java.util.List;

public class MeetingOrderEntity implements Serializable {
    public int has_more;
    public List<OrderListEntityVo> list;
}
