/*
 * Decides whether a click comes too soon after the previous one, using a single static timestamp
 * shared by every caller. Each check stores the current time, so a rejected click also restarts
 * the window; the first call compares against 0 and returns false.
 */
package com.cq.mgs.util;

public final class ClickThrottle {

  public static final ClickThrottle INSTANCE = new ClickThrottle();

  private static long lastClickTime;

  private ClickThrottle() {
  }

  /**
   * 直接判断该次点击是否与上一次点击时长太短。不带参数时，默认间隔1000ms。
   */
  public final boolean isFastClick() {
    return isWithinInterval(1000);
  }

  /**
   * 自定义点击间隔，判断该次点击是否与上一次点击时长太短
   *
   * @param interval 点击间隔，ms。
   */
  public final boolean isWithinInterval(long interval) {
    long currentClickTime = System.currentTimeMillis();
    long timeInterval = currentClickTime - lastClickTime;
    lastClickTime = currentClickTime;

    return timeInterval < interval;
  }
}
