/*
 * Popup listing projects (PackageInfo entries) so the user can choose one; choosing calls onResult
 * and closes it. Setup happens in the constructor: layout inflation, full width and a 360 height
 * through ScreenUtils, focus and outside touch, the animation style, then bindViews to find the
 * close icon, empty tip and list, and setCloseListener. setItems decides what is shown: the empty
 * tip alone for an empty list, or the list with a new ProjectAdapter attached.
 */
package com.cq.mgs.choose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.my.PackageInfo;
import com.cq.mgs.util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProjectPopup extends PopupWindow {
    private RecyclerView projectRecyclerView;
    private TextView emptyTipView;
    private ImageView closeIcon;
    private final Context context;
    /**
     * Target of the selection; receives the chosen entity from the adapter's tap handler.
     */
    private final kotlin.jvm.functions.Function1<PackageInfo, Unit> onResult;

    /**
     * Throws on a null context or callback.
     */
    public ProjectPopup(Context context2, kotlin.jvm.functions.Function1<? super PackageInfo, Unit> lVar) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(lVar, "onChooseResult");
        this.context = context2;
        this.onResult = (kotlin.jvm.functions.Function1<PackageInfo, Unit>) lVar;
        // context here is the field, already set from context2 above, so that assignment must stay
        // before this line.
        setContentView(LayoutInflater.from(context).inflate(R.layout.popwindow_choose_project_activity, (ViewGroup) null));
        setWidth(-1);
        setHeight(ScreenUtils.INSTANCE.dpToPx(this.context, 360.0f));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pop_up_window_anim);
        View contentView = getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        bindViews(contentView);
        // Needs closeIcon, so it runs only after bindViews.
        setCloseListener();
    }

    private final void setCloseListener() {
        ImageView imageView = this.closeIcon;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    dismiss();
                }
            });
        } else {
            // Reached only if closeIcon was never set, for instance if bindViews were skipped.
            Intrinsics.throwUninitializedPropertyAccessException("closeIV");
            throw null;
        }
    }

    /**
     * Caches the three views; the ids must exist in popwindow_choose_project_activity or the
     * not-null checks throw.
     */
    private final void bindViews(View view) {
        View findViewById = view.findViewById(R.id.closeIV);
        Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById(R.id.closeIV)");
        this.closeIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.emptyTipTV);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "contentView.findViewById(R.id.emptyTipTV)");
        this.emptyTipView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.projectRecyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "contentView.findViewById(R.id.projectRecyclerView)");
        this.projectRecyclerView = (RecyclerView) findViewById3;
    }

    /**
     * The list is handed to the adapter by reference, so project select flags set by taps end up
     * in it.
     */
    public final void setItems(ArrayList<PackageInfo> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "itemList");
        // Empty list: show the tip, hide the list, attach nothing; any adapter from an earlier
        // call remains but is hidden.
        if (!(!arrayList.isEmpty())) {
            TextView textView = this.emptyTipView;
            if (textView != null) {
                textView.setVisibility(0);
                RecyclerView recyclerView = this.projectRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("projectRecyclerView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
                throw null;
            }
        } else {
            TextView textView2 = this.emptyTipView;
            if (textView2 != null) {
                // 8 is GONE and 0 is VISIBLE.
                textView2.setVisibility(8);
                RecyclerView recyclerView2 = this.projectRecyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(0);
                    RecyclerView recyclerView3 = this.projectRecyclerView;
                    if (recyclerView3 != null) {
                        // Tap flow: the adapter sets flags, invokes this function, which calls
                        // onResult and then dismisses; onResult therefore runs while the popup is
                        // still showing.
                        recyclerView3.setAdapter(new ProjectAdapter(this.context, arrayList, new kotlin.jvm.functions.Function1() {

                            public final void invoke(PackageInfo it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                ProjectPopup.this.onResult.invoke(it);
                                ProjectPopup.this.dismiss();
                            }

                            // Bridges the generic Function1 call to the typed invoke and returns
                            // Unit.
                            @Override
                            public Object invoke(Object v) {
                                invoke((PackageInfo) v);
                                return Unit.INSTANCE;
                            }
                        }));
                        RecyclerView recyclerView4 = this.projectRecyclerView;
                        if (recyclerView4 != null) {
                            // Layout manager is set after the adapter, once per non-empty call.
                            recyclerView4.setLayoutManager(new LinearLayoutManager(this.context));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("projectRecyclerView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("projectRecyclerView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("projectRecyclerView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
                throw null;
            }
        }
    }
}
