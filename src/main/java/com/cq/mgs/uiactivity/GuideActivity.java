/*
 * Runs the launch screen: it restores the saved login session into AppSession, then opens
 * HomeActivity after a one-second delay. On the first run, or until the user agrees, a privacy
 * dialog comes first. Agreeing stores an encrypted "agree_service" flag and moves to the runtime
 * permission request. The EasyPermissions callbacks then feed into the same delayed launch.
 * proceedToHome is the single exit, and it posts through the shared handler, which onDestroy
 * clears.
 */
package com.cq.mgs.uiactivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.api.ApiUrls;
import com.cq.mgs.base.BaseActivity;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.LogUtil;
import com.cq.mgs.util.PrefsUtil;
import com.cq.mgs.util.StatusBarUtil;
import com.cq.mgs.util.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

public class GuideActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Holds the delayed home-launch runnable posted by launchHomeDelayed; onDestroy removes it so
     * a destroyed activity never starts HomeActivity.
     */
    private Handler handler = new Handler();

    /**
     * All nine must be granted for the grant callback to move on, because onPermissionsGranted compares the count
     * against this array's length.
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_guide_page);
        // Runs before any navigation so AppSession already holds the token, area and device id
        // when HomeActivity is started, even on the fast path.
        restoreLoginState();
        // Once agreed, the dialog is skipped on every later launch; below Android M runtime
        // permissions do not exist, so the app goes straight home.
        if (PrefsUtil.getEncryptedBoolean(this, "agree_service", false)) {
            // Request permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(requiredPermissions);
            } else {
                proceedToHome();
            }
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_open_app_privacy_policy, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            // Not cancelable, so back or an outside tap cannot dismiss it; the user must press
            // agree or skip to leave the screen.
            dialog.setCancelable(false);
            TextView getPrivacy = view.findViewById(R.id.getPrivacy);
            TextView getLegal = view.findViewById(R.id.getLegal);
            TextView agreeBtn = view.findViewById(R.id.agreeBtn);
            TextView skipBtn = view.findViewById(R.id.skipBtn);
            getPrivacy.setOnClickListener(v -> {
                Intent mIntent = new Intent(this, CQWebViewActivity.class);
                mIntent.putExtra("url", ApiUrls.serviceAgreementUrl);
                mIntent.putExtra("show_app_title", true);
                startActivity(mIntent);
            });
            getLegal.setOnClickListener(v -> {
                Intent mIntent = new Intent(this, CQWebViewActivity.class);
                mIntent.putExtra("url", ApiUrls.legalUrl);
                mIntent.putExtra("show_app_title", true);
                startActivity(mIntent);
            });
            agreeBtn.setOnClickListener(v -> {
                // The flag is stored before the permission request, so even if the app is killed
                // during the request the dialog is not shown again.
                PrefsUtil.putEncryptedBoolean(this, "agree_service", true);
                // Request permissions
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(requiredPermissions);
                } else {
                    proceedToHome();
                }
                dialog.dismiss();
            });
            skipBtn.setOnClickListener(v -> {
                // Skip does not store the flag, so the privacy dialog appears again on the next
                // launch.
                proceedToHome();
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed launch so finish and startActivity are not run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void requestPermissions(String... permissions) {
        // Check if we have permission
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // Already have permission
            proceedToHome();

        } else {
            Resources res = getResources();
            String rationale = res.getString(R.string.text_permission_rationale_request_again);
            // Request code 101 comes back through onRequestPermissionsResult, which hands the
            // result to EasyPermissions to dispatch to the grant and deny callbacks below.
            EasyPermissions.requestPermissions(this, rationale, 101, permissions);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 授权完成
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Moves on only when every requested permission was granted in this result. For example, 7
        // granted of 9 gives 7 != 9, so nothing happens here, and the deny callback handles that
        // case.
        if (perms.size() == requiredPermissions.length) {
            proceedToHome();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial still leads home after the toast; permissions gate nothing here.
        ToastUtils.INSTANCE.showShortToast(getResources().getString(R.string.text_permission_rationale));
        proceedToHome();
    }

    private void proceedToHome() {
        // The one-second delay keeps the guide layout visible before HomeActivity replaces it.
        launchHomeDelayed(1000);
    }

    private void launchHomeDelayed(long delay) {
        final Intent intent = new Intent(this, HomeActivity.class);
        // Forwards any deep-link URI that opened this activity, so HomeActivity can act on it.
        intent.setData(this.getIntent().getData());
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            // Shows the URI parts and the Type, Pid, Sku and StoreID query values as a toast;
            // getQueryParameter yields null for absent keys, which prints as "null".
            String text = "string : " + this.getIntent().getDataString() + "\n" +
                    "scheme : " + uri.getScheme() + "\n" +
                    "host : " + uri.getHost() + "\n" +
                    "port : " + uri.getPort() + "\n" +
                    "path : " + uri.getPath() + "\n" +
                    "Type : " + uri.getQueryParameter("Type") + "\n" +
                    "Pid : " + uri.getQueryParameter("Pid") + "\n" +
                    "Sku : " + uri.getQueryParameter("Sku") + "\n" +
                    "StoreID : " + uri.getQueryParameter("StoreID") + "\n";
            ToastUtils.INSTANCE.showShortToast(text);
        }
        handler.postDelayed(() -> {
            startActivity(intent);
            overridePendingTransition(0, 0);
            // finish removes the guide from the back stack, so back from HomeActivity does not
            // return here; overridePendingTransition(0, 0) suppresses the switch animation.
            finish();
        }, delay);
    }

    /* 读取上次打开APP的状态 */
    private void restoreLoginState() {
        String token = PrefsUtil.getEncryptedString(this, "preference_login_token");
        LogUtil.logVerbose("GuideActivity", "token present = " + (token != null));
        if (token != null)
            AppSession.getInstance().setLoginToken(token);

        // Defaults to "" so a missing preference compares unequal to "1" and sets the flag false
        // instead of failing on null.
        String isInstead = "";
        if (PrefsUtil.getEncryptedString(this, "preference_is_instead") != null){
            isInstead = PrefsUtil.getEncryptedString(this, "preference_is_instead");
        }
        AppSession.getInstance().setOrderingForCustomer(isInstead.equals("1"));

        String loginUnique = PrefsUtil.getEncryptedString(this, "preference_login_unique");
        // An empty stored value is treated like a missing one and leaves the session's device id
        // untouched.
        if (loginUnique != null && !loginUnique.equals(""))
            AppSession.getInstance().setDeviceId(loginUnique);

        String areaId = PrefsUtil.getEncryptedString(this, "preference_area_id");
        String areaName = PrefsUtil.getEncryptedString(this, "preference_area_name");
        // Only a numeric area id is restored; the area name is restored independently, even when
        // the id was rejected.
        if (areaId != null && InputValidator.INSTANCE.isNumeric(areaId))
            AppSession.getInstance().setAreaId(areaId);
        if (areaName != null)
            AppSession.getInstance().setAreaName(areaName);
    }

}
