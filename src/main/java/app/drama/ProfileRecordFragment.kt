/*
 * Shows one paged list of dramas whose kind comes from the "type" argument set by newInstance,
 * with 0, 1 and 2 choosing the subscribe, like and watch endpoints. Logged-out users see a login
 * view and no request is made. requestList fetches page pageNo: page 1 replaces dramaList, later
 * pages append, and refresh or load-more set pageNo before calling it. dramaList is the list
 * handed to the adapter, so it is changed in place and followed by notifyDataSetChanged.
 */
package app.drama

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.ProfileRecordBinding
import app.adapter.ProfileDramaAdapter
import rxhttp.toAwait
import errors.ErrorHandler
import rxhttp.wrapper.param.RxHttp
import network.ResponseParser
import util.Logger
import com.google.gson.Gson
import com.welvitor.bear.LoveVideoApplication
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.DramaListData
import com.welvitor.bear.model.DramaModel
import com.welvitor.bear.ui.activity.BaseActivity
import com.welvitor.bear.ui.activity.DramaDetailActivity
import com.welvitor.bear.ui.activity.LoginActivity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

class ProfileRecordFragment : BaseFragment() {

    lateinit var mBinding: ProfileRecordBinding
    lateinit var adapter: ProfileDramaAdapter

    private val TAG = "ProfileRecordFragment"

    /**
     * One-based; a value of 1 makes a successful response replace the list rather than append to
     * it.
     */
    private var pageNo = 1

    private var pageSize = 12

    var dramaList: MutableList<DramaModel> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_record
    }

    override fun initView(contentView: View) {
    }

    override fun initData() {
        // The adapter is created here, and initListener calls adapter.setItemClickListener, so
        // initData must run before initListener or the lateinit read throws.
        adapter = ProfileDramaAdapter(dramaList)
        mBinding.recyclerView.adapter = adapter

        if (LoveVideoApplication.instance.userInfo == null) {
            mBinding.loginView.visibility = View.VISIBLE
        } else {
            mBinding.loginView.visibility = View.GONE
            lifecycleScope.launch {
                requestList()
            }
        }
    }

    override fun initListener() {
        mBinding.loginButton.setOnClickListener {
            LoginActivity.start(requireActivity() as BaseActivity)
        }


        mBinding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            lifecycleScope.launch {
                requestList()
            }
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; the failure branch steps it back, so after a failed
            // page 3 the next load-more asks for page 3 again.
            pageNo ++
            lifecycleScope.launch {
                requestList()
            }
        }

        adapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The position indexes dramaList directly; a null playId or current makes the
                // non-null assertions throw.
                DramaDetailActivity.start(requireActivity(), dramaList[position].playId!!.toLong(), dramaList[position].current!!)
            }
        })
    }

    override fun bindView(view: View) {
        mBinding = DataBindingUtil.bind(view)!!
    }


    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun requestList() {
        // Bundle.getInt returns 0 for a missing key, and null arguments give a null type, which
        // maps to the empty path; for example newInstance(1) selects likeList.
        val type = arguments?.getInt("type")
        val api = when (type) {
            0 -> "/aikan/play/v1/subscribeList"
            1 -> "/aikan/play/v1/likeList"
            2 -> "/aikan/play/v1/watchList"
            else -> ""
        }

        (activity as BaseActivity).showLoading("加载中...")

        // pageNo and pageSize are sent as query parameters, so the second load-more asks for
        // pageNo 3 with pageSize 12.
        val await = RxHttp.get(api).add("pageNo", pageNo).add("pageSize", pageSize).toAwait(
            ResponseParser<DramaListData>(typeOf<DramaListData>().javaType)
        )

        // runCatching turns any exception from the await into the onFailure branch instead of
        // ending the coroutine.
        runCatching { await.await() }
            .onSuccess {
                Logger.d(TAG, "getList awaitResult = " + Gson().toJson(it))
                (activity as BaseActivity).hideLoading()
                if (pageNo == 1) {
                    dramaList.clear()
                }
                // A null list adds nothing, yet the adapter is still notified and both refresh
                // states are finished.
                it.list?.let {list ->
                    dramaList.addAll(list)
                }
                adapter.notifyDataSetChanged()
                // Checks the whole accumulated list, so an empty later page keeps earlier items
                // and hides the empty view.
                if (dramaList.size == 0) {
                    mBinding.emptyView.visibility = View.VISIBLE
                } else {
                    mBinding.emptyView.visibility = View.GONE
                }

                // Both are finished on every result because either refresh or load-more may have
                // started the request.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()

            }.onFailure {
                // ErrorHandler.handle maps the throwable to what showError displays on the hosting
                // activity.
                Logger.d(TAG, "getList onFailure = " + it.message)
                (activity as BaseActivity).showError(ErrorHandler.handle(it))
                // A failed later page is asked for again on the next load more.
                if (pageNo > 1) pageNo--
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            }

    }

    companion object {
        /**
         * The type travels in the arguments Bundle, which the framework restores when it recreates
         * the fragment, so requestList can read it later.
         */
        fun newInstance(type: Int): ProfileRecordFragment {

            val args = Bundle()
            args.putInt("type", type)
            val fragment = ProfileRecordFragment()
            fragment.arguments = args

            return fragment

        }
    }

}
