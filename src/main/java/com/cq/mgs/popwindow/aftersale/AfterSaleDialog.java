/*
 * Shows a full-width, 300 dp bottom popup that lists after-sale options and reports the checked
 * ones through a Callback. The constructor builds the window and calls initViews, which wires the
 * title view, the RecyclerView adapter over beans and a click handler on the dismiss text view.
 * updateData must be called to fill the list: it sets the title and seeds each item's selected
 * flag from its checked flag. Clicking the dismiss view copies each item's selected flag back into
 * checked, reports every checked item by title, name and position, then closes the popup.
 */
package com.cq.mgs.popwindow.aftersale;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.aftersale.AfterSaleBean;
import com.cq.mgs.callback.Callback;
import com.cq.mgs.popwindow.aftersale.adapter.AfterSaleAdapter;
import com.cq.mgs.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class AfterSaleDialog extends PopupWindow {

    private TextView titleView;
    /**
     * Sent back as the first argument of every onResult call; set only by updateData.
     */
    private String title = "";

    /**
     * Shared with the adapter and refilled in place by updateData, so the same instance stays in
     * use.
     */
    private ArrayList<AfterSaleBean> beans = new ArrayList<>();

    private AfterSaleAdapter adapter;

    private Callback listener;

    public AfterSaleDialog(Context context, Callback listener) {
        super(context);
        this.listener = listener;
        // -1 is the platform's MATCH_PARENT value, so the popup spans the full width.
        setWidth(-1);
        setHeight(ScreenUtils.INSTANCE.dpToPx(context,300f));
        setFocusable(true);
        setOutsideTouchable(true);

        PaintDrawable dw = new PaintDrawable();
        setBackgroundDrawable(dw);

        setAnimationStyle(R.style.pop_up_window_anim);

        //加载 View
        View view = LayoutInflater.from(context).inflate(R.layout.buttom_dialog, null);
        setContentView(view);
        //ButterKnife 绑定
        ButterKnife.bind(this, view);

        initViews(context,view);
    }

    private void initViews(final Context context,View v){
        // May be null if the layout lacks this id; updateData checks for that before setting text.
        titleView = v.findViewById(ViewIds.tv_dialog_name);

        adapter = new AfterSaleAdapter(beans, context);

        RecyclerView recyclerView = v.findViewById(ViewIds.re_buttom_dialog);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        recyclerView = v.findViewById(ViewIds.re_buttom_dialog);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // This view is the only place where results are reported; closing the popup by touching
        // outside it reports nothing.
        TextView tv = v.findViewById(ViewIds.tv_dialog_dimiss);
        if (tv != null) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    int index = 0;
                    Iterator iterator = beans.iterator();

                    while(iterator.hasNext()) {
                        Object item = iterator.next();
                        AfterSaleBean bean = (AfterSaleBean)item;
                        // i keeps the position before the increment and counts every bean, so with
                        // three beans where only the third is selected, onResult gets index 2.
                        int i = index++;

                        // Commits the selected state into checked first, so the check on the next
                        // line and the data seen on the next updateData reflect this confirmation.
                        bean.setChecked(bean.isSelected());
                        if (bean.isChecked()) {
                            Callback callback = listener;
                            if (callback != null) {
                                callback.onResult(title, bean.getName(), i);
                            }
                        }
                    }

                    // Dismisses after the loop whether or not any item was reported.
                    AfterSaleDialog.this.dismiss();
                }
            });
        }
    }

    /**
     * Throws if title or outerList is null; otherwise it shows the title, seeds the selection,
     * replaces the list contents and redraws.
     */
    public final void updateData(String title, ArrayList<AfterSaleBean> outerList) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(outerList, "outerList");
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
        Iterator iterator = outerList.iterator();

        while(iterator.hasNext()) {
            AfterSaleBean item = (AfterSaleBean)iterator.next();
            // Starts each item's selected flag from its last confirmed checked state, the reverse
            // of the copy the click handler makes.
            item.setSelected(item.isChecked());
        }

        // Clearing and refilling keeps the instance passed to the adapter in initViews.
        this.beans.clear();
        this.beans.addAll(outerList);

        AfterSaleAdapter itemAdapter = adapter;
        if (adapter != null) {
            itemAdapter.notifyDataSetChanged();
        }

    }

}
