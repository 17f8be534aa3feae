/*
 * Pairs an order, declared by its full base-module name under the key order_info, with office data
 * read from office_info.
 */
package com.lanlaria.android.lanlaria.entity;

import com.google.gson.annotations.SerializedName;
import com.lanlaria.ordercenter.entity.OfficeInfoEntity;

import java.io.Serializable;

public class OrderListEntityVo implements Serializable {


    public com.lanlaria.base.entity.order.OrderListEntity order_info;

    @SerializedName("office_info")
    public OfficeInfoEntity officeInfo;

}
