/*
 * Shows a paged product search result list with a rotating banner, sort tabs, a filter popup and a
 * search box, and sends each query to SandSearchPresenter. The fields keyword, groupCode, tagId,
 * attrStr, sortKey, the three direction flags and pageNum make up the current query. Each user
 * action updates some of them and then calls loadProducts, which picks the direction flag that
 * matches the sort key. The presenter answers through showSandSearch, showFilter or showError,
 * which fill or trim productList, set the paging state and update the banner and the empty tip.
 * onCreate must run initViews before initListeners and initBanner, because both read the view
 * fields it assigns.
 */
package com.cq.mgs.uiactivity.search;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.customview.banner.ActivityBannerHolder;
import com.cq.mgs.entity.homepage.ActivityBannerEntity;
import com.cq.mgs.entity.my.SandProductInfoV2Entity;
import com.cq.mgs.entity.seniorsearch.FilterChildItemEntity;
import com.cq.mgs.entity.seniorsearch.FilterParentEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2TagEntity;
import com.cq.mgs.entity.seniorsearch.SandSearchWrapperEntityV2;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.mvp.search.FilterView;
import com.cq.mgs.mvp.search.SandSearchPresenter;
import com.cq.mgs.filter.FilterPopupWindow;
import com.cq.mgs.uiactivity.search.adapter.FilterChildAdapter;
import com.cq.mgs.util.BannerPaddingHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * View fields are assigned in initViews. Every later use checks them for null and throws an
 * uninitialized-property exception that names the view id, rather than failing with a plain
 * NullPointerException.
 */
public final class SandSearchResultActivity extends BaseMvpActivity<SandSearchPresenter> implements FilterView {
	private ConvenientBanner<ActivityBannerEntity> bannerView;
	/**
	 * Handed to the banner once in initBanner and then refilled in place by showSandSearch, so the
	 * banner keeps reading this same list object; notifyDataSetChanged makes it redraw.
	 */
	private final ArrayList<ActivityBannerEntity> bannerList = new ArrayList();
	private RecyclerView productsRecycler;
	/**
	 * Given to the presenter's adapters by setupAdapters. It is cleared and appended in place, so
	 * the adapters show the new items once refreshAdapters runs.
	 */
	private ArrayList<SandProductInfoV2Entity> productList = new ArrayList();
	/**
	 * The filter groups and the tag list are passed to FilterPopupWindow when it is built and are
	 * refilled in place by showFilter. applyFilters reads their selected flags back when the popup
	 * closes.
	 */
	private ArrayList<FilterParentEntity> screenList = new ArrayList();
	private ArrayList<FilterV2TagEntity> tagList = new ArrayList();
	private PtrClassicRefreshLayout refreshLayout;
	/**
	 * One-based page index of the next or last request. Every new query resets it to 1, the scroll
	 * listener raises it by one, and showSandSearch or showError lower it again when a later page
	 * comes back empty or fails.
	 */
	private int pageNum = 1;
	/**
	 * Gate for loading the next page. It is cleared before the request is sent, so later idle
	 * scroll events send no second request until a response sets it again.
	 */
	private boolean hasMore = true;
	/**
	 * "" means the complex sort, "price" the price sort and "sale" the sales sort; loadProducts
	 * uses it to choose which direction flag it sends.
	 */
	private String sortKey = "";
	private String tagId = "";
	/**
	 * Joined attribute codes built by applyFilters. Both search and a filter reset clear it.
	 */
	private String attrStr = "";
	private String groupCode = "";
	/**
	 * Receives the popup's minimum price text in applyFilters, while priceRangeCode receives the
	 * maximum price text. Neither is passed to loadProducts; they only decide whether the filter
	 * icon shows as active.
	 */
	private String brandCode = "";
	private String priceRangeCode = "";
	private String keyword = "";
	private ImageView backIcon;
	private LinearLayout backLayout;
	private TextView titleText;
	private EditText searchEditText;
	private ImageView searchDelIcon;
	private ImageView searchIcon;
	private RadioButton complexRadio;
	private RadioButton salesRadio;
	private LinearLayout salesLayout;
	private TextView salesText;
	private ImageView salesIcon;
	private LinearLayout priceLayout;
	private TextView priceText;
	private ImageView priceIcon;
	private TextView filterText;
	private ImageView filterIcon;
	private LinearLayout filterLayout;
	private TextView emptyTipText;
	private FloatingActionButton backToTopButton;
	/**
	 * Holds the first completely visible item position that the scroll listener recorded at its
	 * last stop. The layout-style toggle passes it to setupProductList.
	 */
	private int spanCount;
	private View shadowView;
	private ImageView changeStyleIcon;
	/**
	 * Built on the first tap on the filter tab and reused for every later opening, so the
	 * selections inside it persist between openings.
	 */
	private FilterPopupWindow filterPopup;
	private String filterSelection;
	/**
	 * Set by onReset so that the next applyFilters clears attrStr and groupCode instead of reading
	 * the selections. applyFilters clears it again once its load has been sent.
	 */
	private boolean resetFilter;
	/**
	 * Direction flags sent with the matching sort key. Only the price flag is ever flipped by a
	 * tap; search and applyFilters set all three back to false.
	 */
	private boolean complexSortAsc;
	private boolean salesSortAsc;
	private boolean priceSortAsc;

	/**
	 * Created lazily by _$_findCachedViewById.
	 */
	private HashMap _$_findViewCache;

