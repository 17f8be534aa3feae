/*
 * A serializable holder whose help-item list stays null until it is assigned.
 */
package com.lanlaria.base.entity.team

import java.io.Serializable

class TeamHelpEntity : Serializable {
    var list: List<TeamHelpItemEntity>? = null
}
