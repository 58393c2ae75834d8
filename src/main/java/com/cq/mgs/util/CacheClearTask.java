/*
 * Deletes cached files on a background thread and reports one of three messages to a callback on
 * the UI thread. The constructor captures the directories, onPreExecute resets the nothing-found
 * flag, and doInBackground removes the shared "cq" folder on external storage and empties the
 * app's external and internal cache directories. onPostExecute then hands the combined success
 * flag to reportResult, which picks the message.
 */
package com.cq.mgs.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

public final class CacheClearTask extends AsyncTask<Boolean, Object, Boolean> {
    private CacheClearTask.CacheClearCallback callback;
    private final String cqDirPath;
    private File[] externalCacheDirs;
    private File internalCacheDir;
    /**
     * Stays true until doInBackground finds at least one entry to delete; reportResult checks it
     * before the success flag.
     */
    private boolean nothingToClear;

    public CacheClearTask(Context context, CacheClearTask.CacheClearCallback callback) {
        super();
        this.callback = callback;
        File[] cacheDirs = ContextCompat.getExternalCacheDirs(context);
        this.externalCacheDirs = cacheDirs;
        this.internalCacheDir = context.getCacheDir();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        this.cqDirPath = externalStorageDirectory.getPath() + File.separator + "cq";
        this.nothingToClear = true;
    }

    /**
     * Depth-first, because File.delete only removes empty directories. The children's own results
     * are dropped, but any child left behind makes the directory's delete fail, so false still
     * reaches the caller. A path that does not exist counts as success.
     */
    private final boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    this.deleteRecursively(child);
                }
            }

            return file.delete();
        } else {
            return file.exists() ? file.delete() : true;
        }
    }

    @Override
    protected Boolean doInBackground(Boolean... params) {
        // Nothing is deleted unless the state is "mounted", not even the internal cache; success
        // and nothingToClear then stay true and the caller gets the nothing-to-clear message. The
        // cq folder itself is removed, while cache directories are emptied but kept.
        File dir = new File(this.cqDirPath);
        String externalState = Environment.getExternalStorageState();
        boolean mounted = "mounted".equals(externalState);
        boolean success = true;
        if (mounted) {
            if (dir.exists()) {
                success = true & this.deleteRecursively(dir);
                this.nothingToClear = false;
            }

            for (File cacheDir : this.externalCacheDirs) {
                // entries are null for storage volumes that are not available
                if (cacheDir == null) {
                    continue;
                }
                File[] innerFiles = cacheDir.listFiles();
                if (innerFiles != null) {
                    for (File innerFile : innerFiles) {
                        // &= keeps deleting after a failure, and any one failed entry makes the
                        // whole result false.
                        success &= this.deleteRecursively(innerFile);
                        this.nothingToClear = false;
                    }
                }
            }

            File[] appCacheFiles = this.internalCacheDir.listFiles();
            if (appCacheFiles != null) {
                for (File appCacheFile : appCacheFiles) {
                    success &= this.deleteRecursively(appCacheFile);
                    this.nothingToClear = false;
                }
            }
        }

        return success;
    }

    /**
     * Precedence is nothing found, then success, then failure; e.g. one undeletable file among ten
     * gives false and the failure message. With no callback the result is dropped.
     */
    protected void reportResult(boolean result) {
        super.onPostExecute(result);
        CacheClearTask.CacheClearCallback currentCallback;
        if (this.nothingToClear) {
            currentCallback = this.callback;
            if (currentCallback != null) {
                currentCallback.onClearFinished(result, "没有缓存可清除");
                return;
            }
        } else if (result) {
            currentCallback = this.callback;
            if (currentCallback != null) {
                currentCallback.onClearFinished(result, "缓存已清除");
                return;
            }
        } else {
            currentCallback = this.callback;
            if (currentCallback != null) {
                currentCallback.onClearFinished(result, "清除缓存失败");
                return;
            }
        }

    }

    @Override
    protected void onPostExecute(Boolean result) {
        reportResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, so a pass that finds nothing reports the
        // nothing-to-clear message.
        this.nothingToClear = true;
    }

    public interface CacheClearCallback {
        void onClearFinished(boolean result, String msg);
    }
}
