/*
 * Base presenter that holds the view, an ApiService from NetworkManager, and a map of live request
 * subscriptions keyed by each Observable's hash code. The execute methods hop onto the ThreadPools
 * background executor, often several times, before a do method subscribes through NetworkManager.
 * Each completion removes its map entry and calls onRequestsFinished() once the map is empty.
 * detachView sets a volatile flag, disposes everything in the map and clears the view. The flag is
 * checked again under the map lock after subscribing, so a request that races a detach is disposed
 * instead of stored.
 */
package com.cq.mgs.base;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.api.ApiService;
import com.cq.mgs.api.NetworkManager;
import com.cq.mgs.api.RequestSigner;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.util.ThreadPools;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BasePresenter<V> implements Presenter<V>{

    /**
     * requestManager subscribes the calls and threadManager supplies the background executor.
     */
    private final NetworkManager requestManager;
    private final ThreadPools threadManager;
    protected ApiService apiService;

    protected V view;
    /** The same view as view, under the name the account, store and product presenters read. */
    protected V mvpView;

    /**
     * The map is guarded by synchronizing on itself, because completion callbacks and
     * cancelAllRequests may run on different threads.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Disposable> requestMap = new HashMap<>();
    /**
     * The flag is volatile so background request threads see a detach made on another thread
     * without taking the lock.
     */
    private volatile boolean detached;
    /**
     * Message text that subclasses can use to report a response whose data is empty.
     */
    protected final String errorMessage = "Error! 服务器返回Data为空!";


    public BasePresenter(V view){
        this.requestManager = NetworkManager.getInstance();
        this.threadManager = ThreadPools.getInstance();
        this.apiService = requestManager.getApiService();

        this.view = view;
        this.mvpView = view;
    }

    /**
     * Fills the shared request fields in place. Action is always overwritten with an empty string,
     * AreaID from AppSession is added only when the caller has not set one, and Token is set from
     * AppSession.getPackageName(). For example, a map that already holds AreaID 7 keeps 7.
     */
    protected void putCommonParams(HashMap<String, Object> params) {

        params.put("Action", "");

        if(!params.containsKey("AreaID")){
            params.put("AreaID", AppSession.getSharedInstance().getAreaId());
        }
        params.put("Token",AppSession.getSharedInstance().getPackageName());
    }

    @Override
    public void attachView() {

    }

    @Override
    public void detachView() {
        detached = true;
        cancelAllRequests();
        view = null;
        mvpView = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void resume() {
    }


    /**
     * Delegates to RequestSigner and returns the header map it builds for the given parameters.
     */
    protected HashMap<String,Object> signParams(Map<String, Object> params){
        return RequestSigner.INSTANCE.buildHeaders( params);
    }

    /**
     * Applies the same fields and rules as putCommonParams, but accepts any Map type.
     */
    protected void putDefaultParams(Map<String, Object> params){
        params.put("Action", "");

        if(!params.containsKey("AreaID")){
            params.put("AreaID", AppSession.getSharedInstance().getAreaId());
        }

        params.put("Token",AppSession.getSharedInstance().getPackageName());
    }

    /**
     * Hook called when a completed request leaves the request map empty; subclasses override it to
     * react when all tracked requests have ended.
     */
    protected void onRequestsFinished(){}

    // 执行请求，默认开启在后台线程
    protected <T> void executeRequest(Observable<DataEntity<T>> apiCall,
                                   final Consumer<DataEntity<T>> onSuccess,
                                   final Consumer<Throwable> onError) {

        // 提交任务到线程池
        threadManager.getBackgroundExecutor().execute(() -> {
            // This path hops through the executor three times, here, in executeRequestQuiet and in
            // executeRequestBackground, before doRequest subscribes with goToMain set to true.
            executeRequestQuiet(apiCall, onSuccess, onError,true);
        });
    }

    // 执行请求，默认开启在后台线程
    protected <T> void executeRequestWithCallback(Observable<DataEntity<T>> apiCall,
                                   final Consumer<DataEntity<T>> onSuccess,
                                   final Consumer<Throwable> onError,
                                    final Action onDone) {

        // 提交任务到线程池
        threadManager.getBackgroundExecutor().execute(() -> {
            // onDone is passed through so that it runs when the request completes;
            // executeRequestBackground adds one more hop before doRequest runs.
            executeRequestBackground(apiCall, onSuccess, onError,onDone, true);
        });
    }

    protected <T> void executeRequestBackground(Observable<DataEntity<T>> apiCall,
                                             final Consumer<DataEntity<T>> onSuccess,
                                             final Consumer<Throwable> onError,
                                             final Action onDone,
                                             final boolean goToMain) {

        // 提交任务到线程池
        threadManager.getBackgroundExecutor().execute(() -> {
            doRequest(apiCall, onSuccess, onError, onDone,goToMain,null);
        });
    }

    protected <T> void doRequest(Observable<DataEntity<T>> apiCall,
                                             final Consumer<DataEntity<T>> onSuccess,
                                             final Consumer<Throwable> onError,
                                             final Action onDone,
                                             final boolean goToMain,
                                             Bundle bundle) {

        // The map key is the Observable's hash code, so submitting the same Observable again while
        // the first is still pending replaces its map entry.
        int hashCode = apiCall.hashCode();
        // Returning early here skips subscribing at all once the view is detached.
        if (detached) {
            return;
        }
        // 订阅请求
        Disposable subscription = requestManager.subscribeDataEntity(
                apiCall,onSuccess,onError,() -> {
                    // onDone runs before the entry is removed, so onRequestsFinished comes after
                    // that request's onDone.
                    onDone.run();
                    boolean finished;
                    synchronized (requestMap) {
                        requestMap.remove(hashCode);
                        finished = requestMap.isEmpty();
                    }

                    // This hook is called after the lock is released, so an override that starts
                    // new requests does not run while holding requestMap.
                    if(finished){
                        onRequestsFinished();
                    }
                },goToMain,bundle);

        // This is a second check under the lock. If detachView ran after the first check,
        // cancelAllRequests has already emptied the map, so the new subscription is disposed here
        // rather than left running.
        synchronized (requestMap) {
            if (detached) {
                subscription.dispose();
            } else {
                requestMap.put(hashCode, subscription);
            }
        }
    }


    /**
     * This method adds two executor hops before doRequest runs: this one and the one in
     * executeRequestBackground.
     */
    protected <T> void executeRequestQuiet(Observable<DataEntity<T>> apiCall,
                                      final Consumer<DataEntity<T>> onSuccess,
                                      final Consumer<Throwable> onError,
                                           final boolean goToMain) {

        // 提交任务到线程池
        threadManager.getBackgroundExecutor().execute(() -> {
           // No onDone is passed by the caller here; a fixed action Functions.EMPTY_ACTION takes its place.
           executeRequestBackground(apiCall, onSuccess, onError, Functions.EMPTY_ACTION,goToMain);
        });
    }

    protected <T> void executeRequestTracked(Observable<DataEntity<T>> apiCall,
                                             final Consumer<DataEntity<T>> onSuccess,
                                             final Consumer<Throwable> onError,
                                             final Action onDone,
                                             final boolean goToMain) {

        // 提交任务到线程池
        threadManager.getBackgroundExecutor().execute(() -> {
            doTrackedRequest(apiCall, onSuccess, onError, onDone,goToMain,null);
        });
    }

    /**
     * Tracks requests the same way as doRequest, but subscribes with subscribeDataEntityLoose.
     */
    protected <T> void doTrackedRequest(Observable<DataEntity<T>> apiCall,
                                             final Consumer<DataEntity<T>> onSuccess,
                                             final Consumer<Throwable> onError,
                                             final Action onDone,
                                             final boolean goToMain,
                                             Bundle bundle) {

        int hashCode = apiCall.hashCode();
        if (detached) {
            return;
        }
        // 订阅请求
        Disposable subscription = requestManager.subscribeDataEntityLoose(
                apiCall,onSuccess,onError,() -> {
                    onDone.run();
                    boolean finished;
                    synchronized (requestMap) {
                        requestMap.remove(hashCode);
                        finished = requestMap.isEmpty();
                    }
                    if(finished){
                        onRequestsFinished();
                    }
                },goToMain,bundle);

        synchronized (requestMap) {
            if (detached) {
                subscription.dispose();
            } else {
                requestMap.put(hashCode, subscription);
            }
        }
    }


    /**
     * There are two executor hops, here and in executeRequestTracked, before doTrackedRequest
     * subscribes with an empty onDone.
     */
    protected <T> void executeRequestSilently(Observable<DataEntity<T>> apiCall,
                                             final Consumer<DataEntity<T>> onSuccess,
                                             final Consumer<Throwable> onError,
                                              final boolean goToMain) {

        // 提交任务到线程池
        threadManager.getBackgroundExecutor().execute(() -> {
            executeRequestTracked(apiCall, onSuccess, onError, Functions.EMPTY_ACTION,goToMain);
        });
    }

    /**
     * Subscribes on the caller's thread through subscribeRequest, for calls not wrapped in
     * DataEntity. Like doRequest, it stores the subscription under the Observable's hash and
     * removes it on completion.
     */
    protected <T> void doSimpleRequest(Observable<T> apiCall,
                                             final Consumer<T> onSuccess,
                                             final Consumer<Throwable> onError) {

        // 订阅请求
        int hashCode = apiCall.hashCode();
        Disposable subscription = requestManager.subscribeRequest(
                apiCall,onSuccess,onError, () -> {
                    boolean finished;
                    synchronized (requestMap) {
                        requestMap.remove(hashCode);
                        finished = requestMap.isEmpty();
                    }
                    if(finished){
                        onRequestsFinished();
                    }
                });
        synchronized (requestMap) {
            requestMap.put(hashCode, subscription);
        }
    }

    /**
     * Disposes each stored subscription and removes it while holding the lock, leaving the map
     * empty; null values are skipped for disposal but still removed.
     */
    public void cancelAllRequests() {
        synchronized (requestMap) {
            Iterator<Map.Entry<Integer, Disposable>> iterator = requestMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Disposable> entry = iterator.next();
                Disposable disposable = entry.getValue();
                if (disposable != null) {
                    disposable.dispose();
                }
                iterator.remove();
            }
        }
    }
}
