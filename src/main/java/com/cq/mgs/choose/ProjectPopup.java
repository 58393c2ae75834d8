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

import h.r;
import h.y.d.l;

import java.util.ArrayList;

/**
 * Bottom sheet for picking a project. A tap hands the PackageInfo to onResult and closes the
 * popup. It shows nothing until setItems is called.
 */
public final class ProjectPopup extends PopupWindow {
    private RecyclerView projectRecyclerView;
    private TextView emptyTipView;
    private ImageView closeIcon;
    private final Context context;
    private final h.y.c.l<PackageInfo, r> onResult;

    public ProjectPopup(Context context2, h.y.c.l<? super PackageInfo, r> lVar) {
        l.g(context2, "context");
        l.g(lVar, "onChooseResult");
        this.context = context2;
        this.onResult = (h.y.c.l<PackageInfo, r>) lVar;
        // Reads the context field, which is assigned just above. Moving this line before that
        // assignment would pass null.
        setContentView(LayoutInflater.from(context).inflate(R.layout.popwindow_choose_project_activity, (ViewGroup) null));
        // Full width with a fixed height of 360 dp converted to pixels.
        setWidth(-1);
        setHeight(ScreenUtils.INSTANCE.dpToPx(this.context, 360.0f));
        // Focusable plus outside-touchable lets a back press or a tap outside dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pop_up_window_anim);
        View contentView = getContentView();
        l.f(contentView, "contentView");
        // Views must be bound before setCloseListener reads closeIcon.
        bindViews(contentView);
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
            l.s("closeIV");
            throw null;
        }
    }

    private final void bindViews(View view) {
        View findViewById = view.findViewById(R.id.closeIV);
        l.f(findViewById, "contentView.findViewById(R.id.closeIV)");
        this.closeIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.emptyTipTV);
        l.f(findViewById2, "contentView.findViewById(R.id.emptyTipTV)");
        this.emptyTipView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.projectRecyclerView);
        l.f(findViewById3, "contentView.findViewById(R.id.projectRecyclerView)");
        this.projectRecyclerView = (RecyclerView) findViewById3;
    }

    public final void setItems(ArrayList<PackageInfo> arrayList) {
        l.g(arrayList, "itemList");
        if (!(!arrayList.isEmpty()) || arrayList.size() == 1) {
            TextView textView = this.emptyTipView;
            if (textView != null) {
                textView.setVisibility(0);
                RecyclerView recyclerView = this.projectRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(8);
                } else {
                    l.s("projectRecyclerView");
                    throw null;
                }
            } else {
                l.s("emptyTipTV");
                throw null;
            }
        } else {
            TextView textView2 = this.emptyTipView;
            if (textView2 != null) {
                textView2.setVisibility(8);
                RecyclerView recyclerView2 = this.projectRecyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(0);
                    RecyclerView recyclerView3 = this.projectRecyclerView;
                    if (recyclerView3 != null) {
                        // A new adapter per call replaces the previous list and handler. Taps set
                        // select flags on the passed entries.
                        recyclerView3.setAdapter(new ProjectAdapter(this.context, arrayList, new h.y.c.l() {

                            // Reports the choice first, then dismisses the popup.
                            public final void invoke(PackageInfo it) {
                                l.g(it, "it");
                                ProjectPopup.this.onResult.invoke(it);
                                ProjectPopup.this.dismiss();
                            }

                            @Override
                            public Object invoke(Object v) {
                                invoke((PackageInfo) v);
                                return r.a;
                            }
                        }));
                        RecyclerView recyclerView4 = this.projectRecyclerView;
                        if (recyclerView4 != null) {
                            // The layout manager is set after the adapter. The list lays out only
                            // once both are present.
                            recyclerView4.setLayoutManager(new LinearLayoutManager(this.context));
                        } else {
                            l.s("projectRecyclerView");
                            throw null;
                        }
                    } else {
                        l.s("projectRecyclerView");
                        throw null;
                    }
                } else {
                    l.s("projectRecyclerView");
                    throw null;
                }
            } else {
                l.s("emptyTipTV");
                throw null;
            }
        }
    }
}
