/*
 * EventBus payload for a lock row: type 1 carries an operate flag and row position, while type 2
 * carries only the entity and leaves flag and position at 0.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.event;

import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

public class OpenDoorEvent {

    public int type;

    public UserAuthLocksEntity entity;

    public int flag;

    public int position;

    public OpenDoorEvent(UserAuthLocksEntity entity,int flag,int position){
        this.type = 1;
        this.entity = entity;
        this.flag = flag;
        this.position = position;
    }
    public OpenDoorEvent(UserAuthLocksEntity entity){
        this.type = 2;
        this.entity = entity;
    }

}
