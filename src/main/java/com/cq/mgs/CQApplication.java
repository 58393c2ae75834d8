/*
 * Sets up process-wide state when the application starts. onCreate records the package name,
 * version name and version code in AppSession and forces the default time zone to GMT+8. It starts
 * the crash-reporting, push and speech SDKs only when the stored "agree_service" flag is true. On
 * API 28 and above, a process whose name differs from the package name gets its own WebView data
 * directory suffix. The created application is kept in a static field that getInstance and
 * Companion.getInstance read.
 */
package com.cq.mgs;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.util.PrefsUtil;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.crashreport.CrashReport;

import androidx.multidex.MultiDexApplication;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.TimeZone;

public final class CQApplication extends MultiDexApplication {

  // 获取版本信息
  private String loadVersionInfo() {
    // Stays empty when the package lookup throws; onCreate ignores the returned string, so only
    // the AppSession setters matter.
    String versionInfo = "";
    try {
      PackageManager pm = getPackageManager();
      String packageName = getPackageName();
      PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
      AppSession.Companion.getInstance().setPackageName(packageName);
      AppSession.Companion.getInstance().setVersionName(packageInfo.versionName);
      long versionCode;
      // getLongVersionCode exists from API 28; older releases read the int versionCode field,
      // which widens to long.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        versionCode = packageInfo.getLongVersionCode();
      } else {
        versionCode = packageInfo.versionCode;
      }
      AppSession.Companion.getInstance().setTimestamp(versionCode);

      versionInfo = String.format("versionName:%s versionCode:%s", packageInfo.versionName, versionCode);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return versionInfo;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Stored first so that getInstance is non-null for any code run later in onCreate.
    instance = this;
    loadVersionInfo();
    // 默认时区设为东八区
    TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));

    // The flag is read only here, so if consent is saved after startup the SDKs stay uninitialised
    // until the next process start.
    if (PrefsUtil.getEncryptedBoolean(getApplicationContext(), "agree_service",false)) {
      // 初始化腾讯 Bugly 崩溃上报
      String bugly_id = getResources().getString(R.string.text_bugly_id);
      CrashReport.initCrashReport(getApplicationContext(), bugly_id, false);
      // 上报报错用户信息
      CrashReport.setUserId(
          PrefsUtil.getEncryptedString(this, "preference_login_phone") != null
              ? PrefsUtil.getEncryptedString(this, "preference_login_phone") : "用户未登录");
      // 初始化极光推送
      JPushInterface.setDebugMode(false);   //关闭调试日志
      JPushInterface.init(this);            //初始化 JPush
      // 初始化科大讯飞 SDK
      SpeechUtility.createUtility(this, "appid="+getResources().getString(R.string.text_speech_to_text_id));
    }

    // The platform does not let two processes share one WebView data directory, and the suffix
    // must be set before any WebView is used in this process.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = getProcessName();
      String packageName = getPackageName();
      if (!packageName.equals(processName)) {
        WebView.setDataDirectorySuffix(processName);
      }
    }
  }

  public static final Companion Companion = new Companion(null);
  private static CQApplication instance;
  public CQApplication() {
  }

  public static final CQApplication getInstance() {
    return instance;
  }

  public static final void setInstance(CQApplication instance) {
    CQApplication.instance = instance;
  }
  public static final class Companion {
    public final CQApplication getInstance() {
      // Checked again inside the lock so two threads cannot both store an instance.
      if(CQApplication.getInstance() == null) {
        synchronized(CQApplication.class) {
          if(CQApplication.getInstance() == null) {
            CQApplication.setInstance(new CQApplication());
          }

          Unit unit = Unit.INSTANCE;
        }
      }

      CQApplication application = CQApplication.getInstance();
      Intrinsics.checkNotNull(application);
      return application;
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

}
