/*
 * Holds the full detail of one welfare item by id, mostly display strings for its title,
 * description, rules, dates, place, usage and times; every field is a var, so callers can change
 * it after creation, and Serializable lets the object be passed whole.
 */
package com.lanlaria.mixpacetime.entity

import java.io.Serializable

class MTWelfareDetailEntity(
    var id: Int = 0,
    var has_coupon_btn: Int = 0,               //0：是否显示右上角的"赠送"按钮
    var title: String = "",                //红包优惠券名字
    var img: String = "",
    var small_title: String = "",
    var description: String = "",             //红包权益简介
    var description_title: String = "",   //描述标题
    var rule_title: String = "",              //规则标题
    var rule_info: String = "",           //使用限制
    var available_date: String = "",     //领取时间
    var available_time: String = "",     //使用时间
    var use_place: String = "",           //使用地址
    var use_rule: String = "",           //使用规则
    var use_way: String = "",             //使用方式
    var attention: String = "",             //使用须知
    var use_times: String = ""            //使用次数
) : Serializable
