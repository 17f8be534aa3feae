/*
 * Hosts the five bottom tabs and the quick-open-door prompt. Tabs are parallel arrays of views and
 * lazily created fragments indexed by position: selectTab hides the current fragment and adds or
 * shows the chosen one, and currentTab is saved across recreation. checkQuickOpenLock runs a timed
 * Bluetooth LE scan that matches device names against the cached usable locks; scanCallback and
 * scanTimer are the shared state that stopQuickOpenScan tears down. Tab badges are recomputed from
 * the flags and AppConfig, and EventBus events refresh them between registration in onCreate and
 * unregistration in onDestroy.
 */
package com.lanlaria.android.lanlaria.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.ABindMain;
import com.lanlaria.android.lanlaria.fragment.FriendCircleFragment;
import com.lanlaria.android.lanlaria.fragment.ImFragment;
import com.lanlaria.android.lanlaria.fragment.IndexFragment;
import com.lanlaria.android.lanlaria.fragment.MineFragment;
import com.lanlaria.android.lanlaria.fragment.WelfareFragment;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.util.UsableLockCache;
import com.lanlaria.android.lanlaria.widget.QuickOpenLockView;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.utils.MmkvUtils;
import com.lanlaria.utils.SchedulerTransformer;
import com.lanlaria.utils.ToastUtils;
import com.sankuai.waimai.router.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 首页：底部五个tab（首页、福利、圈子、消息、我的），以及回到前台时的极速开门提示
 */
public class HomeActivity extends BaseActivity {

    /** tab的fragment的tag（类名），顺序与底部tab一致 */
    private static final String[] TAB_FRAGMENTS = {
            "com.lanlaria.android.lanlaria.fragment.IndexFragment",
            "com.lanlaria.android.lanlaria.fragment.WelfareFragment",
            "com.lanlaria.android.lanlaria.fragment.FriendCircleFragment",
            "com.lanlaria.android.lanlaria.fragment.ImFragment",
            "com.lanlaria.android.lanlaria.fragment.MineFragment"};
    /**
     * TAB_IDS, TAB_NAMES and TAB_FRAGMENTS must keep the same length and order, because index i in
     * each describes the same tab. The chain in selectTab that creates fragments relies on that
     * order too.
     */
    private static final int[] TAB_IDS = {R.id.tab_index, R.id.tab_welfare, R.id.tab_circle, R.id.tab_im, R.id.tab_mine};
    private static final int[] TAB_NAMES = {R.string.home_tab_index, R.string.home_tab_welfare, R.string.home_tab_circle,
            R.string.home_tab_im, R.string.home_tab_mine};
    /**
     * These are indices into the tab arrays and are used to pick which tab gets a badge.
     */
    public static final int TAB_WELFARE = 1;
    public static final int TAB_IM = 3;
    public static final int TAB_MINE = 4;
    /** 极速开门检索附近的门的时长 */
    private static final long QUICK_OPEN_SCAN_SECONDS = 3;

    /** 回到前台时置为true（AppStateTracker），提示一次后复位 */
    public boolean allowQuickOpenPrompt = true;
    /** 首页tab在onResume时打开扫一扫 */
    public boolean openScanRequested;
    /** 福利tab的提示，首页刷新时设置，签到后置为false */
    public boolean welfareTipShown = true;
    /** 福利tab的签到提示，签到成功后置为false */
    public boolean showTip = true;

