/*
 * Each constant carries an Int type: 0 for DEFAULT and 1 for DEFINE.
 */
package com.lanlaria.mixpacetime.entity

/**
 * 默认标签和自定义标签
 */
enum class LabelTypeEum(val type: Int) {
    DEFAULT(0),
    DEFINE(1)
}
