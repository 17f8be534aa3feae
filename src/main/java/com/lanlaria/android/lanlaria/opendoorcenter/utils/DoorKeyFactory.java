/*
 * Builds a UserAuthLocksEntity filled with fixed literal values for one lock, space and room; each
 * call returns a new instance.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.utils;

import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

public class DoorKeyFactory {

    public static UserAuthLocksEntity createDoorKey() {
        UserAuthLocksEntity doorLockEntity = new UserAuthLocksEntity();
        doorLockEntity.setSpace_tag("MXLiHe");
        doorLockEntity.setLock_alias("3楼B12主门");
        doorLockEntity.setLock_pid("F36E676E");
        doorLockEntity.setLock_id("LOCK20180125121126008458100");
        doorLockEntity.setRoom_name("礼和-3F-主门");
        doorLockEntity.setRoom_no("LH-3F-B12主门");
        // Status, number and the start and end times are set to empty strings rather than left
        // unset.
        doorLockEntity.setRoom_status("");
        doorLockEntity.setLock_name("礼和-3F-主门");
        doorLockEntity.setLock_num("");
        doorLockEntity.setStart_time("");
        doorLockEntity.setEnd_time("");

        return doorLockEntity;
    }


}