    private ABindMain binding;
    private final View[] tabs = new View[TAB_IDS.length];
    private final Fragment[] fragments = new Fragment[TAB_FRAGMENTS.length];
    /**
     * The value -1 means no tab is selected yet, so the first selectTab call always runs and has
     * nothing to hide.
     */
    private int currentTab = -1;
    private QuickOpenLockView quickOpenLockView;
    /**
     * scanTimer and scanCallback are non-null only while a quick-open scan is running, and
     * stopQuickOpenScan clears both.
     */
    private Disposable scanTimer;
    private ScanCallback scanCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ABindMain.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The tab host is added into the bound root with attachToRoot true, which requires the
        // root to be a ViewGroup. Its views are then found with findViewById.
        getLayoutInflater().inflate(R.layout.home_tab_host, (ViewGroup) binding.getRoot(), true);
        quickOpenLockView = findViewById(R.id.quick_open_lock_view);
        quickOpenLockView.setClickListener(new HomeClickListener(this));
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int index = i;
            tabs[i] = findViewById(TAB_IDS[i]);
            ((TextView) tabs[i].findViewById(R.id.tv_tab)).setText(TAB_NAMES[i]);
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // 重建时由FragmentManager恢复已添加的fragment
        if (savedInstanceState != null) {
            for (int i = 0; i < fragments.length; i++) {
                // Without this lookup the slots would stay null, and selectTab would add a second
                // copy of a fragment that is already there under the same tag.
                fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_FRAGMENTS[i]);
            }
        }
        // Falls back to tab 0 when no index was saved.
        selectTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab", 0));
        updateWelfareTip();
        updateImBadge();
        // Registration comes after the tab views exist, because onEvent writes to their badges.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", currentTab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateWelfareTip();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and stopping the scan keep the event bus and the BLE scanner from calling
        // into the destroyed activity.
        EventBus.getDefault().unregister(this);
        stopQuickOpenScan();
        quickOpenLockView.hide();
        super.onDestroy();
    }

    /** 首页关闭时不再跳转到首页 */
    @Override
    protected boolean isNavigateHomeOnFinish() {
        return false;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 切换tab：隐藏当前的fragment，显示（首次则创建）选中的fragment
     */
    public void selectTab(int index) {
        // Selecting the tab that is already current does nothing: there is no transaction and no
        // badge refresh.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first call currentTab is -1, so nothing is hidden.
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            // Indices 0 to 3 each pick their own fragment and 4 falls through to MineFragment. An
            // index outside 0 to 4 has already thrown at the array access above.
            fragments[index] = index == 0 ? new IndexFragment() : index == 1 ? new WelfareFragment()
                    : index == 2 ? new FriendCircleFragment() : index == 3 ? new ImFragment() : new MineFragment();
            // The fragment is tagged with its class name so the lookup in onCreate can find it
            // after recreation.
            transaction.add(R.id.home_container, fragments[index], TAB_FRAGMENTS[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // The commit runs at once and is allowed even after the state was saved. A switch made
        // after onSaveInstanceState is therefore not rejected, but it may be lost on restore.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        currentTab = index;
        updateWelfareTip();
    }

    /**
     * 首页刷新时复位：停止正在进行的极速开门检索，之后由 checkQuickOpenLock 重新判断
     */
    public void setBluetoothEnabled(boolean enabled) {
        // This only acts when enabled is false and the timer is still running; passing true does
        // nothing.
        if (!enabled && scanTimer != null && !scanTimer.isDisposed()) {
            stopQuickOpenScan();
            quickOpenLockView.hide();
        }
    }

    /**
     * 极速开门：用户开启了极速开门且允许提示时，检索附近可开的门；找到则去开门页，找不到则提示未检索到门
     *
     * @param force true 时不论本次是否已提示过都检索
     */
    public void checkQuickOpenLock(boolean force) {
        // Nothing happens unless a user is loaded and that user's quick-open setting is 1.
        if (AppConfig.currentUser == null || AppConfig.currentUser.is_quick_open_lock != 1) {
            return;
        }
        // allowQuickOpenPrompt is a one-shot gate. The first check that gets past it sets it to
        // false, so later calls without force are skipped until something sets it back to true.
        if (!force && !allowQuickOpenPrompt) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returning here, when there is no adapter, Bluetooth is off or no locks are cached, does
        // not use up the one-shot prompt, because the gate is cleared only after this check.
        if (adapter == null || !adapter.isEnabled() || UsableLockCache.usableLocks.isEmpty()) {
            return;
        }
        allowQuickOpenPrompt = false;
        // Any earlier scan and timer are stopped first, so at most one callback and one timer
        // exist at a time.
        stopQuickOpenScan();
        quickOpenLockView.showScanning();
        final BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                String name = result.getDevice().getName();
                for (UserAuthLocksEntity lock : UsableLockCache.usableLocks) {
                    // A device matches when its advertised name equals a lock's pid, and devices
                    // without a name never match. The first match stops the scan and the timer,
                    // then opens the door-choosing route.
                    if (lock != null && !TextUtils.isEmpty(name) && TextUtils.equals(name, lock.getLock_pid())) {
                        stopQuickOpenScan();
                        quickOpenLockView.hide();
                        Router.startUri(HomeActivity.this, "/openDoorChooseOpenDoor");
                        return;
                    }
                }
            }
        };
        // When no scanner is available, no scan starts, but the timer below still runs and shows
        // the failed state.
        if (scanner != null) {
            scanner.startScan(scanCallback);
        }
        // If nothing matches within QUICK_OPEN_SCAN_SECONDS (3 s), the scan is stopped and the
        // view shows the not-found state. A match before then disposes this timer, so the two
        // outcomes do not both happen.
        scanTimer = Observable.timer(QUICK_OPEN_SCAN_SECONDS, TimeUnit.SECONDS)
                .compose(new SchedulerTransformer<>())
                .subscribe(l -> {
                    stopQuickOpenScan();
                    quickOpenLockView.showScanFailed();
                });
    }

    private void stopQuickOpenScan() {
        // Each part is skipped when it is already null, so calling this with no scan running does
        // nothing.
        if (scanTimer != null) {
            scanTimer.dispose();
            scanTimer = null;
        }
        if (scanCallback != null) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // The scanner is looked up again and may be null when Bluetooth is off; in that case
            // stopScan is skipped, but scanCallback is still cleared.
            if (adapter != null && adapter.getBluetoothLeScanner() != null) {
                adapter.getBluetoothLeScanner().stopScan(scanCallback);
            }
            scanCallback = null;
        }
    }

    /**
     * 关闭极速开门提示（HomeClickListener）
     */
    void onQuickLockDismissed(View view) {
        stopQuickOpenScan();
        quickOpenLockView.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getType()) {
            case HomeEvent://检查更新
                MmkvUtils.checkDailyPatchQuery();
                ToastUtils.showTextToast(this, getString(R.string.home_latest_version));
                break;
            case unreadApplyNumHomeAct://待处理的入团申请
                // The message text goes straight to the badge, which showBadge hides when the text
                // is empty or "0".
                showBadge(TAB_MINE, event.getMsg());
                break;
            case unreadNotifications://未读通知
            // Both of these cases recompute the badge from AppConfig.unreadNotificationCount
            // instead of reading the event.
            case IMLoginSuccess:
                updateImBadge();
                break;
            default:
                break;
        }
    }

    private void updateImBadge() {
        // A count of zero or below passes null, which hides the badge.
        showBadge(TAB_IM, AppConfig.unreadNotificationCount > 0 ? String.valueOf(AppConfig.unreadNotificationCount) : null);
    }

    private void updateWelfareTip() {
        // The sign badge shows only when both flags are true and a user is loaded. If either flag
        // turns false, the next refresh hides it.
        showBadge(TAB_WELFARE, showTip && welfareTipShown && AppConfig.currentUser != null ? "签" : null);
    }

    private void showBadge(int tab, String text) {
        TextView badge = tabs[tab].findViewById(R.id.tv_badge);
        // Null, empty and the text "0" all count as nothing to show, and the text is cleared
        // whenever the badge is hidden.
        boolean show = !TextUtils.isEmpty(text) && !"0".equals(text);
        badge.setVisibility(show ? View.VISIBLE : View.GONE);
        badge.setText(show ? text : "");
    }
}
