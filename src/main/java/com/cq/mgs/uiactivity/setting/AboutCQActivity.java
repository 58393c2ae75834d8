/*
 * Runs the about screen: it shows the app version, checks for an update, opens legal pages in the
 * web view and clears the cache. Behind repeated taps on the version text, it also shows a code
 * derived from the device id. onCreate inflates the binding and calls setupViews, which wires
 * every click and asks the presenter for the version. The answer comes back through showVersion,
 * which sets hasNewVersion and the badge that the update row reads later. Cache clearing runs in
 * CacheClearTask and reports through taskCallback, which closes the loading indicator shown when
 * it started.
 */
package com.cq.mgs.uiactivity.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cq.mgs.R;
import com.cq.mgs.api.ApiUrls;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.startup.StartupPresenter;
import com.cq.mgs.startup.StartupView;
import com.cq.mgs.databinding.ActivitiyAboutCqBinding;
import com.cq.mgs.dialog.UpdateDialog;
import com.cq.mgs.entity.homepage.IndexAdEntity;
import com.cq.mgs.entity.version.VersionEntity;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.util.CacheClearTask;
import com.cq.mgs.util.CacheClearTask.CacheClearCallback;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.PrefsUtil;
import com.cq.mgs.util.VersionUtil;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class AboutCQActivity extends BaseMvpActivity<StartupPresenter> implements StartupView {

  private ActivitiyAboutCqBinding binding;
  /**
   * Set only by showVersion when the remote version is newer and not ignored; nothing clears it
   * again.
   */
  private boolean hasNewVersion;
  private VersionEntity version;
  /**
   * Dismisses the loading indicator started by the cache row and shows the task's message whether
   * or not clearing succeeded.
   */
  private final CacheClearCallback taskCallback = new CacheClearCallback() {

    @Override
    public void onClearFinished(boolean isSuccess, String msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      dismissLoading();
      showToast3(msg);
    }
  };
  /**
   * Counts taps on the version text up to 10, then stays at 10.
   */
  private int clickCount;

  private void setupViews() {
    final ActivitiyAboutCqBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    TextView versionTV = binding.versionTV;
    Intrinsics.checkNotNullExpressionValue(versionTV, "versionTV");
    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
    // Fills the single %s of the format with the version name held by AppSession.
    String versionText = String.format("\u793a\u4f8b v %s",
        Arrays.copyOf(new Object[]{AppSession.Companion.getInstance().getVersionName()}, 1));
    Intrinsics.checkNotNullExpressionValue(versionText, "java.lang.String.format(format, *args)");
    versionTV.setText(versionText);
    // After ten taps on the version, show a code derived from the device id
    binding.versionTV.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View v) {
        // Ten taps raise clickCount from 0 to 10; the eleventh and every later tap open the
        // dialog, because the count is no longer increased.
        if (clickCount == 10) {
          View view = LayoutInflater.from(AboutCQActivity.this)
              .inflate(R.layout.dialog_text_view_can_copy, null, false);
          AlertDialog dialog = new AlertDialog.Builder(AboutCQActivity.this)
              .setView(view).create();

          TextView titleTV = (TextView) view.findViewById(R.id.dialog_can_copy);
          TextView cancelTV = (TextView) view.findViewById(R.id.dialog_can_cancel);
          cancelTV.setOnClickListener(new DismissClickListener(dialog));
          // get device id
          String androidId = Settings.System
              .getString(AboutCQActivity.this.getContentResolver(), "android_id");
          // A null id throws here, before the length check.
          Intrinsics.checkNotNullExpressionValue(androidId, "androidId");
          // Only a non-empty id that differs from the fixed value gives a code; otherwise the
          // dialog shows a fixed message.
          if (androidId.length() != 0 && !Intrinsics.areEqual(androidId, "9774d56d682e549c")) {
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "StandardCharsets.UTF_8");
            byte[] bytes = androidId.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            // nameUUIDFromBytes builds an MD5-based type 3 UUID, so the same id always yields the
            // same code.
            String uniqueCode = UUID.nameUUIDFromBytes(bytes).toString();
            Intrinsics.checkNotNullExpressionValue(uniqueCode, "UUID.nameUUIDFromBytes(a\u2026arsets.UTF_8)).toString()");
            Log.d("debug_id", androidId + "--" + uniqueCode);
            Intrinsics.checkNotNullExpressionValue(titleTV, "titleTV");
            titleTV.setText(uniqueCode);
          } else {
            Intrinsics.checkNotNullExpressionValue(titleTV, "titleTV");
            titleTV.setText("\u6b64\u624b\u673a\u578b\u53f7\u6216\u7248\u672c\u65e0\u6cd5\u83b7\u53d6\u5185\u90e8\u552f\u4e00\u7801\uff0c\u8bf7\u8054\u7cfb\u5f00\u53d1\u4eba\u5458");
          }

          dialog.setCancelable(true);
          dialog.show();
        } else {
          ++clickCount;
        }
      }
    });
    binding.backIcon.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View v) {
        finish();
      }
    });
    binding.updateLayout.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View v) {
        VersionEntity version = AboutCQActivity.this.version;
        // The dialog needs both a loaded version and the newer flag; before showVersion arrives,
        // or when no update applies, the tip is shown instead.
        if (version != null && hasNewVersion) {
          UpdateDialog dialog = new UpdateDialog(AboutCQActivity.this, version);
          dialog.hideNoRemindCheckBox();
          dialog.show();
        } else {
          showLatestVersionToast();
        }
      }
    });
    binding.licenceLayout.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View v) {
        String url = ApiUrls.licenceUrl;
        Intrinsics.checkNotNullExpressionValue(url, "ApiUrls.licenceUrl");
        openWebPage(url);
      }
    });
    binding.serviceAgreementLayout.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View v) {
        String url = ApiUrls.serviceAgreementUrl;
        Intrinsics.checkNotNullExpressionValue(url, "ApiUrls.serviceAgreementUrl");
        openWebPage(url);
      }
    });
    binding.legalLayout.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View v) {
        String url = ApiUrls.legalUrl;
        Intrinsics.checkNotNullExpressionValue(url, "ApiUrls.legalUrl");
        openWebPage(url);
      }
    });
    binding.cacheClearLayout.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View v) {
        showLoading();
        (new CacheClearTask(AboutCQActivity.this, taskCallback)).execute(new Boolean[0]);
      }
    });
    // loadVersion only starts the request; the result lands in showVersion or showError.
    StartupPresenter presenter = this.presenter;
    if (presenter != null) {
      presenter.loadVersion();
    }
  }

  private void openWebPage(String url) {
    // CQWebViewActivity receives the page under the url extra, with show_app_title set to true.
    Intent intent = new Intent(this, CQWebViewActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("show_app_title", true);
    this.startActivity(intent);
  }

  private void showLatestVersionToast() {
    DialogUtil.showTip(this, "\u73b0\u5728\u5df2\u7ecf\u662f\u6700\u65b0\u7684\u7248\u672c\u4e86!");
  }

  @Override
  public void showVersion(VersionEntity version) {
    Intrinsics.checkNotNullParameter(version, "version");
    this.version = version;
    String v = version.getVersion();
    if (v == null) {
      return;
    }
    // Removes every lowercase v, case-sensitively, then trims, so v1.2.0 with a trailing space
    // becomes 1.2.0.
    CharSequence remote = StringsKt.replace(v, "v", "", false);
    String remoteVersion = remote.toString().trim();
    // A version saved under not_show_update_dialog suppresses the badge when it equals the remote
    // version.
    String ignoredVersion = PrefsUtil.getPlainString(this, "not_show_update_dialog");
    VersionUtil versionUtil = VersionUtil.INSTANCE;
    // The badge shows only when compareVersion gives a positive result for the remote version
    // against the installed one.
    if (versionUtil.compareVersion(remoteVersion, versionUtil.getVersionName()) > 0 &&
        !Intrinsics.areEqual(remoteVersion, ignoredVersion)) {
      ActivitiyAboutCqBinding binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }

      ImageView updateBadge = binding.yesOrNoUpdates;
      Intrinsics.checkNotNullExpressionValue(updateBadge, "binding.yesOrNoUpdates");
      updateBadge.setVisibility(0);
      this.hasNewVersion = true;
    }
  }

  @Override
  public void showError(String error) {
    Intrinsics.checkNotNullParameter(error, "error");
    this.showToast3(error);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivitiyAboutCqBinding inflated = ActivitiyAboutCqBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "ActivitiyAboutCqBinding.inflate(layoutInflater)");
    binding = inflated;
    this.setContentView(inflated.getRoot());
    this.setupViews();
  }

  @Override
  protected StartupPresenter createPresenter() {
    return new StartupPresenter(this);
  }

  @Override
  public void showIndexAds(List<IndexAdEntity> data) {
    Intrinsics.checkNotNullParameter(data, "data");

  }

}
