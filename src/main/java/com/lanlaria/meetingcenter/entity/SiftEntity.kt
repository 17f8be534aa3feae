/*
 * Holds one filter selection: a meeting space, a date and a seat-count option, each null by
 * default, plus a device set.
 */
package com.lanlaria.meetingcenter.entity

import com.lanlaria.base.entity.MeetingSpaceEntity

class SiftEntity(var spaceEntity: MeetingSpaceEntity? = null, var dateEntity: DateEntity? = null,
                 var seatNumOptionEntity: SeatNumOptionEntity? = null,
                 var device: Set<Int> = setOf())
