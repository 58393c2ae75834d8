package com.cq.mgs.util;

import android.app.Activity;
import android.widget.Toast;

import com.maning.updatelibrary.a;

/**
 * This is handed to a.i from the settings dialog in UpdateManager. a() retries installing the same
 * apkPath through the owner; b() only shows a toast.
 */
class InstallPermissionCallback implements a.f_2 {

  final UpdateManager owner;
  final Activity activity;
  final String apkPath;

  InstallPermissionCallback(
          UpdateManager owner, Activity activity, String apkPath) {
    this.owner = owner;
    this.activity = activity;
    this.apkPath = apkPath;
  }

  @Override
  public void a() {
    owner.installApk(activity, apkPath);
  }

  @Override
  public void b() {
    Toast.makeText(activity, "请设置允许安装！", Toast.LENGTH_SHORT).show();
  }
}
