/*
 * Startup presenter that adds PointsView work to StartupPresenter. It uploads and then deletes the
 * local error log, reports the app version, and loads the cart badge and unread-message counts. It
 * also routes web-invoke links and push payloads to the matching activities. A sand-detail link
 * needs a login token and then a passed authority check before SandDetailLauncher opens the page.
 * Callbacks reach the view through getView, which returns the PointsView given at construction.
 */
package com.cq.mgs.h.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.account.SectionType;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.jpush.HtmlInvokeExtraEntity;
import com.cq.mgs.entity.jpush.JPushExtraEntity;
import com.cq.mgs.startup.StartupPresenter;
import com.cq.mgs.startup.StartupView;
import com.cq.mgs.uiactivity.order.OrderInfoActivity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.search.SandSearchResultActivity;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.util.CacheDirs;
import com.cq.mgs.util.DialogUtil;
import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class VersionPresenter extends StartupPresenter {
    /**
     * Set only in the constructor, so getView's null checks matter only when a null view was
     * passed in.
     */
    private PointsView view;

    public VersionPresenter(PointsView mvpView) {
        super(mvpView);
        this.view = mvpView;
    }

    /**
     * Does nothing unless the log file exists. The whole file is read into the Message parameter;
     * DeleteFileConsumer removes the file once the server replies, and a failure leaves it for the
     * next call.
     */
    public final void uploadLogFile(Context context) {
        File file = CacheDirs.INSTANCE.getLogFile(context);
        if (file.exists()) {
            String text = CacheDirs.INSTANCE.readFileText(file);
            HashMap<String, Object> params = new HashMap<>();
            params.put("Message", text);
            putCommonParams(params);
            // Here the first argument is signParams(params) instead of the login token, so the map
            // must already hold Message and the common parameters before it is signed.
            executeRequest(apiService.addErrorLog(signParams(params), params), new DeleteFileConsumer(file), UploadLogErrorConsumer.INSTANCE);
        }

    }

    /**
     * Runs block only when the authority request returns status 200 with isOK. A refusal shows a
     * fixed no-permission message, and a failure shows the throwable's message. block runs inside
     * the reply callback, after the network round trip.
     */
    public final void checkSandPermission(Function0<Unit> block) {
        HashMap<String, Object> par = new HashMap<>();
        this.putCommonParams(par);
        this.executeRequest(apiService.getUserAuthorities(AppSession.Companion.getInstance().getLoginToken(), par), new Consumer<DataEntity<List<String>>>() {
            @Override
            public final void accept(DataEntity<List<String>> defaults) {
                if (defaults.getStatusCode() == 200 && defaults.isOK()) {
                    block.invoke();
                } else {
                    StartupView sb = (StartupView) VersionPresenter.this.getView();
                    if (sb != null) {
                        sb.showError("您还没有砂石权限!");
                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                StartupView sb = (StartupView) VersionPresenter.this.getView();
                if (sb != null) {
                    // String.valueOf turns a null message into the text "null" rather than passing
                    // null.
                    sb.showError(String.valueOf(e.getMessage()));
                }

            }
        });
    }

    /**
     * Loads the getCartNumber count and shows it with showPoints; failures are dropped by
     * BadgeErrorConsumer.
     */
    public final void loadBadgeCount() {
        HashMap<String, Object> sb = new HashMap<>();
        this.putCommonParams(sb);
        this.executeRequestQuiet(apiService.getCartNumber(AppSession.Companion.getInstance().getLoginToken(), sb), new Consumer<DataEntity<Integer>>() {
            @Override
            public final void accept(DataEntity<Integer> defaults) {
                PointsView sb = (PointsView) VersionPresenter.this.getView();
                if (sb != null) {
                    Object data = defaults.getData();
                    sb.showPoints((Integer) data);
                }

            }
        }, BadgeErrorConsumer.INSTANCE, false);
    }

    public final PointsView getView() {
        return this.view;
    }

    public final void reportVersion(String version) {
        HashMap<String, Object> sb = new HashMap<>();
        String appId = AppSession.Companion.getInstance().getPackageName();
        // A null package name makes checkNotNull throw here, before any request is sent.
        Intrinsics.checkNotNull(appId);
        sb.put("AppId", appId);
        sb.put("version", version);
        sb.put("agent", "Android");
        this.putCommonParams(sb);
        // onRefreshDone runs on both success and failure, so the view's refresh state ends
        // whatever the outcome.
        this.executeRequestQuiet(apiService.upgradeAppVersion(AppSession.Companion.getInstance().getLoginToken(), sb), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> it) {
                PointsView sb = (PointsView) VersionPresenter.this.getView();
                if (sb != null) {
                    sb.onRefreshDone();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                PointsView sb = (PointsView) VersionPresenter.this.getView();
                if (sb != null) {
                    sb.onRefreshDone();
                }

            }
        }, false);
    }

    /**
     * Loads getWaitReadMessageCount and hands the whole DataEntity to showIntegral; failures are
     * ignored.
     */
    public final void loadCartCount() {
        HashMap<String, Object> sb = new HashMap<>();
        this.putCommonParams(sb);
        this.executeRequestQuiet(apiService.getWaitReadMessageCount(AppSession.Companion.getInstance().getLoginToken(), sb), new Consumer<DataEntity<Integer>>() {
            @Override
            public final void accept(DataEntity<Integer> defaults) {
                PointsView sb = (PointsView) VersionPresenter.this.getView();
                if (sb != null) {
                    sb.showIntegral(defaults);
                }

            }
        }, CartCountErrorConsumer.INSTANCE, false);
    }

    /**
     * Acts only on links whose host is "app.example", dispatching on the type string; an unknown
     * type or a null type does nothing.
     */
    public final void handleHtmlInvoke(Activity activity, HtmlInvokeExtraEntity entity) {
        if (Intrinsics.areEqual(entity.getHost(), "app.example")) {
            String type = entity.getType();
            if (type != null) {
                // Each case is followed by an exact equals check, so only the literal type strings
                // act; any other text falls through to break.
                switch (type.hashCode()) {
                    case 1399083520:
                        if (type.equals("ProductDetail")) {
                            // A plain product detail is opened with the product id alone, with no
                            // login or permission check.
                            Intent intent = new Intent(activity, ProductDetailActivity.class);
                            intent.putExtra("ID", entity.getPid());
                            activity.startActivity(intent);
                        }
                        break;
                    case 1950555172:
                        if (type.equals("ProductSandDetail")) {
                            Bundle args = new Bundle();
                            // The entity is packed under "html_invoke_data" for the login route.
                            args.putParcelable("html_invoke_data", entity);
                            // Not logged in: go to login first, otherwise check the sand permission
                            if (AppSession.Companion.getInstance().getLoginToken().length() == 0) {
                                DialogUtil.startLoginForResult(activity, args);
                            } else {
                                // The launcher holds the activity and entity until the permission
                                // reply arrives.
                                this.checkSandPermission(new SandDetailLauncher(activity, entity));
                            }
                        }
                        break;
                }
            }
        }

    }

    /**
     * An empty string does nothing. Otherwise the JSON is parsed into JPushExtraEntity and its
     * type is compared with the SectionType labels. Web types open CQWebViewActivity with the
     * token appended to the url, logistics opens OrderInfoActivity, and AuthType opens the sand
     * search directly.
     */
    public final void handleJPush(Context context, String jsonStr) {
        if (jsonStr.length() == 0) {
            ;
        } else {
            Object parsed = (new Gson()).fromJson(jsonStr, (new JPushExtraTypeToken()).getType());
            JPushExtraEntity extra = (JPushExtraEntity) parsed;
            Intent data = new Intent();
            if (Intrinsics.areEqual(extra.getType(), SectionType.ActivityType.getLabel())) {
                data.setClass(context, CQWebViewActivity.class);
                // For a url of /page and a token t1, the extra becomes /page?Token=t1.
                data.putExtra("url", extra.getUrl() + "?Token=" + AppSession.Companion.getInstance().getLoginToken());
            } else if (Intrinsics.areEqual(extra.getType(), SectionType.LogisticsType.getLabel())) {
                data.setClass(context, OrderInfoActivity.class);
                data.putExtra("OrderID", extra.getOrderID());
            } else if (Intrinsics.areEqual(extra.getType(), SectionType.SpecialOfferType.getLabel())) {
                data.setClass(context, CQWebViewActivity.class);
                data.putExtra("url", extra.getUrl() + "?Token=" + AppSession.Companion.getInstance().getLoginToken());
            } else if (Intrinsics.areEqual(extra.getType(), SectionType.AuthType.getLabel())) {
                // A fresh Intent is started and the method returns, so the shared data intent is
                // never used for this type.
                Intent sb = new Intent(context, SandSearchResultActivity.class);
                context.startActivity(sb);
                return;
            } else if (Intrinsics.areEqual(extra.getType(), SectionType.PurchaseType.getLabel())) {
                data.setClass(context, CQWebViewActivity.class);
                data.putExtra("url", extra.getUrl() + "?Token=" + AppSession.Companion.getInstance().getLoginToken());
            } else {
                // Any type matching none of the labels returns here without starting anything.
                if (!Intrinsics.areEqual(extra.getType(), SectionType.LuckType.getLabel())) {
                    return;
                }

                data.setClass(context, CQWebViewActivity.class);
                data.putExtra("url", extra.getUrl() + "?Token=" + AppSession.Companion.getInstance().getLoginToken());
            }

            // Reached only by the branches that set a target class, so every started intent has a
            // destination.
            context.startActivity(data);
        }
    }
}
