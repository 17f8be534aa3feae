package com.lanlaria.circle.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.textChanges
import com.lanlaria.base.utils.ViewUtils
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.CircleFindServiceBinding
import com.lanlaria.circle.viewmodel.PublishFindServiceViewModel
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.eventbus.EventMessage.EventType
import com.lanlaria.keyboard.KeyboardHeightHelper
import com.lanlaria.utils.DateUtils
import com.lanlaria.utils.KeyboardUtils
import com.lanlaria.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 *  发布找服务动态
 */

class PublishFindServiceActivity : BasePublishActivity<PublishFindServiceViewModel, CircleFindServiceBinding>() {
    private var tag = ""

    private var year: Int = 2019

    private var month: Int = 12

    private var day: Int = 14

    override fun getViewModelClass(): Class<PublishFindServiceViewModel> {
        return PublishFindServiceViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.circle_find_service_publish_activity
    }

    override fun getPicRecyclerView(): RecyclerView {
        return binding.rvPicList
    }

    override fun initLayout() {
        val intent = intent
        // A missing tag becomes an empty string, which is both shown in tvType and sent with the
        // post.
        tag = intent.getStringExtra("tag") ?: ""
        binding.titleBar.title = "找服务"
        binding.titleBar.titleMode = 2
        binding.titleBar.setRightButton("发表", View.OnClickListener { v ->
            val content = if (TextUtils.isEmpty(binding.etDynamic.text.toString())) null else binding.etDynamic.text.toString()
            // Text is required here, while pictures are optional, unlike the plain post screen.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("动态内容不能为空")
                return@OnClickListener
            }


            // If the field still shows its placeholder, no date is sent. month holds the 0-based
            // value DatePicker reports, hence the +1: year 2024, month 0, day 5 gives "2024-1-5",
            // with no zero padding.
            val date = if (TextUtils.equals("期望完成的日期", binding.etTime.text.toString())) null else "$year-${month + 1}-$day"
            showLoadingDialog()
            viewModel.publishFindPostWithImages(
                    content, tag, date, images.subList(0, images.size - 1)
            )
        })
        binding.titleBar.setRightTextColor(R.color.theme_green)
        binding.tvType.text = tag

        // The fields start at today's date so the picker first opens on today. This runs after the
        // click listener is set, but before any click can read the fields.
        val date = Date()
        year = DateUtils.getYear(date)
        month = DateUtils.getMonth(date)
        day = DateUtils.getDay(date)

    }

    /**
     *  监听
     */

    override fun initListeners() {
        openCamera()
        // 选择图片
        com.safframework.a.a_2.a(binding.ivPicture) {
            showImageSourceDialog()
        }

        com.safframework.a.a_2.a(binding.etTime) {
            showDatePicker()
        }

        // 最多200字
        binding.etDynamic.textChanges().skip(1).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it.length > 200) {
                ToastUtils.showToast("最多200个字")
                // 将多余的字符截取
                binding.etDynamic.setText(it.subSequence(0, 200))
                binding.etDynamic.setSelection(binding.etDynamic.text.toString().length)
            } else {
                binding.tvSize.text = String.format("%s/200字", it.length)
            }
        }

        // 监听软键盘
        KeyboardHeightHelper.register(this, object : KeyboardHeightHelper.KeyboardHeightListener {
            override fun onKeyboardShow(height: Int) {
                ViewUtils.showView(binding.llBottom)
                binding.llBottom.requestLayout()
            }

            override fun onKeyboardHide(height: Int) {
                ViewUtils.hideView(binding.llBottom)
                binding.llBottom.requestLayout()
            }
        })

        // 弹出键盘
        setDisposable(Observable.timer(100, TimeUnit.MILLISECONDS).take(1).observeOn(AndroidSchedulers.mainThread()).subscribe {
            KeyboardUtils.showKeyboard(binding.etDynamic)
        })
    }

    private fun openCamera() {
        viewModel.resultLiveData.observe(this, Observer {
            if (it != null) {
                dismissLoadingDialog()
                if (it.isSuccess(this)) {
                    // Besides the two events the plain post screen posts, this also posts
                    // FindServiceTag.
                    EventBus.getDefault().post(EventMessage(EventType.UpdatePublishDynamic))
                    EventBus.getDefault().post(EventMessage(EventType.StickDynamic))
                    EventBus.getDefault().post(EventMessage(EventType.FindServiceTag))
                    finish()
                } else {
                    ToastUtils.showToast(it.message)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    private fun showDatePicker() {
        com.timmy.tdialog.a_2.a_3(supportFragmentManager)
                .a(R.layout.circle_sheet_select_time_dialog)
                .a(this, 1.0f)
                .b(80)
                .c(R.style.animate_dialog)
                .a(com.timmy.tdialog.b.a_2 { viewHolder ->
                    val datePicker = viewHolder.a.findViewById<DatePicker>(R.id.datePicker)

                    val calendar: Calendar = Calendar.getInstance()
                    val date = Date()
                    calendar.set(Calendar.YEAR, DateUtils.getYear(date));
                    calendar.set(Calendar.MONTH, DateUtils.getMonth(date));
                    calendar.set(Calendar.DAY_OF_MONTH, DateUtils.getDay(date));
                    // minDate is today, so past days cannot be chosen. The time of day comes from
                    // the current moment, which still lets today itself be picked.
                    datePicker.minDate = calendar.timeInMillis

                    val listener = object : DatePicker.OnDateChangedListener {
                        override fun onDateChanged(datePicker: DatePicker, selectedYear: Int, monthOfYear: Int, dayOfMonth: Int) {
                            com.elvishew.xlog.e.b(">>>>>>>monthOfYear=$monthOfYear")
                            year = selectedYear
                            month = monthOfYear
                            day = dayOfMonth
                        }
                    }
                    // The picker opens on the last values held in year, month and day. The
                    // listener rewrites those fields on every wheel change, while etTime is
                    // updated only when OK is pressed.
                    datePicker.init(year, month, day, listener);
                })
                .a(intArrayOf(R.id.btnOK))
                .a(com.timmy.tdialog.b.b { _, _, dialog ->
                    binding.etTime.text = "$year-${month + 1}-$day"
                    dialog.dismiss()
                })
                .a()
                .k()
    }
}
