/* Stand-in for WMRouter's IUriAnnotationInit (library not served): a generated path route table. */
package com.sankuai.waimai.router.common;

public interface IUriAnnotationInit {
    void init(UriAnnotationHandler handler);
}
