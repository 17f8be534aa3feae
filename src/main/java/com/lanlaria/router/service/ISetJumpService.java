/*
 * Contract for navigating from a user-module item, given a context and fragment.
 */
package com.lanlaria.router.service;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lanlaria.base.entity.UserEntity;

public interface ISetJumpService {
    void doJump(Context context, Fragment mFragment, UserEntity.UserModules item);
}
