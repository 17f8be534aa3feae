/*
 * Shows two DialogUtils confirm dialogs that steer a user toward team membership.
 * openDialogOrGoNext reports that the team admin is still reviewing. Its confirm callback is
 * empty, so only cancel does anything, and it reopens team search. openDialogMember reports
 * missing permissions and, on confirm, picks the next screen from member_status.
 */
package com.lanlaria.android.lanlaria.common;

import android.support.v4.app.FragmentActivity;

import com.lanlaria.android.lanlaria.activity.IdCardFirstActivity;
import com.lanlaria.android.lanlaria.activity.IdCardJoinTeamSearchActivity;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.utils.DialogUtils;
import com.lanlaria.utils.ConfirmCallback;

public class JoinTeamDialog {

    public void openDialogOrGoNext(final FragmentActivity activity) {
        DialogUtils.showBaseDialogAlt(activity,
                "团队管理员审核中",
                "团队管理员通过审核后，即可畅享 所有权限？",
                "没有响应？再次申请",
                "我知道了",
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        IdCardJoinTeamSearchActivity.launchTeamSearch(activity);
                    }
                });
    }

    /**
     * member_status and context are final because the anonymous callback reads them after this
     * method has returned.
     */
    public void openDialogMember(final int member_status, final FragmentActivity context) {
        DialogUtils.showBlackGoldDialog(context,
                "还没有操作权限",
                "完成自助入驻即可共享团队所有权限",
                "还未签约？",
                "立即前往",
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // The value 2 equals MemberStatus.TEAM, so that user goes back to team
                        // search. Every other value, whether PASS, AUTO or unknown, starts
                        // IdCardFirstActivity.
                        if (member_status == 2) {
                            IdCardJoinTeamSearchActivity.launchTeamSearch(context);
                        } else {
                            IdCardFirstActivity.startActivity(context);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel opens the Constants.LANLARIA page instead of a signing flow.
                        Html5Activity.start(context, Constants.LANLARIA);
                    }
                });
    }
}
