/*
 * Holds an industry's Int id and name, with no defaults.
 */
package com.lanlaria.base.entity.team

import java.io.Serializable

data class IndustriesEntity(val id: Int, val name: String) :
    Serializable
