/* Stand-in for WMRouter's RouterComponents (library not served): the default factory, which calls
   the no-argument constructor. */
package com.sankuai.waimai.router.components;

import com.sankuai.waimai.router.service.IFactory;

public class RouterComponents {
    private static final IFactory DEFAULT_FACTORY = new IFactory() {
        @Override
        public <T> T create(Class<T> clazz) throws Exception {
            return clazz.getDeclaredConstructor().newInstance();
        }
    };

    public static IFactory getDefaultFactory() {
        return DEFAULT_FACTORY;
    }
}
