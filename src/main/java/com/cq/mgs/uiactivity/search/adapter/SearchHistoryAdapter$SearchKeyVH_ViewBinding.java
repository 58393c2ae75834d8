/*
 * Sets the search history item holder's keyword text view from its item view and clears it again
 * on unbind.
 */
package com.cq.mgs.uiactivity.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class SearchHistoryAdapter$SearchKeyVH_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.SearchKeyVH target;

  public SearchHistoryAdapter$SearchKeyVH_ViewBinding(SearchHistoryAdapter.SearchKeyVH target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks this id or the view there is not a TextView.
    target.searchKeyTV = Utils.findRequiredViewAsType(source, R.id.searchKeyTV, "field 'searchKeyTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryAdapter.SearchKeyVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, any later unbind fails the check above.
    this.target = null;

    target.searchKeyTV = null;
  }
}
