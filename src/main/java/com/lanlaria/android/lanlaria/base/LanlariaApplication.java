/*
 * Runs process-wide setup in a fixed order. attachBaseContext creates the ApplicationDelegate and
 * forwards to it. onCreate fills the static context and Glide options and copies the build type
 * and screen metrics into AppConfig. It then starts logging, MMKV, the HTTP client, the saved
 * login, the router, location, IM, the init service and the app-state tracker, and forwards to the
 * delegate last. initRouter registers every generated route table and three app services with
 * WMRouter's ServiceLoader by hand before starting the router.
 */
package com.lanlaria.android.lanlaria.base;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.lanlaria.android.lanlaria.utils.AppStateTracker;
import com.lanlaria.android.lanlaria.BuildConfig;
import com.lanlaria.base.ApplicationDelegate;
import com.lanlaria.common.AppConfig;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.router.ScanServiceImpl;
import com.lanlaria.android.lanlaria.router.ShareActivityServiceImpl;
import com.lanlaria.android.lanlaria.router.SetJumpServiceImpl;
import com.lanlaria.router.service.IScanService;
import com.lanlaria.router.service.ISetJumpService;
import com.lanlaria.router.service.IShareActivityService;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.imcenter.NimManager;
import com.lanlaria.lbscenter.LocationHelper;
import com.lanlaria.utils.AppInfoUtils;
import com.lanlaria.utils.LoginSession;
import com.lanlaria.utils.MmkvUtils;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriRouter_RouterRegex_4a77dc56b6aeca31a03da7f12b530734;
import com.sankuai.waimai.router.generated.UriRouter_RouterUri_264126972ddbca27b3ebe58782729d0b;
import com.sankuai.waimai.router.generated.UriRouter_RouterUri_2fb4d84096adab3f75a9b7b44fc3aa5c;
import com.sankuai.waimai.router.generated.UriRouter_RouterUri_36f7fa211eb0581666d2f73a5d033383;
import com.sankuai.waimai.router.generated.UriRouter_RouterUri_5cd33639f4441c8fbed9d68ea92079fe;
import com.sankuai.waimai.router.generated.UriRouter_RouterUri_5e9ff1d062a1457fef693aa4e3db01ab;
import com.sankuai.waimai.router.generated.UriRouter_RouterUri_786c1317a9a8bd8a3ef67b9237df71f6;
import com.sankuai.waimai.router.generated.UriRouter_RouterUri_b8d70bc7fd7bf333d92aba88bd97eb4b;
import com.sankuai.waimai.router.generated.UriRouter_RouterUri_b8fe18f1cd10b710dcfb0c9bc2423352;
import com.sankuai.waimai.router.generated.UriRouter_RouterUri_cf5e7cc84eb4d3997247f07b5a333d0a;
import com.sankuai.waimai.router.generated.UriRouter_RouterUri_d720bb5e86a2c377d8d227ea91b31b25;
import com.sankuai.waimai.router.generated.UriRouter_RouterUri_1c42bc6feb0fb5c6b9ec11e7f943d1a9;
import com.sankuai.waimai.router.generated.UriRouter_RouterUri_e18a78d9c4667b30c7d93f10a8c3a5fe;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.service.ServiceLoader;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 应用入口：全局 Context、图片加载配置、网络、登录状态与路由的初始化
 */
public class LanlariaApplication extends Application {
    /**
     * Set at the start of onCreate, so it is still null for any code that runs before that.
     */
    public static Context appContext;
    public static IWXAPI wxApi;
    /**
     * Shared Glide options that show the placeholder color while an image loads and when it fails.
     */
    public static RequestOptions imageOptions;
    /**
     * GIFs keep their original data in the disk cache.
     */
    public static RequestOptions gifOptions;
    private ApplicationDelegate delegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The delegate is created before onCreate so it receives attachBaseContext first. onCreate
        // and onTerminate later forward to this same instance.
        delegate = new ApplicationDelegate(base);
        delegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        imageOptions = new RequestOptions().placeholder(R.color.image_placeholder).error(R.color.image_placeholder);
        gifOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);

        AppConfig.buildEnv = BuildConfig.TYPE;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.screenHeight = metrics.heightPixels;
        AppConfig.statusBarHeight = AppInfoUtils.getStatusBarHeight(this);

        // Logs everything in debug builds and nothing in other builds.
        XLog.init(BuildConfig.DEBUG ? LogLevel.ALL : LogLevel.NONE);
        MmkvUtils.initMmkv(this);
        HttpClient2.getInstance().init(this);
        LoginSession.restoreLoginState();
        // The router is set up here, before any screen can run and look up a service such as
        // ISetJumpService.
        initRouter();
        LocationHelper.INSTANCE.init();
        NimManager.getInstance().init(this, HomeActivity.class, R.drawable.im_notification_small);
        InitIntentService.start(this);
        new AppStateTracker(this);
        // The delegate's onCreate runs last, after all of the app's own setup.
        delegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate(this);
    }

    /**
     * Registers the generated route tables, as WMRouter's build plugin would, then starts the router.
     */
    private void initRouter() {
        // The two older tables go first: a path that a current table registers again is the current one.
        Class[] tables = {UriRouter_RouterUri_5cd33639f4441c8fbed9d68ea92079fe.class,
                UriRouter_RouterUri_264126972ddbca27b3ebe58782729d0b.class,
                UriRouter_RouterUri_cf5e7cc84eb4d3997247f07b5a333d0a.class,
                UriRouter_RouterUri_2fb4d84096adab3f75a9b7b44fc3aa5c.class,
                UriRouter_RouterUri_36f7fa211eb0581666d2f73a5d033383.class,
                UriRouter_RouterUri_5e9ff1d062a1457fef693aa4e3db01ab.class,
                UriRouter_RouterUri_786c1317a9a8bd8a3ef67b9237df71f6.class,
                UriRouter_RouterUri_b8d70bc7fd7bf333d92aba88bd97eb4b.class,
                UriRouter_RouterUri_b8fe18f1cd10b710dcfb0c9bc2423352.class,
                UriRouter_RouterUri_d720bb5e86a2c377d8d227ea91b31b25.class,
                UriRouter_RouterUri_1c42bc6feb0fb5c6b9ec11e7f943d1a9.class,
                UriRouter_RouterUri_e18a78d9c4667b30c7d93f10a8c3a5fe.class};
        for (Class table : tables) {
            // Each table is keyed by its class name, so no two tables overwrite each other, and
            // the false flag keeps them out of the singleton cache.
            ServiceLoader.put(IUriAnnotationInit.class, table.getName(), table, false);
        }
        // There is a single regex table, stored under the key "regex".
        ServiceLoader.put(IRegexAnnotationInit.class, "regex", UriRouter_RouterRegex_4a77dc56b6aeca31a03da7f12b530734.class, false);
        // The services are registered as singletons, so each key resolves to one shared instance.
        // The keys must match the ones used at lookup, such as "ISetJumpService" in
        // HomeModuleAdapter.
        ServiceLoader.put(IShareActivityService.class, "IShareActivityService", ShareActivityServiceImpl.class, true);
        ServiceLoader.put(IScanService.class, "IScanService", ScanServiceImpl.class, true);
        ServiceLoader.put(ISetJumpService.class, "ISetJumpService", SetJumpServiceImpl.class, true);
        // The router starts only after every table and service has been put into ServiceLoader.
        Router.init(new DefaultRootUriHandler(this));
    }
}
