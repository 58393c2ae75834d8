/*
 * Footer view shown under a SwipeMenuRecyclerView list to report load-more progress. Each load
 * callback sets the visibility of the footer, its progress bar and its message together. Together
 * they cover loading, more available, all loaded, empty and error.
 */
package com.cq.mgs.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cq.mgs.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 预定义的页脚
 */
public class LoadMoreFooterView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView {

    /**
     * 加载中的ProgressBar
     */
    private ProgressBar progressBar;

    /**
     * 显示加载信息的TextView
     */
    private TextView loadMoreText;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        // attrs is not passed to the superclass, so XML attributes on this view are ignored.
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Hidden until the first onLoading, onLoadFinish or onLoadError call.
        setVisibility(View.GONE);

        // Inflated with this as parent, so the layout's children are attached to the footer
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_load_more_in_list_view, this);
        progressBar = view.findViewById(R.id.loadMorePB);
        loadMoreText = view.findViewById(R.id.loadMoreTV);
    }
    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        // 此处不做任何处理
    }

    @Override
    public void onLoading() {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        loadMoreText.setVisibility(View.VISIBLE);
        loadMoreText.setText("加载中...");
    }

    @Override
    public void onLoadFinish(boolean empty, boolean hasMore) {
        // hasMore is checked first, so the empty flag is ignored while more pages remain.
        if (hasMore) {
            setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            loadMoreText.setText("--- 上拉加载 ---");
            loadMoreText.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            // With no more data the footer shows the completion text, unless the list is empty, in
            // which case the whole footer is hidden.
            if (!empty) {
                setVisibility(View.VISIBLE);
                loadMoreText.setVisibility(View.VISIBLE);
                loadMoreText.setText("--- 已经全部加载完毕 ---");
            } else {
                setVisibility(View.GONE);
                loadMoreText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // The caller's message is shown as is; a null message leaves the text empty.
        loadMoreText.setText(errorMessage);
        loadMoreText.setVisibility(View.VISIBLE);
    }
}
