/* Stand-in for WMRouter's UriResult (library not served): result codes of a request. */
package com.sankuai.waimai.router.core;

/**
 * This stub has only three codes; WMRouter also defines 301, 400 and 403.
 */
public interface UriResult {
    int CODE_SUCCESS = 200;
    int CODE_NOT_FOUND = 404;
    int CODE_ERROR = 500;
}
