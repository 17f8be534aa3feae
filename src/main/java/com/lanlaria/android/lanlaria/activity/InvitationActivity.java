/*
 * Invitation screen on VisitorViewModel whose title bar carries a share button. Sharing renders
 * shareInvitationPicView into a bitmap and hands it to ShareCenter.shareImage. Loading of the
 * content is started from initContent through onLoadMore.
 */
package com.lanlaria.android.lanlaria.activity;

import android.view.View;

import com.example.sharecenter.ShareCenter;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.InvitationBinding;
import com.lanlaria.android.lanlaria.viewmodel.VisitorViewModel;
import com.lanlaria.base.ui.BaseMvvmActivity;
import com.lanlaria.utils.ViewPaddingUtils;

public class InvitationActivity extends BaseMvvmActivity<VisitorViewModel, InvitationBinding> {


    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected Class<VisitorViewModel> getViewModelClass() {
        return VisitorViewModel.class;
    }

    @Override
    protected void initContent() {
        binding.title.setTitleMode(3);
        binding.title.setTitle("邀请函");
        // The share icon's listener is an InvitationClickListener built with this activity.
        binding.title.setRightBtnIconAndListener(R.drawable.selector_web_share, new InvitationClickListener(this));
        binding.newFunctionView.setIvTopMarginRight(15);
        // Refresh is disabled for this screen, so this call is what starts loading its content.
        onLoadMore();
    }

    final void onShareClick(View view) {
        shareInvitation();
    }

    @Override
    protected void handleStatus(int flag) {
        super.handleStatus(flag);
    }

    /**
     * Shares whatever the picture view currently shows, converted to a bitmap with the activity as
     * context.
     */
    private void shareInvitation() {
        // 生成图片
        ShareCenter.shareImage(this, ViewPaddingUtils.viewToBitmap(binding.shareInvitationPicView, this));
    }
}
