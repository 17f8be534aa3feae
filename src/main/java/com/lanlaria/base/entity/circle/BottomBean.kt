/*
 * Holds one required Int, mBottomHeight, which has no default.
 */
package com.lanlaria.base.entity.circle

class BottomBean(val mBottomHeight: Int)
