/*
 * Decides whether the user may use a team feature; when not, it shows a notice or guide dialog or
 * goes straight to a sign-up route. It reads the shared AppConfig.memberStatus and
 * AppConfig.currentUser. checkPermission returns false only for a coffee-machine call or when
 * memberStatus is 1. Every other case returns true, including roles other than 2 and 3, for which
 * nothing is shown. showAuditDialog handles a team application that is still under review.
 */
package com.lanlaria.base.dialog;

import android.support.v4.app.FragmentActivity;

import com.lanlaria.common.AppConfig;
import com.lanlaria.utils.ConfirmCallback;
import com.lanlaria.utils.DialogUtils;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;

public class TeamPermissionHelper {

    /**
     * 团队管理员提交申请数据之后审核中提示
     */
    public void showAuditDialog(FragmentActivity activity) {
        DialogUtils.showNoticeDialog(activity, "团队管理员审核中", "团队管理员通过审核后，即可畅享 所有权限？",
                "没有响应？再次申请", "我知道了", new ConfirmCallback() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        // onCancel opens the team search route, while onConfirm does nothing.
                        Router.startUri(activity, "/teamSearch");
                    }
                });
    }

    /**
     * @param autoNavigate 不想弹框提示直接 跳到入住流程业自助填写
     */
    public boolean checkPermission(int role, FragmentActivity activity, boolean autoNavigate, boolean isCoffeeMachine) {
        // Both early exits return false, meaning the caller is not blocked.
        if (isCoffeeMachine) {
            return false;
        }
        if (AppConfig.memberStatus == 1) {
            return false;
        }
        if (role == 2) {
            // Role 2 with a pending application (has_team_apply == 1) gets only the under-review
            // notice. A null currentUser falls through to the sign-up paths.
            if (AppConfig.currentUser != null && AppConfig.currentUser.has_team_apply == 1) {
                showAuditDialog(activity);
                return true;
            } else {
                // autoNavigate skips the guide dialog and routes straight to team search.
                if (autoNavigate) {
                    Router.startUri(activity, "/teamSearch");
                    return true;
                }
                DialogUtils.showGuideDialog(activity, "还没有操作权限", "完成自助入驻即可共享团队所有权限", "还未签约？", "立即前往",
                        new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                Router.startUri(activity, "/teamSearch");
                            }

                            @Override
                            public void onCancel() {
                                // The cancel choice opens the in-app web route with a fixed page
                                // address passed as the url extra.
                                new DefaultUriRequest(activity, "/web").putExtra("url", "http://www.company.example/").start();
                            }
                        });
            }
        } else if (role == 3) {
            // Role 3 follows the same pattern as role 2, but its sign-up route is the ID card
            // step.
            if (autoNavigate) {
                Router.startUri(activity, "/idCardFirst");
                return true;
            }
            DialogUtils.showGuideDialog(activity, "还没有操作权限", "完成自助入驻即可共享团队所有权限", "还未签约？",
                    "立即前往",
                    new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            Router.startUri(activity, "/idCardFirst");
                        }

                        @Override
                        public void onCancel() {
                            new DefaultUriRequest(activity, "/web").putExtra("url", "http://www.company.example/").start();
                        }
                    });
        }
        // Reached after a guide dialog has been shown, and also for any role other than 2 or 3.
        return true;
    }
}
