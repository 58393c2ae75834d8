/*
 * Shows a searchable, paged package list in a swipe-refresh RecyclerView, and a second pane of six
 * order-list fragments in a tabbed ViewPager. Two header views switch between the panes by setting
 * orderType and swapping visibility. onCreate wires listeners, builds the tabs, then asks for page
 * 1. Package requests go through presenter.loadPackages with keyword and pageNumber. Results come
 * back through showPackages or showError, and across pages these share keyword, pageNumber,
 * hasMore and the accumulated packages list.
 */
package com.cq.mgs.uiactivity.my

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.cq.mgs.R
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.base.BaseMvpFragment
import com.cq.mgs.base.mvp2.PackageListPresenter
import com.cq.mgs.base.mvp2.PackageListView
import com.cq.mgs.databinding.ActivityProjectBinding
import com.cq.mgs.entity.my.PackageInfo
import com.cq.mgs.uiactivity.my.adapter.PackageInfoAdapter
import com.cq.mgs.uiactivity.my.couponlist.OrderListFragment
import com.cq.mgs.uiactivity.service.adapter.ServicePagerAdapter
import com.cq.mgs.util.KeyboardHelper
import com.cq.mgs.util.StatusBarUtil
import com.google.android.material.tabs.TabLayout

class ProjectActivity : BaseMvpActivity<PackageListPresenter>(), PackageListView {

    private lateinit var binding: ActivityProjectBinding
    private lateinit var mAdapter: PackageInfoAdapter
    private lateinit var pagerAdapter: ServicePagerAdapter
    private var orderType = 0 // 0: 包裹, 1: 订单
    /**
     * Index i here matches tabTitles[i] and ViewPager page i.
     */
    private val fragments = ArrayList<BaseMvpFragment<*>>()
    private val tabTitles = arrayListOf(
        "全部订单", "待付款", "待收货", "已完成", "退货/换货", "已取消"
    )
    private val packages = ArrayList<PackageInfo>()

    private var keyword = ""
    /**
     * pageNumber starts at 1, and hasMore is cleared once a later page comes back empty.
     */
    private var pageNumber = 1
    private var hasMore = true

    /**
     * Resets to page 1 and reads the box. In order mode only the fragment on the visible page gets
     * the keyword, so other tabs keep their earlier one.
     */
    private fun search() {
        pageNumber = 1
        keyword = binding.searchET.text.toString()
        if (orderType == 0) {
            requestData()
        } else {
            // The cast relies on every entry in fragments being an OrderListFragment.
            val fragment = fragments[binding.viewPager.currentItem] as OrderListFragment
            fragment.setKeyWord(keyword)
        }
        KeyboardHelper.hideKeyboard(this, binding.searchET)
    }

    private fun setupTabs() {
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // TabLayout takes its labels from the pager adapter's titles, so it can be linked before
        // the adapter is assigned below.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // 添加订单Fragment
        fragments.add(OrderListFragment.newInstance(""))
        // The argument strings are passed as given, and their order must stay aligned with
        // tabTitles.
        fragments.add(OrderListFragment.newInstance("1"))
        fragments.add(OrderListFragment.newInstance("3"))
        fragments.add(OrderListFragment.newInstance("5"))
        fragments.add(OrderListFragment.newInstance("6,7,8"))
        fragments.add(OrderListFragment.newInstance("4"))

        pagerAdapter = ServicePagerAdapter(
            supportFragmentManager,
            fragments,
            tabTitles
        )
        binding.viewPager.adapter = pagerAdapter
        pagerAdapter.notifyDataSetChanged()
    }

    private fun setupListeners() {
        // 返回按钮
        binding.backIcon.setOnClickListener { finish() }

        // This only clears the text, and keyword keeps its last searched value until search runs
        // again.
        binding.addIcon.setOnClickListener {
            binding.searchET.setText("")
        }

        binding.searchET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returning false leaves the editor's default action handling in place.
            false
        }

