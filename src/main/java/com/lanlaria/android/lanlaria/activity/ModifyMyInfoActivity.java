/*
 * Shows the signed-in user's profile from the shared AppConfig.currentUser and lets the user open
 * nickname or email editing, start real-name verification, or bind and unbind WeChat.
 * refreshUserInfo repaints every row on each onResume and whenever the base class delivers user
 * info. Binding takes two steps: loginWithWeChat sends an auth request, then a WeChatBindEvent
 * arriving over EventBus carries the code that bindWeChat posts. Bind and unbind both set the
 * local bind status on success and reload the user through loginWithToken with the stored token,
 * so the screen stays registered with EventBus from onCreate to onDestroy.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.dialog.GeneralFragmentDialog;
import com.lanlaria.callback.BaseEntityCallback;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.utils.LoginSession;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyMyInfoActivity extends BaseLoginActivity {

    @BindView(R.id.topView) TitleView topView;
    @BindView(R.id.svMain) ScrollView svMain;
    @BindView(R.id.tvNickname) TextView tvNickname;
    @BindView(R.id.rlNickname) RelativeLayout rlNickname;
    @BindView(R.id.rbMan) RadioButton rbMan;
    @BindView(R.id.rbWoman) RadioButton rbWoman;
    @BindView(R.id.tvPhone) TextView tvPhone;
    @BindView(R.id.tvEmail) TextView tvEmail;
    @BindView(R.id.tvWeChat) TextView tvWeChat;
    @BindView(R.id.rlEmail) RelativeLayout rlEmail;
    @BindView(R.id.tvGoRealName) TextView tvGoRealName;
    @BindView(R.id.tvRealNameStatus) TextView tvRealNameStatus;
    @BindView(R.id.rlRealName) RelativeLayout rlRealName;
    /**
     * Created on the first unbind tap and reused for later taps.
     */
    private GeneralFragmentDialog unbindDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_my_info);
        // EventBus refuses to register the same subscriber twice, and this check stops a second
        // registration from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        topView.setTitle(getString(R.string.modify_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repainting on every resume means changes made on the detail screen show as soon as the
        // user returns.
        refreshUserInfo();
    }

    @OnClick({R.id.rlNickname, R.id.rlEmail, R.id.rlRealName, R.id.rlWeChat})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rlNickname:
                // rlNickname passes modify_where 1 and rlEmail passes 2 to the same detail screen.
                Intent intent = new Intent(this, ModifyMyInfoDetailActivity.class);
                intent.putExtra("modify_where", 1);
                startActivity(intent);
                break;
            case R.id.rlEmail:
                intent = new Intent(this, ModifyMyInfoDetailActivity.class);
                intent.putExtra("modify_where", 2);
                startActivity(intent);
                break;
            case R.id.rlRealName:
                IdCardFirstActivity.start(this);
                break;
            case R.id.rlWeChat:
                // Bind status 1 offers to unbind through a confirm dialog; any other value sets
                // AppConfig.isFirstLaunch to false and starts WeChat authorization to bind.
                if (AppConfig.currentUser.weichat_bind_status == 1) {
                    if (unbindDialog == null) {
                        unbindDialog = new GeneralFragmentDialog();
                        unbindDialog.setContent(getString(R.string.unbind_we_chat),
                                v -> onUnbindConfirm(v));
                    }
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // The dialog is shown under the tag "unbind_wx", and when isRightClass
                    // matches, VdsAgent receives the same dialog, manager and tag for GrowingIO
                    // tracking.
                    unbindDialog.show(fragmentManager, "unbind_wx");
                    // GrowingIO dialog tracking
                    if (VdsAgent.isRightClass("com/lanlaria/android/lanlaria/dialog/GeneralFragmentDialog",
                            "show", "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                            "android/support/v4/app/DialogFragment")) {
                        VdsAgent.showDialogFragment((DialogFragment) unbindDialog, fragmentManager, "unbind_wx");
                    }
                } else {
                    AppConfig.isFirstLaunch = false;
                    loginWithWeChat();
                }
                break;
        }
    }

    /**
     * Sends the unbind request first and then dismisses the dialog; the result arrives through the
     * callback built in unbindWeChat.
     */
    final void onUnbindConfirm(View v) {
        unbindWeChat();
        unbindDialog.dismiss();
    }

    /**
     * Sends the same auth request as the password login screen but leaves isFirstLaunch alone,
     * because onClick sets it before calling this; with no WeChat app installed it only shows a
     * toast.
     */
    public void loginWithWeChat() {
        if (!LanlariaApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.showMessage("您还未安装微信客户端");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "lanlaria_wx_login";
        LanlariaApplication.wxApi.sendReq(req);
    }

    private void refreshUserInfo() {
        // A null or empty nickname shows a placeholder string instead.
        tvNickname.setText((AppConfig.currentUser.nickname != null
                && AppConfig.currentUser.nickname.length() > 0) ? AppConfig.currentUser.nickname
                : getString(R.string.meeting_room_detail_none));
        // gender must hold an integer string; 2 checks the woman button, and any other number,
        // e.g. 0 or 1, checks the man button.
        if (Integer.parseInt(AppConfig.currentUser.gender) == 2) {
            rbWoman.setChecked(true);
        } else {
            rbMan.setChecked(true);
        }
        // The phone number is shown only after LoginSession.maskPhone has processed it.
        tvPhone.setText(LoginSession.maskPhone(AppConfig.currentUser.tel));
        // A null or empty email shows the info_unauthorized text.
        tvEmail.setText((AppConfig.currentUser.email != null
                && AppConfig.currentUser.email.length() > 0)
                ? AppConfig.currentUser.email : getString(R.string.info_unauthorized));
        tvWeChat.setText(getString(AppConfig.currentUser.weichat_bind_status == 1
                ? R.string.info_bind : R.string.info_unbind));

        // namestate 1 hides the go-verify link, shows the status text and makes the row
        // unclickable; any other value reverses all three, so tapping the row reopens
        // verification.
        if (AppConfig.currentUser.namestate == 1) {
            // 已实名认证
            tvGoRealName.setVisibility(View.GONE);
            tvRealNameStatus.setVisibility(View.VISIBLE);
            rlRealName.setClickable(false);
        } else {
            tvGoRealName.setVisibility(View.VISIBLE);
            tvRealNameStatus.setVisibility(View.GONE);
            rlRealName.setClickable(true);
        }
    }

    /**
     * Posts the WeChat auth code to /wechat_bind_user_center; on success the local bind status
     * becomes 1, a toast shows on the application context, and the user is reloaded with the token
     * HttpClient2 holds.
     */
    private void bindWeChat(String code) {
        BaseEntityCallback<BaseEntity<Object>> callback = new BaseEntityCallback<BaseEntity<Object>>(new TypeToken<BaseEntity<Object>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                handleResponse(response.body(), () -> {
                    AppConfig.currentUser.weichat_bind_status = 1;
                    ToastUtils.showToast("绑定成功", LanlariaApplication.appContext, true, 0);
                    loginWithToken(HttpClient2.getInstance().getToken());
                });
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                showRequestFailed();
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // The signature covers only the code, because "sign" is added after it is computed.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        HttpClient2.post(this, "", "/wechat_bind_user_center", params, callback);
    }

    /**
     * Mirrors bindWeChat for /wechat_un_bind: on success it sets the local bind status to 0 and
     * reloads the user the same way.
     */
    private void unbindWeChat() {
        BaseEntityCallback<BaseEntity<Object>> callback = new BaseEntityCallback<BaseEntity<Object>>(new TypeToken<BaseEntity<Object>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                handleResponse(response.body(), () -> {
                    AppConfig.currentUser.weichat_bind_status = 0;
                    ToastUtils.showToast("已解绑", LanlariaApplication.appContext, true, 0);
                    loginWithToken(HttpClient2.getInstance().getToken());
                });
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                showRequestFailed();
            }
        };
        Map<String, String> params = new HashMap<>();
        // Only the signature field is sent, and it is built from the map before anything is in it.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        HttpClient2.post(this, "", "/wechat_un_bind", params, callback);
    }

    /**
     * Delivered on the main thread. Only WeChatBindEvent is acted on: the loading indicator is
     * dismissed, then the event's message is used as the auth code for bindWeChat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindEvent(EventMessage event) {
        if (event.getType() == EventMessage.EventType.WeChatBindEvent) {
            dismissLoading();
            bindWeChat(event.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so EventBus stops holding and calling this
        // finished screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Repaints every row from AppConfig.currentUser whenever the base class reports loaded user
     * info.
     */
    @Override
    protected void onUserInfoLoaded(BaseEntity<UserEntity> entity) {
        refreshUserInfo();
    }
}
