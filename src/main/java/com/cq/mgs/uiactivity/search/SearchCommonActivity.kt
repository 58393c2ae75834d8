/*
 * Runs the search entry screen, where every way of searching (typing, a hot tag, a history row, or
 * speech filling the field) ends in search(). The screen reads the saved history as a JSON list
 * from preferences and shows recommended keywords once the presenter answers through showKeywords.
 * search() falls back to the hint when the field is blank, moves the key to the top of the
 * history, saves it, opens SearchResultActivity and finishes. The two keyword lists are shared by
 * reference with their adapters, and bindViews must run before bindListeners because the listeners
 * use the lateinit views.
 */
package com.cq.mgs.uiactivity.search

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cq.mgs.R
import com.cq.mgs.customview.LimitLineTagFlowLayout
import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.mvp.search.KeywordSearchPresenter
import com.cq.mgs.mvp.search.KeywordView
import com.cq.mgs.uiactivity.search.adapter.SearchHistoryAdapter
import com.cq.mgs.util.KeyboardHelper
import com.cq.mgs.util.PrefsUtil
import com.cq.mgs.util.SoftKeyboardWatcher
import com.cq.mgs.util.SpeechRecognizerHelper
import com.google.gson.Gson

import pub.devrel.easypermissions.EasyPermissions

class SearchCommonActivity : BaseMvpActivity<KeywordSearchPresenter>(), KeywordView {
    private lateinit var backView: ImageView
    private lateinit var searchEditText: EditText
    private lateinit var searchDeleteView: ImageView
    private lateinit var searchIconView: ImageView
    private lateinit var hotSearchFlowLayout: LimitLineTagFlowLayout
    private lateinit var hotKeysLayout: LinearLayout
    private lateinit var searchHistoryList: RecyclerView
    private lateinit var clearHistoryLayout: LinearLayout
    private lateinit var speechSearchLayout: LinearLayout
    private lateinit var speechSearchText: TextView
    private lateinit var imm: InputMethodManager

    /**
     * Passed to hotKeywordAdapter at construction, so it is only cleared and refilled in place,
     * never reassigned.
     */
    private val recommendKeywords = arrayListOf<String>()
    /**
     * Most recent first; saveSearchHistory keeps it at ten entries or fewer and unique.
     * historyAdapter holds this same list, so changes only need a notify call.
     */
    private val searchHistory = arrayListOf<String>()
    private var historyAdapter: SearchHistoryAdapter? = null
    /**
     * Created at the end of onCreate and detached in onDestroy.
     */
    private var keyboardHelper: SoftKeyboardWatcher? = null

