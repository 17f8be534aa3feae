/*
 * RxJava observer base that routes BaseEntity responses to onSuccess or onFailure using the
 * entity's isSuccess check, and maps stream errors to a message for onFailure. It shares
 * HttpObserver's logout rule for ServerException codes 401, 402 and 4010, but it shows no toast
 * for failures and leaves their display to the subclass. The no-network warning on subscribe is
 * the only toast it shows.
 */
package com.lanlaria.http.rx;

import com.google.gson.JsonParseException;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.http.ServerException;
import com.lanlaria.utils.LoginSession;
import com.lanlaria.utils.NetworkUtils;
import com.lanlaria.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ResultObserver<T extends BaseEntity> implements Observer<T> {

    @Override
    public void onNext(T o) {
        handleResult(o);
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
        // This is a warning only; the request still runs.
        if (!NetworkUtils.isNetworkAvailable(LanlariaApplication.appContext)) {
            showNoNetwork();
        }
    }

    @Override
    public void onComplete() {
        // onFinish is not called after onError, so any loading state ended here also needs
        // handling in onFailure.
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // Unmatched throwable types leave error null, so onFailure must accept null.
        String error = null;
        if (e instanceof UnknownHostException) {
            // 域名解析错误
            error = "";
        } else if (e instanceof HttpException) {
            // 服务器出错
            error = "";
        } else if (e instanceof SocketTimeoutException) {
            // 连接超时
            error = "";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            // 解析数据失败
            error = "";
        } else if (e instanceof ConnectException) {
            // 连接失败
            error = "";
        } else if (e instanceof ServerException) {
            error = ((ServerException) e).getMessage();
            // The session is cleared before onFailure runs; e.g. code 401 logs out, while code 400
            // only passes its message on.
            if (((ServerException) e).getCode() == 402 || ((ServerException) e).getCode() == 401 ||
                    ((ServerException) e).getCode() == 4010) {
                com.elvishew.xlog.XLog.d(">>>>>>>>exitLogin=onError2");
                LoginSession.logout();
            }
        }

        e.printStackTrace();

        onFailure(error);

    }

    public void handleResult(T data) {
        if (data.isSuccess(LanlariaApplication.appContext)) {
            onSuccess(data);
        } else {
            onFailure(data.getMessage());
        }
    }

    /**
     * 请求成功回调
     */
    protected abstract void onSuccess(T data);

    /**
     * 请求失败or 业务处理失败 回调
     */
    protected abstract void onFailure(String info);

    /**
     * 网络连接失败回调
     */
    protected void showNoNetwork() {
        ToastUtils.showTextToast("没有网络！请检查网络！");
    }

    /**
     * 可重写
     */
    protected void onStart() {
    }

    protected void onFinish() {
    }

}
