/*
 * Publishes a post made of required text, a tag from the intent, an optional expected completion
 * date and images through PublishFindServiceViewModel. initLayout reads the tag, wires the publish
 * button and seeds year, month and day from today. initListeners sets up result handling, the
 * image and date pickers, the 200-character limit and the keyboard behaviour. The date dialog
 * reads and writes year, month and day, and the publish button formats the same fields into the
 * date string. A successful result posts three EventBus events and closes the page.
 */
package com.lanlaria.circle.activity

import android.support.v4.content.ContextCompat
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lanlaria.base.extensions.hide
import com.lanlaria.base.extensions.show
import com.safframework.ext.click
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.CircleFindServiceBinding
import com.lanlaria.circle.viewmodel.PublishFindServiceViewModel
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.eventbus.EventMessage.EventType
import com.lanlaria.callback.KeyboardHeightWatcher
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
    /**
     * Tag from the caller, shown in tvType and sent with the post; empty when the extra is
     * missing.
     */
    private var tag = ""

    /**
     * year, month and day hold the chosen date; initLayout replaces these starting values from
     * DateUtils.
     */
    private var year: Int = 2019

    /**
     * Both the publish button and the dialog show or send this value as month + 1, the same
     * convention as DatePicker.month, which counts from 0.
     */
    private var month: Int = 12

    private var day: Int = 14

    override fun getViewModelClass(): Class<PublishFindServiceViewModel> {
        return PublishFindServiceViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.circle_find_service_publish_activity
    }

    override val recyclerView: RecyclerView get() {
        return binding.rvPicList
    }

    override fun initLayout() {
        val intent = intent
        tag = intent.getStringExtra("tag") ?: ""
        binding.titleBar.setTitle("找服务")
        binding.titleBar.setTitleMode(2)
        binding.titleBar.setRightTextAndListener("发表", View.OnClickListener { v ->
            val content = if (TextUtils.isEmpty(binding.etDynamic.text.toString())) null else binding.etDynamic.text.toString()
            // Text is required here; pictures alone do not allow publishing.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("动态内容不能为空")
                return@OnClickListener
            }


            // The date is null while etTime still reads exactly "期望完成的日期", meaning no date was
            // picked. Otherwise the fields are formatted without zero padding; for example, month
            // 0 and day 7 give "year-1-7".
            val date = if (TextUtils.equals("期望完成的日期", binding.etTime.text.toString())) null else "$year-${month + 1}-$day"
            showLoading()
            // As in the plain post, the last entry of images is left out of the upload.
            viewModel.publishFindPostWithImages(
                    content, tag, date, images.subList(0, images.size - 1)
            )
        })
        binding.titleBar.rightText.setTextColor(ContextCompat.getColor(this, R.color.theme_green))
        binding.tvType.text = tag

        // Seeds the fields from the current date, so the picker opens on today until another day
        // is chosen.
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
        binding.ivPicture.click {
            showImageSourceDialog()
        }

        binding.etTime.click {
            showDatePicker()
        }

        // 最多200字
        RxTextView.textChanges(binding.etDynamic).skip(1).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The same 200-character rule applies: a 500 ms debounce, extra text cut off, and the
            // trimmed text emitting again to update the counter.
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
        KeyboardHeightWatcher.attach(this, object : KeyboardHeightWatcher.KeyboardListener {
            override fun onKeyboardShow(height: Int) {
                // The bottom bar follows the soft keyboard, shown while it is up and hidden when
                // it goes down.
                binding.llBottom.show()
                binding.llBottom.requestLayout()
            }

            override fun onKeyboardHide(height: Int) {
                binding.llBottom.hide()
                binding.llBottom.requestLayout()
            }
        })

        // 弹出键盘
        disposable = Observable.timer(100, TimeUnit.MILLISECONDS).take(1).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // One-shot popup 100 ms after setup; the subscription is stored in disposable for
            // onDestroy.
            KeyboardUtils.showSoftInput(binding.etDynamic)
        }
    }

    private fun openCamera() {
        // Null values are ignored. On success it posts three EventBus events, one more than the
        // plain post, then closes; on failure it shows the result's message.
        viewModel.getResultLiveData().observe(this, Observer {
            if (it != null) {
                dismissLoading()
                if (it.isSuccess(this)) {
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
        // Only delegates to the superclass; this page handles no request codes.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending keyboard timer if it has not run.
        disposable?.dispose()
    }

    private fun showDatePicker() {
        com.timmy.tdialog.TDialog.Builder(supportFragmentManager)
                .setLayoutRes(R.layout.circle_sheet_select_time_dialog)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(80)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener(com.timmy.tdialog.listener.OnBindViewListener { viewHolder ->
                    val datePicker = viewHolder.bindView.findViewById<DatePicker>(R.id.datePicker)!!

                    // minDate is built from DateUtils' year, month and day of now, keeping the
                    // current time of day, so earlier days cannot be picked.
                    val calendar: Calendar = Calendar.getInstance()
                    val date = Date()
                    calendar.set(Calendar.YEAR, DateUtils.getYear(date));
                    calendar.set(Calendar.MONTH, DateUtils.getMonth(date));
                    calendar.set(Calendar.DAY_OF_MONTH, DateUtils.getDay(date));
                    datePicker.minDate = calendar.timeInMillis

                    val listener = object : DatePicker.OnDateChangedListener {
                        override fun onDateChanged(datePicker: DatePicker, selectedYear: Int, monthOfYear: Int, dayOfMonth: Int) {
                            // This listener only logs; the date is read from the picker when OK is
                            // pressed.
                            com.elvishew.xlog.XLog.d(">>>>>>>monthOfYear=$monthOfYear")
                        }
                    }
                    // The picker opens on the last values held in year, month and day. Those
                    // fields and etTime are updated only when OK is pressed.
                    datePicker.init(year, month, day, listener);
                })
                .addOnClickListener(*intArrayOf(R.id.btnOK))
                .setOnViewClickListener(com.timmy.tdialog.listener.OnViewClickListener { viewHolder, _, dialog ->
                    val datePicker = viewHolder.bindView.findViewById<DatePicker>(R.id.datePicker)!!
                    // Copies the picker into the shared fields. etTime then shows the same
                    // formatted text, which no longer matches the literal checked on publish, so
                    // the date gets sent.
                    year = datePicker.year
                    month = datePicker.month
                    day = datePicker.dayOfMonth
                    binding.etTime.text = "$year-${month + 1}-$day"
                    dialog.dismiss()
                })
                .create()
                .show()
    }
}
