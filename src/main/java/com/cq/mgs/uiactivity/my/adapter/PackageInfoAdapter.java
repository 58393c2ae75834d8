/*
 * Lists project packages, with each row bound from a PackageInfo held in the adapter's own list.
 * updatePackages replaces that list's contents and redraws every row. PackageViewHolder.bind fills
 * the project, customer, order-count and payment fields and wires a pay button that starts
 * PayMoneyActivity for the row's project. That intent is built from the Context passed to
 * setContext, so setContext must be called before any pay button is clicked.
 */
package com.cq.mgs.uiactivity.my.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cq.mgs.databinding.ListViewMyProjectItemBinding;
import com.cq.mgs.entity.my.PackageInfo;
import com.cq.mgs.uiactivity.my.PayMoneyActivity;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class PackageInfoAdapter extends RecyclerView.Adapter<PackageInfoAdapter.PackageViewHolder> {
    public Context context;
    /**
     * Owned by the adapter and never replaced; updatePackages copies items into it, so later
     * changes to the caller's list do not show here.
     */
    private ArrayList<PackageInfo> packages = new ArrayList<>();

    public final Context getContext() {
        return this.context;
    }

    public void onBindViewHolder(@NonNull @NotNull PackageViewHolder holder, int position) {
        PackageInfo item = this.packages.get(position);
        holder.bind(item);
    }

    @NonNull
    @NotNull
    public PackageViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ListViewMyProjectItemBinding binding = ListViewMyProjectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PackageViewHolder(binding);
    }

    public final void setContext(@NotNull Context context) {
        this.context = context;
    }

    /**
     * The list is cleared and refilled in place, then notifyDataSetChanged rebinds every visible
     * row instead of animating individual changes.
     */
    public void updatePackages(@NotNull ArrayList<PackageInfo> list) {
        this.packages.clear();
        packages.addAll(list);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return packages.size();
    }

    public final class PackageViewHolder extends RecyclerView.ViewHolder {

        private final ListViewMyProjectItemBinding binding;

        public PackageViewHolder(@NotNull ListViewMyProjectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        @SuppressLint("SetTextI18n")
        public void bind(final PackageInfo item) {
            ListViewMyProjectItemBinding itemBinding = this.binding;
            //项目名称
            TextView textView = itemBinding.projectName;
            textView.setText(item.getProjectName());
            //项目代码
            textView = itemBinding.projectNo;
            textView.setText(item.getProjectId());
            //项目状态
            textView = itemBinding.projectStatus;
            textView.setText(item.getStatusName());
            //共多少笔
            textView = itemBinding.orderNum;
            // The count is formatted with %s, so it prints as its string value followed by the
            // suffix; for example, a count of 3 gives "3笔".
            String format = "%s笔";
            String orderCount = String.format(format, item.getCount());
            textView.setText(orderCount);
            //客户
            textView = itemBinding.customerName;
            textView.setText(item.getParty());
            //联系电话
            textView = itemBinding.customerPhone;
            textView.setText(item.getPhone());
            //项目地址
            textView = itemBinding.addressTV;
            textView.setText(item.getAddress());

            //已支付
            textView = itemBinding.hasPay;
            textView.setText(String.valueOf(item.getHasPay()));
            //已消耗
            textView = itemBinding.hasUse;
            textView.setText(String.valueOf(item.getUsed()));
            //未使用:已欠款
            Number shouldPay = item.getShoudPay();
            if (shouldPay != null) {
                double value = shouldPay.doubleValue();
                if (value >= 0.0){
                    textView = itemBinding.shouldPayText;
                    textView.setText("未使用：");
                    textView = itemBinding.shouldPay;
                    textView.setText(String.valueOf(value));
                }else {
                    textView = itemBinding.shouldPayText;
                    textView.setText("已欠款：");
                    textView = itemBinding.shouldPay;
                    textView.setText(StringsKt.drop(String.valueOf(value),1));

                }
            }

            //回款
            itemBinding.payMoneyBtn.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // The intent carries payType 4 and the row's project id under common_id, and
                    // is started through ActivityUtils using the adapter's context.
                    Intent intent = new Intent(PackageInfoAdapter.this.getContext(), PayMoneyActivity.class);
                    intent.putExtra("payType", 4);
                    intent.putExtra("common_id", item.getProjectId());
                    ActivityUtils.startActivity(intent);
                }
            });
        }
    }
}
