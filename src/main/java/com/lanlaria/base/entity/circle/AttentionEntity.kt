/*
 * Serializable follow-list entry; nick_name, member_job and both_focus can be reassigned after
 * creation.
 */
package com.lanlaria.base.entity.circle

import java.io.Serializable

class AttentionEntity(val portrait:String ="",val member_id:String = "",var nick_name:String = "",var member_job:String = "",var both_focus : Int = 0):Serializable {

}
