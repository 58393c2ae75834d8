/*
 * Shows a list of invoice headers, each with company name, taxpayer number and a "default" badge,
 * in a RecyclerView. The RecyclerView asks onCreateViewHolder to inflate a row and bind its views,
 * then calls onBindViewHolder to fill that row from the invoice at its position. Tapping the
 * settings area opens the edit screen with the whole invoice. Tapping anywhere else on the row
 * opens the detail screen with only the tax number.
 */
package com.cq.mgs.uiactivity.ticket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.invoice.InvoiceEntity;
import com.cq.mgs.uiactivity.ticket.ModifyInvoiceActivity;
import com.cq.mgs.uiactivity.ticket.TicketInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's list object, so the item count
     * and binding both read from that same list.
     */
    private List<InvoiceEntity> invoices = new ArrayList<>();

    public TicketListAdapter(Context context, List<InvoiceEntity> invoices) {
        this.context = context;
        this.invoices = invoices;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final InvoiceEntity entity = invoices.get(position);
        viewHolder.tv_company_name.setText("单位名称："+entity.getCompanyName());
        viewHolder.tv_taxpayer_number.setText("纳税人编号："+entity.getTaxNo());
        // The badge is hidden only when the flag is exactly "0". For example, "1" or "" shows it,
        // and a null flag throws here.
        viewHolder.tv_default.setVisibility(entity.getIsDefault().equals("0")?View.GONE :View.VISIBLE);
        // Both listeners are set again on every bind, so a recycled row always acts on the invoice
        // now at its position.
        viewHolder.ll_ticketlist_setting.setOnClickListener(view -> {
            Intent intent = new Intent(context, ModifyInvoiceActivity.class);
            intent.putExtra("ticket_list_data",entity);
            // The tax number is sent separately as well, so the edit screen still has the value it
            // had before any change.
            intent.putExtra("old_tax_no",entity.getTaxNo());
            context.startActivity(intent);
        });
        viewHolder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, TicketInfoActivity.class);
            intent.putExtra("TaxNo",entity.getTaxNo());
            context.startActivity(intent);
        });
    }

    @Override
    public TicketListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot leaves it to the RecyclerView to add the row to the
        // parent.
        View itemView = inflater.inflate(R.layout.listview_item_ticket_list, viewGroup, false);
        TicketListAdapter.ViewHolder viewHolder = new TicketListAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.tv_taxpayer_number)
        TextView tv_taxpayer_number;
        @BindView(R.id.tv_default)
        TextView tv_default;
        @BindView(R.id.ll_ticketlist_setting)
        LinearLayout ll_ticketlist_setting;
        public ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields from this row's view. The adapter uses them on every
            // bind.
            ButterKnife.bind(this,view);
        }
    }
}
