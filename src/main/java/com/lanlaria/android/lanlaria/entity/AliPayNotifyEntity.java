/*
 * Holds the fields of an Alipay order as public strings: title, merchant order number, amount,
 * description, timeout, product code and extra parameters, with no logic of its own.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

public class AliPayNotifyEntity implements Serializable {

    /**
     * 商品的标题
     */
    public String subject;

    /**
     * 商户订单号
     */
    public String out_trade_no;

    /**
     * 商品价格
     */
    public String total_amount;

    /**
     * 商品的描述信息
     */
    public String body;

    /**
     * 订单超时时间
     */
    public String timeout_express;

    /**
     * 产品编号
     */
    public String product_code;

    /**
     * 商品相关的扩展参数
     */
    public String passback_params;
}
