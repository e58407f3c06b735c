/*
 * Shows one category's drama list as pages fetched from the server. newInstance puts the category
 * label into arguments, initView reads it and builds an adapter over the dramas list, and initData
 * launches a coroutine that requests a page and merges it into that same list before refreshing
 * the adapter. Item clicks read from the list by position to open the detail screen.
 */
package app.drama

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.adapter.DramaListAdapter
import app.databinding.FragmentDramaListBinding
import rxhttp.wrapper.param.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait
import network.ResponseParser
import errors.ErrorHandler
import util.Logger
import com.google.gson.Gson
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.DramaCategoryModel
import com.welvitor.bear.model.DramaListData
import com.welvitor.bear.model.DramaModel
import com.welvitor.bear.ui.activity.BaseActivity
import com.welvitor.bear.ui.activity.DramaDetailActivity
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/***
 * 内容：剧集列表页
 */
class DramaListFragment : BaseFragment() {
    lateinit var mBinding: FragmentDramaListBinding

    private var pageNo = 1

    private var pageSize = 10

    private var category: String? = null

    /**
     * The adapter and the click listener share this list, so it is changed in place and never
     * replaced.
     */
    var dramas: MutableList<DramaModel> = ArrayList()

    lateinit var adapter: DramaListAdapter

    private val TAG = "DramaListFragment"

    companion object {
        fun newInstance(model: DramaCategoryModel): DramaListFragment {
            val fragment = DramaListFragment()
            val bundle = Bundle()
            // This key must match the one read back in initView.
            bundle.putString("category", model.oneLabel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return com.welvitor.bear.R.layout.fragment_drama_list
    }

    override fun initData() {
        lifecycleScope.launch {
            requestDramaList()
        }
    }

    override fun initListener() {
        adapter.setItemClickListener(object : OnItemClickListener {

            // Relies on adapter being set, which holds because initView runs before initListener.
            override fun onItemClick(position: Int) {
                DramaDetailActivity.start(
                    requireActivity(),
                    dramas[position].id!!.toLong(),
                    dramas[position].current
                )
            }
        })
    }

    override fun initView(contentView: View) {
        category = arguments?.getString("category")
        adapter = DramaListAdapter(dramas)
        mBinding.recyclerView.adapter = adapter
    }

    override fun bindView(view: View) {
        // Throws if the view is not a data binding layout.
        mBinding = DataBindingUtil.bind(view)!!
    }

    /**
     * The opt-in is needed for typeOf().javaType, the type passed to the parser. The casts throw
     * unless the host activity is a BaseActivity.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun requestDramaList() {
        (activity as BaseActivity).showLoading("加载中...")
        RxHttp.get("/aikan/tv/v1/showPage").add("pageNo", pageNo)
            .add("pageSize", pageSize)
            .add("oneLabel", category).toAwait(ResponseParser<DramaListData>(typeOf<DramaListData>().javaType)).awaitResult()
            .onSuccess {
                Logger.log(TAG, "getList awaitResult = ${Gson().toJson(it)}")
                (activity as BaseActivity).hideLoading()

                // Page 1 replaces the list, and any other page appends, so page 2 after ten items
                // leaves twenty.
                if (pageNo == 1) {
                    dramas.clear()
                }
                // A null list adds nothing, but the adapter is still notified.
                it.list?.let { data -> dramas.addAll(data) }
                adapter.notifyDataSetChanged()
            }.onFailure {
                // Failures are logged, then mapped by ErrorHandler into what showError displays.
                Logger.log(TAG, "getList onFailure = ${it.message}")
                (activity as BaseActivity).showError(ErrorHandler.handle(it))
            }
    }
}
