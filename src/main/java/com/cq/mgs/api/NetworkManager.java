/*
 * Wraps one Retrofit client and exposes its ApiService along with helpers that subscribe to
 * request streams. Each helper runs the request on the io scheduler and delivers results on the UI
 * thread through ThreadUtils.runOnUiThread. It prints any transport error before passing it on,
 * and returns the Disposable for the caller to cancel. The two DataEntity helpers also judge the
 * server's reply: success goes to onNext and anything else to onError. A login-expired or
 * no-access message also clears the saved token and opens the login screen over the top activity.
 */
package com.cq.mgs.api;

import android.app.Activity;
import android.os.Bundle;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.activity.ActivityStack;
import com.cq.mgs.util.DialogUtil;

import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkManager {

    private final ApiService apiService;
    private static NetworkManager instance;

    /**
     * Builds the instance on the first call; later calls return that same instance and its single
     * ApiService.
     */
    public static NetworkManager getInstance(){
        if(instance==null)
            instance = new NetworkManager();
        return instance;
    }
    private NetworkManager() {
        // Every phase, and the whole call, may take up to 180 seconds before OkHttp fails it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(180,TimeUnit.SECONDS);
        builder.callTimeout(180,TimeUnit.SECONDS);
        builder.writeTimeout(180,TimeUnit.SECONDS);
        builder.readTimeout(180,TimeUnit.SECONDS);
        Retrofit.Builder retrofitBuiler = new Retrofit.Builder();
        retrofitBuiler.client(builder.build());
        retrofitBuiler.addConverterFactory(GsonConverterFactory.create());
        // Turns ApiService methods with RxJava return types into streams decorated by
        // RxRetryCallAdapterFactory rather than the plain RxJava3 adapter.
        retrofitBuiler.addCallAdapterFactory(RxRetryCallAdapterFactory.create());
        retrofitBuiler.baseUrl(ApiUrls.getApiBaseUrl());
        Retrofit retrofit = retrofitBuiler.build();
        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public <T> Disposable subscribeRequest(Observable<T> observable, Consumer<T> onNext, Consumer<Throwable> onError, Action onCompleted) {
        return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(ThreadUtils::runOnUiThread)).subscribe(onNext, throwable -> {
            throwable.printStackTrace();
            onError.accept(throwable);
        }, onCompleted);
    }

    /**
     * A reply counts as success only when its status code is 200 and isOK is true; for example,
     * status 200 with isOK false goes to onError with the server's message.
     */
    public <T> Disposable subscribeDataEntity(Observable<DataEntity<T>> observable, Consumer<DataEntity<T>> onNext, Consumer<Throwable> onError, Action onCompleted, boolean isCheckLogin, Bundle bundle) {
        return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(ThreadUtils::runOnUiThread)).subscribe(entityDataEntity -> {
            if (entityDataEntity == null) {
                onError.accept(new Throwable("Error! 服务器返回Data为空!"));
            } else if (entityDataEntity.getStatusCode() == 200 && entityDataEntity.isOK()){
                onNext.accept(entityDataEntity);
            } else{
                // onError fires before the login check, so the caller's error handling runs even
                // when the login screen is then opened.
                onError.accept(new Throwable(entityDataEntity.getMsg()));

                    // Only replies reach this check, not transport failures; the token is cleared
                    // even when no activity is on the stack to host the login screen.
                    if (isCheckLogin&&entityDataEntity.getMsg()!=null) {
                        if (entityDataEntity.getMsg().contains("您的登录已经失效") ||
                                entityDataEntity.getMsg().contains("无权访问")) {
                            AppSession.getSharedInstance().setLoginToken("");
                            Activity activity = ActivityStack.getInstance().getTopActivity();
                            if (activity != null) {
                                DialogUtil.startLoginForResult(activity, bundle);
                            }
                        }
                    }

            }
        }, throwable -> {
            throwable.printStackTrace();
            onError.accept(throwable);
        }, onCompleted);
    }

    /**
     * Looser variant that passes any reply with status 200 to onNext without consulting isOK; its
     * error and login handling match subscribeDataEntity.
     */
    public <T> Disposable subscribeDataEntityLoose(Observable<DataEntity<T>> observable, Consumer<DataEntity<T>> onNext, Consumer<Throwable> onError, Action onCompleted, boolean isCheckLogin, Bundle bundle) {
        return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(ThreadUtils::runOnUiThread)).subscribe(entityDataEntity -> {
            if (entityDataEntity == null) {
                onError.accept(new Throwable("Error! 服务器返回Data为空!"));
            } else if (entityDataEntity.getStatusCode() == 200){
                onNext.accept(entityDataEntity);
            } else{
                onError.accept(new Throwable(entityDataEntity.getMsg()));

                if (isCheckLogin&&entityDataEntity.getMsg()!=null) {
                    if (entityDataEntity.getMsg().contains("您的登录已经失效") ||
                            entityDataEntity.getMsg().contains("无权访问")) {
                        AppSession.getSharedInstance().setLoginToken("");
                        Activity activity = ActivityStack.getInstance().getTopActivity();
                        if (activity != null) {
                            DialogUtil.startLoginForResult(activity, bundle);
                        }
                    }
                }
            }
        }, throwable -> {
            throwable.printStackTrace();
            onError.accept(throwable);
        }, onCompleted);
    }
}
