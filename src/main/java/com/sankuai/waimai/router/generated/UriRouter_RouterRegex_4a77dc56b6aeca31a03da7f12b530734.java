package com.sankuai.waimai.router.generated;

import com.lanlaria.router.SystemBrowserHandler;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;

/**
 * 自动生成的正则路由表
 */
public class UriRouter_RouterRegex_4a77dc56b6aeca31a03da7f12b530734 implements IRegexAnnotationInit {
    @Override
    public void init(RegexAnnotationHandler registry) {
       // One pattern covers both http and https links and sends them to SystemBrowserHandler.
       registry.register("http(s)?://.*", new SystemBrowserHandler(),false,0);
    }
}
