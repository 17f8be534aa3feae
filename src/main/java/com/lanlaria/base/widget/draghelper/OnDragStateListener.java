/*
 * Callbacks a view holder implements to learn when its drag starts and ends.
 */
package com.lanlaria.base.widget.draghelper;

public interface OnDragStateListener {

    void onDragStart();

    void onDragEnd();
}
