/*
 * Shows the invoice details of an order, passed in as a JSON string under the "bundle_entity"
 * extra. onCreate inflates the view binding, reads and parses the extra, and only then calls
 * setupViews, which reads both the binding and the parsed message. If the extra is missing or
 * empty, a short toast is shown and the activity finishes without building any views. setupViews
 * sets the title and type label from the invoice type. It then reveals one detail row per
 * non-empty text field. findCachedView serves the back button through a lazily built id-to-view
 * map.
 */
package com.cq.mgs.uiactivity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseActivity;
import com.cq.mgs.databinding.OrderInvoiceInfoBinding;
import com.cq.mgs.entity.order.InvoiceMessage;

import java.util.HashMap;

public final class OrderInvoiceInfoActivity extends BaseActivity {
    private OrderInvoiceInfoBinding binding;
    /**
     * Created on first use in findCachedView; keys are boxed view ids and values are the views
     * found for them.
     */
    private HashMap viewCache;
    // 发票信息
    private InvoiceMessage invoiceMessage = new InvoiceMessage();

    /**
     * Precondition: binding and invoiceMessage must already be set; onCreate calls this only after
     * a successful parse.
     */
    private final void setupViews() {
        OrderInvoiceInfoBinding binding = this.binding;
        ((LinearLayout) this.findCachedView(ViewIds.commonBackLL)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OrderInvoiceInfoActivity.this.finish();
            }
        });
        // Picks the header title and the type label together. Type 1 becomes an ordinary VAT
        // invoice, and type 2 a special VAT invoice. Any other type leaves both texts as the
        // layout defines them.
        switch (this.invoiceMessage.getType()) {
            case 1:
                // For type 1, the tax number decides the wording: a non-empty tax number gives the
                // plain title, while a null or empty one gives the "(personal)" variant.
                if (!(this.invoiceMessage.getTax_no() == null ? true : this.invoiceMessage.getTax_no().length() == 0)) {
                    TextView titleView = (TextView) binding.commonHeader.findViewById(ViewIds.commonTitleTV);
                    titleView.setText("增值税普通发票");
                    TextView typeView = binding.invoiceAddressTV;
                    typeView.setText("增值税普通发票");
                    break;
                }

                {
                    TextView titleView = (TextView) binding.commonHeader.findViewById(ViewIds.commonTitleTV);
                    titleView.setText("增值税普通发票(个人)");
                    TextView typeView = binding.invoiceAddressTV;
                    typeView.setText("增值税普通发票(个人)");
                }
                break;
            case 2: {
                TextView titleView = (TextView) binding.commonHeader.findViewById(ViewIds.commonTitleTV);
                titleView.setText("增值税专用发票");
                TextView typeView = binding.invoiceAddressTV;
                typeView.setText("增值税专用发票");
                break;
            }
        }

        // Each block below treats null and "" the same way, as absent, and then leaves its row
        // untouched. A present value makes the row visible (0 is View.VISIBLE) and fills its text,
        // so a message with only some fields shows only those rows.
        if (!(this.invoiceMessage.getCompany_name() == null ? true : this.invoiceMessage.getCompany_name().length() == 0)) {
            LinearLayout companyNameLayout = binding.invoiceTaxNoLayout;
            companyNameLayout.setVisibility(0);
            TextView companyName = binding.invoiceTaxNoTV;
            companyName.setText(this.invoiceMessage.getCompany_name());
        }

        if (!(this.invoiceMessage.getTax_no() == null ? true : this.invoiceMessage.getTax_no().length() == 0)) {
            LinearLayout taxNoLayout = binding.invoiceRemarkLayout;
            taxNoLayout.setVisibility(0);
            TextView taxNo = binding.invoiceRemarkTV;
            taxNo.setText(this.invoiceMessage.getTax_no());
        }

        if (!(this.invoiceMessage.getTell() == null ? true : this.invoiceMessage.getTell().length() == 0)) {
            LinearLayout registerPhoneLayout = binding.invoiceEmailLayout;
            registerPhoneLayout.setVisibility(0);
            TextView registerPhone = binding.invoiceEmailTV;
            registerPhone.setText(this.invoiceMessage.getTell());
        }

        if (!(this.invoiceMessage.getBank_name() == null ? true : this.invoiceMessage.getBank_name().length() == 0)) {
            LinearLayout bankNameLayout = binding.invoiceTitleLayout;
            bankNameLayout.setVisibility(0);
            TextView bankName = binding.invoiceTitleTV;
            bankName.setText(this.invoiceMessage.getBank_name());
        }

        if (!(this.invoiceMessage.getBank_account() == null ? true : this.invoiceMessage.getBank_account().length() == 0)) {
            LinearLayout bankNumberLayout = binding.invoiceTypeLayout;
            bankNumberLayout.setVisibility(0);
            TextView bankNumber = binding.invoiceTypeTV;
            bankNumber.setText(this.invoiceMessage.getBank_account());
        }

        if (!(this.invoiceMessage.getCompany_address() == null ? true : this.invoiceMessage.getCompany_address().length() == 0)) {
            LinearLayout companyAddressLayout = binding.invoiceNameLayout;
            companyAddressLayout.setVisibility(0);
            TextView companyAddress = binding.invoiceNameTV;
            companyAddress.setText(this.invoiceMessage.getCompany_address());
        }

        if (!(this.invoiceMessage.getConsignee_name() == null ? true : this.invoiceMessage.getConsignee_name().length() == 0)) {
            LinearLayout receiverPersonLayout = binding.invoiceBankLayout;
            receiverPersonLayout.setVisibility(0);
            TextView receiverPerson = binding.invoiceBankTV;
            receiverPerson.setText(this.invoiceMessage.getConsignee_name());
        }

        if (!(this.invoiceMessage.getConsignee_mobile() == null ? true : this.invoiceMessage.getConsignee_mobile().length() == 0)) {
            LinearLayout receiverPhoneLayout = binding.invoiceAccountLayout;
            receiverPhoneLayout.setVisibility(0);
            TextView receiverPhone = binding.invoiceAccountTV;
            receiverPhone.setText(this.invoiceMessage.getConsignee_mobile());
        }

        if (!(this.invoiceMessage.getConsignee_address() == null ? true : this.invoiceMessage.getConsignee_address().length() == 0)) {
            LinearLayout receiverAddressLayout = binding.invoicePhoneLayout;
            receiverAddressLayout.setVisibility(0);
            TextView receiverAddress = binding.invoicePhoneTV;
            receiverAddress.setText(this.invoiceMessage.getConsignee_address());
        }

    }

    /**
     * Looks a view up once and then serves it from the map. This avoids repeated findViewById
     * calls for the same id.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result is stored too, but get then still returns null, so a missing view is
        // looked up again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderInvoiceInfoBinding inflated = OrderInvoiceInfoBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;

        this.setContentView(inflated.getRoot());
        // Mapping a null extra to "" lets the single length check below cover both a missing and
        // an empty entity.
        String entity = this.getIntent().getStringExtra("bundle_entity");
        if (entity == null) {
            entity = "";
        }

        if (entity.length() == 0) {
            // 0 is Toast.LENGTH_SHORT. Because the activity finishes here, setupViews never runs
            // against the default empty InvoiceMessage.
            Toast.makeText(this, "暂无发票信息", 0).show();
            this.finish();
        } else {
            // GsonUtils maps the JSON fields onto InvoiceMessage by name before the cast.
            Object parsed = GsonUtils.fromJson(entity, InvoiceMessage.class);
            this.invoiceMessage = (InvoiceMessage) parsed;
            this.setupViews();
        }
    }
}