    override fun createPresenter(): KeywordSearchPresenter = KeywordSearchPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_common)
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val historyJson = PrefsUtil.getPlainString(this, "local_search")
        // A null result or any parse exception both leave an empty history, so a missing or
        // corrupt preference value never stops the screen from opening.
        val savedHistory: List<String> = try {
            Gson().fromJson(historyJson, List::class.java) as List<String>? ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
        searchHistory.addAll(savedHistory)
        bindViews()
        bindListeners()
        // This is null when no extras were passed. Setting the text also runs searchTextWatcher,
        // so the delete icon matches the prefilled key.
        val key = this.intent?.extras?.getCharSequence("search_key", "")
        searchEditText.setText(key)
        // The hint and the hot tag section are filled later, in showKeywords.
        presenter.loadKeywords()
        // This is created after bindViews because keyboardListener changes views that must already
        // be bound.
        keyboardHelper = SoftKeyboardWatcher(this.window.decorView, keyboardListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardHelper?.detach()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Hands the result to EasyPermissions so permissionCallback can start speech input when
        // RECORD_AUDIO is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback)
    }

    override fun onResume() {
        super.onResume()
        // Waits 500 ms on every resume before focusing the field and raising the keyboard, so
        // returning to this screen also reopens the keyboard.
        searchEditText.postDelayed({
            searchEditText.isFocusableInTouchMode = true
            searchEditText.requestFocus()

            // 显示键盘
            val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(searchEditText, 0)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            KeyboardHelper.setSoftInputMode(this@SearchCommonActivity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }, 500)
    }

    /**
     * 绑定控件
     */
    private fun bindViews() {
        searchEditText = this.findViewById(R.id.searchET)
        backView = this.findViewById(R.id.backIV)
        searchDeleteView = this.findViewById(R.id.searchDelIV)
        searchIconView = this.findViewById(R.id.searchIconIV)
        hotSearchFlowLayout = this.findViewById(R.id.hotSearchFlowLayout)
        hotKeysLayout = this.findViewById(R.id.hotKeysLL)
        searchHistoryList = this.findViewById(R.id.searchHistoryRV)
        clearHistoryLayout = this.findViewById(R.id.clearHistoryLL)
        speechSearchLayout = this.findViewById(R.id.speechSearchLL)
        speechSearchText = this.findViewById(R.id.speechSearchTV)
    }

    /**
     * 绑定元素监听
     */
    private fun bindListeners() {
        // Uses the same exit as onBackPressed.
        backView.setOnClickListener { androidx.core.app.ActivityCompat.finishAfterTransition(this) }
        searchDeleteView.setOnClickListener {
            searchEditText.setText("")
        }
        // Empties the list and the stored preference together. The current hint is left unchanged
        // even if it came from the history.
        clearHistoryLayout.setOnClickListener {
            searchHistory.clear()
            PrefsUtil.removePreference(this, "local_search")
            historyAdapter?.notifyDataSetChanged()
        }
        searchEditText.addTextChangedListener(searchTextWatcher)
        // The search action runs search(). Both branches return false, so the event is not
        // reported as consumed.
        searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener false
        }
        searchIconView.setOnClickListener { search() }
        hotSearchFlowLayout.adapter = hotKeywordAdapter
        // Limits the tag layout to one selected tag at a time.
        hotSearchFlowLayout.setMaxSelectCount(1)
        // Copies the tapped keyword into the field before search() reads it. Returning true
        // consumes the click.
        hotSearchFlowLayout.setOnTagClickListener { view, position, parent ->
            searchEditText.setText(recommendKeywords[position])
            search()
            return@setOnTagClickListener true
        }
        historyAdapter = SearchHistoryAdapter(this, searchHistory, itemClickListener)
        searchHistoryList.layoutManager = LinearLayoutManager(this)
        searchHistoryList.adapter = historyAdapter
    }

    /**
     * 执行搜索
     */
    private fun search() {
        // If the field is blank it is replaced by the hint, which is the latest history entry or
        // the server default (see showKeywords). If the hint is blank too, nothing is saved or
        // opened.
        val content = searchEditText.text
        if (content.isBlank()) {
            searchEditText.setText(searchEditText.hint)
        }
        val key = searchEditText.text.toString()
        if (key.isBlank()) {
            return
        }
        // Saving must come first because openSearchResult finishes this activity.
        saveSearchHistory(key)
        openSearchResult(key)
    }

    private fun openSearchResult(key: String) {
        val intentA = Intent(this, SearchResultActivity::class.java)
        intentA.putExtra("search_key", key)
        startActivity(intentA)
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
        // Finishing removes this screen, so going back from the results does not return here.
        finish()
    }

    /**
     * 保存搜索记录
     * @param key 搜索关键词
     */
    private fun saveSearchHistory(key: String) {
        // The keyboard is hidden even when the key turns out to be blank.
        imm.hideSoftInputFromWindow(this@SearchCommonActivity.window.decorView.windowToken, 0)
        if (key.isBlank()) {
            return
        }
        // Example: with history [a, b, c], searching b removes it and reinserts it at the top,
        // giving [b, a, c].
        if(searchHistory.contains(key)){
            searchHistory.remove(key)
        }
        searchHistory.add(0, key)
        // Only one item is added per call, so removing a single last entry keeps the size at ten.
        if(searchHistory.size > 10){
            searchHistory.removeAt(searchHistory.lastIndex)
        }
        // The whole list is rewritten under "local_search", the same key onCreate reads and the
        // clear-history button removes.
        PrefsUtil.putPlainString(this, "local_search", Gson().toJson(searchHistory))
        historyAdapter?.notifyDataSetChanged()
        searchHistoryList.scrollToPosition(0)
        searchHistoryList.scrollToPosition(0)
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The delete icon is shown only while the field has text.
            if (s.toString().isEmpty()) {
                searchDeleteView.visibility = View.GONE
            } else {
                searchDeleteView.visibility = View.VISIBLE;
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * 热门搜索词Adapter
     */
    private val hotKeywordAdapter: com.zhy.view.flowlayout.TagAdapter<String> = object : com.zhy.view.flowlayout.TagAdapter<String>(recommendKeywords) {
        override fun getView(parent: com.zhy.view.flowlayout.FlowLayout?, position: Int, t: String?): View {
            val view: TextView = LayoutInflater.from(this@SearchCommonActivity).inflate(R.layout.custom_view_text_view_flow, parent, false) as TextView
            view.text = t
            return view
        }
    }

    private val itemClickListener = object : SearchHistoryAdapter.OnHistoryClickListener {
        override fun onHistoryClick(position: Int, itemName: String) {
            searchEditText.setText(itemName)
            search()
        }
    }

    override fun showError(errorMsg: String) {
        dismissLoading()
        logError(errorMsg)
    }

    override fun showKeywords(entity: KeyWordSearchEntity?) {
        // A null entity or a null recommendKeyword keeps the current tags unchanged.
        entity?.apply {
            val keywords = this.recommendKeyword
            if (keywords != null) {
                this@SearchCommonActivity.recommendKeywords.clear()
                this@SearchCommonActivity.recommendKeywords.addAll(keywords)
                this@SearchCommonActivity.hotKeywordAdapter.notifyDataChanged()
            }
        }
        // With no keywords the hot section is hidden right away. Otherwise it appears only after a
        // 2 second delay.
        if (recommendKeywords.isEmpty()) {
            hotKeysLayout.visibility = View.GONE
        } else {
            hotKeysLayout.postDelayed({
                hotKeysLayout.visibility = View.VISIBLE
            }, 2000)
        }
        // Hint priority is the newest history entry first, then the server default, then an empty
        // string.
        if (searchHistory.isEmpty()) {
            searchEditText.hint = entity?.keyWordDefault ?: ""
        } else {
            searchEditText.hint = searchHistory[0]
        }
    }

    override fun onBackPressed() {
        androidx.core.app.ActivityCompat.finishAfterTransition(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private val keyboardListener = object : SoftKeyboardWatcher.KeyboardVisibilityListener {
        // While the keyboard is open, the speech bar takes the place of the clear-history row. The
        // touch listener is set again each time the keyboard appears.
        override fun onKeyboardShown() {
            speechSearchLayout.visibility = View.VISIBLE
            clearHistoryLayout.visibility = View.GONE
            speechSearchLayout.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            speechSearchText.text = "请说出您要查询的产品"
                            // Without RECORD_AUDIO, the permission is requested with requestCode,
                            // and listening starts only after the grant arrives through
                            // onRequestPermissionsResult.
                            if (EasyPermissions.hasPermissions(this@SearchCommonActivity, Manifest.permission.RECORD_AUDIO)) {
                                SpeechRecognizerHelper.startListening(this@SearchCommonActivity, speechResultCallback)
                            } else {
                                EasyPermissions.requestPermissions(this@SearchCommonActivity, "申请麦克风权限", requestCode, Manifest.permission.RECORD_AUDIO)
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            speechSearchText.text = "按住说出你想要的商品"
                        }
                    }
                    // Consuming every event, including ACTION_DOWN, is what lets the later
                    // ACTION_UP reach this listener to reset the prompt.
                    return true
                }
            })
        }

        override fun onKeyboardHidden() {
            speechSearchLayout.visibility = View.GONE
            clearHistoryLayout.visibility = View.VISIBLE
        }

    }

    /**
     * This is declared after keyboardListener but read only when a touch happens, after
     * construction, so the value is already 101 by then.
     */
    private val requestCode = 101

    private val speechResultCallback = object : SpeechRecognizerHelper.RecognizeCallback {
        override fun onResult(result: String) {
            // The recognized text only fills the field. The search itself still waits for a user
            // action. An empty result changes nothing.
            if (result.isNotEmpty()) {
                searchEditText.setText(result)
                speechSearchText.text = "按住说出你想要的商品"
                KeyboardHelper.hideKeyboard(this@SearchCommonActivity, speechSearchLayout)
            }
        }

        override fun onError(errorMsg: String) {
            // An empty error message is ignored, so the keyboard stays open.
            if (errorMsg.isNotEmpty()) {
                logError(errorMsg)
                KeyboardHelper.hideKeyboard(this@SearchCommonActivity, speechSearchLayout)
            }
        }
    }

    private val permissionCallback = object : EasyPermissions.PermissionCallbacks {
        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            // Listening starts as soon as any requested permission is granted; requestCode is not
            // checked.
            SpeechRecognizerHelper.startListening(this@SearchCommonActivity, speechResultCallback)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        }

        override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
            // A denial is only logged, and the speech prompt text is not reset here.
            logError("因录音权限被禁止，无法使用此功能")
        }

    }

}
