/*
 * Server response holding every lock group the user can access.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.entity;

import java.io.Serializable;
import java.util.List;

public class AllLockEntity implements Serializable {
    public List<LockInfoEntity> all;
}
