/*
 * Names the content-type codes, with each constant holding its fixed Int value.
 */
package com.lanlaria.base.entity.circle

/**
 * 内容类型
 */
enum class DynamicType(val type: Int) {
    POST(1),
    TOPIC(2),
    ACTIVITY(3),
    SERVICE(4),
    /**
     * 转载
     */
    TRANSFER(5)
}
