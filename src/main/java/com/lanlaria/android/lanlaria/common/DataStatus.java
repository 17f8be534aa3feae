/*
 * Source-only int codes telling whether data is read from the network (1) or from the cache (2).
 */
package com.lanlaria.android.lanlaria.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({DataStatus.NET, DataStatus.CACHE})
public @interface DataStatus {
    int NET = 1; //从网络取数据
    int CACHE = 2;//从缓存取数据
}
