package com.cq.mgs.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.maning.updatelibrary.a;

public class UpdateManager {

    private static UpdateManager instance;

    public static UpdateManager getInstance() {
        // Created lazily on the first call; later calls return the same instance.
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    final void installApk(Activity activity, String apkPath) {
        a.h(activity, apkPath, new a.e_2() {
            @Override
            public void a() {
            }

            @Override
            public void b(Exception e) {
                Toast.makeText(activity, "安装错误" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void clearUpdateCache() {
        a.e();
    }

    /**
     * 去安装
     */
    public void checkAndInstall(final Activity activity, final String apkPath) {
        // The install flow below shows dialogs on this activity, so a finishing or destroyed
        // activity only gets a log line.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            a.f(activity, new a.f_2() {
                @Override
                public void a() {
                    installApk(activity, apkPath);
                }

                @Override
                public void b() {
                    // Shown when a.f reports b(). The settings button passes an
                    // InstallPermissionCallback to a.i, which carries this apkPath so a later a()
                    // can resume the install.
                    new AlertDialog.Builder(activity)
                            .setTitle("温馨提示")
                            .setMessage("必须授权才能安装APK，请设置允许安装")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("设置", (dialog, which) ->
                                    a.i(activity, new InstallPermissionCallback(UpdateManager.this, activity, apkPath))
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
    public void downloadApk(Context context, String apkUrl, a.d_2 listener) {
        // The listener is attached before l() is called, so it is in place when the download is
        // started.
        a.m(context).j(apkUrl).k(listener).l();
    }
}
