package com.lanlaria.base.entity.team

import java.io.Serializable

/**
 * One question of the team help page and its answer.
 */
class TeamHelpItemEntity : Serializable {
    /**
     * Either field is null when the answer leaves it out.
     */
    var title: String? = null
    var content: String? = null
}
