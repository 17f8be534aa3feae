/*
 * Full-screen screen that shows the station and space name passed in its intent, with one button
 * that routes to "/mxpresso" and closes itself. initContent reads the extras, sets window flags
 * and fills the title and labels. It also registers with the default EventBus, and onDestroy
 * undoes that registration. The three extras are stored in fields because the click handler reads
 * them later.
 */
package com.lanlaria.mxpresso.ui.activity

import android.view.Window
import android.view.WindowManager
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.QRCoffeeActivityBinding
import com.lanlaria.mxpresso.viewmodel.QRCoffeeViewModel
import com.safframework.ext.click
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QRCoffeeActivity : BaseMvvmActivity<QRCoffeeViewModel, QRCoffeeActivityBinding>() {

    override fun getViewModelClass(): Class<QRCoffeeViewModel> {
        return QRCoffeeViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.mxpresso_qr_coffee_activity
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    /**
     * Default to empty strings, and missing extras also become empty, so the labels and routed
     * extras are never null.
     */
    private var spaceName: String = ""
    private var spaceId: String = ""
    private var station: String = ""


    override fun initContent() {
        spaceName = intent.getStringExtra("spaceName") ?: ""
        spaceId = intent.getStringExtra("spaceId") ?: ""
        station = intent.getStringExtra("station") ?: ""

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Extra window flags set via reflection; ignored where the method is unavailable
        try {
            val method = Window::class.java.getMethod("addExtraFlags", Int::class.javaPrimitiveType!!)
            method.invoke(window, 1792)
        } catch (e: Exception) {
        }

        EventBus.getDefault().register(this)

        // Called directly only to hide the loading indicator through the override below.
        this.handleStatus(0)

        binding.titleBar.setTitle("MIXPRESSO")
        var  tvNumber = binding.tvNumber
        tvNumber.text = station
        var  tvSpace = binding.tvSpace
        tvSpace.text = spaceName

        // Only spaceId and station are forwarded, not spaceName. finish() then removes this
        // screen, so going back from the routed page skips it.
        binding.tvOrder.click {
                   DefaultUriRequest(this, "/mxpresso")
                       .putExtra("spaceId", spaceId)
                       .putExtra("station", station)
                       .start()
                  finish()

        }
    }

    override fun handleStatus(flags: Int) {
        super.handleStatus(flags)
        hideLoading()
    }

    override fun onDestroy() {
        // The check avoids unregistering an instance that never registered, for example if
        // onDestroy runs without initContent having run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
    }
}
