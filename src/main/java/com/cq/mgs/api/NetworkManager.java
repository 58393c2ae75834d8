package com.cq.mgs.api;

import android.app.Activity;
import android.os.Bundle;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.activity.ActivityStack;
import com.cq.mgs.util.DialogUtil;

import g.a.a.a.e_2;
import g.a.a.d.c;

import j.a0.a.a;
import j.u;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Singleton that builds the HTTP client and ApiService once. It also offers helpers that subscribe
 * to requests and route results to callbacks.
 */
public class NetworkManager {

    private final ApiService apiService;
    private static NetworkManager instance;

    /**
     * The instance is created on the first call. Every later call returns that same instance.
     */
    public static NetworkManager getInstance(){
        if(instance==null)
            instance = new NetworkManager();
        return instance;
    }
    private NetworkManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // All four timeouts are 180 seconds. callTimeout covers the whole call, so connect, write
        // and read together still stop at 180 s.
        builder.connectTimeout(180,TimeUnit.SECONDS);
        builder.callTimeout(180,TimeUnit.SECONDS);
        builder.writeTimeout(180,TimeUnit.SECONDS);
        builder.readTimeout(180,TimeUnit.SECONDS);
        u.b retrofitBuiler = new u.b();
        retrofitBuiler.g(builder.build());
        retrofitBuiler.b(a.f());
        // Every ApiService call built by this client goes through RxRetryCallAdapterFactory.
        retrofitBuiler.a(RxRetryCallAdapterFactory.create());
        retrofitBuiler.c(ApiUrls.getApiBaseUrl());
        u retrofit = retrofitBuiler.e();
        apiService = retrofit.b(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Passes each result to onNext unchanged. Errors are printed and then forwarded to onError.
     */
    public <T> g.a.a.b.c subscribeRequest(e_2<T> observable, c<T> onNext, c<Throwable> onError, g.a.a.d.a onCompleted) {
        return observable.z(g.a.a.h.a.c()).s(g.a.a.h.a.b(com.blankj.utilcode.util.j_2::a)).x(onNext, throwable -> {
            throwable.printStackTrace();
            onError.a(throwable);
        }, onCompleted);
    }

    /**
     * Strict check: onNext runs only when statusCode is 200 and isOK() is true. A null entity or
     * any other status goes to onError as a Throwable carrying the server message.
     */
    public <T> g.a.a.b.c subscribeDataEntity(e_2<DataEntity<T>> observable, c<DataEntity<T>> onNext, c<Throwable> onError, g.a.a.d.a onCompleted, boolean isCheckLogin, Bundle bundle) {
        return observable.z(g.a.a.h.a.c()).s(g.a.a.h.a.b(com.blankj.utilcode.util.j_2::a)).x(entityDataEntity -> {
            if (entityDataEntity == null) {
                onError.a(new Throwable("Error! 服务器返回Data为空!"));
            } else if (entityDataEntity.getStatusCode() == 200 && entityDataEntity.isOK()){
                onNext.a(entityDataEntity);
            } else{
                onError.a(new Throwable(entityDataEntity.getMsg()));

                    // onError has already run by this point. On a login-expired or no-access
                    // message, the page URL is reset to "" and login opens from the top activity
                    // with bundle. With no top activity, no login screen appears.
                    if (isCheckLogin&&entityDataEntity.getMsg()!=null) {
                        if (entityDataEntity.getMsg().contains("您的登录已经失效") ||
                                entityDataEntity.getMsg().contains("无权访问")) {
                            AppSession.getSharedInstance().setPageUrl("");
                            Activity activity = ActivityStack.getInstance().getTopActivity();
                            if (activity != null) {
                                DialogUtil.startLoginForResult(activity, bundle);
                            }
                        }
                    }

            }
        }, throwable -> {
            throwable.printStackTrace();
            onError.a(throwable);
        }, onCompleted);
    }

    /**
     * Loose check: any statusCode of 200 reaches onNext, even when isOK() is false. Other codes
     * follow the same error and login handling as subscribeDataEntity.
     */
    public <T> g.a.a.b.c subscribeDataEntityLoose(e_2<DataEntity<T>> observable, c<DataEntity<T>> onNext, c<Throwable> onError, g.a.a.d.a onCompleted, boolean isCheckLogin, Bundle bundle) {
        return observable.z(g.a.a.h.a.c()).s(g.a.a.h.a.b(com.blankj.utilcode.util.j_2::a)).x(entityDataEntity -> {
            if (entityDataEntity == null) {
                onError.a(new Throwable("Error! 服务器返回Data为空!"));
            } else if (entityDataEntity.getStatusCode() == 200){
                onNext.a(entityDataEntity);
            } else{
                onError.a(new Throwable(entityDataEntity.getMsg()));

                if (isCheckLogin&&entityDataEntity.getMsg()!=null) {
                    if (entityDataEntity.getMsg().contains("您的登录已经失效") ||
                            entityDataEntity.getMsg().contains("无权访问")) {
                        AppSession.getSharedInstance().setPageUrl("");
                        Activity activity = ActivityStack.getInstance().getTopActivity();
                        if (activity != null) {
                            DialogUtil.startLoginForResult(activity, bundle);
                        }
                    }
                }
            }
        }, throwable -> {
            throwable.printStackTrace();
            onError.a(throwable);
        }, onCompleted);
    }
}
