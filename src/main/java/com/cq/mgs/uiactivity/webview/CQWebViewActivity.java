/*
 * Hosts a web page in a WebView and links it to native features: a JavaScript bridge registered as
 * "cq", file choosing through the camera or an image picker, voice recording with upload, and
 * login hand-off. The page loads in onResume, not onCreate, and only while needLoad is true; the
 * bridge callback and the login result set it again so the page reloads on return. Permission
 * requests use code 12 for audio and 13 for file choosing, and EasyPermissions routes the answers
 * back by those codes. Image results come back through onActivityResult and are passed to the
 * filePathCallback that the WebView is waiting on.
 */
package com.cq.mgs.uiactivity.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.presenter.recording.RecordingBasePresenter;
import com.cq.mgs.presenter.recording.RecordingUploadPresenter;
import com.cq.mgs.util.CameraUtil;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.LogUtil;
import com.cq.mgs.util.ServiceRecorderDialog;
import com.cq.mgs.util.StatusBarUtil;
import com.cq.mgs.util.audio.AudioRecorder;

import java.io.File;
import java.util.List;
import java.util.Random;

import pub.devrel.easypermissions.EasyPermissions;

public class CQWebViewActivity extends RecordingBasePresenter implements EasyPermissions.PermissionCallbacks {

    private WebView webView;
    private ConstraintLayout webContainer;
    private ConstraintLayout containerLayout;
    private ImageView closeIcon;
    private TextView titleText;
    private LinearLayout backLayout;


    /**
     * Callback that WebView handed to onShowFileChooser; it stays pending through the permission
     * request and the picker, and is cleared once it has been given a result.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Permissions needed before the file chooser opens (request 13); onPermissionsDenied compares
     * against its length of 3.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private String url;
    /**
     * Read from the "show_app_title" extra; setupWebView uses it to show or hide the toolbar
     * container.
     */
    private boolean showAppTitle = false;
    /**
     * Starts true so the first onResume loads the page; jsCallback.onResult and the login result
     * (request 11) set it again to force a reload.
     */
    private boolean needLoad = true;


    /**
     * Read from the "can_go_back" extra; when false, the back button and back key close the screen
     * instead of stepping back through the page history.
     */
    private boolean canGoBack = true;


    // ===============================================================================
    // private functions
    // ===============================================================================
    private View.OnClickListener toolbarClickListener = v -> {
        // The back case has no break, so when there is no history to go back to, it falls through
        // to finish(), just like the close icon.
        switch (v.getId()) {
            case R.id.commonBackLL:
                if (webView != null && webView.canGoBack() && canGoBack) {
                    webView.goBack();
                    return;
                }
            case R.id.commonClearIV:
                finish();
                break;
        }
    };

    /**
     * Option 0 hands off to CameraUtil.takePhoto; option 1 opens a system chooser for images whose
     * result returns as request 102.
     */
    private void chooseImage() {
        DialogUtil.showPickImageDialog(this, (dialog, which) -> {
            switch (which) {
                case 0:
                    CameraUtil.takePhoto(CQWebViewActivity.this);
                    break;
                case 1:
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    startActivityForResult(Intent.createChooser(i, "选择图片"), 102);
                    break;
            }
        });
    }

    /**
     * Bridge callbacks, run from WebJsBridge: a voice request from the page, and a flag after a
     * native screen is opened.
     */
    private WebJsBridge.JsCallback jsCallback = new WebJsBridge.JsCallback() {
        @Override
        public void onVoiceRequested() {
            // Records at once if audio permission is held; otherwise asks with code 12, and
            // onPermissionsGranted starts recording later.
            if (EasyPermissions.hasPermissions(CQWebViewActivity.this, Manifest.permission.RECORD_AUDIO)) {
                startRecording();
            } else {
                EasyPermissions.requestPermissions(CQWebViewActivity.this,
                        getResources().getString(R.string.text_permission_rationale_request_again), 12,
                        Manifest.permission.RECORD_AUDIO);
            }
        }

        @Override
        public void onResult(boolean result) {
            // Marks the page for reloading, so onResume refreshes it when the user returns from
            // the opened screen.
            needLoad = true;
        }
    };

