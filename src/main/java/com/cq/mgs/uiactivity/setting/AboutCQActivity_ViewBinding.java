package com.cq.mgs.uiactivity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.mgs.R;

/**
 * Binds AboutCQActivity's views and the back click. unbind drops every view reference the activity
 * holds.
 */
public class AboutCQActivity_ViewBinding implements Unbinder {
  private AboutCQActivity target;

  private View viewCommonBack;

  public AboutCQActivity_ViewBinding(final AboutCQActivity target, View source) {
    this.target = target;

    View view;
    // The back row is also kept in viewCommonBack so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.commonBackLL, "field 'commonBackLL' and method 'onBack'");
    target.commonBackLL = Utils.castView(view, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    viewCommonBack = view;
    // Debouncing drops repeat clicks until the main thread resets it, so a double tap calls onBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.versionTV, "field 'versionTV'", TextView.class);
    target.checkUpdatesLL = Utils.findRequiredViewAsType(source, R.id.checkUpdatesLL, "field 'checkUpdatesLL'", LinearLayout.class);
    target.businessLicenseLL = Utils.findRequiredViewAsType(source, R.id.businessLicenseLL, "field 'businessLicenseLL'", LinearLayout.class);
    target.servicePrivacyLL = Utils.findRequiredViewAsType(source, R.id.servicePrivacyLL, "field 'servicePrivacyLL'", LinearLayout.class);
    target.clearCacheLL = Utils.findRequiredViewAsType(source, R.id.clearCacheLL, "field 'clearCacheLL'", LinearLayout.class);
    target.yesOrNoUpdates = Utils.findRequiredViewAsType(source, R.id.yesOrNoUpdates, "field 'yesOrNoUpdates'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutCQActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackLL = null;
    target.commonTitleTV = null;
    target.versionTV = null;
    target.checkUpdatesLL = null;
    target.businessLicenseLL = null;
    target.servicePrivacyLL = null;
    target.clearCacheLL = null;
    target.yesOrNoUpdates = null;

    // The listener captures target, so clearing only the field would leave the view still
    // referencing the activity.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
  }
}
