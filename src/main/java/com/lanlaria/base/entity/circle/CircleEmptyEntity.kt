/*
 * Holds a single mutable isTopic Boolean, which is true unless set otherwise.
 */
package com.lanlaria.base.entity.circle

class CircleEmptyEntity(var isTopic: Boolean = true)
