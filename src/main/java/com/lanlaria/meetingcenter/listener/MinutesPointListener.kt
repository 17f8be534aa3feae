package com.lanlaria.meetingcenter.listener

/**
 * The play point dragged along the minutes: while dragging and when let go.
 */
interface MinutesPointListener {
    /**
     * progress and dx both carry the time in milliseconds at height y, as worked out by
     * MinutesPointView.
     */
    fun onDrag(progress: Float, y: Float)
    fun onDragEnd(dx: Float, y: Float)
}
