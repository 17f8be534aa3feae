package com.lanlaria.mxpresso.db;

import android.arch.persistence.room.InvalidationTracker;

@SuppressWarnings({"unchecked", "deprecation"})
public class MixPressoRoomDataBase_Impl extends MixPressoRoomDataBase {
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only goods_table is registered, so invalidation notifications cover that single table.
        return new InvalidationTracker(this, "goods_table");
    }
}
