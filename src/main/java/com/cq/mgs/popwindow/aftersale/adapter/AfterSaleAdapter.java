/*
 * Shows a list of AfterSaleBean rows as a single-choice list: each row shows the bean's name, with
 * red text and a check icon when the bean is selected and black text with no icon otherwise.
 * Tapping a row's container sets the selected flag on every bean so that only the tapped position
 * stays selected, then redraws all rows. The list passed in is kept by reference, so those flag
 * changes land on the caller's bean objects. ItemViewHolder looks up the name, container and icon
 * views once, when the holder is created.
 */
package com.cq.mgs.popwindow.aftersale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.aftersale.AfterSaleBean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AfterSaleAdapter extends RecyclerView.Adapter<AfterSaleAdapter.ItemViewHolder>{

    private final Context context;
    /**
     * Shared with the caller and mutated by the click handler; its size drives getItemCount.
     */
    private final List<AfterSaleBean> beans;

    public AfterSaleAdapter(List<AfterSaleBean> list, Context context){
        Intrinsics.checkNotNullParameter(list,"list");
        Intrinsics.checkNotNullParameter(context,"context");
        this.beans = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder,int position) {
        Intrinsics.checkNotNullParameter(viewHolder,"viewHolder");
        AfterSaleBean bean = beans.get(position);
        TextView nameText = viewHolder.getNameText();
        if (nameText!=null){
            nameText.setText(bean.getName());
        }
        // Both branches set the color and the icon because holders are recycled; without the else
        // branch, a row reused for an unselected bean would keep the red text and icon of an
        // earlier selected one.
        if (bean.isSelected()){
            TextView nameText1 = viewHolder.getNameText();
            if (nameText1!=null){
                nameText1.setTextColor(ContextCompat.getColor(context, R.color.red_1));
            }
            ImageView chosenImage = viewHolder.getChosenImage();
            if (chosenImage!=null){
                chosenImage.setImageResource(R.drawable.icon_red_bingo_right);
            }
        }else {
            TextView nameText1 = viewHolder.getNameText();
            if (nameText1!=null){
                nameText1.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            }
            ImageView chosenImage = viewHolder.getChosenImage();
            if (chosenImage!=null){
                // Resource id 0 clears any icon left on a recycled holder.
                chosenImage.setImageResource(0);
            }
        }
        LinearLayout container = viewHolder.getContainer();
        if (container!=null){
            // The handler captures the position from this bind; the full refresh after each tap
            // rebinds every row, so each listener gets the current position again.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // select only the clicked item
                    int i2 = 0;
                    // Walks the whole list and writes each flag. For example, with three beans and
                    // a tap on position 1, the flags become false, true, false.
                    for (Object obj : beans) {
                        int i3 = i2 + 1;
                        // The index turns negative only if it overflows past Integer.MAX_VALUE,
                        // and then an index overflow error is raised instead of writing wrong
                        // flags.
                        if (i2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        } else {
                            ((AfterSaleBean) obj).setSelected(i2 == position);
                            i2 = i3;
                        }
                    }
                    // Every row is redrawn because the previously selected row can be anywhere in
                    // the list and must lose its highlight.
                    AfterSaleAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup,int i2) {
        Intrinsics.checkNotNullParameter(viewGroup,"viewGroup");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.buttom_dialog_item,viewGroup,false);
        Intrinsics.checkNotNullExpressionValue(view,"view");
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView chosenImage;
        private LinearLayout container;

        public ItemViewHolder(View view){
            super(view);
            Intrinsics.checkNotNullParameter(view,"itemView");
            this.nameText = (TextView) view.findViewById(ViewIds.tv_item_name);
            this.container = (LinearLayout) view.findViewById(ViewIds.ll_dialog_item);
            this.chosenImage = (ImageView) view.findViewById(ViewIds.im_item_chose);
            ButterKnife.bind(this, view);
        }

        public final ImageView getChosenImage(){
            return this.chosenImage;
        }

        public final LinearLayout getContainer(){
            return this.container;
        }

        public final TextView getNameText(){
            return this.nameText;
        }
    }
}
