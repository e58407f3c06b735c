package app.drama

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDramaDetailEnterDelegate
import com.welvitor.bear.LoveVideoApplication
import com.welvitor.bear.R
import com.welvitor.bear.ui.activity.DramaDetailActivity
import kotlinx.coroutines.launch

/**
 * description: 推荐剧集
 */
class RecommendDramaFragment: BaseFragment() {

    private val TAG = "RecommendDramaFragment"
    override fun getLayoutId(): Int {
        return R.layout.fragment_drama_recommand
    }

    override fun bindView(view: View) {

    }

    /**
     * Builds the drama detail config first because it is passed into the draw params, then creates
     * the draw widget and puts its fragment into R.id.frameLayout; pause, resume, hidden and
     * visibility changes are later forwarded to that fragment.
     */
    override fun initData() {
        // This detail config applies when a drama is opened from the feed: its enter delegate and
        // its play and ad listeners belong to the detail screen, while the draw params below carry
        // their own listeners for the feed itself.
        val dramaConfig: DPDramaDetailConfig = DPDramaDetailConfig.obtain("specific")
            .freeSet(3).lockSet(3).hideMore(false)
            .hideLeftTopTips(false, null)
            .setEnterDelegate(object : IDramaDetailEnterDelegate {
                // The context and index arguments are ignored; only the drama's id is passed on,
                // with a fixed 1 as the third argument.
                override fun onEnter(context: Context?, dpDrama: DPDrama, index: Int) {
                    DramaDetailActivity.start(requireActivity(), dpDrama.id, 1)
                }
            }).listener(object : IDPDramaListener() {
                override fun onDPVideoOver(params: MutableMap<String, Any>) {
                    super.onDPVideoOver(params)
                    // 结束
                    lifecycleScope.launch {
                        // Expects params to hold "drama_id" as a Long and "index" as an Int; a
                        // missing key or another type makes the cast throw. The report runs in
                        // lifecycleScope, so it is cancelled once this fragment's lifecycle is
                        // destroyed.
                        LoveVideoApplication.instance.reportPlayEnd(params["drama_id"] as Long, params["index"] as Int, "csj")
                    }
                }

                override fun onDPVideoPlay(params: MutableMap<String, Any>) {
                    super.onDPVideoPlay(params)
                    // 防止屏幕自动熄灭
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    lifecycleScope.launch {
                        LoveVideoApplication.instance.reportStartPlay(params["drama_id"] as Long, params["index"] as Int, "csj")
                    }
                }
            }).adListener(object: IDPAdListener() {})

        // These listeners repeat the detail ones, so plays in the feed report start and end the
        // same way as plays in the detail screen.
        drawWidget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                            .adOffset(0)
                            .drawContentType(4)
                            .drawChannelType(4)
                            .hideClose(true, null)
                            .hideChannelName(true)
                            .dramaDetailConfig(dramaConfig)
                            .listener(object : IDPDrawListener() {
                                override fun onDPVideoOver(params: MutableMap<String, Any>) {
                                    super.onDPVideoOver(params)
                                    // 结束
                                    lifecycleScope.launch {
                                        // Same casts and scope as the detail listener's end
                                        // report.
                                        LoveVideoApplication.instance.reportPlayEnd(params["drama_id"] as Long, params["index"] as Int, "csj")
                                    }
                                }

                                override fun onDPVideoPlay(params: MutableMap<String, Any>) {
                                    super.onDPVideoPlay(params)
                                    // 防止屏幕自动熄灭
                                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                    lifecycleScope.launch {
                                        // Same casts and scope as the detail listener's start
                                        // report.
                                        LoveVideoApplication.instance.reportStartPlay(params["drama_id"] as Long, params["index"] as Int, "csj")
                                    }
                                }
                            })
                            .adListener(object : IDPAdListener() {})

        )

        // Gives the new widget fragment the host's current visibility hint. Hints set before this
        // point were dropped because drawWidget was still null.
        drawWidget?.fragment?.setUserVisibleHint(userVisibleHint)
        drawWidget?.apply {
            // childFragmentManager needs this fragment to be attached. If it is not, the widget is
            // created but never shown. commitNow runs the replace at once, even after state has
            // been saved.
            if (isAdded()) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.frameLayout, this.fragment)
                    .commitNowAllowingStateLoss()
            } else return
        }
    }

    override fun initListener() {

    }

    // Widget whose fragment shows the drama feed
    private var drawWidget: IDPWidget? = null

    override fun initView(contentView: View) {
        initImmersionBar(true)


    }

    /**
     * A child fragment is not told when its parent is shown or hidden, so the change is passed on
     * by hand.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val fragment = drawWidget?.fragment
        fragment?.onHiddenChanged(hidden)
        // The screen stays on only while the feed is shown.
        if (hidden) requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    /**
     * Does nothing before initData creates the widget, because drawWidget is still null.
     */
    override fun onPause() {
        super.onPause()
        val fragment = drawWidget?.fragment
        fragment?.onPause()
    }


    override fun onResume() {
        super.onResume()
        // The immersion bar is set up again on every resume, not only once in initView.
        initImmersionBar(true)
        val fragment = drawWidget?.fragment
        fragment?.onResume()
    }

    /**
     * Only reaches the widget fragment after initData; earlier hints are covered by the call in
     * initData.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val fragment= drawWidget?.fragment
        fragment?.setUserVisibleHint(isVisibleToUser)
    }
}
