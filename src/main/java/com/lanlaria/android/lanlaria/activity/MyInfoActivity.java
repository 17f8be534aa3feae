/*
 * Shows the signed-in user's profile screen and lets the user change the avatar, gender and
 * personality labels, and bind or unbind WeChat. It also opens the screens for the nickname,
 * email, intro, password and real-name steps, and it handles logout. refreshUi redraws every row
 * from the shared AppConfig.currentUser on each resume and whenever user info is reloaded, so
 * edits saved on other screens show up when the user returns. An avatar change runs as a chain:
 * popup, permission request, album or camera, system crop, compression, multipart upload, and then
 * the new portrait URL is stored. Gender and label edits call BaseRepository.updateUserInfo with
 * only the changed values set, then write the result back into currentUser and userLiveData.
 * WeChat binding takes two steps: sendWeChatLogin sets bindRequested, and onBindEvent later
 * receives the auth code over EventBus and posts it through bindWeChat.
 */
package com.lanlaria.android.lanlaria.activity;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elvishew.xlog.XLog;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.dialog.GeneralFragmentDialog;
import com.lanlaria.android.lanlaria.entity.AvatorImageEntity;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.base.widget.CustomTextView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.callback.BaseEntityCallback;
import com.lanlaria.common.AppConfig;
import com.lanlaria.common.ChooseHeaderPop;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.LifecycleTransformer;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.mixpacetime.entity.LabelTypeEum;
import com.lanlaria.mixpacetime.entity.MTLabelString;
import com.lanlaria.mixpacetime.entity.MTLabelType;
import com.lanlaria.utils.Base64Utils;
import com.lanlaria.utils.ImageCompressor;
import com.lanlaria.utils.LoginSession;
import com.lanlaria.utils.PhotoUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的资料,设置
 */
