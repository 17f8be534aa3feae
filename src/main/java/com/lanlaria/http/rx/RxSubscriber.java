/*
 * Adapts an RxJava Observer for BaseEntity responses into two abstract callbacks, onSuccess and
 * onFailure, with showLoading and hideLoading as overridable hooks around each request.
 * onSubscribe shows loading and checks the network first. onNext sends a successful entity to
 * onSuccess; any other entity goes to onFailure with its server message. onError turns the
 * exception type into a user message, handles server login codes, shows a toast and also ends in
 * onFailure, so subclasses get transport and server failures through one path.
 */
package com.lanlaria.http.rx;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.http.ServerException;
import com.lanlaria.router.RouterPaths;
import com.lanlaria.utils.LoginSession;
import com.lanlaria.utils.NetworkUtils;
import com.lanlaria.utils.ToastUtils;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 描述: RxJava Observer封装
 */
public abstract class RxSubscriber<T extends BaseEntity> implements Observer<T> {


    @Override
    public void onSubscribe(Disposable d) {
        showLoading();
        // With no network the subscription is disposed here, so hideLoading is called directly
        // instead of waiting for onComplete or onError to do it.
        if (!NetworkUtils.isNetworkAvailable(LanlariaApplication.appContext)) {
            onNoNetWork();
            hideLoading();
            if (!d.isDisposed()) {
                d.dispose();
            }
            return;
        }

    }


    @Override
    public void onComplete() {
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // Stays null for any exception type not matched below, such as a NullPointerException;
        // then no toast is shown and onFailure receives null.
        String errorMsg = null;
        if (e instanceof UnknownHostException) {
            errorMsg = "没有网络";
        } else if (e instanceof HttpException) {
            errorMsg = "网络错误";
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "网络连接超时";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            errorMsg = "解析错误";
        } else if (e instanceof ConnectException) {
            errorMsg = "连接失败";
        } else if (e instanceof ServerException) {
            ServerException ee = (ServerException) e;
            errorMsg = ee.getMessage();
            // Codes 401 and 402 log out and open the login page only while logged in, but
            // 4010 does so every time. NEW_TASK is required because the application context is not
            // an Activity.
            if ((ee.getCode() == 402 || ee.getCode() == 401) && AppConfig.isNetworkReady) {
                LoginSession.clearLoginData();
                new DefaultUriRequest(LanlariaApplication.appContext, RouterPaths.LOGIN).
                        setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
            } else if(ee.getCode() == 4010){
                LoginSession.clearLoginData();
                new DefaultUriRequest(LanlariaApplication.appContext, RouterPaths.LOGIN).
                        setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
            }
        }
        // TextUtils.isEmpty covers both null and "", so a ServerException with an empty message
        // also shows no toast.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showToast(errorMsg);
        }
        e.printStackTrace();
        // Called for every error, including the login-code cases above, so subclasses must accept
        // a null message.
        onFailure(errorMsg);
    }

    @Override
    public void onNext(T entity) {
        // A response that arrives but reports failure is handled like an error: it shows the
        // server's message if there is one, then calls onFailure, which may receive null.
        if (entity.isSuccess(LanlariaApplication.appContext)) {
            onSuccess(entity);
        } else {
            if (!TextUtils.isEmpty(entity.getMessage())) {
                ToastUtils.showToast(entity.getMessage());
            }
            onFailure(entity.getMessage());
        }
    }

    /**
     * 成功回调方法
     *
     * @param entity T
     */
    protected abstract void onSuccess(T entity);

    /**
     * 失败 or error 回调方法
     *
     * @param message String
     */
    protected abstract void onFailure(String message);

    /**
     * 没有网络回调方法
     */
    protected void onNoNetWork() {
        // Default reaction when onSubscribe finds no network; subclasses can override it to
        // replace the toast.
        ToastUtils.showToast("没有网络！请检查网络！");
    }


    protected void showLoading() {
        //TODO 显示加载dialog
    }

    protected void hideLoading() {
        //TODO hide加载dialog
    }
}
