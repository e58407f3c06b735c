/*
 * Runs the search screen. On opening it loads suggested titles and then suggested dramas, one
 * after the other in a single coroutine, and gives each list its own adapter. Typing, tapping the
 * search text, pulling to refresh and loading more all call search with the box's current text,
 * and they share pageNo and dramaList with it. initListeners uses adapter, which is only assigned
 * in initData, so initData must run first.
 */
package com.welvitor.bear.ui.activity

import app.adapter.DramaListAdapter
import app.adapter.SearchedByAdapter
import app.adapter.ViewedByAdapter
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.DramaListData
import com.welvitor.bear.model.DramaModel
import app.databinding.SearchBinding
import rxhttp.toAwait
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp
import network.ResponseParser
import util.Logger

class SearchActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SearchActivity::class.java))
        }
    }

    private lateinit var mBinding: SearchBinding

    /**
     * Built in initData over dramaList; search changes dramaList and then calls
     * notifyDataSetChanged on this adapter.
     */
    lateinit var adapter: DramaListAdapter

    private val TAG = "SearchActivity"

    /**
     * The 1-based page to ask for next. A new query, a refresh or a search tap sets it to 1, load
     * more adds one, and search takes one off when a later page fails.
     */
    private var pageNo = 1

    private var pageSize = 10

    /**
     * Item clicks index into this list, so its positions must match the rows the adapter shows.
     */
    val dramaList: MutableList<DramaModel> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun setBindingView(view: View) {
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun initData() {
        adapter = DramaListAdapter(dramaList)
        mBinding.resultList.adapter = adapter

        // Both calls suspend in the same coroutine, so the viewed list is only requested after the
        // suggestion request ends. A failure in the first only returns from it, and the second
        // still runs.
        lifecycleScope.launch {
            loadSearchList()
            loadViewedList()
        }
    }

    override fun initListeners() {
        mBinding.backIcon.setOnClickListener { finish() }
        mBinding.searchText.setOnClickListener {
            pageNo = 1
            lifecycleScope.launch {
                search(mBinding.searchEditText.text.toString())
            }
        }
        adapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                DramaDetailActivity.start(this@SearchActivity, dramaList[position].id!!.toLong(), dramaList[position].current)
            }
        })
        mBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty box hides the results and clears the list. Any other text starts a fresh
            // page-1 search, so each keystroke sends a request, and the stale-answer check in
            // search keeps only the reply that matches the final text.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mBinding.clearIcon.visibility = View.GONE
                    mBinding.resultLayout.visibility = View.GONE

                    dramaList.clear()
                    adapter.notifyDataSetChanged()
                } else {
                    mBinding.clearIcon.visibility = View.VISIBLE
                    mBinding.resultLayout.visibility = View.VISIBLE

                    pageNo = 1
                    lifecycleScope.launch {
                        search(s.toString())
                    }
                }
            }
        })
        mBinding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            lifecycleScope.launch {
                search(mBinding.searchEditText.text.toString())
            }
        }
        // For example, going from page 2 to page 3 makes search ask for page 3 and append its
        // items to the list.
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageNo++
            lifecycleScope.launch {
                search(mBinding.searchEditText.text.toString())
            }
        }
        // Setting empty text fires afterTextChanged, which hides and clears the results.
        mBinding.clearIcon.setOnClickListener { mBinding.searchEditText.setText("") }
    }

    override fun initStatusBar() {
        setStatusBarColor("#ffffff", true)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun loadSearchList() {
        // Any error thrown by await is logged and ends the method, and searchList is then left
        // without an adapter.
        val await = RxHttp.get("/aikan/tv/v1/searchTitle")
            .toAwait(ResponseParser<List<String>>(typeOf<List<String>>().javaType))
        val resultList: List<String>
        try {
            resultList = await.await()
        } catch (t: Throwable) {
            Logger.e(TAG, "getSearchList onFailure = ${t.message}")
            return
        }
        Logger.e(TAG, "getSearchList awaitResult = ${Gson().toJson(resultList)}")

        val adapter = SearchedByAdapter(resultList)
        mBinding.searchList.adapter = adapter
        adapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Setting the text fires afterTextChanged, so tapping a suggestion also runs a
                // page-1 search for it.
                mBinding.searchEditText.setText(resultList[position])
            }
        })
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun loadViewedList() {
        val await = RxHttp.get("/aikan/tv/v1/searchTv")
            .toAwait(ResponseParser<List<DramaModel>>(typeOf<List<DramaModel>>().javaType))
        val resultList: List<DramaModel>
        try {
            resultList = await.await()
        } catch (t: Throwable) {
            Logger.e(TAG, "getViewedList onFailure = ${t.message}")
            return
        }
        Logger.e(TAG, "getViewedList awaitResult = ${Gson().toJson(resultList)}")

        val adapter = ViewedByAdapter(resultList)
        mBinding.viewedList.adapter = adapter
        adapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Passes 1 as the last argument, whereas a tap in the search results passes that
                // item's current.
                DramaDetailActivity.start(this@SearchActivity, resultList[position].id!!.toLong(), 1)
            }
        })
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun search(title: String) {
        // Taken before the request, since a later edit or pull may change pageNo meanwhile.
        val page = pageNo
        val await = RxHttp.get("/aikan/tv/v1/getInfoByTitle")
            .add("title", title)
            .add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .toAwait(ResponseParser<DramaListData>(typeOf<DramaListData>().javaType))
        var data: DramaListData

        try {
            data = await.await()
        } catch (t: Throwable) {
            // For example, if page 3 fails while pageNo is still 3, pageNo goes back to 2, and the
            // next load more asks for 3 again. If a reset has meanwhile set pageNo to 1, it is
            // left alone.
            Logger.e(TAG, "search onFailure = ${t.message}")
            // A failed later page is asked for again on the next load more.
            if (page > 1 && page == pageNo) pageNo--
            return
        } finally {
            // The finally block runs on success and on failure alike, so whichever indicator was
            // started always stops. Calling both methods covers refresh and load more without
            // tracking which one began the search.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
        Logger.e(TAG, "search awaitResult = ${Gson().toJson(data)}")
        // The answer to an older query or page is dropped, so it cannot replace or join newer results.
        if (title != mBinding.searchEditText.text.toString() || page != pageNo) return

        // Page 1 replaces the list and later pages append to it, so a second page of 10 after a
        // first page of 10 gives 20 rows.
        if (pageNo == 1) {
            dramaList.clear()
        }

        // A null list adds nothing, but the adapter refresh and the empty-state check below still
        // run.
        data.list?.let { dramaList.addAll(it) }

        adapter.notifyDataSetChanged()

        // The empty layout depends on the whole accumulated list, not on this page alone, so an
        // empty later page keeps the earlier rows showing.
        if (dramaList.isEmpty()) {
            mBinding.emptyLayout.visibility = View.VISIBLE
        } else {
            mBinding.emptyLayout.visibility = View.GONE
        }
    }
}
