/* Stand-in for WMRouter's IFactory (library not served): creates instances of a class. */
package com.sankuai.waimai.router.service;

public interface IFactory {
    <T> T create(Class<T> clazz) throws Exception;
}