        // 设置刷新监听
        binding.refreshLayout.setColorSchemeResources(R.color.blue_1, R.color.red_1)
        // Pull-to-refresh reloads page 1 with the stored keyword, not the text currently in the
        // box.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = true
            pageNumber = 1
            requestData()
        }

        // Package mode highlights this view and its divider, greys the other, and shows the
        // refresh list.
        binding.emptyText.setOnClickListener {
            orderType = 0
            binding.emptyText.setTextColor(ResourcesCompat.getColor(resources, R.color.red_1, theme))
            binding.divider.setBackgroundResource(R.color.red_1)
            binding.countText.setTextColor(ResourcesCompat.getColor(resources, R.color.grey_700, theme))
            binding.bottomLine.setBackgroundResource(R.color.line)
            binding.refreshLayout.visibility = View.VISIBLE
            binding.projectOrderLayout.visibility = View.GONE
            binding.searchET.setText("")
        }
        // Order mode mirrors the branch above and shows the fragment pager instead.
        binding.countText.setOnClickListener {
            orderType = 1
            binding.emptyText.setTextColor(ResourcesCompat.getColor(resources, R.color.grey_700, theme))
            binding.divider.setBackgroundResource(R.color.line)
            binding.countText.setTextColor(ResourcesCompat.getColor(resources, R.color.red_1, theme))
            binding.bottomLine.setBackgroundResource(R.color.red_1)
            binding.refreshLayout.visibility = View.GONE
            binding.projectOrderLayout.visibility = View.VISIBLE
            binding.searchET.setText("")
        }

        mAdapter = PackageInfoAdapter()
        mAdapter.setContext(this)
        binding.projectRV.adapter = mAdapter
        // A one-span grid gives a single column and makes the listener take the GridLayoutManager
        // branch.
        binding.projectRV.layoutManager = GridLayoutManager(this, 1)
        binding.projectRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    var lastVisibleItem = 0
                    when (layoutManager) {
                        is GridLayoutManager -> {
                            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                            val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                        }
                        is LinearLayoutManager -> {
                            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                            val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                        }
                        is StaggeredGridLayoutManager -> {

                        }
                    }
                    // Example: with 20 packages and item 19 last visible, 19 + 1 >= 20, so page 2
                    // is requested.
                    if (lastVisibleItem + 1 >= packages.size && hasMore) {
                        pageNumber++
                        requestData()
                    }
                }
            }
        })
    }

    /**
     * Shows the loading indicator first, and the answer arrives in showPackages or showError.
     */
    private fun requestData() {
        showLoading2()
        presenter.loadPackages(keyword, pageNumber)
    }

    /**
     * For a null list, packages stay as they are and only the empty tip is updated.
     */
    override fun showPackages(list: ArrayList<PackageInfo>?) {
        dismissLoading()
        binding.refreshLayout.isRefreshing = false
        list?.apply {
            // A first page replaces the list, and later pages append to it.
            if (pageNumber == 1) packages.clear()
            if (isEmpty()) {
                hasMore = false
                // An empty later page rolls pageNumber back, so the next scroll asks for the same
                // page again. It also returns before the adapter and the empty tip are touched.
                // Example: page 3 empty gives pageNumber 2 and hasMore false.
                if (pageNumber != 1) {
                    pageNumber--
                    logError("已经全部加载完毕!")
                    return
                }
            } else hasMore = true
            packages.addAll(this)
            mAdapter.updatePackages(packages)
        }
        if (packages.isEmpty())
            binding.emptyTipTV.visibility = View.VISIBLE
        else
            binding.emptyTipTV.visibility = View.GONE
    }

    /**
     * Stops both indicators, but pageNumber is left as it was, including any increment made by the
     * scroll listener.
     */
    override fun showError(s: String?) {
        dismissLoading()
        binding.refreshLayout.isRefreshing = false
        s?.apply {
            logError(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setStatusBar(this)
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupListeners()
        // setupListeners must run before requestData, because showPackages uses mAdapter, which is
        // created there.
        setupTabs()
        requestData()
    }

    /**
     * Builds the presenter with this activity as its PackageListView.
     */
    override fun createPresenter(): PackageListPresenter = PackageListPresenter(this)
}
