/*
 * Shows a verification agreement rendered from a PDF and, once the user agrees and grants camera
 * access, starts verification through IdCardOcrHelper. The go button is enabled only while the
 * agreement box is checked, and tapping the agreement text toggles the box. On a successful result
 * the screen posts an AuthSuccess event and closes; it opens team search first unless it was
 * launched with from_mt set. An error offers a retry through the same helper.
 */
package com.lanlaria.android.lanlaria.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.AgreementBinding;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseBindingActivity;
import com.lanlaria.base.ui.IcAuthCallback;
import com.lanlaria.base.ui.IdCardOcrHelper;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.utils.ConfirmCallback;
import com.lanlaria.utils.DialogUtils;
import com.lanlaria.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class IdCardPactActivity extends BaseBindingActivity<AgreementBinding> {

    private static final String TAG = IdCardPactActivity.class.getName();

    private IdCardOcrHelper verifyHelper;

    /**
     * from_mt carries fromBuyTicketIntent; when it is true, a successful verification does not
     * open team search.
     */
    public static void launch(Context context,boolean fromBuyTicketIntent) {
        Intent intent = new Intent(context, IdCardPactActivity.class);
        intent.putExtra("from_mt",fromBuyTicketIntent);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card_pact;
    }

    @Override
    protected void initView() {
        binding.title.setTitle(getString(R.string.idcard_pact_title));
        binding.title.setTitleMode(2);
        binding.title.setRightTextAndListener(getString(R.string.idcard_ignore), view -> onCancelClick(view));
        // The agreement is rendered from a PDF asset named lanlaria.pdf.
        binding.pdfView.fromAsset("lanlaria.pdf")
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .spacing(10)
                .load();

        // Each of the three callbacks dismisses the loading indicator first, so the indicator is
        // removed whichever way verification ends.
        verifyHelper = new IdCardOcrHelper(this, new IcAuthCallback() {
            @Override
            public void onSuccess(BaseEntity<Object> result) {
                dismissLoading();
                // When the result is not a success, the screen stays open and no event is posted;
                // isSuccess receives the activity as its context.
                if (result.isSuccess(IdCardPactActivity.this)) {
                    ToastUtils.showResult("实名认证成功", IdCardPactActivity.this, true, 0);
                    if (!getIntent().getBooleanExtra("from_mt",false)) {
                        IdCardJoinTeamSearchActivity.launchTeamSearch(IdCardPactActivity.this);
                    }
                    // Posted whether or not team search was opened just before.
                    EventBus.getDefault().post(new EventMessage(EventMessage.EventType.AuthSuccess));
                    finish();
                }
            }

            @Override
            public void onError(String message) {
                dismissLoading();
                DialogUtils.showBaseDialog(IdCardPactActivity.this,
                        "实名验证失败了", "是否需要重新验证？", "不了", "再来一次",
                        new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // Retry goes through uploadInfo on the same helper, not through
                                // the startAuth path used by the go button.
                                verifyHelper.uploadInfo();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onFailure() {
                dismissLoading();
            }
        });

        // checkedChanges also emits the box's initial state, so the go button starts in step with
        // the checkbox and is enabled exactly while it is checked.
        RxCompoundButton.checkedChanges(binding.ckAgree)
                .subscribe((Consumer<Boolean>) checked -> binding.btnGo.setEnabled(checked));

        // Toggling the box here also fires checkedChanges above, which updates the go button.
        RxView.clicks(binding.tvAgree)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe((Consumer<Object>) o -> binding.ckAgree.setChecked(!binding.ckAgree.isChecked()));

        // throttleFirst drops further taps for 2 s. ensure then requests the camera permission and
        // emits true only if it is granted. Verification starts only on true; otherwise a toast
        // says that scanning the card needs the camera.
        RxView.clicks(binding.btnGo)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .compose(getRxPermissions().ensure(Manifest.permission.CAMERA))
                .subscribe((Consumer<Boolean>) granted -> {
                    if (granted) {
                        verifyHelper.startAuth();
                    } else {
                        ToastUtils.show("扫描身份证需要打开相机权限");
                    }
                });
    }

    final void onCancelClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // verifyHelper is created in initView; reset lets it clear its state once the screen is
        // destroyed.
        verifyHelper.reset();
    }

}
