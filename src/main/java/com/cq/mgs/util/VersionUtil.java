/*
 * Compares dotted version strings one numeric segment at a time, and returns the version name
 * stored in AppSession. Both versions must pass InputValidator.isDecimalNumber before any
 * comparison is done.
 */
package com.cq.mgs.util;

import com.cq.mgs.account.AppSession;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 用戶工具类
 */
public final class VersionUtil {

  public static final VersionUtil INSTANCE = new VersionUtil();

  private VersionUtil() {
  }

  /**
   * 逐段比较两个版本号
   *
   * @return newVersion为空时返回-1；两者格式不符时返回0；否则返回比较结果
   */
  public final int compareVersion(String newVersion, String oldVersion) {
    // A null or blank new version always returns -1, before oldVersion is looked at.
    if (newVersion == null || StringsKt.isBlank(newVersion)) {
      return -1;
    }
    // If either string fails the check, the result is 0, which is the same as equal.
    if (InputValidator.INSTANCE.isDecimalNumber(newVersion) && InputValidator.INSTANCE.isDecimalNumber(oldVersion)) {
      List<String> newVersionSplit = StringsKt.split(newVersion, new String[]{"."}, false, 0);
      List<String> oldVersionSplit = StringsKt.split(oldVersion, new String[]{"."}, false, 0);
      // Only the segments both versions share are compared, e.g. "1.10" against "1.9" compares 1
      // with 1, then 10 with 9, and returns 1. Segments are compared as numbers, not as text.
      int maxSize = Math.min(newVersionSplit.size(), oldVersionSplit.size());
      for (int i = 0; i < maxSize; i++) {
        // A segment that cannot be parsed as an int counts as 0.
        Integer a = StringsKt.toIntOrNull(newVersionSplit.get(i));
        int newData = a == null ? 0 : a;
        Integer b = StringsKt.toIntOrNull(oldVersionSplit.get(i));
        int oldData = b == null ? 0 : b;
        int judge = Intrinsics.compare(newData, oldData);
        if (judge != 0) {
          return judge;
        }
      }
      // When all shared segments are equal, the version with more segments is the larger one.
      return Intrinsics.compare(newVersionSplit.size(), oldVersionSplit.size());
    }
    return 0;
  }

  public final String getVersionName() {
    String versionName = AppSession.Companion.getInstance().getVersionName();
    // An absent version name comes back as an empty string, never null.
    return versionName == null ? "" : versionName;
  }
}
