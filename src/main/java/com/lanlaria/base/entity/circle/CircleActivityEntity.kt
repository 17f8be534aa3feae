/*
 * Target and image URL strings for a circle activity, both empty by default.
 */
package com.lanlaria.base.entity.circle

class CircleActivityEntity(val activity_target: String = "", val activity_image_url: String = "")
