/*
 * Shows project names from PackageInfo entries as a single-choice RecyclerView list. It works on
 * the caller's list directly, so the select flags set on a tap are visible to the caller. A
 * selected row is red with a check icon, any other is black with no icon; tapping a row selects
 * only that position, passes its entity to onAction and redraws the list.
 */
package com.cq.mgs.choose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.databinding.ListViewChooseProjectItemBinding;
import com.cq.mgs.entity.my.PackageInfo;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder> {
    private final Context context;
    /**
     * Invoked after the select flags are updated and before notifyDataSetChanged, with the tapped
     * entity.
     */
    private final kotlin.jvm.functions.Function1<PackageInfo, Unit> onAction;
    /**
     * The list given to the constructor, not a copy.
     */
    private final ArrayList<PackageInfo> items;


    public ProjectAdapter(Context context2, ArrayList<PackageInfo> arrayList, kotlin.jvm.functions.Function1<? super PackageInfo, Unit> lVar) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(arrayList, "itemList");
        Intrinsics.checkNotNullParameter(lVar, "onAction");
        this.context = context2;
        this.items = arrayList;
        this.onAction = (kotlin.jvm.functions.Function1<PackageInfo, Unit>) lVar;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Not attached here; RecyclerView attaches the row when it lays it out.
        ListViewChooseProjectItemBinding inflate = ListViewChooseProjectItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ListViewChooseProjectIte….context), parent, false)");
        return new ProjectViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Tracks the live list size; edits made elsewhere need a notify call to show.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder projectViewHolder, int i) {
        Intrinsics.checkNotNullParameter(projectViewHolder, "holder");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "itemList[position]");
        // Position goes to bind so the click handler can compare indexes.
        projectViewHolder.bind((PackageInfo) obj, i);
    }

    public final class ProjectViewHolder extends RecyclerView.ViewHolder {
        private final ListViewChooseProjectItemBinding binding;

        public ProjectViewHolder(ListViewChooseProjectItemBinding chooseProjectItemBinding) {
            super(chooseProjectItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(chooseProjectItemBinding, "binding");
            this.binding = chooseProjectItemBinding;
        }

        public final void bind(PackageInfo packageInfo, int position) {
            Intrinsics.checkNotNullParameter(packageInfo, "item");
            ListViewChooseProjectItemBinding chooseProjectItemBinding = this.binding;
            TextView textView = chooseProjectItemBinding.projectName;
            Intrinsics.checkNotNullExpressionValue(textView, "projectName");
            textView.setText(packageInfo.getProjectName());
            // Both states are set explicitly because a reused holder may carry the previous item's
            // color and icon.
            if (packageInfo.isSelect()) {
                chooseProjectItemBinding.projectName.setTextColor(ContextCompat.getColor(ProjectAdapter.this.context, R.color.red_1));
                chooseProjectItemBinding.chooseImage.setImageResource(R.drawable.icon_red_bingo_right);
            } else {
                chooseProjectItemBinding.projectName.setTextColor(ContextCompat.getColor(ProjectAdapter.this.context, R.color.text_black));
                // Resource 0 removes any icon.
                chooseProjectItemBinding.chooseImage.setImageResource(0);
            }
            // Rebound on every bind so the handler always has this row's current entity and
            // position.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    int i = 0;
                    // Clears every flag except the tapped one; for four items and a tap on
                    // position 3 only the last becomes selected.
                    for (Object obj : ProjectAdapter.this.items) {
                        int i2 = i + 1;
                        // index overflow guard
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ((PackageInfo) obj).setSelect(i == position);
                        i = i2;
                    }
                    ProjectAdapter.this.onAction.invoke(packageInfo);
                    // Full redraw, because the previously selected row may be anywhere in the
                    // list.
                    ProjectAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
