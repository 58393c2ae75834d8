/*
 * Gives page JavaScript a set of native calls: alert dialogs, a loading dialog, closing the
 * screen, opening native detail screens, and starting voice recording. JavaScript-interface
 * methods run off the main thread, so the methods that touch UI first check the looper and re-post
 * themselves to the UI thread through runOnUiThread. A single loadingDialog is shared between
 * showWaiting and closeWaiting. Results go back to the host through JsCallback, through page
 * script run with loadUrl, or through a LoginActivity request with code 11 that the host activity
 * handles.
 */
package com.cq.mgs.uiactivity.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.cq.mgs.dialog.LoadingDialog;
import com.cq.mgs.entity.order.Order;
import com.cq.mgs.entity.webview.OptionsForOpen;
import com.cq.mgs.entity.webview.SandProductWebEntity;
import com.cq.mgs.uiactivity.order.OrderInfoActivity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.google.gson.Gson;

public final class WebJsBridge {
    private final Activity activity;
    private final WebView webView;
    private final JsCallback callback;

    // 加载框
    private LoadingDialog loadingDialog;


    public WebJsBridge(Activity context, WebView webView, JsCallback callback) {
        this.activity = context;
        this.webView = webView;
        this.callback = callback;
    }



    // 显示提示对话框
    @JavascriptInterface
    public final void alert(String message, final String alertCallback, String title, String buttonCapture) {
        // When called from the bridge thread, the same call is re-posted to the UI thread with the
        // same arguments, and this call returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(new Runnable() {
                public final void run() {
                    alert(message, alertCallback, title, buttonCapture);
                }
            });
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(buttonCapture, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                // A login-prompt message gets special buttons: the positive one opens
                // LoginActivity with code 11, and the negative one closes the host activity.
                if("请登录".equals(message)){
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivityForResult(intent,11);
                } else {
                    // 回调给H5
                    // javascript:alertCallback()
                    String script = "javascript:" + alertCallback;
                    webView.post((new Runnable() {
                        public final void run() {
                            webView.loadUrl(script);
                        }
                    }));
                }

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                if("请登录".equals(message)){
                    activity.finish();
                }
            }
        });
        builder.show();
    }

    // 关闭Activity
    @JavascriptInterface
    public final void close() {
        activity.finish();
    }

    // 关闭等待对话框
    @JavascriptInterface
    public final void closeWaiting() {
        Dialog dialog;
        // Does nothing if showWaiting was never called.
        if (this.loadingDialog != null) {
            dialog = this.loadingDialog;
            dialog.dismiss();
        }
    }

    // 打开Activity
    @JavascriptInterface
    public final void open(String target, String options) {
        Object jlist;
        // Target "1" opens product details, "2" opens sand product details and "3" opens order
        // details; any other target does nothing.
        switch (target) {
            case "1" :
                try{
                    // A parse or cast failure is caught and printed, so callback.onResult is
                    // skipped and the page is not marked for reload.
                    jlist = new Gson().fromJson(options, new OptionsTypeToken().getType());
                    Intent intent = new Intent(this.activity, ProductDetailActivity.class);
                    OptionsForOpen parsedOptions = (OptionsForOpen) jlist;
                    intent.putExtra("ID", parsedOptions.getID());
                    activity.startActivity(intent);
                    callback.onResult(true);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case "2":
                try{
                    jlist = new Gson().fromJson(options, new SandProductTypeToken().getType());
                    Intent intent = new Intent(this.activity, SandProductDetailActivity.class);
                    SandProductWebEntity parsedOptions = (SandProductWebEntity) jlist;
                    intent.putExtra("ID", parsedOptions.getID());
                    intent.putExtra("SKU", parsedOptions.getSku());
                    intent.putExtra("StoreID", parsedOptions.getStoreID());
                    intent.putExtra("product_detail_type", true);
                    activity.startActivity(intent);
                    callback.onResult(true);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case "3":
                try{
                    jlist = new Gson().fromJson(options, new OrderTypeToken().getType());
                    Intent intent = new Intent(this.activity, OrderInfoActivity.class);
                    Order parsedOptions = (Order) jlist;
                    intent.putExtra("OrderID", parsedOptions.getOrderID());
                    activity.startActivity(intent);
                    callback.onResult(true);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    //打开录音
    @JavascriptInterface
    public final void openvoice() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(new Runnable() {
                public final void run() {
                    openvoice();
                }
            });
            return;
        }
        callback.onVoiceRequested();
    }

    // 显示等待/菊花（旋转）对话框
    @JavascriptInterface
    public final void showWaiting(String title, String options) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(new Runnable() {
                public final void run() {
                    showWaiting(title, options);
                }
            });
            return;
        }
        // The message is set when the dialog is created and updated each time it is shown again; a
        // call made while the dialog is already showing changes nothing.
        if (this.loadingDialog == null) {
            LoadingDialog dialog = new LoadingDialog(this.activity);
            dialog.setMessage(title);
            this.loadingDialog = dialog;
        }

        Dialog shownDialog = this.loadingDialog;
        if (!shownDialog.isShowing()) {
            LoadingDialog messageDialog = this.loadingDialog;
            messageDialog.updateMessage(title);
            shownDialog = this.loadingDialog;
            shownDialog.show();
        }
    }


    /**
     * Implemented by the host activity: onVoiceRequested starts the permission check and
     * recording, and onResult marks the page for reloading.
     */
    public interface JsCallback {
        void onVoiceRequested();

        void onResult(boolean result);
    }
}