public class MyInfoActivity extends BaseLoginActivity {
    @BindView(R.id.topView)
    TitleView topView;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvHead)
    TextView tvHead;
    @BindView(R.id.tvNickName)
    CustomTextView tvNickName;
    @BindView(R.id.tvMobile)
    CustomTextView tvMobile;
    @BindView(R.id.tvEmail)
    CustomTextView tvEmail;
    @BindView(R.id.tvRealName)
    CustomTextView tvRealName;
    @BindView(R.id.tvSex)
    CustomTextView tvSex;
    @BindView(R.id.rb_men)
    RadioButton rb_men;
    @BindView(R.id.rb_women)
    RadioButton rb_women;
    @BindView(R.id.tvLabel)
    CustomTextView tvLabel;
    @BindView(R.id.tvSign)
    CustomTextView tvSign;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.tvWeChat)
    CustomTextView tvWeChat;
    @BindView(R.id.tvCompany)
    TextView tvCompany;

    /**
     * Camera output file. takePhoto sets it, and the crop-result branch deletes it; it stays null
     * until a photo has been taken in this activity instance.
     */
    private File photoFile;
    private Uri photoUri;
    /**
     * Destination of the crop. It is set just before each crop request and read when the
     * CROP_REQUEST_CODE result arrives, because that result does not carry the path.
     */
    private Uri cropUri;
    /**
     * The personality-label screen uses the literal request code 164, which sits next to these
     * three codes.
     */
    private static final int CAMERA_REQUEST_CODE = 161;
    private static final int ALBUM_REQUEST_CODE = 160;
    private static final int CROP_REQUEST_CODE = 162;

    /**
     * Both dialogs are created on first use and reused, so their content and listener are set only
     * once.
     */
    private GeneralFragmentDialog generalDialog;
    private GeneralFragmentDialog unbindDialog;
    /**
     * True only between sendWeChatLogin and the WeChatBindEvent that answers it, so onBindEvent
     * ignores bind events this screen did not ask for.
     */
    private boolean bindRequested;

    private ChooseHeaderPop headerPopup;
    /**
     * Built when the field initialises. onCreate and takePhoto create the folder only when
     * external storage is mounted.
     */
    private String photoDir = Environment.getExternalStorageDirectory().getPath() + "/lanlaria_photo";

    /**
     * Opens this screen through the router path "/myInfo" instead of an explicit Intent.
     */
    public static void start(Context context) {
        Router.startUri(context, "/myInfo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        topView.setTitleMode(2);
        topView.setTitle(getString(R.string.person_center));
        // The right-hand title text opens SetActivity.
        topView.setRightTextAndListener(getString(R.string.set_title), v -> startActivity(new Intent(this, SetActivity.class)));
        if (Base64Utils.isSdCardMounted()) {
            Base64Utils.ensureDirectory(photoDir);
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Redraws on every resume, so changes made on the detail, label or real-name screens appear
     * once those screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshUi();
    }

    /**
     * Fills every row from AppConfig.currentUser and does nothing when no user is loaded. Rows
     * whose source value is empty show a fallback string instead of blank text.
     */
    private void refreshUi() {
        if (AppConfig.currentUser == null) {
            return;
        }

        // With no portrait URL, ivHead keeps whatever it showed before.
        if (AppConfig.currentUser.portrait != null && AppConfig.currentUser.portrait.length() > 0) {
            Glide.with(this).load(AppConfig.currentUser.portrait).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
        }
        tvHead.setText(AppConfig.currentUser.nickname);
        tvCompany.setText(AppConfig.currentUser.team_name);
        tvNickName.setRightText(AppConfig.currentUser.nickname != null && AppConfig.currentUser.nickname.length() > 0 ? AppConfig.currentUser.nickname : getString(R.string.meeting_room_detail_none), "#808080");

        //通过设置是否checked，让radioGroup也设置
        if (TextUtils.equals("2", AppConfig.currentUser.gender)) {
            // Gender "2" checks the women button. Any other value, including null, checks the men
            // button; updateGender writes the same "1"/"2" strings back.
            rb_women.setChecked(true);
            rb_men.setChecked(false);
        } else {
            rb_women.setChecked(false);
            rb_men.setChecked(true);
        }
        // The phone number is shown only in the form LoginSession.maskPhone returns.
        tvMobile.setRightText(LoginSession.maskPhone(AppConfig.currentUser.tel), "#808080");
        // When personality is null, labels is not rebuilt and tvLabel keeps its previous text.
        if (AppConfig.currentUser.personality != null) {
            refreshLabels();
            tvLabel.setRightText(AppConfig.currentUser.personality.personality_desc, "#808080");
        }
        tvSign.setRightText(AppConfig.currentUser.person_sign, "#808080");
        tvEmail.setRightText(AppConfig.currentUser.email != null && AppConfig.currentUser.email.length() > 0 ? AppConfig.currentUser.email : getString(R.string.info_unauthorized), "#808080");
        // Only namestate 1 counts as verified; every other value shows the unverified string.
        tvRealName.setRightText(getString(AppConfig.currentUser.namestate == 1 ? R.string.info_real_name : R.string.info_no_real_name), "#808080");

        tvWeChat.setRightText(getString(AppConfig.currentUser.weichat_bind_status == 1 ? R.string.info_bind : R.string.info_unbind), "#808080");
    }

    /**
     * The label list handed to the label screen and replaced by the list that comes back.
     * refreshLabels also rebuilds it from currentUser.
     */
    private ArrayList<MTLabelString> labels=new ArrayList<>();
    /**
     * Rebuilds labels from the two comma-separated strings, defaults first and custom labels
     * after. For example, personality "a,b" and personality_custom "c" give [a DEFAULT, b DEFAULT,
     * c DEFINE]. The caller must make sure currentUser.personality is non-null.
     */
    private void refreshLabels() {
        labels = new ArrayList<>();//个性标签
        String personality = AppConfig.currentUser.personality.personality;//默认标签
        String personality_custom = AppConfig.currentUser.personality.personality_custom;//自定义标签
        if (!TextUtils.isEmpty(personality)) {
            String[] split = personality.split(",");
            for (String str : split) {
                labels.add(new MTLabelString(str,LabelTypeEum.DEFAULT.getType()));
            }
        }
        if (!TextUtils.isEmpty(personality_custom)) {
            String[] split = personality_custom.split(",");
            for (String str : split) {
                labels.add(new MTLabelString(str,LabelTypeEum.DEFINE.getType()));
            }
        }
    }


    /**
     * Single click handler for every bound row. Each case either opens another screen or starts a
     * request on this one.
     */
    @OnClick({R.id.ivHead, R.id.tvEmail, R.id.tvLabel, R.id.tvRealName, R.id.tvSex,
            R.id.tvNickName, R.id.tvModifyPwd, R.id.rb_men, R.id.rb_women,
            R.id.tvSign, R.id.tvWeChat, R.id.tvExit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivHead:
                // The popup is built once and gets headerPopupListener, which handles album,
                // camera and save-picture.
                if (this.headerPopup == null) {
                    this.headerPopup = new ChooseHeaderPop(this, this.headerPopupListener);
                }
                this.headerPopup.showAtLocation(llMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tvNickName:
                Intent start2 = new Intent(this, ModifyMyInfoDetailActivity.class);
                // modify_where selects the field ModifyMyInfoDetailActivity edits: 1 nickname, 2
                // email (below), 3 intro.
                start2.putExtra("modify_where", 1);
                startActivity(start2);
                break;
            case R.id.rb_men:
            case R.id.rb_women:
                // Each tap sends an update request, even when that button was already checked.
                int gender = view.getId() == R.id.rb_men ? 1 : 2;
                updateGender(gender);
                break;

            // Request code 164 routes the selected labels back to the 164 branch of
            // onActivityResult.
            case R.id.tvLabel:
                // MTApplyLabelActivity is reached through its route, as Launcher.launch would start it.
                new DefaultUriRequest(this, "/mtApplyLabelActivity").putExtra("type", MTLabelType.MY_LABEL.getType()).putExtra("label", labels).activityRequestCode(164).start();
                break;
            case R.id.tvEmail:
                Intent start3 = new Intent(this, ModifyMyInfoDetailActivity.class);
                start3.putExtra("modify_where", 2);//邮箱
                startActivity(start3);
                break;
            case R.id.tvSign:
                Intent start4 = new Intent(this, ModifyMyInfoDetailActivity.class);
                start4.putExtra("modify_where", 3);//修改个人介绍
                startActivity(start4);
                break;
            case R.id.tvModifyPwd:
                GetVerifyCodeActivity.launch(MyInfoActivity.this, 2);
                break;
            case R.id.tvRealName://如果是已实名认证，则不能修改
                // The real-name flow opens only when namestate is 0. Verified users and any other
                // state do nothing.
                if (AppConfig.currentUser.namestate == 0) {
                    IdCardFirstActivity.start(MyInfoActivity.this);
                }
                break;
            case R.id.tvWeChat:
                // A bound account gets a confirmation dialog before unbinding. An unbound account
                // goes straight to WeChat authorisation.
                if (AppConfig.currentUser.weichat_bind_status == 1) {
                    if (this.unbindDialog == null) {
                        this.unbindDialog = new GeneralFragmentDialog();

                        // The dialog is built once, so its text and listener are set here only on
                        // the first click.
                        this.unbindDialog.setContent(getString(R.string.unbind_we_chat), new MyInfoUnbindWeChatClickListener(this));
                    }
                    this.unbindDialog.show(getSupportFragmentManager(), "unbind_wx");
                } else {
                    AppConfig.isFirstLaunch = false;
                    sendWeChatLogin();
                }
                break;
            case R.id.tvExit:
                if (this.generalDialog == null) {
                    this.generalDialog = new GeneralFragmentDialog();
                    // Confirming this dialog leads to onLogoutClick, which clears the session and
                    // closes the screen.
                    this.generalDialog.setContent(getString(R.string.mine_exit_tips), new MyInfoLogoutClickListener(this));
                }
                this.generalDialog.show(getSupportFragmentManager(), "exit_dialog");
                break;
            default:
                break;
        }
    }


    /**
     * Only RESULT_OK results are handled, so a cancelled pick, photo, crop or label edit changes
     * nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ALBUM_REQUEST_CODE://从相册挑选
                    if (Base64Utils.isSdCardMounted()) {
                        // A timestamped name gives each crop its own file in photoDir.
                        cropUri = Uri.fromFile(new File(photoDir + "/crop_" + System.currentTimeMillis() + ".jpg"));
                        Uri uri = Uri.parse(PhotoUtils.getRealPath(this, data.getData()));
                        PhotoUtils.crop(this, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(this, "com.lanlaria.android.lanlaria.fileProvider", new File(uri.getPath())) : uri, cropUri, 1, 1, 600, 600, CROP_REQUEST_CODE);
                    } else {
                        ToastUtils.show(getString(R.string.info_no_sd_card), this, false, 0);
                    }
                    break;

                case CAMERA_REQUEST_CODE://照相成功，进行图片裁剪
                    cropUri = Uri.fromFile(new File(photoDir + "/crop_" + System.currentTimeMillis() + ".jpg"));
                    // photoUri is already a FileProvider Uri on API 24 and above, because
                    // takePhoto built it that way.
                    PhotoUtils.crop(this, photoUri, cropUri, 1, 1, 600, 600, CROP_REQUEST_CODE);
                    // The crop reads photoUri, so the camera original is deleted only once the
                    // crop result comes back.
                    break;
                case CROP_REQUEST_CODE://裁剪成功，进行上传
                    // Copied into a final local so the background thread deletes the file chosen
                    // now. After an album pick this is an earlier camera file or null.
                    final File sourcePhoto = photoFile;
                    if (sourcePhoto != null) {
                        // Deletion runs on a separate thread so file IO stays off the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Base64Utils.deleteFile(sourcePhoto);
                            }
                        }).start();
                    }
                    // Upload happens only when cropUri resolves to a file.
                    File cropFile = PhotoUtils.uriToFile(cropUri);
                    if (cropFile != null) {
                        uploadAvatar(cropFile);
                    }
                    break;
                case 164:
                    // The label screen sends the list back as a Serializable. A null result leaves
                    // the labels and server data untouched.
                    labels = (ArrayList<MTLabelString>) data.getSerializableExtra("label");
                    if (labels != null) {
                        String labelStr = String.format("请选择个性标签");
                        // For example, 3 labels give "已选择3项". An empty list keeps the prompt text,
                        // and that text is also stored as personality_desc.
                        if (labels.size() > 0) {
                            labelStr = String.format("已选择%s项", labels.size());
                        }
                        ArrayList<MTLabelString> labelsDefault = new ArrayList<>();//默认标签
                        ArrayList<MTLabelString> labelsCustom = new ArrayList<>();//自定义标签
                        for (MTLabelString label : labels) {
                            // Every label whose type is not DEFAULT goes to the custom string,
                            // matching how refreshLabels tags custom labels as DEFINE.
                            if (label.getType() == LabelTypeEum.DEFAULT.getType()){
                                labelsDefault.add(label);
                            }else {
                                labelsCustom.add(label);
                            }
                        }
                        XLog.d("personality="+labelsToString(labelsDefault));
                        XLog.d("personality_custom="+labelsToString(labelsCustom));
                        XLog.d("personality_desc="+labelStr);
                        updatePersonality(labelsToString(labelsDefault), labelsToString(labelsCustom), labelStr);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Closes the popup first, then runs the chosen action. Each action asks for its own
     * permissions.
     */
    private View.OnClickListener headerPopupListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            headerPopup.dismiss();
            switch (v.getId()) {
                case R.id.tvAlbum:
                    pickImageFromAlbum();
                    break;
                case R.id.tvCamera:
                    takePhoto();
                    break;
                case R.id.tvSavePic:
                    saveHeader();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends the unbind request and closes the confirmation dialog. The binding status changes only
     * when unbindWeChat's callback succeeds.
     */
    final void onUnbindWeChatClick(View v) {
        unbindWeChat();
        unbindDialog.dismiss();
    }

    /**
     * Clears the stored login and finishes this screen, then dismisses the confirmation dialog.
     */
    final void onLogoutClick(View v) {
        LoginSession.clearLoginData();
        finish();
        generalDialog.dismiss();
    }

    /**
     * Sends only the gender and passes null for the other profile fields. The request is bound to
     * this activity's lifecycle, and currentUser changes only when the server reports success.
     */
    private void updateGender(Integer gender) {
        showLoading();
        BaseRepository.getInstance().updateUserInfo(null, null, null, gender, null,null)
                .compose(RxSchedulers.applySchedulers())
                .as(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new HttpObserver<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> userBaseEntity) {
                        dismissLoading();
                        if (userBaseEntity.isSuccess(MyInfoActivity.this)) {
                            ToastUtils.show(userBaseEntity.getMessage());
                            // Turns 1 or 2 into "1" or "2", the string form that refreshUi
                            // compares against.
                            AppConfig.currentUser.gender = gender + "";
                            // Pushing currentUser into userLiveData notifies any observers that
                            // the profile changed.
                            AppConfig.userLiveData.setValue(AppConfig.currentUser);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // On failure the loading indicator goes away, but the radio buttons keep
                        // the new check.
                        dismissLoading();
                    }
                });
    }

    /**
     * 将标签集合转换为以逗号分隔的字符串
     */
    private String labelsToString(ArrayList<MTLabelString> labels) {
        String temp = "";
        if (labels.isEmpty()) return temp;
        for (int i = 0; i < labels.size(); i++) {
            MTLabelString label = labels.get(i);
            if (i < labels.size() - 1) {
                temp += label.getLabel() + ",";
            } else {
                temp += label.getLabel();
            }
        }
        return temp;
    }


    /**
     * Saves the default and custom label strings. On success it stores a new Personality built
     * from all three strings, including the description, which is never sent to the server.
     */
    private void updatePersonality(final String personality, final String personality_custom,final String personality_desc) {
        showLoading();
        XLog.d("personality=="+personality);
        XLog.d("personality_custom=="+personality_custom);
        BaseRepository.getInstance().updateUserInfo(null, null, null, null, personality,personality_custom)
                .compose(RxSchedulers.applySchedulers())
                .as(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new HttpObserver<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> userBaseEntity) {
                        dismissLoading();
                        if (userBaseEntity.isSuccess(MyInfoActivity.this)) {
                            ToastUtils.show(userBaseEntity.getMessage());
                            UserEntity.Personality personality1 = new UserEntity.Personality(personality,personality_custom,personality_desc);
                            // This must come before refreshLabels, which reads the labels back
                            // from currentUser.personality.
                            AppConfig.currentUser.personality = personality1;
                            refreshLabels();
                            tvLabel.setRightText(personality_desc, "#808080");
                            AppConfig.userLiveData.setValue(AppConfig.currentUser);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        dismissLoading();
                    }
                });
    }


    /**
     * Does nothing, without a loading indicator, when the cropped file does not exist. Compression
     * runs on the io scheduler, and the multipart request is built on the main thread.
     */
    private void uploadAvatar(File file) {
        if (file.exists()) {
            showLoading();

            // 在后台线程压缩图片后上传
            Observable.just(file)
                    .subscribeOn(Schedulers.io())
                    .map((Function<File, File>) original -> ImageCompressor.with(LanlariaApplication.appContext).compress(original))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<File>) compressed -> {
                        // The compressed file goes out as the form part "file" under its own file
                        // name.
                        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("multipart/form-data");

                        okhttp3.RequestBody fileBody = okhttp3.RequestBody.create(mediaType, compressed);
                        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("file", compressed.getName(), fileBody);

                        BaseRepository.getInstance().uploadAvaterImg(part)
                                .compose(RxSchedulers.applySchedulers())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(new HttpObserver<BaseEntity<AvatorImageEntity>>() {
                                    @Override
                                    protected void onSuccess(BaseEntity<AvatorImageEntity> avatorImageEntityBaseEntity) {
                                        dismissLoading();
                                        if (avatorImageEntityBaseEntity.isSuccess(MyInfoActivity.this)) {
                                            ToastUtils.show(getString(R.string.info_upload_success), MyInfoActivity.this, true, 0);
                                            // Stores the URL the server returned, then posts
                                            // refresh events so other screens reload the user and
                                            // face data.
                                            updatePortrait(avatorImageEntityBaseEntity.getData().portrait);
                                            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.RefreshUserInfo));
                                            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.FaceRefresh));
                                        }
                                    }

                                    @Override
                                    protected void onFailure(String msg) {
                                        dismissLoading();
                                    }
                                });
                    }, throwable -> dismissLoading());

        }
    }


    /**
     * Saves the new URL into currentUser and persists the whole user under "sp_user_info" before
     * reloading ivHead with a circle crop.
     */
    private void updatePortrait(String url) {
        AppConfig.currentUser.portrait = url;
        LoginSession.putObject(AppConfig.currentUser, "sp_user_info");
        Glide.with(this).load(AppConfig.currentUser.portrait).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
    }


    /**
     * Opens the system picker only after both storage permissions are granted. The result arrives
     * as ALBUM_REQUEST_CODE.
     */
    private void pickImageFromAlbum() {
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build();
        Acp.getInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                PhotoUtils.pickFromAlbum(MyInfoActivity.this, ALBUM_REQUEST_CODE);
            }

            @Override
            public void onDenied(List<String> list) {
                // The toast lists the permissions that were denied.
                ToastUtils.show(list.toString() + getString(R.string.permission_denied), MyInfoActivity.this, false, 0);
            }
        });
    }


    private void takePhoto() {
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build();
        Acp.getInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                if (Base64Utils.isSdCardMounted()) {
                    // photoFile and photoUri live in fields because the camera result only brings
                    // back a request code. The CAMERA_REQUEST_CODE branch uses them to start the
                    // crop and delete the original.
                    // onCreate may have run before the storage permission was granted, so the
                    // folder is made here too.
                    Base64Utils.ensureDirectory(photoDir);
                    // A timestamped name keeps each shot separate; the crop-result branch deletes
                    // it after cropping.
                    photoFile = new File(photoDir + "/" + System.currentTimeMillis() + ".jpg");
                    photoUri = Uri.fromFile(photoFile);
                    if (Build.VERSION.SDK_INT >= 24) {
                        photoUri = FileProvider.getUriForFile(MyInfoActivity.this, "com.lanlaria.android.lanlaria.fileProvider", photoFile);
                    }
                    PhotoUtils.takePhoto(MyInfoActivity.this, photoUri, CAMERA_REQUEST_CODE);
                } else {
                    ToastUtils.show(getString(R.string.info_no_sd_card), MyInfoActivity.this, false, 0);
                }
            }

            @Override
            public void onDenied(List<String> list) {
                ToastUtils.show(list.toString() + getString(R.string.permission_denied), MyInfoActivity.this, false, 0);
            }
        });

    }


    /**
     * Needs a stored portrait URL. The bitmap is downloaded through Glide first, and write
     * permission is requested only once it arrives.
     */
    private void saveHeader() {
        if (AppConfig.currentUser.portrait == null || AppConfig.currentUser.portrait.length() <= 0) {
            ToastUtils.show(getString(R.string.info_not_save_header), this, false, 0);
            return;
        }
        Glide.with(this).asBitmap().load(AppConfig.currentUser.portrait).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                final Bitmap bitmap = resource;
                AcpOptions options = new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build();
                Acp.getInstance(MyInfoActivity.this).request(options, new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Saves into photoDir under a timestamped header_ name, and the toast
                        // reports whether Base64Utils.saveBitmap returned true.
                        if (Base64Utils.saveBitmap(bitmap, photoDir + "/header_" + System.currentTimeMillis() + ".jpg")) {
                            ToastUtils.show(getString(R.string.info_save_success), MyInfoActivity.this, true, 0);
                        } else {
                            ToastUtils.show(getString(R.string.info_save_fail), MyInfoActivity.this, false, 0);
                        }
                    }

                    @Override
                    public void onDenied(List<String> list) {
                        ToastUtils.show(list.toString() + getString(R.string.permission_denied), MyInfoActivity.this, false, 0);
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity; HttpClient2.post passes this
        // activity as the first argument. It also removes the EventBus registration made in
        // onCreate.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 发起微信登录授权
     */
    public void sendWeChatLogin() {
        // Without the WeChat app it only shows a toast, and bindRequested stays unchanged.
        if (!LanlariaApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
            return;
        }
        // The flag is set before the request so the bind event carrying the auth code is accepted
        // in onBindEvent.
        bindRequested = true;
        final SendAuth.Req req = new SendAuth.Req();
        // The WeChat SDK returns the state string in its auth response alongside the code.
        req.scope = "snsapi_userinfo";
        req.state = "lanlaria_wx_login";
        LanlariaApplication.wxApi.sendReq(req);
    }

    /**
     * 绑定微信
     */
    private void bindWeChat(String wxCode) {

        // On a successful response, the block passed to handleResponse marks the account as bound,
        // shows a toast and logs in again with the current token to reload the user. On error the
        // base handling runs, then the failure notice is shown.
        BaseEntityCallback<BaseEntity<Object>> callback = new BaseEntityCallback<BaseEntity<Object>>(
                new TypeToken<BaseEntity<Object>>() {
                }.getType()) {
            @Override
            public void onSuccess(final Response<BaseEntity<Object>> response) {
                handleResponse(response.body(), () -> {
                    AppConfig.currentUser.weichat_bind_status = 1;
                    ToastUtils.show("绑定成功", LanlariaApplication.appContext, true, 0);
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
        params.put("code", wxCode);
        // The sign covers the parameters present at this moment, only "code" here, so it must be
        // added after every other parameter.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));

        // Posts to /wechat_bind_user_center with this activity as the first argument, the tag
        // onDestroy cancels.
        HttpClient2.post(this, "", "/wechat_bind_user_center", params, callback);
    }

    /**
     * 解绑微信
     */
    private void unbindWeChat() {

        // Same flow as bindWeChat, but success sets the binding status to 0.
        BaseEntityCallback<BaseEntity<Object>> callback = new BaseEntityCallback<BaseEntity<Object>>(
                new TypeToken<BaseEntity<Object>>() {
                }.getType()) {
            @Override
            public void onSuccess(final Response<BaseEntity<Object>> response) {
                handleResponse(response.body(), () -> {
                    AppConfig.currentUser.weichat_bind_status = 0;
                    ToastUtils.show("已解绑", LanlariaApplication.appContext, true, 0);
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
        // Here the parameter map is empty when signed, so "sign" is the only field sent.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));

        HttpClient2.post(this, "", "/wechat_un_bind", params, callback);
    }

    /**
     * Runs on the main thread. Clearing the flag first means a repeated event does not bind twice,
     * and the event's message carries the WeChat auth code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindEvent(EventMessage eventMessage) {
        // Only a bind this screen asked for: the settings screen above it asks for its own.
        if (eventMessage.getType() == EventMessage.EventType.WeChatBindEvent && bindRequested) {
            bindRequested = false;
            dismissLoading();

            bindWeChat(eventMessage.getMsg());
        }
    }

    /**
     * Called when user info has been loaded; it redraws every row from the updated currentUser.
     */
    @Override
    protected void onUserInfoLoaded(BaseEntity<UserEntity> userEntityBaseEntity) {
        refreshUi();
    }
}
