/*
 * Stand-in for the MNUpdateAPK library's InstallUtils (com.maning.updatelibrary), written for this
 * project from the app's callers. It is not the library's code: it downloads the APK with OkHttp
 * to MNUtils.getCachePath(context) + "/update.apk", reports on the main thread, and hands the file
 * to the system installer.
 */
package com.maning.updatelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.maning.updatelibrary.utils.MNUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A single static currentCall marks the one live download: startDownload cancels any earlier one,
 * and each progress or end report posted to the main thread is dropped unless its call is still
 * current, so a replaced or cancelled download stays silent. Bytes go to a ".part" file that is
 * renamed to the target only after the whole body is read.
 */
public class InstallUtils {

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        /** Only sent while the server tells the size (total > 0). */
        void onLoading(long total, long current);

        void onFail(Exception e);

        /** The download was stopped by cancleDownload. */
        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The running download, if any; one at a time. */
    private static Call currentCall;
    private static DownloadCallBack currentCallBack;

    private final Context context;
    private String apkUrl;
    private DownloadCallBack callBack;

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /** Starts the download in the background; a download already running is cancelled first. */
    public void startDownload() {
        cancleDownload();
        final DownloadCallBack cb = callBack;
        final File target = new File(MNUtils.getCachePath(context), "update.apk");
        if (cb != null) {
            cb.onStart();
        }
        Request request;
        try {
            request = new Request.Builder().url(apkUrl).build();
        } catch (RuntimeException e) {
            // A null or malformed URL
            if (cb != null) {
                cb.onFail(e);
            }
            return;
        }
        final Call call = CLIENT.newCall(request);
        currentCall = call;
        currentCallBack = cb;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(call, cb, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                File part = new File(target.getPath() + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final long total = body.contentLength();
                    long current = 0;
                    long reported = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            // At most about a hundred progress reports per download
                            if (total > 0 && cb != null && (current - reported >= total / 100 || current == total)) {
                                reported = current;
                                final long now = current;
                                MAIN.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (currentCall == call) {
                                            cb.onLoading(total, now);
                                        }
                                    }
                                });
                            }
                        }
                    }
                    target.delete();
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                    finish(call, cb, target.getAbsolutePath(), null);
                } catch (IOException e) {
                    part.delete();
                    finish(call, cb, null, e);
                }
            }
        });
    }

    /** Reports the end of a download on the main thread, unless it was cancelled meanwhile. */
    private static void finish(final Call call, final DownloadCallBack cb, final String path, final Exception error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (currentCall != call) {
                    return;
                }
                currentCall = null;
                currentCallBack = null;
                if (cb == null) {
                    return;
                }
                if (error != null) {
                    cb.onFail(error);
                } else {
                    cb.onComplete(path);
                }
            }
        });
    }

    /** Stops the running download, if any, and tells its callback. */
    public static void cancleDownload() {
        Call call = currentCall;
        DownloadCallBack cb = currentCallBack;
        currentCall = null;
        currentCallBack = null;
        if (call != null) {
            call.cancel();
            if (cb != null) {
                cb.cancle();
            }
        }
    }

    /** Granted when the app may install packages (always before Android 8). */
    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        if (canInstall(activity)) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }

    /**
     * Opens the system page where the user allows this app to install packages, and reports the
     * answer when the given activity is shown again.
     */
    public static void openInstallPermissionSetting(final Activity activity, final InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callBack.onGranted();
            return;
        }
        final Application application = activity.getApplication();
        Application.ActivityLifecycleCallbacks watcher = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    checkInstallPermission(activity, callBack);
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        };
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        application.registerActivityLifecycleCallbacks(watcher);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            application.unregisterActivityLifecycleCallbacks(watcher);
            callBack.onDenied();
        }
    }

    /**
     * Starts the system installer on the APK at path. From Android 7 the file is shared through
     * the app's FileProvider, authority "<package>.fileprovider".
     */
    public static void installAPK(Activity activity, String path, InstallCallBack callBack) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                throw new FileNotFoundException(path);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            if (callBack != null) {
                callBack.onSuccess();
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onFail(e);
            }
        }
    }

    private static boolean canInstall(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.getPackageManager().canRequestPackageInstalls();
    }
}
