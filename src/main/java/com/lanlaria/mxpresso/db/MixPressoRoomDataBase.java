/*
 * Abstract Room database base class holding a static callback that overrides no hooks.
 */
package com.lanlaria.mxpresso.db;

import android.arch.persistence.room.RoomDatabase;

public abstract class MixPressoRoomDataBase extends RoomDatabase {
    private static RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {

    };
}
