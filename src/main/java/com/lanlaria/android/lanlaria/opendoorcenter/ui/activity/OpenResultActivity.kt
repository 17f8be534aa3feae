/*
 * Shows the result of a door-opening attempt and lets the user try again by picking a lock from a
 * list. Launcher.start packs the lock list, a message and a success flag into the intent, and
 * initContent unpacks them, draws the success or failure state and binds the list to a
 * LockListAdapter. Tapping a row registers this activity as the OpenDoorListener and passes the
 * lock to the inherited openDoor. The callbacks that follow show an opening dialog, then dismiss
 * it, redraw the result state and toast a message. animationDrawable and disposable are shared
 * between showOpenState and onDestroy.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.support.v7.widget.LinearLayoutManager
import com.lanlaria.android.lanlaria.opendoorcenter.OpenDoorDialogHelper
import com.lanlaria.android.lanlaria.opendoorcenter.R
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.OpendoorOpenResultActivityBinding
import com.lanlaria.android.lanlaria.opendoorcenter.listener.OpenDoorListener
import com.lanlaria.android.lanlaria.opendoorcenter.ui.adapter.LockListAdapter
import com.lanlaria.android.lanlaria.opendoorcenter.ui.base.BaseOpenDoorMvvmActivity
import com.lanlaria.android.lanlaria.opendoorcenter.viewmodel.OpenDoorViewModel
import com.lanlaria.base.entity.opendoor.ScanListEntity
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity
import com.lanlaria.base.extensions.show
import com.lanlaria.base.widget.RemindView
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.timmy.tdialog.TDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class OpenResultActivity : BaseOpenDoorMvvmActivity<OpenDoorViewModel, OpendoorOpenResultActivityBinding>(),
    OpenDoorListener {
    /**
     * Set by showOpenState to the drawable of whichever icon is visible; onDestroy reads it, so
     * showOpenState must have run before the activity is destroyed.
     */
    private lateinit var animationDrawable: AnimationDrawable
    /**
     * Created in onOpenStart; dismissAndToast dismisses and toasts only when this is non-null.
     */
    private var tDialog: TDialog? = null
    /**
     * Holds only the most recent animation timer, because each showOpenState call replaces it.
     */
    private var disposable: Disposable? = null

    /**
     * Stays an empty list until initContent copies the list from the intent. The adapter and the
     * item-click lookup both read this same list, so row positions match indexes.
     */
    private var scanList: List<UserAuthLocksEntity> = ArrayList()

    fun getLocks(): List<UserAuthLocksEntity> {
        return scanList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation here pairs with the exit animation set in finish.
        overridePendingTransition(R.anim.dialog_enter, 0)
        super.onCreate(savedInstanceState)
        setSwipeBackEnable(false)
    }


    companion object Launcher {
        /**
         * These extra keys must match the ones read in initContent: key_list carries a
         * Serializable ScanListEntity, key_success a Boolean and key_msg the text shown under the
         * result.
         */
        fun start(
            context: Context,
            scanListEntity: ScanListEntity,
            msg: String,
            success: Boolean
        ) {
            val intent = Intent(
                context,
                OpenResultActivity::class.java
            )
            intent.putExtra("key_list", scanListEntity)
            intent.putExtra("key_success", success)
            intent.putExtra("key_msg", msg)
            context.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<OpenDoorViewModel> {
        return OpenDoorViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.opendoor_open_result_activity
    }

    override fun getRemindView(): RemindView {
        return binding.viewRemind
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.xRefreshView
    }

    override fun initContent() {
        // If the extra is missing or its scanList is null, scanList keeps its empty default and
        // the list shows no rows.
        intent.getSerializableExtra("key_list")?.let { list ->
            (list as ScanListEntity).scanList?.let {
                scanList = it
            }
        }

        intent.getStringExtra("key_msg")?.let {
            binding.tvManager.text = it
        }
        // When the extra is absent, success defaults to false, so the failure state is drawn.
        showOpenState(intent.getBooleanExtra("key_success", false))
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        val adapter = LockListAdapter(scanList)
        binding.rvLockList.layoutManager = manager
        binding.rvLockList.adapter = adapter
        // position indexes into getLocks(), which is the same list the adapter was built from.
        adapter.setOnItemClickListener { _, _, position ->
            openLock(
                getLocks()[position]
            )
        }
        binding.ivClose.click {
            finish()
        }

        initOpenDoor()
    }


    /**
     * Switches which icon is visible and points animationDrawable at that icon's drawable, so the
     * later stop and start calls act on the visible icon.
     */
    private fun showOpenState(isSuccess: Boolean) {
        if (isSuccess) {
            binding.tvResult.text = "开门成功"
            animationDrawable = binding.ivIconS.drawable as AnimationDrawable
            binding.ivIconF.visibility = View.INVISIBLE
            binding.ivIconS.show()
        } else {
            binding.tvResult.text = "开门失败"
            binding.ivIconS.visibility = View.INVISIBLE
            binding.ivIconF.show()
            animationDrawable = binding.ivIconF.drawable as AnimationDrawable
        }
        // Restart the result animation shortly after the state is shown
        disposable = Observable.timer(200, TimeUnit.MILLISECONDS)
            .repeat(1)
            .compose(RxSchedulers.ioToMain())
            .subscribe {
                // stop() comes before start() because start() leaves an animation that is already
                // running alone. ioToMain delivers the tick on the main thread.
                animationDrawable.stop()
                animationDrawable.start()
            }
    }

    private fun openLock(authLocksEntity: UserAuthLocksEntity) {
        // The listener and its label string are set again on every tap, before openDoor starts the
        // attempt.
        setOpenDoorListener(this, "(选门开门)")
        openDoor(authLocksEntity)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.dialog_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending timer is disposed so that its callback cannot restart the animation after
        // the activity is destroyed.
        disposable?.dispose()
        if (animationDrawable.isRunning) {
            animationDrawable.stop()
        }
    }

    override fun isAutoScan(): Boolean {
        return false
    }

    override fun onScanFinish() {
    }

    /**
     * The result state is redrawn even when no dialog exists. Dismissal and the toast happen only
     * if onOpenStart created a dialog, and an empty notice skips the toast.
     */
    private fun dismissAndToast(notice: String, success: Boolean) {
        showOpenState(success)
        tDialog?.let {
            // dismissAllowingStateLoss lets the dialog close even after the activity's state has
            // been saved.
            it.dismissAllowingStateLoss()
            if (!TextUtils.isEmpty(notice))
                ToastUtils.show(notice, this, success, 1)
        }
    }

    override fun onOpenStart(userAuthLocksEntity: UserAuthLocksEntity) {
        this.tDialog =
            OpenDoorDialogHelper().showOpeningDialog(this, userAuthLocksEntity)
    }

    /**
     * On success the server message apiMsg is toasted. onOpenError instead toasts retMsg and
     * ignores apiMsg and the lock id.
     */
    override fun onOpenSuccess(mLockId: String, apiMsg: String) {
        dismissAndToast(apiMsg, true)
    }

    override fun onOpenComplete() {
        dismissAndToast("开门完成", true)
    }

    override fun onOpenFail() {
        dismissAndToast("开门失败", false)
    }

    override fun onOpenError(retMsg: String, mLockId: String, apiMsg: String) {
        dismissAndToast(retMsg, false)
    }

    override fun onLockFound(
        disposable: Disposable,
        authLocksEntity: UserAuthLocksEntity,
        scanList: List<UserAuthLocksEntity>
    ) {
    }

    override fun onScanResult(scanList: List<UserAuthLocksEntity>) {
    }

}
