/*
 * A right-side filter panel for the search results, shown as a popup 300 dp wide and full height.
 * It holds a three-column grid of top-level filters, a list of second-level filter groups, a
 * three-column grid of service tags and a minimum/maximum price range. The constructor must
 * inflate and bind the views before setupListeners builds the adapters and listeners. The shared
 * selectedChildren list is cleared and refilled in place with the data of one chosen parent, and
 * the child adapter is then notified. Reset clears selections in the entity objects themselves,
 * and the host is told about reset and confirm through FilterActionCallback.
 */
package com.cq.mgs.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.seniorsearch.FilterChildItemEntity;
import com.cq.mgs.entity.seniorsearch.FilterParentEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2TagEntity;
import com.cq.mgs.listener.IndexListener;
import com.cq.mgs.uiactivity.search.adapter.FilterChildAdapter;
import com.cq.mgs.uiactivity.search.adapter.FilterGroupAdapter;
import com.cq.mgs.uiactivity.search.adapter.FilterParentAdapter;
import com.cq.mgs.uiactivity.search.adapter.FilterTagAdapter;
import com.cq.mgs.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 高级搜索结果页面筛选 - popup window
 *
 */
public final class FilterPopupWindow extends PopupWindow
{
    /**
     * Host hooks for the two footer buttons. onReset runs after all selections and both price
     * fields are cleared. onConfirm passes no data, and the price text is read through getMinPrice
     * and getMaxPrice.
     */
    public interface FilterActionCallback
    {
        void onReset();
        void onConfirm();
    }
    
    private final Context context;
    /**
     * The constructor stores the caller's list reference, and reset changes the selected and
     * expanded flags on these entities directly.
     */
    private ArrayList<FilterParentEntity> filterParentList;
    /**
     * Children of the one parent whose filter is being shown; it is empty when that parent is not
     * selected.
     */
    private ArrayList<FilterChildItemEntity> selectedChildren;
    private ArrayList<FilterV2TagEntity> tagList;
    
    private FilterParentAdapter parentAdapter;
    private FilterGroupAdapter childAdapter;
    private FilterTagAdapter serviceAdapter;
    
    private RecyclerView filterListRecycler;
    private RecyclerView secondaryFiltersRecycler;
    private RecyclerView cqServiceRecycler;
    private Button resetButton;
    private Button confirmButton;
    private ImageView firstFilterArrow;
    private LinearLayout firstFiltersControlLayout;
    private LinearLayout cqServiceLayout;
    private EditText minPriceInput;
    private EditText maxPriceInput;
    private TextView priceLabel;
    private LinearLayout priceLayout;
    /**
     * Built in setupListeners, so it stays null until the constructor has finished that call.
     */
    private IndexListener filterListener;
    private FilterChildAdapter.OnChildSelectedListener childSelectListener;
    private FilterActionCallback actionCallback;
    private String title;
    
    public FilterPopupWindow(
            Context context,
            ArrayList<FilterParentEntity> filterParentList,
            ArrayList<FilterV2TagEntity> tagList,
            FilterChildAdapter.OnChildSelectedListener childSelectListener,
            FilterActionCallback actionCallback,
            String title
        )
    {
        super();
        
        // Created before setupListeners, because the child adapter and filterListener both work on
        // this list.
        this.selectedChildren = new ArrayList<>();
        this.context = context;
        this.filterParentList = filterParentList;
        this.tagList = tagList;
        this.childSelectListener = childSelectListener;
        this.actionCallback = actionCallback;
        this.title = title;
        
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // No parent is given, so the size of the popup comes from setWidth and setHeight, not from
        // the layout root.
        View contentView = inflater.inflate(R.layout.popwindow_search_result_filters, null);
        setContentView(contentView);
        
        ScreenUtils screenUtils = ScreenUtils.INSTANCE;
        setWidth(screenUtils.dpToPx(this.context, 300.0F));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the price EditTexts can take keyboard input. Together with
        // outside-touchable, a tap outside the popup dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pop_up_window_anim_right);
        
        // Must run before the title check and setupListeners, because both read view fields that
        // are null until bound.
        bindViews(getContentView());
        
        // For this one title the whole price section is hidden. The inputs stay bound, so the
        // price getters and reset still work on them.
        if(title.equals("砂石")) {
            priceLabel.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
        }
        
        setupListeners();
    }
    
