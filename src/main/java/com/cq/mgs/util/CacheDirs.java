/*
 * Builds, and creates when missing, an app-specific "cq" directory path ending in a separator. The
 * external app cache is used when storage is mounted or not removable; otherwise the internal
 * cache is used. getLogFile places its log file inside the path from getCacheDirPath.
 * getSdCardPath applies the same storage test to the external storage root, and readFileText reads
 * a file as UTF-8 text.
 */
package com.cq.mgs.util;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * 缓存文件目录工具类
 */
public final class CacheDirs {

  public static final CacheDirs INSTANCE = new CacheDirs();

  private CacheDirs() {
  }

  /**
   * 获取SD卡缓存目录路径
   *
   * @param context 上下文
   * @return SD卡缓存目录路径
   */
  public final String getCacheDirPath(Context context) {
    String cachePath = "";//缓存文件目录
    // The external branch is taken when the state is "mounted" or when the storage cannot be
    // removed. Only removable storage that is not mounted falls back to the internal cache.
    if (Intrinsics.areEqual("mounted", Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
      //外部存储可用
      //获取/sdcard/Android/data/你的应用的包名/cache这个缓存目录
      File[] cacheFile = ContextCompat.getExternalCacheDirs(context);
      // Only the first, primary entry is used. If the array is empty or that entry is null,
      // cachePath stays an empty string, and that empty string is what gets returned.
      if (!(cacheFile.length == 0) && cacheFile[0] != null) {
        cachePath = cacheFile[0].getAbsolutePath() + File.separator + "cq" + File.separator;
      }
    } else {
      //外部存储不可用
      //获取内部存储中的/data/data/包名/cache这个缓存目录
      cachePath = context.getCacheDir().getAbsolutePath() + File.separator + "cq" + File.separator;
    }
    // mkdirs also creates missing parents. Its boolean result is not checked, so the path is
    // returned whether or not creation succeeded.
    File file = new File(cachePath);
    if (!file.exists()) {
      file.mkdirs();
    }
    return cachePath;
  }

  public final File getLogFile(Context context) {
    return new File(getCacheDirPath(context), "cqLogFile.txt");
  }

  /**
   * 获取SD卡根目录路径
   */
  public final String getSdCardPath() throws Exception {
    boolean exist = Intrinsics.areEqual("mounted", Environment.getExternalStorageState());
    // This test is the reverse of the one in getCacheDirPath: it throws only when storage is
    // removable and not mounted.
    if (!exist && Environment.isExternalStorageRemovable()){
      throw new Exception("No SD Card!");
    }
    File file = Environment.getExternalStorageDirectory();
    String cacheFile = file.getAbsolutePath();
    String photoPath = "";

    // An empty absolute path leaves photoPath as "", so no directory is created and "" is
    // returned.
    if(cacheFile.length() > 0){
      photoPath = cacheFile + File.separator + "cq" + File.separator;
      File photoFile = new File(photoPath);

      if(!photoFile.exists()){
        boolean mkdirs = photoFile.mkdirs();
        LogUtil.logVerbose("FileCQUtil", "photoPath not exist ,so mkdirs = " + mkdirs);
      }
    }
    return photoPath;
  }

  /**
   * 返回文本内容
   */
  public final String readFileText(File file) {
    // Reads the whole file into one string in memory.
    return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
  }
}
