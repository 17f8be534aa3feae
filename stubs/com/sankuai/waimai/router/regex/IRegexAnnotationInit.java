/* Stand-in for WMRouter's IRegexAnnotationInit (library not served): a generated regex route table. */
package com.sankuai.waimai.router.regex;

public interface IRegexAnnotationInit {
    void init(RegexAnnotationHandler handler);
}
