/*
 * RecyclerView adapter for the secondary category menu. It inflates one row per ClassChildren
 * entry, shows the entry's name and image, and passes row taps to an optional
 * OnItemClickListener2. Callers fill the list with setClasses and register the listener with
 * setOnItemClickListener. The selected position is stored for callers and starts at 0.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.homeclass.ClassChildren;
import com.cq.mgs.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类目二级菜单Adapter
 */
public class HomeClassesSecondaryAdapter extends RecyclerView.Adapter<HomeClassesSecondaryAdapter.ClassesItemVH> {

    private Context context;
    /**
     * The adapter owns this list. setClasses copies entries into it rather than keeping the
     * caller's list.
     */
    private List<ClassChildren> classes = new ArrayList<>();
    /**
     * Starts at 0, the first row.
     */
    private int selectedPosition = 0;
    private OnItemClickListener2 listener;

    public HomeClassesSecondaryAdapter(Context context) {
        this.context = context;
    }

    public void setClasses(List<ClassChildren> classes) {
        // Clears first, so passing null leaves an empty adapter. It does not notify the
        // RecyclerView, so the caller must trigger a refresh afterwards.
        this.classes.clear();
        if (null != classes)
            this.classes.addAll(classes);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassesItemVH holder, final int position) {
        ClassChildren item = classes.get(position);
        // A null entry leaves the recycled row with whatever text, image and click handler it
        // showed before.
        if (null != item) {
            holder.classNameTV.setText(item.getName());
            GlideUtil.loadImage(context, item.getImgUrl(), holder.classImageIV);
            holder.itemView.setOnClickListener(v -> {
                if (null != listener) {
                    // Reports the position passed to this bind call, not a fresh adapter position
                    // read at tap time.
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public ClassesItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_home_classes_secondary, parent, false);
        return new ClassesItemVH(view);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    class ClassesItemVH extends RecyclerView.ViewHolder {

        @BindView(R.id.classNameTV)
        TextView classNameTV;
        @BindView(R.id.classImageIV)
        ImageView classImageIV;

        ClassesItemVH(View itemView) {
            super(itemView);
            // ButterKnife fills the two annotated fields through the generated ClassesItemVH
            // binding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener2 {

        void onItemClick(View view, int position);
    }

    /**
     * 构造 {@link HomeClassesSecondaryAdapter} 时需先传递 Context，
     * 再调用此法为 Adapter 实现 {@link OnItemClickListener2} 接口监听实例
     *
     * @param listener {@link OnItemClickListener2}
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
