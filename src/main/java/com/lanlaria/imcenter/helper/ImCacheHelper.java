/*
 * Clears the cached IM account by delegating to ImCenterContext.clearAccount.
 */
package com.lanlaria.imcenter.helper;

import com.lanlaria.imcenter.ImCenterContext;

/**
 * IM登录信息的缓存：退出登录时清空
 */
public class ImCacheHelper {

    public static void clear() {
        ImCenterContext.clearAccount();
    }
}