	/**
	 * One listener serves every tappable view and chooses its action by view id.
	 */
	private final View.OnClickListener clickListener = new ClickListener();

	/**
	 * Does its work only when scrolling stops: it requests the next page near the end of the list,
	 * shows or hides the back-to-top button, and records the first visible position.
	 */
	private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
			super.onScrollStateChanged(recyclerView, newState);
			// 0 is RecyclerView's idle scroll state, so positions are read once per settled scroll
			// and not on every frame.
			if (newState == 0) {
				RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
				LinearLayoutManager manager;
				int lastPosition;
				int firstPosition;
				// GridLayoutManager is a subclass of LinearLayoutManager, so this branch and the
				// next one read the positions in the same way.
				if (layoutManager instanceof GridLayoutManager) {
					manager = (GridLayoutManager) layoutManager;
					lastPosition = manager.findLastVisibleItemPosition();
					firstPosition = manager.findFirstCompletelyVisibleItemPosition();
				} else if (layoutManager instanceof LinearLayoutManager) {
					manager = (LinearLayoutManager) layoutManager;
					lastPosition = manager.findLastVisibleItemPosition();
					firstPosition = manager.findFirstCompletelyVisibleItemPosition();
				} else if (layoutManager instanceof StaggeredGridLayoutManager) {
					// Staggered and other managers report positions 0 and 0. After the increment
					// below, lastPosition is 1, so a list holding one item or none still triggers
					// the next-page request while hasMore is true.
					firstPosition = 0;
					lastPosition = 0;
				} else {
					firstPosition = 0;
					lastPosition = 0;
				}
				// Turns the last visible index into a count. With 20 loaded products and index 19
				// visible, lastPosition becomes 20, which is at least the list size, so the next
				// page is requested.
				lastPosition++;
				// Reached the end of the list: request the next page once
				if (lastPosition >= SandSearchResultActivity.this.productList.size()
						&& SandSearchResultActivity.this.hasMore) {
					// hasMore is set back to true by showSandSearch when the page has products, or
					// by showError when the page fails. The page number advances before
					// loadProducts reads it.
					SandSearchResultActivity.this.hasMore = false;
					SandSearchResultActivity.this.pageNum = SandSearchResultActivity.this.pageNum + 1;
					SandSearchResultActivity.this.loadProducts(SandSearchResultActivity.this.keyword, SandSearchResultActivity.this.groupCode, SandSearchResultActivity.this.tagId, SandSearchResultActivity.this.attrStr, false);
				}
				FloatingActionButton topButton = SandSearchResultActivity.this.backToTopButton;
				if (topButton == null) {
					Intrinsics.throwUninitializedPropertyAccessException("backToTopBtn");
				}
				// The button appears only when the first fully visible item is at index 3 or later
				// and products are loaded; at index 0 to 2 it hides.
				if (firstPosition >= 3 && !SandSearchResultActivity.this.productList.isEmpty()) {
					topButton.show();
				} else {
					topButton.hide();
				}
				SandSearchResultActivity.this.spanCount = firstPosition;
			}
		}
	};

	/**
	 * Banner taps lead to no action.
	 */
	private final OnItemClickListener bannerItemClickListener = NoOpItemClickListener.INSTANCE;

	/**
	 * Shows the clear icon only while the search box holds text; the other two callbacks only
	 * check their argument.
	 */
	private final TextWatcher searchTextWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable editable) {
			Intrinsics.checkNotNullParameter(editable, "editable");
			ImageView delIcon = SandSearchResultActivity.this.searchDelIcon;
			if (delIcon == null) {
				Intrinsics.throwUninitializedPropertyAccessException("searchDelIV");
			}
			delIcon.setVisibility(editable.toString().length() == 0 ? View.GONE : View.VISIBLE);
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			Intrinsics.checkNotNullParameter(charSequence, "charSequence");
		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			Intrinsics.checkNotNullParameter(charSequence, "charSequence");
		}
	};

	// Selections are read back from the filter entities when the popup closes
	private final FilterChildAdapter.OnChildSelectedListener filterSelectListener = new FilterSelectListener();

	/**
	 * Receives the popup's confirm and reset actions.
	 */
	private final FilterPopupWindow.FilterActionCallback filterPopupListener = new FilterCallback();

	/**
	 * Colors textView red when its id equals the selected tab id, and the default color otherwise.
	 * It then sets the sales label on its own: red when the sales layout is the selected tab. For
	 * any other tab it turns the sales label black and resets the price arrow to its neutral icon.
	 * selectSortTab calls this three times, so this last part runs three times with the same
	 * result. Example: selecting the sales layout matches none of the three text views, so they
	 * all get the default color, and only salesText turns red.
	 */
	private final void updateTabColor(int sortTabSelectId, TextView textView) {
		int tabId = textView.getId();
		textView.setTextColor(sortTabSelectId == tabId ?
				ContextCompat.getColor(this, R.color.red_1)
				: ContextCompat.getColor(this, R.color.blackCQ1));

		LinearLayout salesTab = this.salesLayout;
		if (salesTab == null) {
			Intrinsics.throwUninitializedPropertyAccessException("salesLL");
		}

		if (sortTabSelectId != salesTab.getId()) {
			ImageView priceArrow = this.priceIcon;
			if (priceArrow == null) {
				Intrinsics.throwUninitializedPropertyAccessException("priceIV");
			}
			// The price arrow is reset here, so any handler that wants a directional arrow must
			// set it after selectSortTab returns, as the price tap does.
			priceArrow.setImageResource(R.drawable.icon_arrows_black_up_black_down);
			TextView salesLabel = this.salesText;
			if (salesLabel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("salesTV");
			}

			salesLabel.setTextColor(ContextCompat.getColor(this, R.color.blackCQ1));
		} else {
			TextView salesLabel = this.salesText;
			if (salesLabel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("salesTV");
			}
			salesLabel.setTextColor(ContextCompat.getColor(this, R.color.red_1));
		}

	}

	/**
	 * Binds the banner to bannerList with ActivityBannerHolder pages inflated from
	 * banner_view_image. It then sets two indicator drawables aligned to the center, attaches the
	 * no-op click listener, starts automatic page turning and lastly lets BannerPaddingHelper
	 * adjust the indicator padding.
	 */
	private final void initBanner() {
		ConvenientBanner banner = this.bannerView;
		if (banner == null) {
			Intrinsics.throwUninitializedPropertyAccessException("convenientBanner");
		}
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder<?> createHolder(View itemView) {
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                return new ActivityBannerHolder(itemView, SandSearchResultActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_view_image;
            }
        }, this.bannerList);

        banner = this.bannerView;
		if (banner == null) {
			Intrinsics.throwUninitializedPropertyAccessException("convenientBanner");
		}

		banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator_unforcused_white_10dp, R.drawable.ic_page_indicator_focused_red_10dp});
        banner = this.bannerView;
		if (banner == null) {
			Intrinsics.throwUninitializedPropertyAccessException("convenientBanner");
		}

		banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner = this.bannerView;
		if (banner == null) {
			Intrinsics.throwUninitializedPropertyAccessException("convenientBanner");
		}

		banner.setOnItemClickListener(bannerItemClickListener);
        banner = this.bannerView;
		if (banner == null) {
			Intrinsics.throwUninitializedPropertyAccessException("convenientBanner");
		}

		// Automatic turning interval of 5000 ms.
		banner.startTurning(5000L);
        BannerPaddingHelper paddingHelper = BannerPaddingHelper.instance;
        banner = this.bannerView;
		if (banner == null) {
			Intrinsics.throwUninitializedPropertyAccessException("convenientBanner");
		}

		paddingHelper.adjustIndicatorPadding(banner);
	}

	/**
	 * Connects every tappable view to the shared click listener, hands productList to the
	 * presenter's adapters, and adds the scroll listener, the search text watcher, the keyboard
	 * search action and pull-to-refresh.
	 */
	private final void initListeners() {
		ImageView imageView = this.backIcon;
		if (imageView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("backIV");
		}

		imageView.setOnClickListener(this.clickListener);
		LinearLayout layout = this.backLayout;
		if (layout == null) {
			Intrinsics.throwUninitializedPropertyAccessException("commonBackLL");
		}

		layout.setOnClickListener(this.clickListener);
        imageView = this.searchDelIcon;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchDelIV");
        }

        imageView.setOnClickListener(this.clickListener);
        imageView = this.searchIcon;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchIconIV");
        }

        imageView.setOnClickListener(this.clickListener);
        RadioButton radio = this.complexRadio;
        if (radio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complexRB");
        }

        radio.setOnClickListener(this.clickListener);
        radio = this.salesRadio;
        if (radio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("salesRB");
        }

        radio.setOnClickListener(this.clickListener);
        layout = this.salesLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("salesLL");
        }

        layout.setOnClickListener(this.clickListener);
        layout = this.priceLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("priceLL");
        }

        layout.setOnClickListener(this.clickListener);
        layout = this.filterLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llFilter");
        }

        layout.setOnClickListener(this.clickListener);
        FloatingActionButton topButton = this.backToTopButton;
        if (topButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backToTopBtn");
        }

        topButton.setOnClickListener(this.clickListener);
        imageView = this.changeStyleIcon;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivChangeListStyle");
        }

        imageView.setOnClickListener(this.clickListener);
        SandSearchPresenter searchPresenter = this.presenter;
        RecyclerView recycler = this.productsRecycler;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productsRV");
        }

        // The presenter receives productList itself, so the in-place changes made by
        // showSandSearch are what the adapters display.
        searchPresenter.setupAdapters(this, recycler, this.productList);
        recycler = this.productsRecycler;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productsRV");
        }

        recycler.addOnScrollListener(this.scrollListener);
        EditText editText = this.searchEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchET");
        }

        editText.addTextChangedListener(this.searchTextWatcher);
        editText = this.searchEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchET");
        }

        // Returning false lets the default editor-action handling run after the search call.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 3 is the IME "search" action
                if (actionId == 3) {
                    SandSearchResultActivity.this.search();
                }

                return false;
            }
        });
        // The same PullRefreshFooter object is used as the header view and also registered as a UI
        // handler, so it receives the pull-progress callbacks for the view it draws.
        PullRefreshFooter refreshHeader = new PullRefreshFooter((Context) this);
        PtrClassicRefreshLayout refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ssrlSes");
        }

        refresh.setHeaderView((View) refreshHeader);
        refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ssrlSes");
        }

        refresh.addPtrUIHandler(refreshHeader);
        refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ssrlSes");
        }

        // A pull restarts at page 1 with the current query and sort. showSandSearch then clears
        // productList because pageNum is 1. hasMore is left as it is until the response arrives.
        refresh.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                Intrinsics.checkNotNullParameter(frame, "frame");
                SandSearchResultActivity.this.pageNum = 1;
                SandSearchResultActivity.this.loadProducts(SandSearchResultActivity.this.keyword, SandSearchResultActivity.this.groupCode, SandSearchResultActivity.this.tagId, SandSearchResultActivity.this.attrStr, false);
            }
        });
	}

	/**
	 * Looks up every view by id and stores it in its field, casting it to the expected widget
	 * type; each lookup is checked for null first. It then sets the fixed title and the starting
	 * tab colors: complex red and sales grey.
	 */
	private final void initViews() {
		View found = this.findView(R.id.backIV);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.backIV)");
		this.backIcon = (ImageView) found;
		found = this.findView(R.id.commonBackLL);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.commonBackLL)");
		this.backLayout = (LinearLayout) found;
		found = this.findView(R.id.commonTitleTV);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.commonTitleTV)");
		this.titleText = (TextView) found;
		found = this.findView(R.id.searchET);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.searchET)");
		this.searchEditText = (EditText) found;
		found = this.findView(R.id.searchDelIV);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.searchDelIV)");
		this.searchDelIcon = (ImageView) found;
		found = this.findView(R.id.searchIconIV);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.searchIconIV)");
		this.searchIcon = (ImageView) found;
		found = this.findView(R.id.complexRB);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.complexRB)");
		this.complexRadio = (RadioButton) found;
		found = this.findView(R.id.salesRB);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.salesRB)");
		this.salesRadio = (RadioButton) found;
		found = this.findView(R.id.salesLL);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.salesLL)");
		this.salesLayout = (LinearLayout) found;
		found = this.findView(R.id.salesTV);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.salesTV)");
		this.salesText = (TextView) found;
		found = this.findView(R.id.salesIV);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.salesIV)");
		this.salesIcon = (ImageView) found;
		found = this.findView(R.id.priceLL);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.priceLL)");
		this.priceLayout = (LinearLayout) found;
		found = this.findView(R.id.priceTV);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.priceTV)");
		this.priceText = (TextView) found;
		found = this.findView(R.id.priceIV);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.priceIV)");
		this.priceIcon = (ImageView) found;
		found = this.findView(R.id.filterTV);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.filterTV)");
		this.filterText = (TextView) found;
		found = this.findViewById(R.id.filterIV);
		Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.filterIV)");
		this.filterIcon = (ImageView) found;
		found = this.findViewById(R.id.llFilter);
		Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.llFilter)");
		this.filterLayout = (LinearLayout) found;
		found = this.findView(R.id.emptyTipTV);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.emptyTipTV)");
		this.emptyTipText = (TextView) found;
		found = this.findView(R.id.productsRV);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.productsRV)");
		this.productsRecycler = (RecyclerView) found;
		found = this.findView(R.id.backToTopBtn);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.backToTopBtn)");
		this.backToTopButton = (FloatingActionButton) found;
		found = this.findView(R.id.shadowView);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.shadowView)");
		this.shadowView = found;
		found = this.findView(R.id.convenientBanner);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.convenientBanner)");
		this.bannerView = (ConvenientBanner) found;
		found = this.findView(R.id.ssrlSes);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.ssrlSes)");
		this.refreshLayout = (PtrClassicRefreshLayout) found;
		found = this.findView(R.id.ivChangeListStyle);
		Intrinsics.checkNotNullExpressionValue(found, "f(R.id.ivChangeListStyle)");
		this.changeStyleIcon = (ImageView) found;
        TextView textView = this.titleText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonTitleTV");
        }

        // The same fixed string is passed as the last argument when the filter popup is built.
        textView.setText((CharSequence) "\u7802\u77f3");

        textView = this.complexRadio;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complexRB");
        }

        textView.setTextColor(ContextCompat.getColor(this, R.color.red_1));
        textView = this.salesRadio;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("salesRB");
        }

        textView.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
	}

	/**
	 * Turns the popup's state into query fields, marks the filter tab as active or not, resets the
	 * sort directions and loads with the new filters. When resetFilter is set, it skips reading
	 * selections and clears the filters instead. Callers set pageNum to 1 first.
	 */
	private final void applyFilters() {
        String selectedTagId = "";
        boolean isFiltered = true;
        if (!this.resetFilter) {
            StringBuilder attrBuilder = new StringBuilder();
            // groupCode ends up holding the code of the last selected group, because the loop
            // continues after a match. Attributes are still collected from every selected group.
            this.groupCode = "";
            Iterator<FilterParentEntity> parentIterator = this.screenList.iterator();
            boolean groupSelected = false;
            while (parentIterator.hasNext()) {
                FilterParentEntity parent = parentIterator.next();
                if (parent.getSelected()) {
                    this.groupCode = parent.getGroupyCode();
                    Iterable children = parent.getData();
                    if (children != null) {
                        for (FilterChildItemEntity child : (Iterable<FilterChildItemEntity>) children) {
                            Iterable subChildren = child.getData();
                            if (subChildren != null) {
                                for (FilterChildItemEntity subChild : (Iterable<FilterChildItemEntity>) subChildren) {
                                    if (subChild.getSelected()) {
                                        // Selected attributes are joined as "parent_child-parent_child"
                                        if (attrBuilder.length() > 0) {
                                            attrBuilder.append("-");
                                        }
                                        // Example of the existing format: child "A" with sub-item
                                        // "1" selected and child "B" with sub-item "2" selected
                                        // gives "A_1-B_2". The dash is added only before the
                                        // second and later pairs.
                                        attrBuilder.append(child.getCode());
                                        attrBuilder.append("_");
                                        attrBuilder.append(subChild.getCode());
                                    }
                                }
                            }
                        }
                    }
                    groupSelected = true;
                }
            }

            String builtAttrs = attrBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(builtAttrs, "attrStr.toString()");
            this.attrStr = builtAttrs;
            FilterPopupWindow popup = this.filterPopup;
            String minPrice;
            // With no popup yet, or a null value from it, the field becomes "".
            if (popup == null || (minPrice = popup.getMinPrice()) == null) {
                minPrice = "";
            }

            this.brandCode = minPrice;
            FilterPopupWindow popup2 = this.filterPopup;
            String maxPrice;
            if (popup2 == null || (maxPrice = popup2.getMaxPrice()) == null) {
                maxPrice = "";
            }

            this.priceRangeCode = maxPrice;
            FilterV2TagEntity selectedTag = null;
            // Only the first selected tag is used; any later selected tags are ignored.
            Iterator<FilterV2TagEntity> tagIterator = this.tagList.iterator();

            while (tagIterator.hasNext()) {
                FilterV2TagEntity tag = tagIterator.next();
                if (tag.getSelected()) {
                    selectedTag = tag;
                    break;
                }
            }

            if (selectedTag != null) {
                String selectedId = selectedTag.getTagID();
                if (selectedId != null) {
                    selectedTagId = selectedId;
                }
            }

            this.tagId = selectedTagId;
            // The filter counts as active when a tag, a minimum price or a maximum price is set.
            // When all three are empty, it is active only if some group was selected.
            if (selectedTagId.length() == 0 && this.brandCode.length() == 0 && this.priceRangeCode.length() == 0) {
                isFiltered = groupSelected;
            }
        } else {
            // Reset clears the attribute string and group here; onReset has already cleared the
            // tag and price fields.
            this.attrStr = "";
            this.groupCode = "";
            isFiltered = false;
        }

        ImageView filterIconView = this.filterIcon;
        if (filterIconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterIV");
        }

        // The icon and the label of the filter tab both show the active state through their
        // selected flag.
        filterIconView.setSelected(isFiltered);
        TextView filterTextView = this.filterText;
        if (filterTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterTV");
        }

        filterTextView.setSelected(isFiltered);
        // Applying filters sets every direction back to false but keeps sortKey. When price is the
        // active sort, the arrow is redrawn as the icon that the false direction uses elsewhere,
        // so the icon and the flag agree.
        this.complexSortAsc = false;
        this.priceSortAsc = false;
        if ("price".equals(this.sortKey)) {
            this.priceIcon.setImageResource(R.drawable.icon_arrows_red_down_black_up);
        }
        this.salesSortAsc = false;
        // Sends the request before resetFilter is cleared; the reset branch has already emptied
        // the fields that this call reads.
        this.loadProducts(this.keyword, this.groupCode, this.tagId, this.attrStr, false);
        this.resetFilter = false;
	}

	/**
	 * Sends one search request to the presenter. sortKey decides which direction flag goes with
	 * it. The switch compares the string's hash code first and then confirms with equals. "price"
	 * uses priceSortAsc, "sale" uses salesSortAsc, and "" or any other key uses complexSortAsc.
	 * The last argument is passed on as it is: true from onCreate and search, false from paging,
	 * refresh, sorting and filtering.
	 */
	private final void loadProducts(String keyword, String groupCode, String tagId, String attrStr, boolean clearProductsAfterSearch) {
		// The sort direction used depends on the active sort key
		String currentSortKey = this.sortKey;
		switch (currentSortKey.hashCode()) {
		case 106934601:
			if (currentSortKey.equals("price")) {
				this.presenter.searchProducts(attrStr, keyword, tagId, groupCode, this.sortKey, this.priceSortAsc, this.pageNum, clearProductsAfterSearch);
				return;
			}
			break;
		case 3522631:
			if (currentSortKey.equals("sale")) {
				this.presenter.searchProducts(attrStr, keyword, tagId, groupCode, this.sortKey, this.salesSortAsc, this.pageNum, clearProductsAfterSearch);
				return;
			}
		}

		this.presenter.searchProducts(attrStr, keyword, tagId, groupCode, this.sortKey, this.complexSortAsc, this.pageNum, clearProductsAfterSearch);
	}

	/**
	 * Starts a fresh keyword search. It resets the page to 1, selects the complex tab, sets every
	 * sort direction back, and clears the attribute, group and tag fields. It then reads the
	 * keyword from the search box, shows loading, loads with empty filters, and asks the presenter
	 * to save the keyword to history. brandCode and priceRangeCode are not cleared here.
	 */
	private final void search() {
		this.pageNum = 1;
		RadioButton complexTab = this.complexRadio;
		if (complexTab == null) {
			Intrinsics.throwUninitializedPropertyAccessException("complexRB");
		}

		// Passing the complex radio's id turns the complex tab red and the others back to their
		// default color.
		this.selectSortTab(complexTab.getId());
		this.sortKey = "";
		this.complexSortAsc = false;
		this.priceSortAsc = false;
		this.salesSortAsc = false;
		this.attrStr = "";
		this.groupCode = "";
		this.tagId = "";
		EditText editText = this.searchEditText;
		if (editText == null) {
			Intrinsics.throwUninitializedPropertyAccessException("searchET");
		}

		this.keyword = editText.getText().toString();
		this.showLoading2();
		this.loadProducts(this.keyword, "", "", "", true);
		this.presenter.saveSearchHistory(this, this.keyword);
	}

	/**
	 * Recolors the complex, sales and price labels for the chosen tab id. Each call also resets
	 * the sales label and the price arrow as described in updateTabColor.
	 */
	private final void selectSortTab(int tabId) {
		RadioButton radio = this.complexRadio;
		if (radio == null) {
			Intrinsics.throwUninitializedPropertyAccessException("complexRB");
		}

		this.updateTabColor(tabId, (TextView) radio);
		radio = this.salesRadio;
		if (radio == null) {
			Intrinsics.throwUninitializedPropertyAccessException("salesRB");
		}

		this.updateTabColor(tabId, (TextView) radio);
		TextView priceLabel = this.priceText;
		if (priceLabel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("priceTV");
		}

		this.updateTabColor(tabId, priceLabel);
	}

	/**
	 * Builds the popup on first use and shows it over the window's decor view with no offset. It
	 * also shows the shadow overlay behind it. The dismiss listener is attached again on every
	 * opening. Any dismissal, whether through confirm or otherwise, restarts at page 1, runs
	 * applyFilters and hides the shadow.
	 */
	private final void showFilterPopup() {
        if (this.filterPopup == null) {
            this.filterPopup = new FilterPopupWindow((Context) this, this.screenList, this.tagList, this.filterSelectListener, this.filterPopupListener, "\u7802\u77f3");
        }

        FilterPopupWindow popup = this.filterPopup;
        if (popup != null) {
            Window window = this.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            popup.showAtLocation(window.getDecorView(), 8388613, 0, 0);
        }

        View shadow = this.shadowView;
        if (shadow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shadowView");
        }

        shadow.setVisibility(View.VISIBLE);
        FilterPopupWindow popupWindow = this.filterPopup;
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    SandSearchResultActivity.this.pageNum = 1;
                    SandSearchResultActivity.this.applyFilters();
                    View shadowOverlay = SandSearchResultActivity.this.shadowView;
                    if (shadowOverlay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shadowView");
                    }

                    shadowOverlay.setVisibility(View.GONE);
                }
            });
        }
	}

	/**
	 * The base activity stores this presenter in its presenter field, which every load and adapter
	 * call here uses.
	 */
	@Override
	protected SandSearchPresenter createPresenter() {
		return new SandSearchPresenter(this);
	}

	/**
	 * Handles a page of results. It first ends the pull-refresh and the loading state. Page 1
	 * replaces the list, and later pages append to it. An empty later page makes no change to the
	 * list: for example, when page 3 is empty, hasMore becomes false, pageNum goes back to 2, a
	 * message is logged, and the method returns before the banner and empty tip are touched. An
	 * empty page 1 clears the list and falls through, so the empty tip appears. A null entity
	 * changes no data, and only the empty tip is updated.
	 */
	@Override
	public void showSandSearch(SandSearchWrapperEntityV2 entity) {
        PtrClassicRefreshLayout refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ssrlSes");
        }

        refresh.refreshComplete();
        this.dismissLoading();
        if (entity != null) {
            if (this.pageNum == 1) {
                this.productList.clear();
            }

            if (entity.getPrdList().isEmpty()) {
                this.hasMore = false;
                if (this.pageNum != 1) {
                    this.pageNum = this.pageNum - 1;
                    // Returns early here, so the banner keeps the activity list from the previous
                    // response.
                    this.logError("\u5df2\u7ecf\u5168\u90e8\u52a0\u8f7d\u5b8c\u6bd5");
                    return;
                }
            } else {
                this.hasMore = true;
            }

            // Products are added through the shared list object, and refreshAdapters makes the
            // adapters show them.
            this.productList.addAll(entity.getPrdList());
            this.presenter.refreshAdapters();
            this.bannerList.clear();
            // Every response with products, including later pages, replaces the banner pages. The
            // banner hides when the list holds no pages.
            this.bannerList.addAll(entity.getActivityList());
            ConvenientBanner<ActivityBannerEntity> banner = this.bannerView;
            if (banner == null) {
                Intrinsics.throwUninitializedPropertyAccessException("convenientBanner");
            }

            banner.notifyDataSetChanged();
            RelativeLayout bannerLayout = this.bannerView;
            if (bannerLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("convenientBanner");
            }

            bannerLayout.setVisibility(this.bannerList.isEmpty() ? View.GONE : View.VISIBLE);
        }

        // The empty tip follows the whole loaded list, not only the last page.
        if (this.productList.isEmpty()) {
            TextView emptyTip = this.emptyTipText;
            if (emptyTip == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
            }

            emptyTip.setVisibility(View.VISIBLE);
        } else {
            TextView emptyTip = this.emptyTipText;
            if (emptyTip == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyTipTV");
            }

            emptyTip.setVisibility(View.GONE);
        }

	}

	/**
	 * Replaces the tag list and the group list in place, each only when the response carries it; a
	 * null filter changes nothing. The popup, if one has been built, redraws only when at least
	 * one of the two lists was replaced.
	 */
	@Override
	public void showFilter(FilterV2AEntity filter) {
		Boolean updateTag = null;
		if (filter != null) {
            ArrayList<FilterV2TagEntity> tagItems = filter.getTagItem();
            if (tagItems != null) {
                this.tagList.clear();
                this.tagList.addAll(tagItems);
                updateTag = Boolean.TRUE;
            }
        }

        Boolean updateScreen = null;
        if (filter != null) {
            ArrayList<FilterParentEntity> screens = filter.getScreenList();
            if (screens != null) {
                this.screenList.clear();
                this.screenList.addAll(screens);
                updateScreen = Boolean.TRUE;
            }
        }

        if (Intrinsics.areEqual(updateTag, Boolean.TRUE) || Intrinsics.areEqual(updateScreen, Boolean.TRUE)) {
            FilterPopupWindow popup = this.filterPopup;
            if (popup != null) {
                popup.refreshViews();
            }
        }

	}

	/**
	 * Ends refresh and loading as a success does and leaves the list as it is. A failed next page
	 * steps pageNum back so scrolling can ask for it again.
	 */
	@Override
	public void showError(String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        PtrClassicRefreshLayout refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ssrlSes");
        }

        refresh.refreshComplete();
        this.dismissLoading();
        // Only a failed later page is stepped back, and only when the scroll listener has cleared
        // hasMore. For example, if page 3 fails, pageNum returns to 2 and hasMore becomes true, so
        // the next idle scroll at the end requests page 3 again. A failed first page leaves
        // pageNum at 1.
        if (this.pageNum > 1 && !this.hasMore) {
            this.pageNum--;
            this.hasMore = true;
        }
        this.logError(errorMsg);
	}

	/**
	 * Looks up a view by id once and caches it in a HashMap created on first use. A null lookup
	 * result is stored too, but get then returns null, so that id is looked up again on each call.
	 */
	public View _$_findCachedViewById(int viewId) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}

		View view = (View) this._$_findViewCache.get(viewId);
		if (view == null) {
			view = this.findViewById(viewId);
			this._$_findViewCache.put(viewId, view);
		}

		return view;
	}

	/**
	 * Order matters here. The views must be found before the listeners and the banner use them,
	 * and the presenter must load search history before the first load. The first load starts at
	 * page 1 with no keyword, no filters and the complex sort.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search_result_sand);
        this.initViews();
        this.initListeners();
        this.initBanner();
        this.showLoading2();
        this.presenter.initSearchHistory(this);
        this.loadProducts("", "", "", "", true);
	}

	/**
	 * Removes the text watcher that initListeners added to the search box.
	 */
	@Override
	protected void onDestroy() {
        super.onDestroy();
        EditText editText = this.searchEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchET");
        }

        editText.removeTextChangedListener(this.searchTextWatcher);
	}

    /**
     * Chooses the action by view id. The complex and sales tabs break out of the switch to the
     * shared load at the end; every other case returns on its own or does nothing. Taps on views
     * with unlisted ids are ignored.
     */
    private final class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            String sortKey = "";
            switch(view.getId()) {
                case R.id.backToTopBtn:
                    RecyclerView recycler = SandSearchResultActivity.this.productsRecycler;
                    if (recycler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("productsRV");
                    }

                    // Jumps the list to the first item, and also puts the coordinator layout's
                    // scroll offset back to 0,0 so the content above the list shows again.
                    recycler.scrollToPosition(0);
                    int coordinatorId = ViewIds.coordinatorL1;
                    ((CoordinatorLayout) SandSearchResultActivity.this._$_findCachedViewById(coordinatorId)).scrollTo(0, 0);
                    return;
                case R.id.commonBackLL:
                    SandSearchResultActivity.this.finish();
                    return;
                // Sets sortKey to "", which loadProducts pairs with complexSortAsc. This tap does
                // not flip the direction.
                case R.id.complexRB:
                    SandSearchResultActivity.this.pageNum = 1;
                    SandSearchResultActivity.this.sortKey = sortKey;
                    SandSearchResultActivity.this.selectSortTab(view.getId());
                    break;
                // Switches between two list styles and uses the icon's selected state as the flag.
                // Selecting it shows the linear icon and calls setupProductList with true;
                // unselecting it shows the grid icon and calls it with false. Both pass the last
                // recorded spanCount, and neither sends a new query.
                case R.id.ivChangeListStyle:
                    ImageView styleIcon = SandSearchResultActivity.this.changeStyleIcon;
                    if (styleIcon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivChangeListStyle");
                    }

                    SandSearchPresenter searchPresenter;
                    RecyclerView productsView;
                    if (!styleIcon.isSelected()) {
                        styleIcon = SandSearchResultActivity.this.changeStyleIcon;
                        if (styleIcon == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivChangeListStyle");
                        }

                        styleIcon.setSelected(true);
                        styleIcon = SandSearchResultActivity.this.changeStyleIcon;
                        if (styleIcon == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivChangeListStyle");
                        }

                        styleIcon.setImageResource(R.drawable.icon_search_list_linear);
                        searchPresenter = SandSearchResultActivity.this.presenter;
                        SandSearchResultActivity activity = SandSearchResultActivity.this;
                        productsView = SandSearchResultActivity.this.productsRecycler;
                        if (productsView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("productsRV");
                        }

                        searchPresenter.setupProductList((Context) activity, productsView, true, SandSearchResultActivity.this.spanCount);
                        return;
                    }

                    styleIcon = SandSearchResultActivity.this.changeStyleIcon;
                    if (styleIcon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivChangeListStyle");
                    }

                    styleIcon.setSelected(false);
                    styleIcon = SandSearchResultActivity.this.changeStyleIcon;
                    if (styleIcon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivChangeListStyle");
                    }

                    styleIcon.setImageResource(R.drawable.icon_search_list_grid);
                    searchPresenter = SandSearchResultActivity.this.presenter;
                    SandSearchResultActivity activity = SandSearchResultActivity.this;
                    productsView = SandSearchResultActivity.this.productsRecycler;
                    if (productsView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("productsRV");
                    }

                    searchPresenter.setupProductList((Context) activity, productsView, false, SandSearchResultActivity.this.spanCount);
                    return;
                case R.id.llFilter:
                    SandSearchResultActivity.this.showFilterPopup();
                    return;
                // Each tap on the price tab flips the direction. Starting from false, the first
                // tap sets it to true and shows the red-up arrow, and the next tap returns it to
                // false with the red-down arrow. The arrow is set after selectSortTab, which would
                // otherwise reset it to the neutral icon.
                case R.id.priceLL:
                    SandSearchResultActivity.this.pageNum = 1;
                    SandSearchResultActivity.this.sortKey = "price";
                    TextView priceLabel = SandSearchResultActivity.this.priceText;
                    if (priceLabel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("priceTV");
                    }
                    SandSearchResultActivity.this.selectSortTab(priceLabel.getId());
                    SandSearchResultActivity.this.priceSortAsc = !SandSearchResultActivity.this.priceSortAsc;
                    ImageView priceArrow = SandSearchResultActivity.this.priceIcon;
                    if (priceArrow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("priceIV");
                    }
                    if (SandSearchResultActivity.this.priceSortAsc) {
                        priceArrow.setImageResource(R.drawable.icon_arrows_red_up_black_down);
                    } else {
                        priceArrow.setImageResource(R.drawable.icon_arrows_red_down_black_up);
                    }

                    SandSearchResultActivity.this.loadProducts(SandSearchResultActivity.this.keyword, SandSearchResultActivity.this.groupCode, SandSearchResultActivity.this.tagId, SandSearchResultActivity.this.attrStr, false);
                    return;
                // Passes the sales layout's own id, so updateTabColor turns only the sales label
                // red. salesSortAsc is sent unchanged.
                case R.id.salesLL:
                    SandSearchResultActivity.this.pageNum = 1;
                    SandSearchResultActivity.this.sortKey = "sale";
                    SandSearchResultActivity.this.selectSortTab(view.getId());
                    break;
                case R.id.searchDelIV:
                    EditText clearedText = SandSearchResultActivity.this.searchEditText;
                    if (clearedText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchET");
                    }
                    // Clearing the text fires the watcher, which hides this icon again.
                    clearedText.setText((CharSequence) "");
                    return;
                case R.id.searchET:
                    EditText searchText = SandSearchResultActivity.this.searchEditText;
                    if (searchText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchET");
                    }
                    // Opens the common search screen with the current text under "search_key". On
                    // API 21 and above it uses a shared-element transition of the search box with
                    // the name taken from a string resource. The fade animations then override the
                    // default window transition.
                    Intent intent = new Intent((Context) SandSearchResultActivity.this, SearchCommonActivity.class);
                    intent.putExtra("search_key", searchText.getText());
                    if (Build.VERSION.SDK_INT >= 21)
                        SandSearchResultActivity.this.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(SandSearchResultActivity.this, searchText, SandSearchResultActivity.this.getResources().getString(R.string.transition_search_edit_text)).toBundle());
                    else
                        SandSearchResultActivity.this.startActivity(intent);
                    SandSearchResultActivity.this.overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                    return;
                case R.id.searchIconIV:
                    SandSearchResultActivity.this.search();
                    return;

                default:
                    return;
            }
            // Reached only from the complex and sales cases, after the page and the sort key have
            // been reset.
            SandSearchResultActivity.this.loadProducts(SandSearchResultActivity.this.keyword, SandSearchResultActivity.this.groupCode, SandSearchResultActivity.this.tagId, SandSearchResultActivity.this.attrStr, false);
        }
    }

    /**
     * Handles the popup's two buttons. Confirm loads nothing itself; dismissing the popup triggers
     * the dismiss listener set in showFilterPopup, which runs applyFilters. Reset clears the tag
     * and price fields, sets resetFilter and runs applyFilters straight away, without dismissing
     * the popup.
     */
    private final class FilterCallback implements FilterPopupWindow.FilterActionCallback {
        @Override
        public void onConfirm() {
            SandSearchResultActivity.this.pageNum = 1;
            SandSearchResultActivity.this.filterSelection = "";
            FilterPopupWindow popup = SandSearchResultActivity.this.filterPopup;
            if (popup != null) {
                popup.dismiss();
            }
        }

        @Override
        public void onReset() {
            SandSearchResultActivity.this.pageNum = 1;
            SandSearchResultActivity.this.filterSelection = "";
            SandSearchResultActivity.this.tagId = "";
            SandSearchResultActivity.this.brandCode = "";
            SandSearchResultActivity.this.priceRangeCode = "";
            SandSearchResultActivity.this.resetFilter = true;
            // If the popup is dismissed after this, applyFilters runs again with resetFilter false
            // and reads whatever selections the filter entities then hold.
            SandSearchResultActivity.this.applyFilters();
        }
    }
}
