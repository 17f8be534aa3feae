/*
 * Base callback for OkHttp requests. It turns each reply into its body text and sorts network
 * exceptions into a single error hook. It also shows a loading indicator before each request and
 * hides it afterwards, on the activity returned by getActivity(). That method returns null here,
 * so the toast and the loading calls do nothing unless a subclass overrides it.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.Api;

import norrira.com.cn.deling.base.BaseFragmentActivity;
import norrira.com.cn.deling.utils.ToastUtils;

import com.zhy.http.okhttp.callback.Callback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class DelingCallBack extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        // Replies with any status other than 200 produce an empty string, and onResponse in
        // subclasses then parses that empty string.
        String string = "";
        if (response.code() == 200) {
            string = response.body().string();
        }
        return string;
    }

    @Override
    public void onError(Call call, Exception e, int id) {

        // Exceptions of any other type reach no hook here; subclasses that call super and then
        // report failure still see them.
        if (e instanceof UnknownHostException) {
            onDLNetError("没有网络");
        } else if (e instanceof SocketTimeoutException) {
            onDLNetError("网络差，连接超时");
        } else if (e instanceof ConnectException) {
            onDLNetError("没有网络");
        }
    }

    /**
     * 网路错误
     * @param error
     */
    protected void onDLNetError(String error) {
        if (getActivity() != null) {
            ToastUtils.show(getActivity().getApplicationContext(), "请检查网络连接！");
        }
    }

    /**
     * Override this to return a live activity; with null, onDLNetError, onBefore and onAfter skip
     * all UI work.
     */
    public BaseFragmentActivity getActivity() {
        return null;
    }


    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        if (showLoading()) {
            if (getActivity() != null) {
                getActivity().showLoading();
            }
        }
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        if (showLoading()) {
            if (getActivity() != null) {
                getActivity().dismissLoading();
            }
        }
    }

    /**
     * Subclasses return false to suppress the loading indicator while still getting the other
     * behaviour.
     */
    public boolean showLoading() {
        return true;
    }
}
