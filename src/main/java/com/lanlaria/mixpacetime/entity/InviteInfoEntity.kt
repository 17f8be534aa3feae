/*
 * Groups a title and five description strings, all empty by default, with an inner_list of
 * MTInviteCodeEntity that has no default and must always be given.
 */
package com.lanlaria.mixpacetime.entity

class InviteInfoEntity(val title: String = "",
                       val desc_1: String = "",
                       val desc_2: String = "",
                       val desc_3: String = "",
                       val desc_4: String = "",
                       val desc_5: String = "",
                       val inner_list: List<MTInviteCodeEntity>)
