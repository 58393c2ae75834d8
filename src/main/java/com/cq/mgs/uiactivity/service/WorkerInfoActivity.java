/*
 * Shows one worker's detail: name, age, sex, years of work, address, head image, certificate
 * names, work-type tags and an HTML synopsis, plus a button that leads to a phone-call prompt.
 * onCreate reads the flow_id extra set by WorkerListAdapter and asks the presenter for the detail;
 * the answer comes back through the WorkerDetailView callbacks showWorkerDetail or showError.
 * showWorkerDetail replaces workerInfo and calls bindWorkerInfo, which also caches the number in
 * workerPhone for the dial path. The dial path checks CALL_PHONE and requests it when missing, and
 * onRequestPermissionsResult then chooses between the dial prompt and a tip.
 */
package com.cq.mgs.uiactivity.service;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.base.mvp.WorkerDetailPresenter;
import com.cq.mgs.base.mvp.WorkerDetailView;
import com.cq.mgs.databinding.ActivityWorkerInfoBinding;
import com.cq.mgs.entity.service.WorkerDetailInfo;
import com.cq.mgs.uiactivity.service.adapter.CertificateAdapter;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.HtmlTemplate;
import com.cq.mgs.util.StatusBarUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WorkerInfoActivity extends BaseMvpActivity<WorkerDetailPresenter> implements WorkerDetailView {
  private ActivityWorkerInfoBinding binding;
  private CertificateAdapter adapter;
  /**
   * Empty until onCreate copies the intent extra into it; an empty value makes the screen finish
   * instead of loading.
   */
  private String flowId = "";
  /**
   * Starts as an empty object, so the first bindWorkerInfo call in onCreate has something to read
   * before the detail arrives.
   */
  private WorkerDetailInfo workerInfo = new WorkerDetailInfo();
  /**
   * Set only by bindWorkerInfo; read by every dial prompt and by the permission-denied tip.
   */
  private String workerPhone = "";

  /**
   * One listener shared by the three buttons, dispatching on view id: back finishes, the focus
   * button only logs a fixed message, and the order button starts the dial flow.
   */
  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public final void onClick(View it) {
      Intrinsics.checkNotNullExpressionValue(it, "it");
      int id = it.getId();
      if (id != R.id.backIV) {
        if (id != R.id.focusOnTATV) {
          if (id == R.id.orderOnlineTV) {
            WorkerInfoActivity.this.dialWorkerPhone();
          }
        } else {
          WorkerInfoActivity.this.logError("关注TA");
        }
      } else {
        WorkerInfoActivity.this.finish();
      }
    }
  };

  private void dialWorkerPhone() {
    // When the permission is granted the flow goes straight to the dial prompt; otherwise the
    // prompt waits for the permission result.
    int checkSelfPermission = ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE");
    if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
      DialogUtil.showDialPrompt(this, workerPhone);
    }else {
      requestCallPermission();
    }
  }

  private void bindWorkerInfo() {
    ActivityWorkerInfoBinding binding=this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    // A missing mobile falls back to a string resource, so workerPhone is never null.
    String mobile = workerInfo.getMobile();
    if (mobile == null) {
      mobile = getResources().getString(R.string.text_phone_number);
      Intrinsics.checkNotNullExpressionValue(mobile, "resources.getString(R.string.text_phone_number)");
    }
    workerPhone = mobile;


    TextView workerNameTV = binding.workerNameTV;
    Intrinsics.checkNotNullExpressionValue(workerNameTV, "workerNameTV");
    workerNameTV.setText(workerInfo.getName());
    TextView workerAgeTV = binding.workerAgeTV;
    Intrinsics.checkNotNullExpressionValue(workerAgeTV, "workerAgeTV");
    workerAgeTV.setText(workerInfo.getAge());
    TextView workerSexTV = binding.workerSexTV;
    Intrinsics.checkNotNullExpressionValue(workerSexTV, "workerSexTV");
    workerSexTV.setText(workerInfo.getSex());
    TextView workYears = binding.workYears;
    Intrinsics.checkNotNullExpressionValue(workYears, "workYears");
    workYears.setText(workerInfo.getWorkYear());
    TextView workYearsTemp = binding.workYearsTemp;
    Intrinsics.checkNotNullExpressionValue(workYearsTemp, "workYearsTemp");
    workYearsTemp.setText(workerInfo.getWorkYear());
    TextView addressText = binding.addressText;
    Intrinsics.checkNotNullExpressionValue(addressText, "addressText");
    addressText.setText(workerInfo.getSeviceAddress());
    // i becomes 1 when the head image URL is null or empty, and only i == 0 loads it; for example,
    // an empty string "" skips loading.
    int i = 0;
    if (workerInfo.getHeadImg() == null || workerInfo.getHeadImg().length() == 0) {
      i = 1;
    }
    if (i == 0) {
      GlideUtil.loadImage(this, workerInfo.getHeadImg(), binding.certificateImage);
    }

    // Listeners are attached here instead of in onCreate, so each bind sets them again, and each
    // new assignment replaces the previous listener.
    binding.backIV.setOnClickListener(clickListener);
    binding.focusOnTATV.setOnClickListener(clickListener);
    binding.orderOnlineTV.setOnClickListener(clickListener);

    WebView webView = binding.webView;
    Intrinsics.checkNotNullExpressionValue(webView, "webView");
    // Wide viewport plus overview mode scale the synopsis page to the view's width, and zoom is
    // left to the user.
    WebSettings settings = webView.getSettings();
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setLoadsImagesAutomatically(true);
    settings.setDefaultTextEncodingName("utf-8");
    settings.setBuiltInZoomControls(true);
    settings.setSupportZoom(true);
    ArrayList<String> certificate = workerInfo.getCertificate();
    // A null certificate list leaves certificateRV without an adapter; otherwise each bind creates
    // a new CertificateAdapter shown four columns per row.
    if (certificate != null) {
      adapter = new CertificateAdapter();
      RecyclerView certificateRV = binding.certificateRV;
      Intrinsics.checkNotNullExpressionValue(certificateRV, "certificateRV");
      CertificateAdapter adapter = this.adapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      certificateRV.setAdapter(adapter);
      RecyclerView certificateRV1 = binding.certificateRV;
      Intrinsics.checkNotNullExpressionValue(certificateRV1, "certificateRV");
      certificateRV1.setLayoutManager(new GridLayoutManager(this, 4));
      CertificateAdapter adapter1 = this.adapter;
      if (adapter1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      adapter1.setItems(certificate);
    }
    ArrayList<String> workTypeName = workerInfo.getWorkTypeName();
    if (workTypeName != null && !workTypeName.isEmpty()) {
      // Clearing first keeps a second bind from stacking duplicate tags.
      binding.reviewLayout.removeAllViews();
      for (String name : workTypeName) {
        TextView textView = new TextView(this);
        textView.setText(name);
        // -1 is opaque white text.
        textView.setTextColor(-1);
        textView.setPadding(6, 2, 6, 2);
        textView.setBackgroundResource(R.drawable.bg_blue_solid_radius_2dp);
        Drawable background = textView.getBackground();
        Intrinsics.checkNotNullExpressionValue(background, "background");
        // An alpha of 124 out of 255 leaves the blue background about half transparent.
        background.setAlpha(124);
        // -2 is WRAP_CONTENT for both width and height; the 12px right margin spaces the tags
        // along the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(0, 0, 12, 0);
        textView.setLayoutParams(layoutParams);
        binding.reviewLayout.addView(textView);
      }
    }
    StringBuilder sb = new StringBuilder();
    sb.append(HtmlTemplate.HEADER);
    // With an empty synopsis, the fallback text follows HEADER without FOOTER; otherwise the
    // synopsis and FOOTER are joined.
    sb.append(workerInfo.getSynopsis() == null || workerInfo.getSynopsis().length() == 0 ? "暂无" : Intrinsics.stringPlus(workerInfo.getSynopsis(), HtmlTemplate.FOOTER));
    String sb2 = sb.toString();
    binding.webView.loadDataWithBaseURL("about:blank", sb2, "text/html", "utf-8", null);
  }

  private void requestCallPermission() {
    String[] perms = {"android.permission.CALL_PHONE"};
    // Runtime permission requests exist only from API 23; below that the prompt is shown directly.
    // Request code 1 is not checked in onRequestPermissionsResult.
    if (Build.VERSION.SDK_INT >= 23) {
      requestPermissions(perms, 1);
    } else {
      DialogUtil.showDialPrompt(this, workerPhone);
    }
  }

  @Override
  public void showError(String msg) {
    // Hides the loading indicator on error; a null message is not logged.
    dismissLoading();
    if (msg != null) {
      logError(msg);
    }
  }

  @Override
  public void showWorkerDetail(WorkerDetailInfo info) {
    dismissLoading();
    // A null detail logs a message and closes the screen instead of binding.
    if (info != null) {
      workerInfo = info;
      bindWorkerInfo();
    } else {
      logError("获取工人信息失败请重试");
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityWorkerInfoBinding binding=ActivityWorkerInfoBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(binding, "ActivityWorkerInfoBinding.inflate(layoutInflater)");
    this.binding = binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    setContentView(binding.getRoot());
    StatusBarUtil.setStatusBar(this);
    // Matches the extra that WorkerListAdapter writes from WorkerInfo.getFlowID(); a missing extra
    // becomes "".
    String stringExtra = getIntent().getStringExtra("flow_id");
    if (stringExtra == null) {
      stringExtra = "";
    }
    flowId = stringExtra;
    if (Intrinsics.areEqual(stringExtra, "")) {
      logError("数据出现错误");
      finish();
    } else {
      // The result arrives later through showWorkerDetail or showError.
      presenter.loadWorkerDetail(flowId);
    }
    // Runs at once, before the detail arrives, and binds the default workerInfo; showWorkerDetail
    // binds again with the loaded data.
    bindWorkerInfo();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Intrinsics.checkNotNullParameter(grantResult, "grantResults");
    // Every request code is handled here, and only the first grant result is checked, which
    // matches the single CALL_PHONE request.
    super.onRequestPermissionsResult(requestCode, permissions, grantResult);
    // An interrupted request delivers empty results; treat it as a denial
    if (grantResult.length == 0 || grantResult[0] == PackageManager.PERMISSION_DENIED) {
      // The tip includes workerPhone so the user can dial that number by hand.
      DialogUtil.showTip(this, "您未授权拨打电话的权限，可以选择以下方式：\n1.前往手机系统设置中打开给予本app拨打电话的权限。\n2.手动拨打客服电话号码" + workerPhone);
    } else {
      DialogUtil.showDialPrompt(this, workerPhone);
    }
  }

  @Override
  protected WorkerDetailPresenter createPresenter() {
    // The presenter gets this activity as its WorkerDetailView.
    return new WorkerDetailPresenter(this);
  }
}
