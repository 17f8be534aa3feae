/*
 * Shows a pay tip dialog that back press and outside taps cannot close. TipBinder fills its text
 * and saves the checkbox state to MMKV. TipClickListener hands the pressed button to the
 * ConfirmCallback and then dismisses.
 */
package com.lanlaria.ordercenter.helper

import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.lanlaria.common.AppConfig
import com.lanlaria.ordercenter.R
import com.lanlaria.utils.ConfirmCallback
import com.lanlaria.utils.MmkvUtils
import com.timmy.tdialog.TDialog
import com.timmy.tdialog.base.BindViewHolder
import com.timmy.tdialog.listener.OnBindViewListener
import com.timmy.tdialog.listener.OnViewClickListener
import io.reactivex.functions.Consumer

class PayTipDialog {

    fun showPayTipDialog(activity: FragmentActivity, clickListener: ConfirmCallback) {
        // The dialog takes 70% of the screen width with a 0.6 backdrop dim; only btnCancel and
        // btnOk are registered for clicks.
        TDialog.Builder(activity.supportFragmentManager)
                .setLayoutRes(R.layout.order_pay_tip_dialog)
                .setCancelableOutside(false)
                .setCancelable(false)
                .setScreenWidthAspect(activity, 0.7f)
                .setDimAmount(0.6f)
                .setOnBindViewListener(TipBinder)
                .addOnClickListener(R.id.btnCancel, R.id.btnOk)
                .setOnViewClickListener(TipClickListener(clickListener))
                .create()
                .show()
    }

    private object TipBinder : OnBindViewListener {
        /**
         * checkedChanges emits the current state on subscribe, so merely opening the dialog writes
         * the layout's initial checked value under KEY_PAY_NO_TIP, and each later toggle
         * overwrites it.
         */
        override fun bindView(viewHolder: BindViewHolder) {
            // The !! throws if the layout lacks these ids.
            val ckAgree = viewHolder.bindView.findViewById<CheckBox>(R.id.ckAgree)!!
            val tvTip1 = viewHolder.bindView.findViewById<TextView>(R.id.tvTip1)!!
            tvTip1.text = AppConfig.lastSearchText

            // 勾选状态变化时保存
            RxCompoundButton.checkedChanges(ckAgree)
                    .subscribe(AgreeSaver)
        }

        private object AgreeSaver : Consumer<Boolean> {
            override fun accept(t: Boolean) {
                saveAgreement(t)
            }
        }

        private fun saveAgreement(aBoolean: Boolean) {
            // Checked stores true and unchecked false; nothing in this dialog reads the key back.
            MmkvUtils.getMmkv().encode(MmkvUtils.KEY_PAY_NO_TIP, aBoolean)
        }

    }

    private class TipClickListener(
            private val clickListener: ConfirmCallback
    ) : OnViewClickListener {

        override fun onViewClick(viewHolder: BindViewHolder, view: View, tDialog: TDialog) {
            // Each branch calls the callback first and then dismisses; any other id falls through
            // with no effect.
            when (view.id) {
                R.id.btnCancel -> {
                    clickListener.onCancel()
                    tDialog.dismiss()
                }
                R.id.btnOk -> {
                    clickListener.onConfirm()
                    tDialog.dismiss()
                }
            }
        }

    }
}
