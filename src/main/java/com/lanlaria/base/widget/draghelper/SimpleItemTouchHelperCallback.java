/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. Moves are allowed only
 * between holders of the same view type and are reported to an OnItemMoveListener, except at the
 * last position of items. Long-press drag and swipe are both turned off, so calling code must
 * start each drag. Holders that implement OnDragStateListener are told when they are picked up and
 * when they are released.
 */
package com.lanlaria.base.widget.draghelper;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final OnItemMoveListener moveListener;
    private int dragFlags;
    private int swipeFlags;
    private List<String> items;


    public SimpleItemTouchHelperCallback(OnItemMoveListener moveListener, List<String> items) {
        this.moveListener = moveListener;
        this.items = items;
    }

    /**
     * Flags are set only for a GridLayoutManager; with other layout managers the fields keep
     * earlier values, and they stay 0, allowing no movement, until a grid has been seen.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int position = source.getAdapterPosition();
        // the last item stays fixed and can neither be moved nor be a move target
        if (target.getAdapterPosition() !=  items.size() - 1 && items.size() - 1 != position) {
            moveListener.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        // True whenever the view types match, whether or not the listener ran; with 5 items,
        // dragging position 2 onto 4 skips the listener but still returns true.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // no-op
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // A swipe fades the item as it slides, with alpha = 1 - |dX| / width; a 300 px wide item
        // moved 150 px shows at 0.5. Drags use the default drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);

        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state counts as a drag start; the matching end is signalled from clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragStateListener) {
                ((OnDragStateListener) viewHolder).onDragStart();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores full alpha after the swipe fade, because recycled holders keep their last
        // alpha.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof OnDragStateListener) {
            ((OnDragStateListener) viewHolder).onDragEnd();
        }
    }

}
