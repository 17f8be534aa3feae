/*
 * Receives the from and to adapter positions when a dragged item passes over another.
 */
package com.lanlaria.base.widget.draghelper;

public interface OnItemMoveListener {
    boolean onMove(int fromPosition, int toPosition);
}
