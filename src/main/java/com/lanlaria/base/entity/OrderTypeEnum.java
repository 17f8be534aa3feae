/*
 * Order kinds with numeric type codes; the codes skip 4, so ACTIVITY maps to 5, not to its ordinal
 * 4.
 */
package com.lanlaria.base.entity;

public enum OrderTypeEnum {
    MEETING(0),
    COFFEE(1),
    PRINT(2),
    MT(3),
    ACTIVITY(5);

    public int type;

    OrderTypeEnum(int i) {
        type = i;
    }
}
