/*
 * Pairs an industry's numeric id with its name, and is serializable.
 */
package com.lanlaria.teamcenter.entity

import java.io.Serializable

data class IndustriesEntity(val id:Int,val name:String):Serializable
