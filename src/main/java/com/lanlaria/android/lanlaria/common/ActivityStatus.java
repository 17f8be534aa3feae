/*
 * Source-retained int codes for an activity's stage: registering, in progress or ended. @IntDef
 * lets lint reject any other int.
 */
package com.lanlaria.android.lanlaria.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ActivityStatus.REGISTERING, ActivityStatus.DOING, ActivityStatus.END})
public @interface ActivityStatus {
    int REGISTERING = 1;//报名中
    int DOING = 2;//正在进行
    int END = 3; //活动结束
}