    private void startRecording() {
        // After recording stops, the dialog closes and the file and duration go to the upload
        // presenter; onUploadSuccess then passes the uploaded data to the page.
        ServiceRecorderDialog.INSTANCE.show(this, new AudioRecorder.RecordCallback() {
            @Override
            public void onRecordStarted(Context context, File outputFile) {

            }

            @Override
            public void onRecordStopped(Context context, File audioFile, long duration) {
                ServiceRecorderDialog.INSTANCE.dismiss();
                ((RecordingUploadPresenter) presenter).uploadRecording(audioFile, duration);
            }

            @Override
            public void onRecordError(Context context, String error) {
                logError("录音失败:" + error);
            }
        });
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
            // Returning true means the app owns the alert, so the JsResult must be settled: one
            // dialog button cancels it and the other confirms it.
            DialogUtil.showConfirmDialog(CQWebViewActivity.this, "提示", message, (dialog, which) -> result.cancel(), (dialog, which) -> result.confirm());
            return true;//平复webview的提示框
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The callback is stored first, so either path can answer it later: directly through
            // chooseImage, or after the request-13 grant.
            CQWebViewActivity.this.filePathCallback = filePathCallback;
            if (!EasyPermissions.hasPermissions(CQWebViewActivity.this, permissions)) {
                EasyPermissions.requestPermissions(CQWebViewActivity.this,
                        getResources().getString(R.string.text_permission_rationale_request_again), 13,
                        permissions);
                // Returns true even while permissions are pending; this keeps the callback open
                // until onPermissionsGranted or onPermissionsDenied settles it.
                return true;
            }
            chooseImage();
            return true;
        }

    };


    private void setupWebView() {
        //给每个按钮设置监听器
        closeIcon.setOnClickListener(toolbarClickListener);
        backLayout.setOnClickListener(toolbarClickListener);
        //导航条控件
        if (showAppTitle) {
            containerLayout.setVisibility(View.VISIBLE);
        } else {
            containerLayout.setVisibility(View.GONE);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Exposes WebJsBridge to page scripts as window.cq; it relies on JavaScript being enabled
        // just above.
        webView.addJavascriptInterface(new WebJsBridge(this, webView, jsCallback), "cq");


        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);

        settings.setDomStorageEnabled(true);
        //告诉webview以各种最合适得页面布局来加载页面。 这样会造成　页面上的一些小元素或文字放大
        settings.setLayoutAlgorithm(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING : WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String title = view.getTitle();
                if (TextUtils.isEmpty(title)) {
                    titleText.setText("船奇网");
                } else {
                    titleText.setText(title);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself rather than handing it
                // to another app.
                return false;
            }
        });
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }


    private void checkUrl() {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "链接地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!URLUtil.isNetworkUrl(url)) {
            url = "https://" + url;
        }
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.commonTitleTV);
        closeIcon = (ImageView) findViewById(R.id.commonClearIV);
        backLayout = (LinearLayout) findViewById(R.id.commonBackLL);
        containerLayout = (ConstraintLayout) findViewById(R.id.commonContainerCL);
        webContainer = (ConstraintLayout) findViewById(R.id.webContainerCL);
        webView = (WebView) findViewById(R.id.webView);
        titleText.setText("船奇网");
    }


    // ===============================================================================
    // opened functions
    // ===============================================================================
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Resumes whatever was waiting for the grant: 12 came from onVoiceRequested, 13 came from
        // onShowFileChooser.
        switch (requestCode) {
            case 12:
                startRecording();

                break;
            case 13:
                chooseImage();

                break;
        }
    }

    @Override
    public void showError(String err) {
        logError("录音失败:" + err);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cases 101 and 102 break so that filePathCallback is cleared below; cases 11 and default
        // return early and leave it as it is.
        switch (requestCode) {
            case 101:
                if (resultCode != RESULT_OK) {
                    // A cancelled camera result still answers with null, so the page is told that
                    // no file was chosen.
                    if (filePathCallback != null) filePathCallback.onReceiveValue(null);
                    break;
                }
                Uri tempUri = CameraUtil.getTempPhotoUri(this);

                Uri[] uris = new Uri[]{
                        tempUri
                };
                filePathCallback.onReceiveValue(uris);
                break;
            case 102:
                if (filePathCallback == null) return;
                // A null value tells the WebView that the selection was cancelled or returned no
                // data.
                uris = resultCode == RESULT_OK && data != null ? presenter.parseUris(data) : null;
                filePathCallback.onReceiveValue(uris);
                break;
            case 11:
                if (resultCode != RESULT_OK) return;
                // Only a url ending in "=" gets the token: "...?token=" becomes "...?token=<login
                // token>&s=537", where s is a random number from 0 to 999.
                if (!url.endsWith("=")) return;
                Random random = new Random();
                int s = random.nextInt(1000);
                url += AppSession.getSharedInstance().getLoginToken() + "&s=" + s;

                // onActivityResult runs before onResume, so setting the flag here makes the next
                // onResume load the updated url.
                needLoad = true;
                return;
            default:
                return;
        }
        filePathCallback = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_cq_web_view);

        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            url = bd.getString("url");
            showAppTitle = bd.getBoolean("show_app_title", false);
            canGoBack = bd.getBoolean("can_go_back", true);
        }
        // Any Throwable from setting the per-process WebView data directory suffix is swallowed,
        // so setup goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            try {
                WebView.setDataDirectorySuffix(processName);
            } catch (Throwable e) {

            }
        }
        // The order matters: setupWebView uses the views that bindViews finds, and checkUrl only
        // fixes the url that onResume will load later.
        bindViews();
        setupWebView();
        checkUrl();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and stopped, its JavaScript is turned off, and
        // its history and children are cleared before destroy(), all ahead of super.onDestroy().
        webContainer.removeView(webView);
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView != null && webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK && canGoBack) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied,
        // keeping the request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtil.logVerbose("CQWebViewActivity", "url = " + url);
        if (needLoad) {
            webView.loadUrl(url);
            needLoad = false;
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        logError("请先同意并赋予权限!");
        // The chooser is answered with null only when all three permissions were denied; a partial
        // denial leaves the callback pending.
        if (requestCode == 13 && perms.size() == permissions.length && filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }

    }

    @Override
    public void onUploadSuccess(DataEntity<String> entity, long duration) {
        // Calls the page's GetAudio function with the upload data and the duration in whole
        // seconds, for example 4500 ms gives 4.
        String url = "javascript:GetAudio('" + entity.getData() + "','" + (duration / 1000) + "')";
        webView.evaluateJavascript(url, null);
    }


}
