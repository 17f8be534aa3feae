/*
 * Int codes for handling an application: agree, refuse, forward, delete and refresh. @IntDef with
 * source retention limits annotated ints to these five values.
 */
package com.lanlaria.android.lanlaria.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 申请状态
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({ApplyStatus.AGREE, ApplyStatus.REFUSE, ApplyStatus.TRANSFER, ApplyStatus.DELETE, ApplyStatus.REFRESH})
public @interface ApplyStatus {
    int AGREE = 1;      //同意
    int REFUSE = 2;     //拒绝
    int TRANSFER = 3;   //转发
    int DELETE = 4; //删除
    int REFRESH = 5;    //刷新
}
