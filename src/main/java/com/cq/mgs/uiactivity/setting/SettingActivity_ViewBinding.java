package com.cq.mgs.uiactivity.setting;

import android.view.View;

import butterknife.Unbinder;

/**
 * SettingActivity reads its views through data binding and has no bound fields or click methods, so
 * nothing is looked up here. The binder only keeps the target until unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
