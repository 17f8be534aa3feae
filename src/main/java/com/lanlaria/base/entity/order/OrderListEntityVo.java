/*
 * Serializable pair of order info and office info; Gson fills officeInfo from the office_info key
 * and order_info by its field name.
 */
package com.lanlaria.base.entity.order;

import com.google.gson.annotations.SerializedName;
import com.lanlaria.base.entity.OfficeInfoEntity;

import java.io.Serializable;

public class OrderListEntityVo implements Serializable {
    public OrderListEntity order_info;
    @SerializedName("office_info")
    public OfficeInfoEntity officeInfo;
}
