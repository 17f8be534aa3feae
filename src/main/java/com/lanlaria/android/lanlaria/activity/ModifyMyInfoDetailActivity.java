/*
 * Lets the user edit one profile field, chosen by the integer extra "modify_where": 1 is the
 * nickname, 2 the email and 3 the signature, all typed into etName, while 4 is a self-introduction
 * typed into etAbout that is also saved as person_sign. setupModifyMode shows the right views,
 * prefills them from the shared AppConfig.currentUser and wires the title bar's confirm button to
 * one submit method. Each submit method checks the trimmed text and calls updateUserInfo with that
 * one value and nulls elsewhere. When the response reports success, it updates currentUser, saves
 * it through LoginSession, posts a RefreshUserInfo event and closes the screen two seconds later
 * through handler.
 */
package com.lanlaria.android.lanlaria.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.android.lanlaria.utils.DimenUtil;
import com.lanlaria.base.widget.ClearEditText;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.LifecycleTransformer;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.LoginSession;
import com.lanlaria.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ModifyMyInfoDetailActivity extends BaseActivity {

    /**
     * Read once in onCreate, with a default of 0. The switch has no default branch, so 0 or any
     * value outside 1 to 4 leaves the nickname row visible with no title and no confirm listener.
     */
    private int modifyWhere;

    /**
     * Created while the activity is constructed on the main thread, so finishTask runs on the UI
     * thread. All three submit paths share it, and onDestroy clears it.
     */
    private Handler handler = new Handler();
    /**
     * ButterKnife.bind in onCreate fills these fields by assigning them directly from
     * ModifyMyInfoDetailActivity_ViewBinding, so they cannot be private and are null until that
     * call.
     */
    @BindView(R.id.etName)
    ClearEditText etName;
    @BindView(R.id.rlNickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.etAbout)
    EditText etAbout;
    @BindView(R.id.topView)
    TitleView topView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_my_info_detail);
        // Must come after setContentView, because the binding looks up each view by id in the
        // inflated layout and throws if one is missing.
        ButterKnife.bind(this);

        modifyWhere = getIntent().getIntExtra("modify_where", 0);
        topView.setTitleMode(2);
        setupModifyMode();
    }

    private void setupModifyMode() {
        // Resets both containers to the nickname layout first; only case 4 swaps them.
        rlNickname.setVisibility(View.VISIBLE);
        ll_about.setVisibility(View.GONE);
        switch (modifyWhere) {
            case 1:
                etName.requestFocus();
                // textChanges emits the current text as soon as it is subscribed, and skip(1)
                // drops that value. debounce waits for a 500 ms pause in typing, and observeOn
                // moves the result back to the main thread so setText is allowed. Pasting 20
                // characters shows the toast and cuts the text to its first 16 characters; the
                // resulting 16-character change then passes the check.
                RxTextView.textChanges(etName).skip(1L)
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(charSequence -> {
                            if (charSequence.length() > 16) {
                                ToastUtils.show("最多16个字");
                                etName.setText(charSequence.subSequence(0, 16));
                                etName.setSelection(etName.getText().toString().length());
                            }
                        });
                // The prefill happens after the watcher is attached, so a stored nickname longer
                // than 16 characters is also cut to 16 about 500 ms after the screen opens.
                if (AppConfig.currentUser.nickname != null && AppConfig.currentUser.nickname.length() > 0) {
                    etName.setText(AppConfig.currentUser.nickname);
                } else {
                    etName.setHint(getString(R.string.nickname));
                }
                topView.setTitle(getString(R.string.modify_nickname));
                tvName.setText(getString(R.string.nickname));
                topView.setRightTextAndListener(getString(R.string.confirm), v -> submitNickname());
                break;
            // Email has no length watcher; its format is checked only when the user taps confirm.
            case 2:
                etName.requestFocus();
                if (AppConfig.currentUser.email != null && AppConfig.currentUser.email.length() > 0) {
                    etName.setText(AppConfig.currentUser.email);
                } else {
                    etName.setHint("请输入邮箱地址");
                }
                topView.setTitle(getString(R.string.modify_email));
                tvName.setText(getString(R.string.email));
                topView.setRightTextAndListener(getString(R.string.confirm), v -> submitEmail());
                break;
            case 3:
                etName.requestFocus();
                // Same watcher as the nickname case, but capped at 20 characters to match the
                // limit submitSign uses in mode 3.
                RxTextView.textChanges(etName).skip(1L)
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(charSequence -> {
                            if (charSequence.length() > 20) {
                                ToastUtils.show("最多20个字");
                                etName.setText(charSequence.subSequence(0, 20));
                                etName.setSelection(etName.getText().toString().length());
                            }
                        });
                if (AppConfig.currentUser.person_sign != null && AppConfig.currentUser.person_sign.length() > 0) {
                    etName.setText(AppConfig.currentUser.person_sign);
                } else {
                    etName.setHint("请输入个人签名（20字以内）");
                }
                topView.setTitle("修改个人签名");
                tvName.setText("个人签名");
                topView.setRightTextAndListener(getString(R.string.confirm), v -> submitSign());
                break;
            case 4:
                // tvName is not set in this mode because its row is hidden.
                rlNickname.setVisibility(View.GONE);
                ll_about.setVisibility(View.VISIBLE);
                etAbout.requestFocus();
                // Limit 50 applies to etAbout; confirm calls submitSign, which reads etAbout in
                // this mode and checks 1 to 50 chars.
                RxTextView.textChanges(etAbout).skip(1L)
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(charSequence -> {
                            if (charSequence.length() > 50) {
                                ToastUtils.show("最多50个字");
                                etAbout.setText(charSequence.subSequence(0, 50));
                                etAbout.setSelection(etAbout.getText().toString().length());
                            }
                        });
                // Prefills from person_sign, the same field mode 3 edits, so both modes show and
                // overwrite one stored value.
                if (AppConfig.currentUser.person_sign != null && AppConfig.currentUser.person_sign.length() > 0) {
                    etAbout.setText(AppConfig.currentUser.person_sign);
                } else {
                    etAbout.setHint("请用一句话介绍介绍您自己，与大家打个愉快的招呼吧！（50字以内）");
                }
                topView.setTitle("自我介绍");
                topView.setRightTextAndListener(getString(R.string.confirm), v -> submitSign());
                break;
        }
    }

    /**
     * 修改邮箱
     */
    private void submitEmail() {
        // A failed format check shows an error toast and sends no request.
        if (!DimenUtil.isEmail(etName.getText().toString().trim())) {
            ToastUtils.showResult(getString(R.string.info_input_right_email), this, false, 0);
            return;
        }
        // The email goes in the second argument of updateUserInfo; the nickname and sign slots get
        // null.
        BaseRepository.getInstance().updateUserInfo(null,
                etName.getText().toString().trim(), null, null, null, null)
                .compose(RxSchedulers.applySchedulers())
                .as(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new HttpObserver<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> t) {
                        // The local user is changed only when the response body reports success; a
                        // transport failure goes to onFailure instead.
                        if (t.isSuccess(ModifyMyInfoDetailActivity.this)) {
                            ToastUtils.showResult(getString(R.string.info_modify_success),
                                    ModifyMyInfoDetailActivity.this, true, 0);
                            // Updates the shared in-memory user, then writes the whole object
                            // under the key "sp_user_info".
                            AppConfig.currentUser.email = etName.getText().toString().trim();
                            LoginSession.putObject(AppConfig.currentUser, "sp_user_info");
                            // Delays finish by 2000 ms so the success toast stays on screen;
                            // onDestroy removes the task if the activity goes away first.
                            handler.postDelayed(finishTask, 2000);
                            // Lets any screen subscribed to RefreshUserInfo reload its user
                            // display.
                            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.RefreshUserInfo));
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });

    }

    /**
     * 修改昵称
     */
    private void submitNickname() {
        // Accepts 1 to 16 characters after trimming. For example, "  ab  " becomes "ab" (length 2)
        // and passes, while "   " becomes empty and is rejected.
        if (etName.getText().toString().trim().length() == 0 || etName.getText().toString().trim().length() > 16) {
            ToastUtils.showResult(getString(R.string.info_input_right_nickname), this, false, 0);
            return;
        }
        // The nickname is the first argument of updateUserInfo.
        BaseRepository.getInstance().updateUserInfo(etName.getText().toString().trim(),
                null, null, null, null, null)
                .compose(RxSchedulers.applySchedulers())
                .as(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new HttpObserver<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> t) {
                        if (t.isSuccess(ModifyMyInfoDetailActivity.this)) {
                            ToastUtils.showResult(getString(R.string.info_modify_success),
                                    ModifyMyInfoDetailActivity.this, true, 0);
                            AppConfig.currentUser.nickname = etName.getText().toString().trim();
                            LoginSession.putObject(AppConfig.currentUser, "sp_user_info");
                            handler.postDelayed(finishTask, 2000);
                            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.RefreshUserInfo));
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * Shared by modes 3 and 4, and by both onSignClick and onAboutClick.
     */
    private void submitSign() {
        // Reads etAbout in mode 4 and etName otherwise, so it checks and sends the visible field.
        EditText input = modifyWhere == 4 ? etAbout : etName;
        // Matches the watcher caps. A 35-character text passes in mode 4 (limit 50) but fails in
        // mode 3 (limit 20).
        int maxLength = modifyWhere == 4 ? 50 : 20;
        if (input.getText().toString().trim().length() == 0 || input.getText().toString().trim().length() > maxLength) {
            ToastUtils.showResult(getString(R.string.info_input_right_sign), this, false, 0);
            return;
        }
        // The sign text is the third argument, so both modes update the same remote field.
        BaseRepository.getInstance().updateUserInfo(null,
                null, input.getText().toString().trim(), null, null, null)
                .compose(RxSchedulers.applySchedulers())
                .as(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new HttpObserver<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> t) {
                        if (t.isSuccess(ModifyMyInfoDetailActivity.this)) {
                            ToastUtils.showResult(getString(R.string.info_modify_success),
                                    ModifyMyInfoDetailActivity.this, true, 0);
                            // input is the same EditText chosen before the request, so the stored
                            // value comes from the field the user actually edited.
                            AppConfig.currentUser.person_sign = input.getText().toString().trim();
                            LoginSession.putObject(AppConfig.currentUser, "sp_user_info");
                            handler.postDelayed(finishTask, 2000);
                            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.RefreshUserInfo));
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }


    /**
     * A single shared instance, so removeCallbacks can find and remove every pending post of it.
     */
    private Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any finish still queued, including repeats from several confirm taps, so finish
        // is not called on a destroyed activity.
        handler.removeCallbacks(finishTask);
    }

    /**
     * This handler and the three below take a View and only forward to a submit method; the sign
     * and about handlers both call submitSign.
     */
    final void onNicknameClick(View view) {
        submitNickname();
    }

    final void onEmailClick(View view) {
        submitEmail();
    }

    final void onSignClick(View view) {
        submitSign();
    }

    final void onAboutClick(View view) {
        submitSign();
    }
}
