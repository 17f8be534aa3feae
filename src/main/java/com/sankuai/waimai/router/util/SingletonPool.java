/*
 * Keeps one shared object per Class in a static map, created on first request by an IFactory.
 * getInstance substitutes the global default factory when none is given and logs each lookup;
 * getOrCreate returns a cached object without locking, otherwise locks the map and checks again
 * before creating.
 */
package com.sankuai.waimai.router.util;

import android.support.annotation.NonNull;

import com.sankuai.waimai.router.components.RouterComponents;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.service.IFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 单例池，创建单例并构建返回
 */
public class SingletonPool {
    private static final Map<Class, Object> instances = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <I, T extends I> T getInstance(Class<I> uriClass, IFactory factory) throws Exception {
        // A null class yields null without creating anything.
        if (uriClass == null) {
            return null;
        } else {
            if (factory == null) {
                factory = RouterComponents.getDefaultFactory(); // 使用全局的对象创建工厂
            }
            Object instance = getOrCreate(uriClass, factory);
            Debugger.i("[SingletonPool]   get instance of class = %s, result = %s", uriClass, instance);
            // Unchecked cast: the caller picks T, so a wrong type surfaces as a ClassCastException
            // where the result is used.
            return (T) instance;
        }
    }

    @NonNull
    private static Object getOrCreate(@NonNull Class clazz, @NonNull IFactory factory) throws Exception {
        Object instance = instances.get(clazz);
        if (instance != null) {
            return instance;
        }

        synchronized (instances) {
            instance = instances.get(clazz);
            if (instance == null) {
                Debugger.i("[SingletonPool] >>> create instance: %s", clazz);
                // Exceptions from create propagate to the caller. A null result is not cached, so
                // the next call tries to create again.
                instance = factory.create(clazz);
                if (instance != null) {
                    instances.put(clazz, instance);
                }
            }
            return instance;
        }
    }
}
