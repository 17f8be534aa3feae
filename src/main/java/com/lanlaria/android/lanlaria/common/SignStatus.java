/*
 * Declares five sign-status int codes numbered 1 through 5. @IntDef with source retention lets
 * lint flag any other int passed where SignStatus is required.
 */
package com.lanlaria.android.lanlaria.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({SignStatus.SIGN, SignStatus.B_SIGN, SignStatus.NO_SIGN, SignStatus.SIGN_END, SignStatus.B_SIGN_END})
public @interface SignStatus {
    int SIGN = 1;
    int B_SIGN = 2;
    int NO_SIGN = 3;
    int SIGN_END = 4;
    int B_SIGN_END = 5;
}
