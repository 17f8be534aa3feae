/* Stand-in for WMRouter's RegexAnnotationHandler (library not served): handlers for whole-URI regex
   patterns by priority, loaded on first use from every IRegexAnnotationInit put in ServiceLoader. */
package com.sankuai.waimai.router.regex;

import com.sankuai.waimai.router.core.ChainedHandler;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.service.ServiceLoader;
import com.sankuai.waimai.router.util.LazyInitializer;

import java.util.regex.Pattern;

public class RegexAnnotationHandler extends ChainedHandler {
    private final LazyInitializer loader = new LazyInitializer("RegexAnnotationHandler") {
        @Override
        protected void onInit() {
            for (IRegexAnnotationInit table : ServiceLoader.getAll(IRegexAnnotationInit.class)) {
                table.init(RegexAnnotationHandler.this);
            }
        }
    };

    /**
     * The exported flag is ignored in this stub, unlike WMRouter, where a route that is not
     * exported refuses requests that do not come from inside the app.
     */
    public void register(String regex, final UriHandler handler, boolean exported, int priority) {
        final Pattern pattern = Pattern.compile(regex);
        addChildHandler(new UriHandler() {
            @Override
            protected boolean shouldHandle(UriRequest request) {
                return pattern.matcher(request.getUri().toString()).matches();
            }

            @Override
            protected void handleInternal(UriRequest request, UriCallback callback) {
                handler.handle(request, callback);
            }
        }, priority);
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        loader.init();
        return super.shouldHandle(request);
    }
}
