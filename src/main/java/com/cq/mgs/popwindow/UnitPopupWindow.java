/*
 * Shows a list of units in a popup for the user to pick one. setData fills the title and a reused
 * internal list that UnitInfoAdapter draws, and taps in the adapter flip the selection flags on
 * the shared UnitInfo objects. Tapping the dismiss view reports each selected item, with the title
 * and its index, to the UnitSelectListener and closes the popup. The list object itself is created
 * once and only its contents are replaced, so the adapter keeps pointing at it.
 */
package com.cq.mgs.popwindow;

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
import com.cq.mgs.entity.easyLive.UnitInfo;
import com.cq.mgs.listener.UnitSelectListener;
import com.cq.mgs.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class UnitPopupWindow extends PopupWindow {


    private UnitInfoAdapter adapter;
    private String title = "";
    private UnitSelectListener listener;
    private ArrayList<UnitInfo> items;
    private TextView titleView;

    public UnitPopupWindow(Context context, UnitSelectListener listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
        this.title = "";
        // Created before initViews because the adapter is given this exact list and must see its
        // later contents.
        items = new ArrayList<>();
        // Width -1 is MATCH_PARENT; height is a fixed 300 dp converted to pixels for the device.
        this.setWidth(-1);
        this.setHeight(ScreenUtils.INSTANCE.dpToPx(context, 300.0F));
        // Focus plus outside touch and a non-null background let a tap outside close the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new PaintDrawable());
        this.setAnimationStyle(R.style.pop_up_window_anim);
        View view = LayoutInflater.from(context).inflate(R.layout.buttom_dialog, null);
        this.setContentView(view);
        ButterKnife.bind((Object)this, view);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        this.initViews(context, view);
    }

    private final void initViews(Context context, View view) {
        titleView = view.findViewById(ViewIds.tv_dialog_name);

        adapter = new UnitInfoAdapter(items, context);
        RecyclerView dialogRecyclerView = view.findViewById(ViewIds.re_buttom_dialog);
        if (dialogRecyclerView != null) {
            dialogRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        RecyclerView recyclerForAdapter = view.findViewById(ViewIds.re_buttom_dialog);
        if (recyclerForAdapter != null) {
            recyclerForAdapter.setAdapter(adapter);
        }

        // Confirms the choice: each selected item is reported in list order before the popup
        // closes, and with none selected the popup just closes.
        TextView dismissView = view.findViewById(ViewIds.tv_dialog_dimiss);
        if (dismissView != null) {
            dismissView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    int index = 0;

                    for (Object element : items) {
                        int nextIndex = index + 1;

                        UnitInfo info = (UnitInfo) element;
                        boolean isSelected = info.isSelected();

                        info.setSelected(isSelected);
                        if (info.isSelected()) {
                            UnitSelectListener selectListener = UnitPopupWindow.this.listener;
                            if (selectListener != null) {
                                // Example: with the second item selected, the listener gets the
                                // popup's title, that item and index 1.
                                selectListener.onUnitSelected(title, info, index);
                            }
                        }

                        index = nextIndex;
                    }

                    dismiss();

                }
            }));
        }

    }

    public final void setData( String title, ArrayList<UnitInfo> outerList) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(outerList, "outerList");
        this.title = title;

        TextView titleTextView = titleView;
        if (titleTextView != null) {
            titleTextView.setText(title);
        }

        Iterator iterator = outerList.iterator();

        while(iterator.hasNext()) {
            UnitInfo innerItem = (UnitInfo)iterator.next();
            innerItem.setSelected(innerItem.isSelected());
        }


        // Cleared and refilled instead of replaced so the adapter keeps the same list object; the
        // UnitInfo objects stay the caller's, so later selection changes show in outerList's items
        // too.
        items.clear();
        items.addAll(outerList);

        RecyclerView.Adapter currentAdapter = (RecyclerView.Adapter)adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }

    }
}
