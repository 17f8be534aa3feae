/* Stand-in for WMRouter's ServiceLoader (library not served): implementation classes registered per
   interface and key; instances come from SingletonPool (singleton) or the default factory. */
package com.sankuai.waimai.router.service;

import com.sankuai.waimai.router.components.RouterComponents;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.util.SingletonPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceLoader {
    private static final Map<Class, Map<String, Class>> IMPLS = new HashMap<>();
    private static final Set<Class> SINGLETONS = new HashSet<>();

    public static void put(Class interfaceClass, String key, Class implementClass, boolean singleton) {
        Map<String, Class> impls = IMPLS.get(interfaceClass);
        if (impls == null) {
            impls = new LinkedHashMap<>();
            IMPLS.put(interfaceClass, impls);
        }
        impls.put(key, implementClass);
        if (singleton) {
            SINGLETONS.add(implementClass);
        }
    }

    public static <I> I get(Class<I> interfaceClass, String key) {
        Map<String, Class> impls = IMPLS.get(interfaceClass);
        Class impl = impls == null ? null : impls.get(key);
        return impl == null ? null : ServiceLoader.<I>create(impl);
    }

    public static <I> List<I> getAll(Class<I> interfaceClass) {
        List<I> all = new ArrayList<>();
        Map<String, Class> impls = IMPLS.get(interfaceClass);
        if (impls != null) {
            for (Class impl : impls.values()) {
                I instance = create(impl);
                if (instance != null) {
                    all.add(instance);
                }
            }
        }
        return all;
    }

    @SuppressWarnings("unchecked")
    private static <I> I create(Class impl) {
        try {
            return SINGLETONS.contains(impl) ? (I) SingletonPool.getInstance(impl, null)
                    : (I) RouterComponents.getDefaultFactory().create(impl);
        } catch (Exception e) {
            Debugger.fatal(e);
            return null;
        }
    }
}
