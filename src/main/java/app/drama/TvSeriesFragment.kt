/*
 * Builds a drama home screen from three server lists: category labels become one pager page and
 * tab each, an operation list fills a banner, and a random list fills a hot list. initData runs
 * the three loads one after another in one coroutine, so the banner and the hot list wait until
 * the categories request has finished. Each load wraps its await in runCatching and handles
 * success and failure separately. Only the category failure is shown to the user. Banner and
 * hot-list taps open a detail screen for the tapped item, and the refresh text reloads only the
 * random list.
 */
package app.drama

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.adapter.DramaBannerAdapter
import app.adapter.PagerFragmentAdapter
import app.adapter.TodayHotAdapter
import app.databinding.HomeBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.DramaCategoryModel
import com.welvitor.bear.model.DramaModel
import com.welvitor.bear.ui.activity.BaseActivity
import com.welvitor.bear.ui.activity.DramaDetailActivity
import com.welvitor.bear.ui.activity.SearchActivity
import com.youth.banner.transformer.ZoomOutPageTransformer
import util.Logger
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp
import network.ResponseParser
import rxhttp.toAwait
import errors.ErrorHandler

@OptIn(ExperimentalStdlibApi::class)
class TvSeriesFragment : BaseFragment() {
    private val TAG = "TVSeriesFragment"
    private lateinit var mBinding: HomeBinding
    /**
     * Pages are added by loadCategories, one per label in label order, and this list is never
     * cleared here.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * Set only when categories load successfully.
     */
    lateinit var fragmentAdapter: PagerFragmentAdapter

    override fun bindView(view: View) {
        // The !! makes a null binding fail here, not later at the first use of mBinding.
        mBinding = DataBindingUtil.bind(view)!!
    }
    
    override fun getLayoutId(): Int {
        return R.layout.fragment_tvseries
    }

    override fun initView(contentView: View) {
        return
    }

    override fun initData() {
        // Each call is suspended until its request ends, so this order is also the order the
        // sections fill in.
        lifecycleScope.launch {
            loadCategories()
            loadOperationList()
            loadRandomList()
        }
    }

    override fun initListener() {
        mBinding.changeText.setOnClickListener {
            onRandomRefreshClick(it)
        }
        mBinding.searchLayout.setOnClickListener {
            onSearchClick(it)
        }
    }

    private suspend fun loadOperationList() {
        // The parser gets the full generic type, so the body is read as a list of DramaModel and
        // not as raw maps.
        val await = RxHttp.get("/aikan/tv/v1/operation").toAwait(
            ResponseParser<List<DramaModel>>(typeOf<List<DramaModel>>().javaType)
        )
        val getListResult = runCatching {
            await.await()
        }
        getListResult
            .onSuccess { list ->
                Logger.log(TAG, "getList awaitResult = ${Gson().toJson(list)}")
                // The click handler indexes this same copy, so a tapped position maps to the item
                // the banner shows.
                val links = ArrayList(list)
                val adapter = DramaBannerAdapter(links)
                mBinding.bannerView.setAdapter(adapter)
                    .removeIndicator()
                    .setPageTransformer(ZoomOutPageTransformer())
                    .addBannerLifecycleObserver(this)
                adapter.setItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Tapping position 2 opens links[2]. A null id makes the !! throw.
                        DramaDetailActivity.start(this@TvSeriesFragment.requireActivity(),
                            links[position].id!!.toLong(),
                            links[position].current
                        )
                    }
                })
            }
        getListResult
            .onFailure { error ->
                Logger.log(TAG, "getList onFailure = ${error.message}")
            }
    }

    /**
     * Shows a loading indicator before the request and hides it only on success, while failure
     * hands the mapped error to showError. Both casts assume the host activity is a BaseActivity.
     */
    private suspend fun loadCategories() {
        (activity as BaseActivity).showLoading("加载中...")
        val await = RxHttp.get("/aikan/tv/v1/labels").toAwait(
            ResponseParser<List<DramaCategoryModel>>(typeOf<List<DramaCategoryModel>>().javaType)
        )
        val getListResult = runCatching {
            await.await()
        }
        getListResult
            .onSuccess { list ->
                Logger.log(TAG, "getCategory awaitResult = ${Gson().toJson(list)}")
                (activity as BaseActivity).hideLoading()
                // Page i is built from list[i], which keeps pages aligned with the tab labels set
                // in configureTab.
                for (item in list) {
                    fragments.add(DramaListFragment.newInstance(item))
                }
                fragmentAdapter = PagerFragmentAdapter(fragments, requireActivity())
                mBinding.pager.adapter =  this.fragmentAdapter
                // The mediator calls configureTab once per page. attach comes after the pager
                // adapter is set, because the tabs are built from that adapter.
                TabLayoutMediator(mBinding.tabs, mBinding.pager) { tab, position ->
                    configureTab(list, tab, position)
                }.attach()
            }
        getListResult
            .onFailure { error ->
                Logger.log(TAG, "getCategory onFailure = ${error.message}")
                (activity as BaseActivity).showError(ErrorHandler.handle(error))
            }
    }

    private suspend fun loadRandomList() {
        val await = RxHttp.get("/aikan/tv/v1/random").toAwait(
            ResponseParser<List<DramaModel>>(typeOf<List<DramaModel>>().javaType)
        )
        val getListResult = runCatching {
            await.await()
        }
        getListResult
            .onSuccess { list ->
                Logger.log(TAG, "getList awaitResult = ${Gson().toJson(list)}")
                val links = ArrayList(list)
                val adapter = TodayHotAdapter(links)
                // Each call builds a new adapter, so a refresh replaces the whole hot list and
                // does not merge into it.
                mBinding.hotList.setAdapter(adapter)
                adapter.setItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        DramaDetailActivity.start(this@TvSeriesFragment.requireActivity(),
                            links[position].id!!.toLong(),
                            links[position].current
                        )
                    }
                })
            }
        getListResult
            .onFailure { error ->
                Logger.log(TAG, "getList onFailure = ${error.message}")
            }
    }

    private fun onRandomRefreshClick(view: View) {
        // Each click starts its own load, so with quick repeated clicks the last request to finish
        // sets the list.
        lifecycleScope.launch {
            loadRandomList()
        }
    }

    private fun onSearchClick(view: View) {
        SearchActivity.start(this.requireActivity())
    }

    private fun configureTab(labels: List<DramaCategoryModel>, tab: TabLayout.Tab, position: Int) {
        // Tab text comes from the label at the same position as its pager page.
        tab.text = labels[position].oneLabel.toString()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment that is shown again after being hidden gets no onResume, so the dark-font
        // status bar is reapplied here as well.
        if (!hidden) {
            initImmersionBar(isFontColorDark = true)
        }
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar(isFontColorDark = true)
    }
}
