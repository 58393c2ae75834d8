package com.cq.mgs.util;

import android.app.Activity;
import android.widget.Toast;

import com.maning.updatelibrary.InstallUtils;

/**
 * This is handed to InstallUtils.openInstallPermissionSetting from the settings dialog in UpdateManager. onGranted() retries installing the same
 * apkPath through the owner; onDenied() only shows a toast.
 */
class InstallPermissionCallback implements InstallUtils.InstallPermissionCallBack {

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
  public void onGranted() {
    owner.installApk(activity, apkPath);
  }

  @Override
  public void onDenied() {
    Toast.makeText(activity, "请设置允许安装！", Toast.LENGTH_SHORT).show();
  }
}
