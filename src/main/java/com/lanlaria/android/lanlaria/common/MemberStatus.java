/*
 * Source-only int codes for how an outside member joins a team: phone verification (1), team admin
 * review (2) or self-service onboarding (3).
 */
package com.lanlaria.android.lanlaria.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 场外团队人员申请加入状态
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({MemberStatus.PASS, MemberStatus.TEAM, MemberStatus.AUTO})
public @interface MemberStatus {
    int PASS = 1;    //手机号码验证
    int TEAM = 2;        //团队管理员审核
    int AUTO = 3;    //自助入驻
}
