package com.cq.mgs.uiactivity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.mgs.R;

/**
 * Binds SettingActivity's title and its nine clickable rows. Each clickable view is kept in its
 * own field so unbind can detach its listener even when the activity has no field for it.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewCommonBack;

  private View viewPersonalInformation;

  private View viewEnterpriseUsers;

  private View viewShippingAddress;

  private View viewLoginPassword;

  private View viewAbout;

  private View viewOutLogin;

  private View viewFeedBack;

  private View viewIncreaseTicketQualification;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each message names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.commonBackLL, "field 'commonBackLL' and method 'back'");
    target.commonBackLL = Utils.castView(view, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    viewCommonBack = view;
    // Debouncing drops repeat clicks until the main thread resets it, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The title has no click handler, so no separate view field is kept for it.
    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_information, "field 'll_personal_information' and method 'goChangeProfile'");
    target.ll_personal_information = Utils.castView(view, R.id.ll_personal_information, "field 'll_personal_information'", LinearLayout.class);
    viewPersonalInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goChangeProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_users, "field 'll_enterprise_users' and method 'getEnterpriseUsers'");
    target.ll_enterprise_users = Utils.castView(view, R.id.ll_enterprise_users, "field 'll_enterprise_users'", LinearLayout.class);
    viewEnterpriseUsers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEnterpriseUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Shipping_address, "field 'll_Shipping_address' and method 'goAddressManager'");
    target.ll_Shipping_address = Utils.castView(view, R.id.ll_Shipping_address, "field 'll_Shipping_address'", LinearLayout.class);
    viewShippingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goAddressManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_password, "field 'll_login_password' and method 'goChangePWD'");
    target.ll_login_password = Utils.castView(view, R.id.ll_login_password, "field 'll_login_password'", LinearLayout.class);
    viewLoginPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goChangePWD();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'll_about' and method 'goAboutPage'");
    target.ll_about = Utils.castView(view, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goAboutPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_login, "field 'll_out_login' and method 'logOut'");
    target.ll_out_login = Utils.castView(view, R.id.ll_out_login, "field 'll_out_login'", LinearLayout.class);
    viewOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'll_feed_back' and method 'feedBack'");
    target.ll_feed_back = Utils.castView(view, R.id.ll_feed_back, "field 'll_feed_back'", LinearLayout.class);
    viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedBack();
      }
    });
    // This row has only a click handler and no field on target, so it is never cast.
    // viewIncreaseTicketQualification is the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.ll_increase_ticket_qualification, "method 'goTicketList'");
    viewIncreaseTicketQualification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goTicketList();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled first, so a repeated unbind throws here before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackLL = null;
    target.commonTitleTV = null;
    target.ll_personal_information = null;
    target.ll_enterprise_users = null;
    target.ll_Shipping_address = null;
    target.ll_login_password = null;
    target.ll_about = null;
    target.ll_out_login = null;
    target.ll_feed_back = null;

    // Every listener captures target. Removing them keeps the views from holding the activity
    // after unbind.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewPersonalInformation.setOnClickListener(null);
    viewPersonalInformation = null;
    viewEnterpriseUsers.setOnClickListener(null);
    viewEnterpriseUsers = null;
    viewShippingAddress.setOnClickListener(null);
    viewShippingAddress = null;
    viewLoginPassword.setOnClickListener(null);
    viewLoginPassword = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewOutLogin.setOnClickListener(null);
    viewOutLogin = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewIncreaseTicketQualification.setOnClickListener(null);
    viewIncreaseTicketQualification = null;
  }
}
