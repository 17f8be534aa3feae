/*
 * Serializable wrapper holding a list of lock groups under the field all.
 */
package com.lanlaria.base.entity.opendoor;

import java.io.Serializable;
import java.util.List;

public class AllLockEntity implements Serializable {
    public List<LockInfoEntity> all;
}
