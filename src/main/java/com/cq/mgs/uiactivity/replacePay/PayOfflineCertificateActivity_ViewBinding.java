package com.cq.mgs.uiactivity.replacePay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class PayOfflineCertificateActivity_ViewBinding implements Unbinder {
  private PayOfflineCertificateActivity target;

  public PayOfflineCertificateActivity_ViewBinding(PayOfflineCertificateActivity target, View source) {
    this.target = target;

    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    target.payOrderIDTV = Utils.findRequiredViewAsType(source, R.id.payOrderIDTV, "field 'payOrderIDTV'", TextView.class);
    target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.picsRecyclerView, "field 'picsRecyclerView'", RecyclerView.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.remarkET, "field 'remarkET'", EditText.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    target.addCertificateLL = Utils.findRequiredViewAsType(source, R.id.addCertificateLL, "field 'addCertificateLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayOfflineCertificateActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleTV = null;
    target.commonBackLL = null;
    target.payOrderIDTV = null;
    target.picsRecyclerView = null;
    target.remarkET = null;
    target.confirmBtn = null;
    target.addCertificateLL = null;
  }
}