    private void setupListeners()
    {
        // One listener serves all three clickable views and picks its action by view id.
        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int viewId = view.getId();
                switch(viewId)
                {
                    // Walks three levels: every parent, each of its children and each grandchild
                    // is deselected, and every child group is set back to expanded.
                    case R.id.resetFilterBtn:
                        for(FilterParentEntity entity : filterParentList) {
                            entity.setSelected(false);
                            if(entity.getData() != null) {
                                for(FilterChildItemEntity tmp : entity.getData()) {
                                    tmp.setExpanded(true);
                                    tmp.setSelected(false);
                                    if(tmp.getData() != null) {
                                        for(FilterChildItemEntity tmp2 : tmp.getData()) {
                                            tmp2.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                        
                        // With a single parent, the child list is rebuilt through the same handler
                        // used for a selection. Since that parent was just deselected, the handler
                        // leaves the list empty. With several parents the list is cleared
                        // directly.
                        if(1 == filterParentList.size()) {
                            if(null != filterListener) {
                                filterListener.onIndexSelected(0);
                            }
                        } else {
                            selectedChildren.clear();
                        }
                        
                        if(parentAdapter != null) {
                            parentAdapter.notifyDataSetChanged();
                        }
                        
                        if(childAdapter != null) {
                            childAdapter.notifyDataSetChanged();
                        }
                        
                        for(FilterV2TagEntity entity : tagList) {
                            entity.setSelected(false);
                        }
                        
                        if(serviceAdapter != null) {
                            serviceAdapter.notifyDataSetChanged();
                        }
                        
                        minPriceInput.setText("");
                        maxPriceInput.setText("");
                        
                        // Called last, so the host sees every flag, adapter and price field
                        // already cleared.
                        if(null != actionCallback) {
                            actionCallback.onReset();
                        }
                        break;
                    case R.id.confirmFilterBtn:
                        if(null != actionCallback) {
                            actionCallback.onConfirm();
                        }
                        break;
                    // Shows or hides the top-level filter grid and turns the arrow to match.
                    case R.id.firstFiltersControlLL:
                        int rotateResId;
                        
                        if(filterListRecycler.getVisibility() == View.VISIBLE) {
                            filterListRecycler.setVisibility(View.GONE);
                            rotateResId = R.anim.anim_rotate_0_180_degree;
                        } else {
                            filterListRecycler.setVisibility(View.VISIBLE);
                            rotateResId = R.anim.anim_rotate_180_360_degree;
                        }
                        
                        Animation rotate = AnimationUtils.loadAnimation(context, rotateResId);
                        // Fill-after keeps the arrow at its end angle. Hiding turns it from 0 to
                        // 180 degrees and it stays flipped; showing turns it from 180 to 360,
                        // which looks like the starting position.
                        rotate.setFillAfter(true);
                        firstFilterArrow.setAnimation(rotate);
                        firstFilterArrow.startAnimation(rotate);
                        break;
                    default:
                        break;
                }
            }
        };
        
        resetButton.setOnClickListener(listener);
        firstFiltersControlLayout.setOnClickListener(listener);
        confirmButton.setOnClickListener(listener);
        
        // Rebuilds the second-level list from the parent at the given index: the list is always
        // cleared, then refilled with that parent's data only if the parent is selected and has
        // data.
        filterListener = new IndexListener(){
            @Override
            public void onIndexSelected(int index)
            {
                // 超出列表
                if(index - 1 > filterParentList.size()) {
                    return;
                }
                
                selectedChildren.clear();
                if(filterParentList.get(index).getSelected() && filterParentList.get(index).getData() != null) {
                    selectedChildren.addAll(filterParentList.get(index).getData());
                }
                
                if(childAdapter != null) {
                    childAdapter.notifyDataSetChanged();
                }
            }
        };
        
        // The parent adapter receives filterListener, so selections made in the grid can drive the
        // second-level list.
        parentAdapter = new FilterParentAdapter(context, filterParentList, filterListener);
        filterListRecycler.setAdapter(parentAdapter);
        
        // Built on selectedChildren, which is still empty here unless the single-parent case below
        // fills it.
        childAdapter = new FilterGroupAdapter(context, selectedChildren, childSelectListener);
        secondaryFiltersRecycler.setAdapter(childAdapter);
        
        // 只有一个筛选维度时，需要手动设置并刷新列表
        if(1 == filterParentList.size()) {
            if(null != filterListener) {
                filterListener.onIndexSelected(0);
            }
            if(parentAdapter != null) {
                parentAdapter.notifyDataSetChanged();
            }
        }
        
        serviceAdapter = new FilterTagAdapter(context, tagList);
        cqServiceRecycler.setAdapter(serviceAdapter);
        
        // The tag section is shown only when there is at least one tag.
        if(tagList.isEmpty()) {
            cqServiceLayout.setVisibility(View.GONE);
        } else {
            cqServiceLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Both grids use three columns. setHasFixedSize tells each RecyclerView that content changes
     * do not alter its own size.
     */
    private void bindViews(View contentView)
    {
        filterListRecycler = contentView.findViewById(R.id.filterListRV);
        filterListRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        filterListRecycler.setHasFixedSize(true);
        secondaryFiltersRecycler = contentView.findViewById(R.id.childrenFiltersRV);
        secondaryFiltersRecycler.setLayoutManager(new LinearLayoutManager(context));
        secondaryFiltersRecycler.setHasFixedSize(true);
        cqServiceRecycler = contentView.findViewById(R.id.cqServiceRV);
        cqServiceRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        cqServiceRecycler.setHasFixedSize(true);
        resetButton = contentView.findViewById(R.id.resetFilterBtn);
        confirmButton = contentView.findViewById(R.id.confirmFilterBtn);
        firstFilterArrow = contentView.findViewById(R.id.firstFilterArrowIV);
        firstFiltersControlLayout = contentView.findViewById(R.id.firstFiltersControlLL);
        cqServiceLayout = contentView.findViewById(R.id.cqServiceLL);
        minPriceInput = contentView.findViewById(R.id.minPriceET);
        maxPriceInput = contentView.findViewById(R.id.maxPriceET);
        priceLabel = contentView.findViewById(R.id.priceTV);
        priceLayout = contentView.findViewById(R.id.llPrice);
    }
    
    /**
     * Returns the raw text with no parsing, so it may be empty or not a number. After reset it is
     * "".
     */
    public String getMaxPrice()
    {
        return maxPriceInput.getText().toString();
    }
    
    public String getMinPrice()
    {
        return minPriceInput.getText().toString();
    }
    
    /**
     * Lets outside code rebuild the second-level list for a given parent index, the same way a
     * selection inside the popup does.
     */
    public IndexListener getFilterListener()
    {
        return filterListener;
    }
    
    /**
     * Redraws after outside changes to the filter or tag data. The second-level list is emptied
     * and not refilled, even when there is a single parent, until an index is selected again.
     */
    public void refreshViews()
    {
        if(parentAdapter != null) {
            parentAdapter.notifyDataSetChanged();
        }
        
        selectedChildren.clear();
        if(childAdapter != null) {
            childAdapter.notifyDataSetChanged();
        }
        
        if(serviceAdapter != null) {
            serviceAdapter.notifyDataSetChanged();
        }
        
        // Checked again here because tagList may have gained or lost entries since the popup was
        // built.
        if(tagList.isEmpty()) {
            cqServiceLayout.setVisibility(View.GONE);
        } else {
            cqServiceLayout.setVisibility(View.VISIBLE);
        }
    }
}
