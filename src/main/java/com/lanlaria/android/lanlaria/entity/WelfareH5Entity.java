package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * 福利H5界面实体类
 */

public class WelfareH5Entity implements Serializable {

    public String score;//当前积分
    public int status;//状态
    public String target_url;//跳转到H5的url
    public int welfare_id;//福利id
    /**
     * score is a String while score_cost is a long, so parse score before comparing the two.
     */
    public long score_cost;//商品需要的积分
}
