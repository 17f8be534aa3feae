/*
 * Drives a chat input bar that a key view toggles between voice mode, with a hold-to-talk button,
 * and text mode, with an edit field and a send view. For voice, a press lazily creates and starts
 * the recorder, a move checks whether the finger has left the button, and a release completes the
 * recording, as a cancel when the finger is outside. Recorder callbacks then update the button and
 * timer and send the audio. Messages go through the module proxy to session "1" as peer-to-peer.
 * The owner's lifecycle cancels on pause and frees the recorder on destroy.
 */
package com.lanlaria.imcenter.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.lanlaria.imcenter.R;
import com.lanlaria.utils.ToastUtils;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.ait.AitTextChangeListener;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MixInputPanel implements LifecycleObserver, AitTextChangeListener, IAudioRecordCallback {

    protected View rootView;
    protected Button videoButton;
    protected View sendView;
    protected EditText editText;
    private ModuleProxy moduleProxy;
    /**
     * Set by onRecordStart and cleared by completeRecording; while false, slide-to-cancel moves
     * are ignored and failures show no toast.
     */
    private boolean recordReady = false;
    /**
     * Last cancel state shown, so the hint is redrawn only when it changes.
     */
    private boolean recordCancelling = false;
    /**
     * Whether the finger is still on the record button; if it lifted before the recorder reported
     * its start, the recording look is not applied.
     */
    private boolean touchHeld = false;
    /**
     * Starts true, so the cursor moves to the end of the text only on the first show after
     * hideKeyboard has cleared this flag.
     */
    private boolean keyboardShown = true;
    private Activity activity;
    /**
     * Initial mode comes from the constructor; true shows the record button, false shows the text
     * field and send view.
     */
    private boolean voiceMode = true;

    protected Handler handler;


    private Chronometer timer;
    private TextView timerTip;
    private LinearLayout timerTipContainer;
    protected View audioLayout;
    protected View keyView;
    protected AudioRecorder audioRecorder;

    public MixInputPanel(Activity activity, View rootView, boolean voiceMode, ModuleProxy moduleProxy) {
        this.rootView = rootView;
        this.moduleProxy = moduleProxy;
        this.activity = activity;
        // A Handler built with no arguments uses the constructing thread's looper, and it runs the
        // delayed keyboard show.
        this.handler = new Handler();
        this.voiceMode = voiceMode;

        // Every field has to be set before this call, because init finds views under rootView and
        // styles them using activity.
        init();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (audioRecorder != null) {
            // Pausing completes with cancel set, which clears the keep-screen-on flag, restores
            // the button and hides the timer.
            completeRecording(true);
        }
    }

    /**
     * 与 Activity 生命周期保持一致
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
        }
    }

    private void init() {
        // Views are found before any listener is bound, because each binding step uses them.
        findViews();
        bindKeyClick();
        bindInputListeners();
        bindRecordTouch();
        resetInput(false);
    }

    private void findViews() {
        keyView = rootView.findViewById(R.id.iv_key);
        editText = rootView.findViewById(R.id.et_msg);
        sendView = rootView.findViewById(R.id.tv_sent);
        videoButton = rootView.findViewById(R.id.tv_video);
        audioLayout = rootView.findViewById(R.id.layoutPlayAudio);
        timer = rootView.findViewById(R.id.timer);
        timerTip = rootView.findViewById(R.id.timer_tip);
        timerTipContainer = rootView.findViewById(R.id.timer_tip_container);

        refreshModeViews();
    }

    private void refreshModeViews() {
        if (voiceMode) {
            videoButton.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            sendView.setVisibility(View.GONE);
            keyView.setBackground(ContextCompat.getDrawable(activity, R.drawable.im_key));
        } else {
            editText.setVisibility(View.VISIBLE);
            sendView.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.GONE);
            keyView.setBackground(ContextCompat.getDrawable(activity, R.drawable.im_video));
        }
    }

    // 语音、键盘切换
    private void bindKeyClick() {
        keyView.setOnClickListener(keyClickListener);
    }

    private View.OnClickListener keyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == keyView) {
                // Switching to voice hides the keyboard at once; switching to text shows it
                // through the delayed runnable.
                voiceMode = !voiceMode;
                refreshModeViews();

                if (voiceMode) {
                    hideInputPanel();

                } else {
                    // 软键盘显示状态
                    scheduleShowInput(true);

                }
            }
        }
    };


    private void bindInputListeners() {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setOnTouchListener((v, event) -> onEditTouch(v, event));
        sendView.setOnClickListener((v) -> onSendClick(v));
    }

    private Runnable showInputRunnable = new Runnable() {
        @Override
        public void run() {
            showSoftInput2(editText);
        }
    };

    /**
     * touched focus
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // 软键盘显示状态
            scheduleShowInput(true);
        }
        // Returning false lets the EditText still handle the touch, so it places the cursor and
        // takes focus.
        return false;
    }

    private void onSendClick(View v) {
        // The text is read before it is cleared, so sending has to come first.
        sendTextMessage();
        hideKeyboard();
        editText.setText("");
    }

    private void scheduleShowInput(boolean show) {
        if (show) {
            // The show is deferred 200 ms; hideKeyboard removes this pending runnable, so a hide
            // inside that window cancels the show.
            handler.postDelayed(showInputRunnable, 200);
        } else {
            hideKeyboard();
        }
    }

    /**
     * 发送文本消息
     */
    private void sendTextMessage() {
        String content = editText.getText().toString();
        IMMessage textMessage = MessageBuilder.createTextMessage("1", SessionTypeEnum.P2P, content);
        moduleProxy.sendMessage(textMessage); // 发送消息。
    }

    private void hideInputPanel() {
        hideKeyboard();
    }

    private void hideKeyboard() {
        keyboardShown = false;
        // A queued show is dropped first, so a delayed runnable cannot reopen the keyboard after
        // this hide.
        handler.removeCallbacks(showInputRunnable);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 隐藏软键盘
        editText.clearFocus();
    }

    private void showSoftInput2(EditText editTextMessage) {
        editTextMessage.requestFocus();
        // Only the first show after a hide moves the cursor to the end; for example, text of
        // length 5 gets selection 5. Later shows leave the cursor where it was.
        if (!keyboardShown) {
            int len = editTextMessage.getText().length();
            editTextMessage.setSelection(len);
            keyboardShown = true;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextMessage, 0); // 显示软键盘

        // Tells the session module that the input panel is expanding, after the keyboard has been
        // requested.
        moduleProxy.onInputPanelExpand();
    }

    private void resetInput(boolean isClearText) {
        if (isClearText) {
            editText.setText("");
        }

        focusIfNotBlank((EditText) editText);
    }

    private void focusIfNotBlank(EditText editText) {
        boolean hasCmds = !TextUtils.isEmpty(StringUtil.removeBlanks(editText.getText().toString()));
        if (hasCmds) {
            editText.hasFocus();
        }
    }

    /**
     * aitAdded
     */
    @Override
    public void onTextAdd(String text, int start, int length) {
        // Whether the field is visible or not, a keyboard show is queued 200 ms later, while the
        // text is inserted at start right away.
        if (editText.getVisibility() != View.VISIBLE) {
            scheduleShowInput(true);
        } else {
            handler.postDelayed(showInputRunnable, 200);
        }
        editText.getEditableText().insert(start, text);
    }

    /**
     * aitDeleted
     */
    @Override
    public void onTextDelete(int start, int length) {
        if (editText.getVisibility() != View.VISIBLE) {
            scheduleShowInput(true);
        } else {
            handler.postDelayed(showInputRunnable, 200);
        }
        Editable editable = editText.getEditableText();
        editable.replace(start, start + length - 1, "");
    }

    private void bindRecordTouch() {
        // Pixels of allowance above the button's top before a slide counts as leaving it.
        final int EDGE_HEIGHT = 40;
        videoButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down creates the recorder if needed and starts it; up or cancel completes it, as
                // a cancel when the finger is outside; move only updates the cancel hint.
                // Returning false keeps the button's own touch handling.
                if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
                    touchHeld = true;
                    prepareRecorder();
                    startRecord();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    touchHeld = false;
                    completeRecording(isOutsideView(v, event));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touchHeld = true;

                    updateCancelState(isOutsideView(v, event));
                }
                return false;
            }

            private boolean isOutsideView(View view, MotionEvent event) {
                int[] viewLocation = new int[2];
                view.getLocationOnScreen(viewLocation);

                // Outside means left or right of the button, or more than EDGE_HEIGHT above it,
                // while below counts as inside. Example: with the button at screen x 100, width
                // 200 and top y 500, the finger is outside when rawX < 100, rawX > 300 or rawY <
                // 460.
                return (event.getRawX() < viewLocation[0] || event.getRawX() > viewLocation[0] + view.getWidth() ||
                        event.getRawY() < viewLocation[1] - EDGE_HEIGHT);
            }
        });
    }

    private void prepareRecorder() {
        // Created once, with the UI kit's record type and max time and this panel as the callback,
        // then reused for each press.
        if (audioRecorder == null) {
            UIKitOptions options = NimUIKitImpl.getOptions();
            audioRecorder = new AudioRecorder(activity, options.audioRecordType, options.audioRecordMaxTime, this);
        }
    }

    private void startRecord() {
        // Keeps the screen on while recording; completeRecording clears the flag by setting value
        // 0 under the same mask.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.startRecord();
        // Cleared, so the first slide outside counts as a change and shows the cancel hint.
        recordCancelling = false;
    }

    private void completeRecording(boolean isCancel) {
        // Reset first, so move events that arrive after release no longer change the hint.
        recordReady = false;
        activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        audioRecorder.completeRecord(isCancel);

        videoButton.setText(R.string.record_audio);
        videoButton.setBackgroundResource(R.drawable.shape_im_white_1_4);
        hideAudioLayout();
    }

    // 上滑取消录音判断
    private void updateCancelState(boolean isCancel) {
        // Nothing happens until the recorder has reported its start or while the state is
        // unchanged, so repeated move events do not restyle the tip.
        if (!recordReady) {
            return;
        }

        if (recordCancelling == isCancel) {
            return;
        }

        recordCancelling = isCancel;
        updateCancelHint(isCancel);
    }

    private void updateCancelHint(boolean isCancel) {
        if (isCancel) {
            timerTip.setText(R.string.recording_cancel_tip);
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {
            timerTip.setText(R.string.recording_cancel);
            timerTipContainer.setBackgroundResource(0);
        }
    }

    private void showAudioLayout() {
        audioLayout.setVisibility(View.VISIBLE);
        // The base is set to now, so the timer counts from zero for this recording.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    private void hideAudioLayout() {
        audioLayout.setVisibility(View.GONE);
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
    }

    // 录音回调
    @Override
    public void onRecordReady() {
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // Marked ready even if the finger has already lifted, but the recording look is applied
        // only while the button is held.
        recordReady = true;
        if (!touchHeld) {
            return;
        }

        videoButton.setText(R.string.record_audio_end);
        videoButton.setBackgroundResource(R.drawable.shape_im_e3e6e6_1_4);

        updateCancelHint(false);
        showAudioLayout();

    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // Lengths under 1000 are dropped with a too-short toast; 999 is dropped, and 1000 is sent
        // as an audio message.
        if (audioLength < 1000) {
            ToastUtils.show("说话时间太短");
            return;
        }
        IMMessage audioMessage = MessageBuilder.createAudioMessage("1", SessionTypeEnum.P2P, audioFile, audioLength);
        moduleProxy.sendMessage(audioMessage); // 发送消息。
    }

    @Override
    public void onRecordFail() {
        // The failure toast appears only once the recorder has reported a start.
        if (recordReady) {
            ToastHelper.showToast(activity, R.string.recording_error);
        }
    }

    @Override
    public void onRecordCancel() {
    }

    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        // The timer is hidden first; the dialog's OK passes true and maxTime to handleEndRecord,
        // and cancel does nothing.
        hideAudioLayout();
        EasyAlertDialog dialog = EasyAlertDialogHelper.createOkCancelDiolag(activity, "", activity.getString(R.string.recording_max_time), false, new EasyAlertDialogHelper.OnDialogActionListener() {

            @Override
            public void doOkAction() {
                audioRecorder.handleEndRecord(true, maxTime);
            }

            @Override
            public void doCancelAction() {
            }
        });
        dialog.show();
    }
}
