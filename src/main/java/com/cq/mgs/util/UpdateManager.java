/*
 * Drives an APK update through InstallUtils in three stages. downloadApk starts a download with
 * the caller's callback. checkAndInstall checks the install-unknown-apps permission and either
 * installs right away or offers the settings screen. installApk runs the install and reports
 * failures as a toast. A single lazily created instance is shared.
 */
package com.cq.mgs.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.maning.updatelibrary.InstallUtils;

public class UpdateManager {

    private static UpdateManager instance;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Package-private so that InstallPermissionCallback can call it after permission is granted.
     * Success does nothing; a failure shows a long toast with the exception message.
     */
    final void installApk(Activity activity, String apkPath) {
        InstallUtils.installAPK(activity, apkPath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(Exception e) {
                Toast.makeText(activity, "安装错误" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void clearUpdateCache() {
        // Stops an active download through the library.
        InstallUtils.cancleDownload();
    }

    /**
     * 去安装
     */
    public void checkAndInstall(final Activity activity, final String apkPath) {
        // A finishing or destroyed activity cannot host the dialogs or the install, so only a log
        // line is written.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            InstallUtils.checkInstallPermission(activity, new InstallUtils.InstallPermissionCallBack() {
                @Override
                public void onGranted() {
                    // Permission is already granted, so the install starts without a prompt.
                    installApk(activity, apkPath);
                }

                @Override
                public void onDenied() {
                    // Shown when checkInstallPermission reports onDenied(). The settings button passes an
                    // InstallPermissionCallback to openInstallPermissionSetting, which carries this apkPath so a later onGranted()
                    // can resume the install.
                    new AlertDialog.Builder(activity)
                            .setTitle("温馨提示")
                            .setMessage("必须授权才能安装APK，请设置允许安装")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("设置", (dialog, which) ->
                                    InstallUtils.openInstallPermissionSetting(activity, new InstallPermissionCallback(UpdateManager.this, activity, apkPath))
                            ).create().show();
                }
            });
        } else {
            LogUtil.logVerbose("test", "Installing action is canceled because activity is finished");
        }
    }

    /**
     * 下载apk
     */
    public void downloadApk(Context context, String apkUrl, InstallUtils.DownloadCallBack listener) {
        // The listener is attached before startDownload() is called, so it is in place when the download is
        // started.
        InstallUtils.with(context).setApkUrl(apkUrl).setCallBack(listener).startDownload();
    }
}
