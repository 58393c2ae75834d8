/*
 * A swipe-menu click listener that adds a method taking the adapter position along with the menu
 * bridge. An implementation supplies this overload as well as what SwipeMenuItemClickListener
 * itself declares.
 */
package com.cq.mgs.util.widget;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

/**
 * Swipe-menu click of a nested list: also told the position of the outer row (e.g. the store in
 * the cart) whose inner list was swiped.
 */
public interface MenuItemClickListener extends SwipeMenuItemClickListener {
    void onMenuItemClick(SwipeMenuBridge bridge, int adapterPosition);
}
