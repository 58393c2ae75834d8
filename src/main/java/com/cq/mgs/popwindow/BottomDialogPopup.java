/*
 * Shows a bottom popup listing units in a RecyclerView and reports the chosen ones to a
 * UnitSelectListener. The constructor sizes the window, inflates the layout and calls initList,
 * which attaches an adapter over the shared unitList. The caller then fills that list through
 * updateData, which also stores the title. When a row is clicked, the ItemClick callback scans
 * unitList, reports every entry flagged selected with its title and position, and closes the
 * popup.
 */
package com.cq.mgs.popwindow;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.easyLive.UnitInfo;
import com.cq.mgs.listener.UnitSelectListener;
import com.cq.mgs.util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 单位选择器
 */
public final class BottomDialogPopup extends PopupWindow {

    /**
     * Passed back to the listener with each reported unit; stays empty until updateData runs.
     */
    private String title = "";
    /**
     * The one list the adapter is built over; updateData refills it in place so the adapter keeps
     * seeing the current data.
     */
    private ArrayList<UnitInfo> unitList = new ArrayList();
    private UnitSelectListener listener ;
    private UnitSelectAdapter adapter;

    public BottomDialogPopup(Context context, int width,Integer height,UnitSelectListener listener) {
        super(context);
        this.listener = listener;
        setWidth(width);
        // A null or zero height falls back to 300 dp, so passing 0 or null gives the same height
        // as passing dpToPx(context, 300f).
        setHeight((height != null) && (height != 0) ? height : ScreenUtils.INSTANCE.dpToPx(context,300f));
        setFocusable(true);
        setOutsideTouchable(true);

        PaintDrawable dw = new PaintDrawable();
        setBackgroundDrawable(dw);

        setAnimationStyle(R.style.pop_up_window_anim);

        //加载 View
        View view = LayoutInflater.from(context).inflate(R.layout.item_buttom_dialog, null);
        setContentView(view);
        //ButterKnife 绑定
        ButterKnife.bind(this, view);

        // Runs after setContentView because it looks up the RecyclerView inside the inflated view.
        initList(context,view);
    }


    private void initList(final Context context,View view){
        // Wraps selectUnit as a one-argument Kotlin function so the adapter can call it on a row
        // click.
        final class ItemClick extends Lambda implements kotlin.jvm.functions.Function1 {
            /**
             * The clicked unit is only null-checked; what gets reported comes from the selected
             * flags across the whole of unitList, so more than one unit can be reported per click.
             */
            public final void selectUnit(final UnitInfo unitInfo) {
                Intrinsics.checkNotNullParameter(unitInfo, "it");
                int index = 0;
                for(Object item : unitList){
                    UnitInfo info = (UnitInfo) item;
                    info.setSelected(info.isSelected());
                    if(info.isSelected()){
                        if(listener != null){
                            listener.onUnitSelected(BottomDialogPopup.this.title,info,index);
                        }
                    }
                    // Counts every entry, selected or not: with three units where only the third
                    // is selected, the listener receives index 2.
                    index++;
                }
                // Dismisses after the scan even when no unit is selected.
                dismiss();
            }

            ItemClick() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                selectUnit((UnitInfo) p1);
                return Unit.INSTANCE;
            }
        }

        // Hands the adapter the unitList instance that updateData later clears and refills.
        adapter = new UnitSelectAdapter(unitList, context,new ItemClick());
        RecyclerView recyclerView1 = view.findViewById(ViewIds.re_bottom_dialog_rv);
        if (recyclerView1 != null) {
            recyclerView1.setLayoutManager(new LinearLayoutManager(context));
        }

        recyclerView1 = view.findViewById(ViewIds.re_bottom_dialog_rv);
        if (recyclerView1 != null) {
            recyclerView1.setAdapter(adapter);
        }
    }

    /**
     * Throws if title or outerList is null; otherwise it stores the title, copies the entries and
     * redraws the list.
     */
    public final void updateData(String title, ArrayList<UnitInfo> outerList) {
        Intrinsics.checkNotNullParameter(title, "title");

        Intrinsics.checkNotNullParameter(outerList, "outerList");
        this.title = title;
        Iterator iterator = outerList.iterator();

        while(iterator.hasNext()) {
            UnitInfo item = (UnitInfo)iterator.next();
            item.setSelected(item.isSelected());
        }

        // Clearing and refilling the existing list, rather than replacing it, keeps the instance
        // the adapter was given.
        this.unitList.clear();
        this.unitList.addAll(outerList);

        // Null only if initList never ran; the adapter must be notified or the list keeps drawing
        // the old rows.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

}
