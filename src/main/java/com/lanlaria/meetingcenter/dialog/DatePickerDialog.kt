/*
 * Shows a full-width bottom-sheet TDialog with a DatePicker, starting at the given dateEntity and
 * limited to dates from now to maxDay days ahead. The picker's change listener stores each pick in
 * a local variable. The OK button's listener reads that variable through a lambda, posts the date
 * to the view model's date LiveData, then closes the dialog. If the user never moves the picker,
 * nothing is posted.
 */
package com.lanlaria.meetingcenter.dialog

import android.support.v4.app.FragmentActivity
import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import com.elvishew.xlog.XLog
import com.lanlaria.meetingcenter.R
import com.lanlaria.meetingcenter.entity.DateEntity
import com.lanlaria.meetingcenter.viewmodel.DateViewModel
import com.lanlaria.utils.DateUtils
import com.timmy.tdialog.TDialog
import com.timmy.tdialog.base.BindViewHolder
import com.timmy.tdialog.listener.OnBindViewListener
import com.timmy.tdialog.listener.OnViewClickListener
import java.util.Calendar
import java.util.Date

class DatePickerDialog {

    /**
     * 弹出日期选择框
     */
    fun showDateDialog(activity: FragmentActivity, maxDay: Int, dateViewModel: DateViewModel, dateEntity: DateEntity) {

        // This stays null until the picker's change callback fires, so pressing OK without
        // touching the picker posts nothing.
        var selectedDate:DateEntity? = null

        // addOnClickListener registers btnOK so that setOnViewClickListener's listener receives
        // its clicks.
        TDialog.Builder(activity.supportFragmentManager)
                .setLayoutRes(R.layout.meeting_bottom_sheet_select_time_dialog)
                .setScreenWidthAspect(activity, 1.0F)
                .setGravity(Gravity.BOTTOM)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(object :OnBindViewListener{
                    override fun bindView(holder: BindViewHolder) {
                        val tvName: DatePicker = holder.getView(R.id.datePicker)

                        // Calendar.getInstance() already holds the current time, and only year,
                        // month and day are overwritten, so time of day stays at the present
                        // moment for both limits.
                        val calendar = Calendar.getInstance()
                        val currentTime = Date()
                        calendar[Calendar.YEAR] = DateUtils.getYear(currentTime)
                        calendar[Calendar.MONTH] = DateUtils.getMonth(currentTime)
                        calendar[Calendar.DAY_OF_MONTH] = DateUtils.getDay(currentTime)

                        // 设置当前日期为最小选择日期
                        tvName.minDate = calendar.timeInMillis

                        // DatePicker.init takes a zero-based month, which DateEntity stores as is.
                        tvName.init(dateEntity.year, dateEntity.monthOfYear, dateEntity.dayOfMonth, object : DatePicker.OnDateChangedListener {
                            override fun onDateChanged(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                                XLog.d(">>>>>>>monthOfYear=$monthOfYear")
                                // Each change replaces the stored date, so only the last pick
                                // before OK counts, still with a zero-based month.
                                selectedDate = DateEntity(year,monthOfYear,dayOfMonth)
                            }

                        })

                        // The same calendar is reused here, so the maximum keeps the current time
                        // of day; with maxDay 30 it is the moment thirty days from now.
                        val maxCalendarTime = DateUtils.addDays(currentTime, maxDay)

                        calendar[Calendar.YEAR] = DateUtils.getYear(maxCalendarTime)
                        calendar[Calendar.MONTH] = DateUtils.getMonth(maxCalendarTime)
                        calendar[Calendar.DAY_OF_MONTH] = DateUtils.getDay(maxCalendarTime)

                        // 设置当前日期加上maxDay天为最大选择日期。
                        tvName.maxDate = calendar.timeInMillis
                    }

                })
                .addOnClickListener(R.id.btnOK)
                .setOnViewClickListener(DateConfirmListener({ selectedDate }, dateViewModel))
                .create()
                .show()
    }

    /**
     * It takes a function rather than a DateEntity because selectedDate is still null when the
     * dialog is built, and calling the lambda on click reads the latest pick.
     */
    private class DateConfirmListener(private val selectedDate: () -> DateEntity?, private val dateViewModel: DateViewModel) : OnViewClickListener {

        override fun onViewClick(viewHolder: BindViewHolder, view: View, tDialog: TDialog) {
            val date = selectedDate()
            if (date != null) {
                // 将选择的日期赋值给viewModel
                dateViewModel.date.postValue(date)
            }
            // Dismissal happens whether or not a date was posted.
            tDialog.dismiss()
        }
    }
}
