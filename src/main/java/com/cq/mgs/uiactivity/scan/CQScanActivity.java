/*
 * Camera scanning screen built on the journeyapps barcode view. It decodes continuously, or
 * decodes a picture picked from the album through the presenter, and sends each decoded text
 * through handleScanResult. When for_result is true, it returns the text to the caller. Otherwise
 * it parses the text as JSON, submits type-1 codes to the presenter and goes back to scanning for
 * other types. A no-access error from the presenter opens login with request code 3, and
 * onActivityResult then replays lastResult or scans again.
 */
package com.cq.mgs.uiactivity.scan;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.qrscan.QrScanPresenter;
import com.cq.mgs.h.qrscan.QrScanView;
import com.cq.mgs.customview.scanfindview.CQBarcodeView;
import com.cq.mgs.customview.scanfindview.CQFinderView;
import com.cq.mgs.entity.scan.ScanResultBean;
import com.cq.mgs.uiactivity.membercode.MemberVipCodeActivity;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.cq.mgs.util.CameraUtil;
import com.cq.mgs.util.LogUtil;
import com.google.gson.Gson;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.DecodeHintManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles all the work with the camera
 */
public final class CQScanActivity extends BaseMvpActivity<QrScanPresenter> implements QrScanView {

    public static final Companion Companion = new Companion();

    /**
     * Companion object(Static)
     */
    public static final class Companion{

        private Companion(){

        }


        /**
         * Starts this activity through IntentIntegrator from a support fragment, so the result
         * comes back to that fragment's onActivityResult with request code 1. forResult travels as
         * the for_result extra that onCreate reads. The scan asks for all code formats, camera 0,
         * a beep and no barcode image.
         */
        public static void startForResult(@NotNull Fragment fragment, boolean forResult) {

            com.google.zxing.integration.android.IntentIntegrator builder = com.google.zxing.integration.android.IntentIntegrator.forSupportFragment(fragment);
            builder.setCaptureActivity(CQScanActivity.class);
            builder.setDesiredBarcodeFormats(com.google.zxing.integration.android.IntentIntegrator.ALL_CODE_TYPES);
            builder.setPrompt("");
            builder.setCameraId(0);
            builder.setBeepEnabled(true);
            builder.setBarcodeImageEnabled(false);
            builder.setRequestCode(1);
            builder.addExtra("for_result", forResult);
            builder.initiateScan();
        }
    }


    /**
     * fields
     */
    private final String tag = CQScanActivity.class.getName();

    /**
     * Request code for the camera permission request. onRequestPermissionsResult compares against
     * the same field.
     */
    private int requestCode = 201;
    /**
     * Last decoded text, kept so it can be handled again when login returns under request code 3.
     */
    private String lastResult = "";
    private boolean forResult;
    private boolean torchOn;
    /**
     * Set after the first request, so onResume asks for the permission at most once per activity
     * instance.
     */
    private boolean permissionRequested;
    /**
     * Created lazily and filled by findCachedViewById, mapping a view id to its view.
     */
    private HashMap<Integer, View> viewCache;


    /**
     * listeners
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            Integer viewId;
            if (view != null) {
                viewId = view.getId();
            } else {
                viewId = null;
            }

            // Dispatch by view id. Back finishes the screen, album opens the picker and light
            // toggles the torch. vipCodeLL opens login when there is no token, or the member code
            // screen otherwise. Other ids and a null view do nothing.
            if (!(viewId != null && viewId == R.id.backBtn)) {
                if (!(viewId != null && viewId == R.id.albumLL)) {
                    if (!(viewId != null && viewId == R.id.lightLL)) {
                        if (viewId != null && viewId == R.id.vipCodeLL) {

                            Intent intent = TextUtils.isEmpty(AppSession.Companion.getInstance().getLoginToken()) ?
                                    new Intent(CQScanActivity.this, LoginActivity.class)
                                    : new Intent(CQScanActivity.this, MemberVipCodeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        torchOn = !torchOn;
                        ((CQBarcodeView) findCachedViewById(ViewIds.barcodeView)).setTorch(torchOn);
                    }
                } else {
                    //the album may show now
                    openAlbum();
                }
            } else {
                //close the activity,
                finish();
            }
        }
    };


    /**
     * 打开相册
     */
    private void openAlbum() {
        // Request code 2 is the album case handled in onActivityResult.
        CameraUtil.pickImageForResult(this, 2);
    }


    private final com.journeyapps.barcodescanner.BarcodeCallback scanCallback = new com.journeyapps.barcodescanner.BarcodeCallback() {

        @Override
        public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
            LogUtil.logVerbose(tag, "barcodeResult = " + result);
            if (result != null){
                // 停止识别
                ((CQBarcodeView) findCachedViewById(ViewIds.barcodeView)).stopDecoding();

                String resultText = result.getText().toString();
                handleScanResult(resultText);
            }

        }


