/*
 * Order kinds mapped to integer codes; no constant here takes code 4.
 */
package com.lanlaria.base.entity.order;

public enum OrderTypeEnum {
    MEETING(0), COFFEE(1), PRINT(2), MT(3), ACTIVITY(5);
    public int type;

    OrderTypeEnum(int type) {
        this.type = type;
    }
}
