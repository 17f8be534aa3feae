/*
 * Shows meeting minutes as one editable text block per transcript item and plays the meeting
 * recording in step with them. The server detail arrives through DetailObserver, which fills the
 * shared `items` list, builds the blocks and starts downloading the audio. The download is
 * converted to MP3 and handed to an AudioPlayer. PointsLayoutListener then measures the blocks and
 * gives the point view a position and duration for each one. The `playing` flag is shared by the
 * play button, drag callbacks, seek listener and onPause, and updatePosition applies it to the
 * player and the button icon.
 */
package com.lanlaria.meetingcenter.ui.activity

import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.EditText
import android.arch.lifecycle.Observer
import cafe.adriel.androidaudioconverter.AndroidAudioConverter
import cafe.adriel.androidaudioconverter.callback.IConvertCallback
import cafe.adriel.androidaudioconverter.callback.ILoadCallback
import cafe.adriel.androidaudioconverter.model.AudioFormat
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lanlaria.callback.ResultListener
import com.lanlaria.base.utils.ColorUtils
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.meeting.AiItemEntity
import com.lanlaria.base.entity.meeting.MeetingAiDetailEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.player.AudioPlayer
import com.lanlaria.http.PdfDownloader
import com.lanlaria.meetingcenter.R
import com.lanlaria.utils.ToastUtils
import com.lanlaria.meetingcenter.databinding.MinutesBinding
import com.lanlaria.meetingcenter.listener.MinutesPointListener
import com.lanlaria.meetingcenter.utils.TimeUtils
import com.lanlaria.meetingcenter.entity.PointEntity
import com.lanlaria.meetingcenter.viewmodel.MeetingMinutesViewModel
import com.lanlaria.utils.DensityUtils
import com.safframework.ext.click
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class MeetingMinutesActivity : BaseMvvmMultiTypeListActivity<MeetingMinutesViewModel, MinutesBinding>() {

    /**
     * The desired playback state; it is changed first and then applied through updatePosition.
     */
    private var playing = false
    /**
     * Null until the downloaded audio has been converted, so every use goes through a safe call.
     */
    private var player: AudioPlayer? = null
    /**
     * Set by DetailObserver in server order; index i must match the i-th child of llContent for
     * the point layout.
     */
    private var items: List<AiItemEntity> = ArrayList()

    /**
     * Gates updatePosition; while false, state changes reach neither the player nor the icon.
     */
    private var positionSyncEnabled = true
    private var meetingId = ""

    override fun getViewModelClass(): Class<MeetingMinutesViewModel> {
        return MeetingMinutesViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.meeting_activity_minutes
    }

    private val mBinding get() = binding

    override fun initData() {
        mBinding.toolbar.setTitle("")
        // The `!!` throws if the extra is absent, so the screen needs a meeting id to start.
        meetingId = intent.getStringExtra("")!!
        // Loads the converter library before downloadAudio asks it to convert anything.
        AndroidAudioConverter.load(this, ConvertCallback())
        // Goes through onLoadStateChanged, which requests the detail for meetingId.
        onLoadStateChanged(0)
        viewModel.detailLiveData.observe(this, DetailObserver(this))
        viewModel.submitLiveData.observe(this, Observer {
            // A server's refusal is toasted by HttpObserver; a lost connection comes with no message.
            if (it != null && !it.isSuccess(this) && TextUtils.isEmpty(it.message)) {
                ToastUtils.show(getString(R.string.connect_request_fail))
            }
        })

        mBinding.pointView.setListener(object : MinutesPointListener {
            override fun onDrag(progress: Float, y: Float) {
                player?.let {
                    // Turns the drag value into a share out of 100 of the duration; e.g. 30000
                    // against a duration of 120000 seeks to 25.
                    it.seekTo((progress * 100 / it.duration()).toInt())
                    // Only the first drag event while paused switches state, so playback is not
                    // restarted on every move.
                    if (!playing) {
                        playing = true
                        updatePosition(progress)
                    }
                }
            }

            override fun onDragEnd(dx: Float, y: Float) {
                // Ends the drag by pausing again if the drag had set the state to playing.
                if (playing) {
                    playing = false
                    updatePosition(dx)
                }

            }
        })
    }

    private fun downloadAudio(url: String) {
        // The last path segment of the URL, with ".wav" appended, becomes the local file name.
        val fileName = url.substringAfterLast("/")
        PdfDownloader(this).download(url, "$fileName.wav", object : ResultListener {
            override fun onMessage(localPath: String) {
                // The downloader reports on another thread; conversion, the player and load state
                // are handled on the UI thread.
                runOnUiThread {
                    com.elvishew.xlog.XLog.d(">>>localPath$localPath")
                    AndroidAudioConverter.with(this@MeetingMinutesActivity)
                            .setFile(File(localPath)) // Your current audio file
                            .setFormat(AudioFormat.MP3) // Your desired audio format
                            .setCallback(object : IConvertCallback {
                                override fun onSuccess(convertedFile: File) {
                                    // The player is built from the converted MP3, not from the
                                    // downloaded WAV.
                                    initVideo(convertedFile.path)
                                    updateLoadState(true)
                                }

                                override fun onFailure(error: Exception) {
                                    error.printStackTrace()
                                    updateLoadState(false)
                                }
                            }) // Register a convert callback
                            .convert()
                    // Runs right after convert() is started, not after it finishes.
                    positionSyncEnabled = true
                }
            }

            override fun onFailure(errorMsg: String) {
                runOnUiThread { updateLoadState(false) }
            }

            override fun onStatus(progress: Int) {
            }
        })
    }

    private fun initVideo(url: String) {
        player = AudioPlayer(this, url)
        // Each tap flips the desired state and applies it to the player and icon.
        mBinding.ivPlay.click {
            playing = !playing
            updatePosition(0f)
        }

        player?.let { p ->
            p.setOnSeekListener(object : AudioPlayer.OnSeekListener {
                override fun onSeek(progress: Int) {
                    // Seek reports move the point view only during playback, so a paused view
                    // stays where it is.
                    if (playing)
                        mBinding.pointView.scrollTo(progress)
                }
            })
            playing = true
            // The listener runs on every layout pass of llContent, so the points are rebuilt
            // whenever the block heights change.
            mBinding.llContent.viewTreeObserver.addOnGlobalLayoutListener(PointsLayoutListener(p, this@MeetingMinutesActivity))
        }
    }

    class PointsLayoutListener(private val player: AudioPlayer,
                               private val activity: MeetingMinutesActivity) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (activity.items.isEmpty()) {
                return
            }
            // Blocks are stacked from a 10 px top offset: heights 100 and 80 give tops of 10, 110
            // and 190.
            var yPosition = 10f
            val points: MutableList<PointEntity> = ArrayList()
            // Each child is read as the block for items[i]; a child count larger than items would
            // index past the list.
            val childCount = activity.mBinding.llContent.childCount
            for (i in 0 until childCount) {
                val editText = activity.mBinding.llContent.getChildAt(i)
                if (i != 0) {
                    val previous = activity.mBinding.llContent.getChildAt(i - 1)
                    yPosition += previous.height.toFloat()
                }
                //计算时间（当前模板与下个模板相差的时间）
                val time: Int
                // E.g. start keys worth 10000 and 25000 ms give the first block 15000; the last
                // block runs until the end of the player's duration.
                time = if (i < childCount - 1) {
                    (TimeUtils.toMillis(activity.items[i + 1].time_key) - TimeUtils
                            .toMillis(activity.items[i].time_key))
                } else {
                    (player.duration() - TimeUtils.toMillis(activity.items[i].time_key))
                }
                val point = PointEntity(activity.items[i].time_key, editText.height.toFloat(), yPosition, time)
                points.add(point)
            }
            activity.mBinding.pointView.setPointList(points)
        }
    }


    /**
     * The position is only logged; the result depends on `playing` alone, which picks play or
     * pause and the matching icon.
     */
    private fun updatePosition(position: Float) {
        if (!positionSyncEnabled) {
            return
        }
        if (playing) {
            player?.play()
            com.elvishew.xlog.XLog.d("position>>>$position")
            mBinding.ivPlay.setBackgroundResource(R.drawable.meeting_btn_stop)
        } else {
            player?.pause()
            mBinding.ivPlay.setBackgroundResource(R.drawable.meeting_btn_start)
        }

    }

    override fun onPause() {
        super.onPause()
        player?.pause()
        // Clearing the flag before updatePosition makes the icon show the start state after
        // leaving the screen.
        playing = false
        updatePosition(0f)
    }

    override fun isLoadMoreEnabled(): Boolean {
        // Turns off load-more in the base list screen.
        return false
    }

    override fun onLoadStateChanged(page: Int) {
        super.onLoadStateChanged(page)
        // Any load-state change, whatever the page, requests the full detail again.
        viewModel.loadDetail(meetingId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources; nothing happens if conversion never produced one.
        player?.release()
    }

    /**
     * Turns a detail response into the shared items list, the title, the audio download and one
     * text block per item.
     */
    class DetailObserver(private val activity: MeetingMinutesActivity) : Observer<BaseEntity<MeetingAiDetailEntity>> {

        override fun onChanged(t: BaseEntity<MeetingAiDetailEntity>?) {
            showDetail(t)
        }

        private fun showDetail(t: BaseEntity<MeetingAiDetailEntity>?) {
            // A null response is ignored, so neither success nor failure state is set.
            t?.let {
                if (it.isSuccess(activity)) {
                    activity.items = it.data.detail_list
                    activity.mBinding.tvTitle.text = it.data.title
                    activity.downloadAudio(it.data.meeting_audio)

                    // Blocks are added in list order, which keeps child index and item index
                    // aligned for PointsLayoutListener.
                    it.data.detail_list.forEach { item ->
                        val editText = EditText(activity)
                        editText.background = null
                        editText.setTextColor(ColorUtils.getColor(activity, R.color.theme_6F6F6F))
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        editText.setPadding(0, 0, 0, DensityUtils.dp2px(activity, 24f))
                        editText.setText(item.item)
                        activity.mBinding.llContent.addView(editText)


                        // Waits until typing pauses for 200 ms, drops text that equals the stored
                        // item text (including the initial text the binding emits), then saves on
                        // the IO scheduler.
                        RxTextView.textChanges(editText).debounce(200, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter(TextChangedPredicate(item))
                                .observeOn(Schedulers.io())
                                .map(TextSaveFunction(item, activity))
                                .subscribe()

                        // Items whose id is -1 are shown but cannot be edited.
                        editText.isEnabled = item.item_id != -1
                    }
                } else {
                    activity.updateLoadState(false)
                }
            }
        }

        /**
         * Saves an edited block by storing the text in the item and submitting it under the item's
         * id.
         */
        class TextSaveFunction(private val item: AiItemEntity, private val activity: MeetingMinutesActivity) : Function<CharSequence, Unit> {
            override fun apply(t: CharSequence) {
                saveText(t)
            }

            private fun saveText(t: CharSequence) {
                val updateText = t.toString()
                com.elvishew.xlog.XLog.d("updateText==" + item.time_key)
                // Updating the item first means later identical emissions are filtered out and not
                // submitted again.
                item.item = updateText
                activity.viewModel.submitText(item.item_id, updateText)
            }
        }

        /**
         * Passes text only when it differs from the item's current text; TextUtils.equals treats
         * two nulls as equal.
         */
        class TextChangedPredicate(private val item: AiItemEntity) : Predicate<CharSequence> {
            override fun test(t: CharSequence): Boolean {
                return textChanged(t)
            }

            private fun textChanged(t: CharSequence): Boolean {
                return !TextUtils.equals(t.toString(), item.item)
            }
        }

    }

    /**
     * Receives the converter's load result; both outcomes are ignored.
     */
    class ConvertCallback : ILoadCallback {
        override fun onSuccess() {
        }

        override fun onFailure(error: Exception) {
        }

    }

}