        @Override
        public void possibleResultPoints(@Nullable List<ResultPoint> resultPoints) {
            LogUtil.logVerbose(tag, "possibleResultPoints = " + (resultPoints == null ? null : resultPoints.size()));
        }
    };


    /**
     * Each id is looked up once and then served from the map. A null lookup is stored, but get
     * returns null for it, so that id is looked up again on every call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    /**
     * Shared handler for camera scans, album pictures and the replay after login. lastResult is
     * stored before any branch so the replay can reuse it.
     */
    private void handleScanResult(String result) {
        // store
        lastResult = result;

        // In for_result mode the raw text goes back to the caller without any parsing.
        if (forResult) {
            finishWithResult(result);
            return;
        }


        LogUtil.logVerbose(tag, "识别结果为:" + result);

        ScanResultBean scanResultBean = null;
        try {
            // Any parse failure is caught and leaves the bean null. For example, a plain URL code
            // fails to parse as JSON, so the screen logs the text and closes.
            scanResultBean = new Gson().fromJson(result, ScanResultBean.class);
        } catch (Exception e) {
        }

        if (scanResultBean == null){
            logError("扫描结果为 " + result);
            finish();
            return;
        }


        // Only code type 1 is submitted. Other types keep the user on this screen, scanning again.
        if (scanResultBean.getCodeType() != 1){
            ((CQBarcodeView) findCachedViewById(ViewIds.barcodeView)).decodeContinuous(scanCallback);
            return;
        }


            // The presenter answers with onSubmitSuccess, which finishes the screen, or with
            // showError, which opens login or restarts scanning.
            presenter.submitScanResult(result);

    }


    /**
     * The reply keeps the caller's action and puts the text under SCAN_RESULT, the extra name that
     * the zxing integration reads back.
     */
    private void finishWithResult(@Nullable String result) {
        Intent intent = getIntent();
        Intent replyIntent = new Intent(intent.getAction());
        replyIntent.addFlags(524288);

        replyIntent.putExtra("SCAN_RESULT", result);
        setResult(-1, replyIntent);
        finish();
    }


    private void bindClickListeners(){
        ((ImageView) findCachedViewById(ViewIds.backBtn)).setOnClickListener(clickListener);
        ((LinearLayout) findCachedViewById(ViewIds.albumLL)).setOnClickListener(clickListener);
        ((LinearLayout) findCachedViewById(ViewIds.lightLL)).setOnClickListener(clickListener);
        ((LinearLayout) findCachedViewById(ViewIds.vipCodeLL)).setOnClickListener(clickListener);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);

        // Must be read before any result can arrive, since handleScanResult branches on it. After
        // the listeners are bound, the views are linked together. setupDecoder then installs the
        // decoder factory before decodeContinuous starts, and the torch starts off.
        forResult = getIntent().getBooleanExtra("for_result", false);
        // binding click
        bindClickListeners();

        ((CQBarcodeView) this.findCachedViewById(ViewIds.barcodeView)).setRectangleView((ImageView)this.findCachedViewById(ViewIds.scanRectangleIV));
        ((CQFinderView) this.findCachedViewById(ViewIds.viewfinderView)).setCameraPreview((CQBarcodeView)this.findCachedViewById(ViewIds.barcodeView));
        // 配置解码,准备
        this.setupDecoder(this.getIntent());
        // 执行解码
        ((CQBarcodeView) this.findCachedViewById(ViewIds.barcodeView)).decodeContinuous(this.scanCallback);
        // default
        ((CQBarcodeView) this.findCachedViewById(ViewIds.barcodeView)).setTorch(this.torchOn);
    }


    @Override
    public boolean onKeyDown(int keyCode, @NotNull KeyEvent event) {
        // Keys the barcode view consumes stop here; all other keys get the default handling.
        return ((CQBarcodeView) this.findCachedViewById(ViewIds.barcodeView)).onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        // The camera is paused on each pause. onResume resumes it, either directly or after the
        // permission check.
        super.onPause();
        // 停止识别，关闭相机
        ((CQBarcodeView) this.findCachedViewById(ViewIds.barcodeView)).pause();
    }


    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {

        // Permission results for other request codes are ignored.
        if (requestCode == this.requestCode) {
            // An empty result array, which happens when the request is interrupted, counts as
            // denied.
            boolean granted = !(grantResults.length == 0) && grantResults[0] == 0;
            if (granted) ((CQBarcodeView) this.findCachedViewById(ViewIds.barcodeView)).resume();
            else {
                Toast.makeText(this, "很抱歉，没有照相权限无法扫描", Toast.LENGTH_SHORT).show();
                Log.d(this.tag, "no permission");
                // Without the camera the screen cannot scan, so it closes after the toast.
                this.finish();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // From API 23 the runtime permission is checked before resuming the camera. Below that,
        // the camera resumes directly.
        if (Build.VERSION.SDK_INT >= 23)this.requestCameraPermission();
        else ((CQBarcodeView) this.findCachedViewById(ViewIds.barcodeView)).resume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Code 2 is the album picker and code 3 is the login started from showError. The
        // IntentIntegrator code 1 goes to the launching fragment, not here.
        switch(requestCode) {
            case 2:
                if (resultCode == -1 && data != null) {
                    // 结果
                    Uri uri = data.getData();
                    // A cancelled pick or a reply without a Uri falls through with no effect.
                    if (uri == null) {
                        return;
                    }

                    // 扫描
                    Result result = presenter.scanQrCode(this, uri);
                    // A picture with no readable code only shows a toast, and the screen stays as
                    // it is.
                    if (result == null) {
                        Toast.makeText(this, this.getString(R.string.can_not_recognize_qr_code), Toast.LENGTH_SHORT).show();

                    } else {
                        // Result.toString gives the decoded text, which then takes the same path
                        // as a camera scan.
                        String resultString = result.toString();
                        handleScanResult(resultString);
                    }
                }
                break;
            // The last text is handled again only when a session exists after login. Otherwise
            // scanning starts again.
            case 3:
                // 最后一个
                if (!TextUtils.isEmpty(AppSession.Companion.getInstance().getLoginToken())) {
                    handleScanResult(lastResult);
                } else {
                    ((CQBarcodeView) findCachedViewById(ViewIds.barcodeView)).decodeContinuous(scanCallback);
                }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Reads zxing-style extras from the launching intent: formats, hints, an optional camera id,
     * the scan type and the character set. The decoder factory and camera settings built from them
     * are handed to the barcode view.
     */
    private void setupDecoder(Intent intent) {
        if (intent == null) {
            return;
        }
        getWindow().addFlags(128);
        Set<com.google.zxing.BarcodeFormat> decodeFormats = com.google.zxing.client.android.DecodeFormatManager.parseDecodeFormats(intent);
        Map<DecodeHintType, Object> decodeHints = DecodeHintManager.parseDecodeHints(intent);
        com.journeyapps.barcodescanner.camera.CameraSettings cameraSettings = new com.journeyapps.barcodescanner.camera.CameraSettings();
        if (intent.hasExtra("SCAN_CAMERA_ID")) {
            int cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1);
            // A missing or negative SCAN_CAMERA_ID keeps the camera settings' default camera.
            if (cameraId >= 0) {
                cameraSettings.setRequestedCameraId(cameraId);
            }
        }

        // SCAN_TYPE is 0 when absent and is passed unchanged to DefaultDecoderFactory, together
        // with the possibly null character set.
        int scanMode = intent.getIntExtra("SCAN_TYPE", 0);
        String characterSet = intent.getStringExtra("CHARACTER_SET");
        new MultiFormatReader().setHints(decodeHints);
        ((CQBarcodeView) this.findCachedViewById(ViewIds.barcodeView)).setCameraSettings(cameraSettings);
        ((CQBarcodeView) this.findCachedViewById(ViewIds.barcodeView)).setDecoderFactory(new com.journeyapps.barcodescanner.DefaultDecoderFactory(decodeFormats, decodeHints, characterSet, scanMode));
    }

    @TargetApi(23)
    private void requestCameraPermission() {
        // If the permission is already granted, the camera resumes at once. Otherwise the
        // permission is requested once, and onRequestPermissionsResult later resumes the camera or
        // finishes.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            // start
            ((CQBarcodeView) this.findCachedViewById(ViewIds.barcodeView)).resume();
        } else if (!this.permissionRequested) {
            // Uses the requestCode field, so onRequestPermissionsResult recognizes the reply.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, requestCode);
            this.permissionRequested = true;
        }
    }


    @Override
    public void showError(@Nullable String errorMsg) {

        // Matching the no-access text opens login with request code 3. When login returns with a
        // session, lastResult is handled again.
        if (errorMsg != null && kotlin.text.StringsKt.contains(errorMsg, "很抱歉，您无权访问", false)) {
            startActivityForResult(new Intent(this, LoginActivity.class), 3);
        } else {
            // For other errors, onResume runs the permission check and camera resume again.
            // decodeContinuous then re-arms decoding, which barcodeResult had stopped.
            logError(errorMsg);
            // 直接开始扫描。
            this.onResume();
            ((CQBarcodeView) findCachedViewById(ViewIds.barcodeView)).decodeContinuous(scanCallback);
        }
    }


    @Override
    public void onSubmitSuccess() {
        // After a successful submit the message is logged and the screen closes.
        logError("创建订单成功！");
        finish();
    }


    @Override
    protected QrScanPresenter createPresenter() {
        return new QrScanPresenter(this);
    }


}
