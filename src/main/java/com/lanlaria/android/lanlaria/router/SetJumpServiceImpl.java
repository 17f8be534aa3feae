/*
 * Opens the screen for a home menu item. A non-empty jump_url wins. Its path is checked for the
 * two scan entries, and otherwise the URL gets teamId and, for two paths, data taken from an
 * IndexFragment, before it goes to the router. Without jump_url, the item's type and native_key
 * choose between a web page, a scan, a direct Activity launch and a routed request. Scans go
 * through the IScanService from the router, with the fragment as the host.
 */
package com.lanlaria.android.lanlaria.router;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.lanlaria.android.lanlaria.fragment.IndexFragment;
import com.lanlaria.base.entity.QRCode;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.meetingcenter.ui.activity.MeetingRoomListActivity;
import com.lanlaria.mxpresso.ui.activity.MxpressoActivity;
import com.lanlaria.router.service.IScanService;
import com.lanlaria.router.service.ISetJumpService;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;

public class SetJumpServiceImpl implements ISetJumpService {

    /**
     * 处理跳转
     */
    @Override
    public void doJump(Context mContext, Fragment mFragment, UserEntity.UserModules menuItem) {
        // Only the path is compared, so scheme, host and existing query parameters are kept as
        // they are in the URL that is routed.
        if (!TextUtils.isEmpty(menuItem.jump_url)) {
            Uri srcUri = Uri.parse(menuItem.jump_url);
            Uri.Builder destUriBuilder = srcUri.buildUpon();
            String mPath = srcUri.getPath();
            XLog.d(">>>>>>>>path>>" + mPath);
            // The scan paths return before teamId is appended, because the scan screen is opened
            // through the service and not by this URL.
            if (TextUtils.equals(mPath, "/scan")) {  //扫一扫
                jumpScanQrcode(mFragment, QRCode.SYS.getCode());
                return;
            } else if (TextUtils.equals(mPath, "/printScan")) { //扫一扫打印
                jumpScanQrcode(mFragment,QRCode.PRINT.getCode());
                return;
            }
            // appendQueryParameter adds to the existing query. For example, a jump_url with path
            // /mxpresso and query x=1, teamId t1, and an IndexFragment whose locationId is L
            // becomes ...?x=1&teamId=t1&spaceId=L.
            if (!TextUtils.isEmpty(menuItem.teamId))
                destUriBuilder.appendQueryParameter("teamId", menuItem.teamId);
            if (TextUtils.equals(mPath, "/mxpresso")) { //排队码取餐
                // If the fragment is not an IndexFragment, the URL is still routed, just without
                // spaceId.
                if (mFragment instanceof IndexFragment) {
                    IndexFragment fragment = (IndexFragment) mFragment;
                    destUriBuilder.appendQueryParameter("spaceId", fragment.locationId);
                }
            } else if (TextUtils.equals(mPath, "/meetingRoomList")) {  //查询会议室位置
                if (mFragment instanceof IndexFragment) {
                    IndexFragment fragment = (IndexFragment) mFragment;
                    destUriBuilder.appendQueryParameter("latitude", "" + fragment.latitude)
                            .appendQueryParameter("longitude", "" + fragment.longitude);
                }
            }
            // All jump_url items other than the two scan paths end here, whether or not a
            // parameter was added.
            String destUrl = destUriBuilder.build().toString();
            XLog.d(">>>url=" + destUrl);
            DefaultUriRequest builder = new DefaultUriRequest(mContext, destUrl);
            builder.start();
            return;
        }

        // For web items, native_key is the route, and need_login is true only when the field
        // equals 1.
        if (TextUtils.equals(menuItem.type, "web")) { //H5
            DefaultUriRequest builder = new DefaultUriRequest(mContext, menuItem.native_key);
            builder.putExtra("need_login", menuItem.need_login == 1 ? true : false);
            builder.putExtra("url", menuItem.web_url);
            builder.start();
        } else if (TextUtils.equals(menuItem.native_key, "/scan")) {  //扫一扫
            jumpScanQrcode(mFragment, QRCode.SYS.getCode());
        } else if (TextUtils.equals(menuItem.native_key, "/printScan")) {  //扫一扫打印
            jumpScanQrcode(mFragment,QRCode.PRINT.getCode());
        } else if (TextUtils.equals(menuItem.native_key, "/mxpresso")) { //排队码取餐
            // The queue screen opens only from an IndexFragment with a non-empty locationId. In
            // any other case the tap does nothing.
            if (mFragment != null && mFragment instanceof IndexFragment) {//select /mxpresso
                IndexFragment fragment = (IndexFragment) mFragment;
                if (!TextUtils.isEmpty(fragment.locationId))
                    MxpressoActivity.Launcher.start(mContext, fragment.locationId);
            }
        } else if (TextUtils.equals(menuItem.native_key, "/meetingRoomList")) {  //查询会议室位置
            if (mFragment != null && mFragment instanceof IndexFragment) {//select /meetingRoomList
                IndexFragment fragment = (IndexFragment) mFragment;
                // Latitude and longitude are passed as strings built by concatenation.
                MeetingRoomListActivity.Launcher.launch(mContext, "" + fragment.latitude, "" + fragment.longitude);
            }
        } else {
            // Any other native_key is routed as is. The url extra is added only for /web, while
            // teamId is always added.
            DefaultUriRequest builder = new DefaultUriRequest(mContext, menuItem.native_key);
            builder.putExtra("need_login", menuItem.need_login == 1 ? true : false);
            if (TextUtils.equals(menuItem.native_key, "/web"))
                builder.putExtra("url", menuItem.web_url);
            builder.putExtra("teamId", menuItem.teamId);
            builder.start();
        }
    }

    /**
     * 跳转扫一扫
     */
    private void jumpScanQrcode(Fragment fragment, int scanType){
        // With no fragment there is no host for the scan, so the request is dropped silently.
        if(fragment==null)return;
        ((IScanService) Router.getService(IScanService.class, "IScanService")).openScan(null, fragment, scanType);
    }
}
