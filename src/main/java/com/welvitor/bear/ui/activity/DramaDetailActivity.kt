/*
 * Runs a short-drama player screen built on the DPSdk drama detail widget, hosting its fragment in
 * the layout with like, collect, next-episode and episode-chooser controls laid over it. initData
 * reads the drama id and start index from the intent, builds the widget, then requests the drama's
 * metadata into dramaModel. Each time the widget reports a video playing, the activity updates
 * currentIndex and the title, fetches that episode's like and follow state from the server into
 * model, and reloads metadata if the feed has moved to another drama. Like and collect clicks call
 * the application's toggle methods and then flip the local flags and icons, so they depend on
 * model having been fetched. The chooser dialog splits the episodes into pages of thirty and jumps
 * the widget to the tapped episode.
 */
package com.welvitor.bear.ui.activity

import app.adapter.EpisodeAdapter
import app.adapter.EpisodeRangeAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.google.gson.Gson
import com.kongzue.dialogx.interfaces.OnBindView
import com.welvitor.bear.LoveVideoApplication
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.EpisodeRangeModel
import com.welvitor.bear.model.SingleModel
import app.databinding.ActivityDramaDetailBinding
import app.databinding.DialogSeriesChooseBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import network.ResponseParser
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import util.DimenUtil
import util.Logger

class DramaDetailActivity :  BaseActivity() {
    companion object {
        /**
         * A null dramaIndex stores an extra with no value, so initData falls back to episode 1
         * when it reads it.
         */
        fun start(activity: Activity, dramaId: Long,dramaIndex: Int?) {
            val intent = Intent(activity, DramaDetailActivity::class.java)
            intent.putExtra("dramaId", dramaId)
            intent.putExtra("dramaIndex", dramaIndex)
           activity.startActivity(intent)
        }
    }

    /**
     * dramaId is set from the intent and then follows whichever drama the widget reports playing.
     */
    var dramaId : Long? = null
    var dramaIndex : Int? = null
    /**
     * Per-episode server state (like, follow, like count, source), filled only by a successful
     * fetchIndexInfo.
     */
    var model: SingleModel? = null
    /**
     * SDK metadata from loadDrama, null until its callback succeeds; the chooser reads total,
     * title and status from it.
     */
    private var dramaModel: DPDrama? = null

    private var widget : IDPWidget? = null
    lateinit var mBinding: ActivityDramaDetailBinding

    private val tag = "DramaDetailActivity"

    /** 免费集数 */
    private var freeEpisodes = 3
    /** 付费集数 */
    private var lockEpisodes = 3
    /** 当前播放集数 */
    var currentIndex = 1

    override fun setBindingView(view: View) {
        // bind returns null when the view is not a data-binding root, and the !! turns that into a
        // crash.
        mBinding = DataBindingUtil.bind(view)!!
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_drama_detail
    }

    override fun initData() {
        //设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Both extras must be read before initWidget, which unwraps them with !!; a missing id
        // defaults to 100 and a missing index to 1.
        dramaId = intent.getLongExtra("dramaId",100)
        dramaIndex = intent.getIntExtra("dramaIndex",1)
        initWidget()
        loadDrama(dramaId!!)

    }

    override fun initListeners() {
        // currentIndex holds the last index reported by onDPVideoPlay, so if episode 4 is playing,
        // this requests episode 5.
        mBinding.nextEpisode.setOnClickListener {
            //-- 播放下一集 --
            widget?.setCurrentDramaIndex(currentIndex+1)
        }
        mBinding.ivLike.setOnClickListener {
            lifecycleScope.launch {
                // Requires model from fetchIndexInfo, because source and isLike are unwrapped with
                // !!; the requested state is the negation of the current flag, and the local flip
                // below runs only after the suspend call returns.
                LoveVideoApplication.instance.toggleLike(dramaId, dramaIndex, model?.source!!, !model?.isLike!!)
                if (model?.isLike == true) {
                    //喜欢
                    //取消喜欢
                    model?.isLike = false
                    // Example: with likeNum at 12, unliking shows 11; liking in the other branch
                    // shows 13.
                    model?.likeNum = (model?.likeNum?.minus(1))
                    mBinding.tvLikeNum.text = model?.likeNum.toString()
                    mBinding.ivLike.setImageResource(R.drawable.icon_like_false)
                } else {
                    //没喜欢
                    model?.isLike = true
                    //点击喜欢
                    mBinding.ivLike.setImageResource(R.drawable.icon_like_true)
                    //喜欢数量加一
                    model?.likeNum = (model?.likeNum?.plus(1))
                    mBinding.tvLikeNum.text = model?.likeNum.toString()
                }
            }
        }
        mBinding.ivCollect.setOnClickListener {
            lifecycleScope.launch {
                // Same ordering as the like button: the server toggle finishes before the local
                // follow flag and icon change.
                LoveVideoApplication.instance.toggleCollect(dramaId, model?.source!!, !model?.isFollow!!)
                if (model?.isFollow == true) {
                    model?.isFollow = false
                    mBinding.ivCollect.setImageResource(R.drawable.icon_collect_false)
                } else {
                    model?.isFollow = true
                    mBinding.ivCollect.setImageResource(R.drawable.icon_collect_true)
                }
            }
        }
        mBinding.chooseEpisode.setOnClickListener {
            // The chooser opens only once loadDrama has filled dramaModel, and its total comes
            // from the SDK metadata.
            dramaModel?.let {
                showSeriesDialog(it.total, currentIndex)
            }
        }
    }

    override fun refreshData() {
        // Only the SDK metadata is reloaded here; the like and follow state refresh on the next
        // playback event.
        loadDrama(dramaId!!)
    }


    fun loadDrama(dramaId: Long) {
        DPSdk.factory().requestDrama(listOf(dramaId),
            object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(
                    dramas: List<DPDrama>,
                    extraMap: MutableMap<String, Any>?
                ) {
                    // A single id is requested, so the first element is taken as the drama;
                    // onError does nothing, so dramaModel keeps its previous value.
                    dramaModel = dramas[0]
                    Logger.log(tag, Gson().toJson(dramaModel))
                }

                override fun onError(code: Int, msg: String?) {
                }
            }
        )
    }

    /**
     * Sends a GET with the drama id, the episode index and source "csj", and parses the response
     * into SingleModel with ResponseParser; runCatching turns network and parse failures into a
     * log line, and the controls then stay hidden.
     */
    private suspend fun fetchIndexInfo(dramaId: Long,index: Int){
        val await: Await<SingleModel> = RxHttp.get("/aikan/tv/v1/sessionInfo")
            .add("id", dramaId)
            .add("current", index)
            .add("source", "csj")
            .toAwait(ResponseParser(SingleModel::class.java))
        runCatching {
            await.await()
        }.onSuccess { result ->
            model = result
            // The controls are shown only after model holds data, which is what the click
            // handlers' !! unwrapping depends on.
            mBinding.ivCollect.visibility = View.VISIBLE
            mBinding.tvCollect.visibility = View.VISIBLE
            if (model?.isFollow == true) {
                mBinding.ivCollect.setImageResource(R.drawable.icon_collect_true)
            } else {
                mBinding.ivCollect.setImageResource(R.drawable.icon_collect_false)
            }
            mBinding.ivLike.visibility = View.VISIBLE
            mBinding.tvLikeNum.visibility = View.VISIBLE
            if (model?.isLike == true) {
                mBinding.ivLike.setImageResource(R.drawable.icon_like_true)
            } else {
                mBinding.ivLike.setImageResource(R.drawable.icon_like_false)
            }
            mBinding.tvLikeNum.text = model?.likeNum.toString()

            Logger.log(tag, "getIndexInfo awaitResult = ${Gson().toJson(result)}")
        }.onFailure { e ->
            Logger.log(tag, "getIndexInfo onFailure = ${e.message}")
        }
    }

    /**
     * The bottom offset is converted from pixels to dp before being passed, and the free and
     * locked episode counts come from the fields above.
     */
    private fun initWidget() {
        //短剧详情页
        widget = DPSdk.factory().createDramaDetail(
            DPWidgetDramaDetailParams.obtain()
               .detailConfig(
                    DPDramaDetailConfig.obtain("specific")
                       .bottomOffset(
                           DimenUtil.pxToDp(
                               this,
                               resources.getDimensionPixelOffset(R.dimen.sw_47dp)
                           )
                       )
                        .infiniteScrollEnabled(true) // 是否开启短剧的无限流功能
                        .scriptTipsTopMargin(-1) // 设置短剧简介板块的左上角标签距离屏幕顶部的距离。
                        .hideLeftTopTips( false, null)   // 设置是否隐藏短剧简介板块的左上角标签及字体颜色。
                        .showCellularToast(false)   // 设置当使用流量播放时是否显示toast。
                        .hideMore(false)
                        .freeSet(freeEpisodes) // 设置免费剧集集数。
                        .lockSet(lockEpisodes)//设置付费剧集集数。
                        .listener(object : IDPDramaListener() {
                            override fun onDramaSwitch(params: MutableMap<String, Any>?) {
                                super.onDramaSwitch(params)
                                // Hides the controls when the feed switches drama, so the old
                                // drama's like state stays hidden until fetchIndexInfo reveals
                                // fresh values.
                                mBinding.ivLike.visibility = View.GONE
                                mBinding.ivCollect.visibility = View.GONE
                                mBinding.tvLikeNum.visibility = View.GONE
                            }

                            override fun onDPVideoPlay(params: Map<String, Any>) {
                                super.onDPVideoPlay(params)
                                // Runs on lifecycleScope, so a fetch still in flight is cancelled
                                // when the activity is destroyed.
                                lifecycleScope.launch {
                                    fetchIndexInfo(params["drama_id"] as Long, params["index"] as Int)
                                }
                                // 剧名
                                val title: String = params["title"] as String
                                // 总集数
                                val total: Int = params["total"] as Int
                                // 剧集状态（0：已完结）
                                val status: Int = params["status"] as Int
                                // Drives both the next-episode button and the episode highlighted
                                // in the chooser.
                                currentIndex = params["index"] as Int
                                // The feed may have moved on to another drama, which the chooser then follows.
                                val playingId = params["drama_id"] as Long
                                // Keeping dramaId current also points refreshData and the like and
                                // collect calls at the playing drama.
                                if (playingId != dramaId) {
                                    dramaId = playingId
                                    loadDrama(playingId)
                                }
                                // Example: title "X", index 3, total 80 and status 0 give "X 第3集
                                // 更新至80集(已完结)".
                                mBinding.tvTitle.text = title+" 第"+currentIndex+"集"+" 更新至"+total+"集"+if (status == 0) "(已完结)" else "(未完结)"
                            }
                        }) // 设置短剧回调监听
                        .adListener(object : IDPAdListener() {

                        }) // 注册广告事件回调
                ).id(dramaId!!)
                .index(dramaIndex!!)
                .currentDuration(0))
        // The fragment is added to frameLayout only when the factory returned a widget.
        if (widget != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, widget!!.fragment)
                .commit()
        }
    }



    private fun showSeriesDialog(total:Int,index: Int) {
        Logger.log(tag,"total = ${total}")
        CustomDialog.show(object : OnBindView<CustomDialog>(
            R.layout.dialog_series_choose
        ) {
            override fun onBind(
                dialog: CustomDialog,
                v: View
            ) {
                val itemBinding = DataBindingUtil.bind<DialogSeriesChooseBinding>(v)!!

                itemBinding.ivClose.setOnClickListener {
                    dialog.dismiss()
                }
                itemBinding.tvTitle.text = dramaModel?.title+"·更新至"+dramaModel?.total+"集·"+if (dramaModel?.status == 0) "已完结" else "未完结"
                val episodeRangeList = ArrayList<EpisodeRangeModel>()
                var selectRange = 0
                var episodeAdapter: EpisodeAdapter? = null
                Logger.log(tag,"total / 30 = ${total / 30}")
                // The last index is the number of pages minus one. For total 65, 65/30 is 2 with
                // remainder 5, so i runs 0..2 and gives pages 1–30, 31–60 and 61–65. For total 60
                // the remainder is 0, so i runs 0..1. For total 0 the range 0..-1 is empty and no
                // pages are built.
                for (i in 0..(total / 30 - if (total % 30 == 0) 1 else 0)) {
                    val end = if (i * 30 + 30 > total) total else i * 30 + 30
                    episodeRangeList.add(EpisodeRangeModel(i * 30 + 1, end))
                    // Example: index 45 falls in page 1, so selectRange is 1 and the adapter
                    // covers 31–60 with 45 highlighted; if index lies in no page, episodeAdapter
                    // stays null and the episode grid is empty.
                    if (i * 30 + 1 <= index && index <= end) {
                        selectRange = i
                        //用以打开时直接显示当前选中剧集
                        episodeAdapter = EpisodeAdapter(
                            i * 30 + 1,
                            end,
                            index
                        )
                    }
                }
                val episodeRangeAdapter =
                    EpisodeRangeAdapter(episodeRangeList, selectRange)
                // The selected page is passed in the constructor and also set here, so the current
                // range is highlighted when the dialog opens.
                episodeRangeAdapter.setCurrentPage(selectRange)
                episodeRangeAdapter.setItemClickListener(object :
                    OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        episodeRangeAdapter.setCurrentPage(position)
                        episodeRangeAdapter.notifyDataSetChanged()
                        // Must be updated before any episode tap, because the episode click below reads it to
                        // compute the absolute episode.
                        selectRange = position
                        // The same episode adapter is reused and given the new page's bounds,
                        // rather than being rebuilt.
                        episodeAdapter?.setFirstEpisode(episodeRangeList[position].start!!)
                        episodeAdapter?.setLastEpisode(episodeRangeList[position].end!!)
                        episodeAdapter?.notifyDataSetChanged()
                    }
                })
                itemBinding.rvEpisodeRange.adapter = episodeRangeAdapter
                episodeAdapter?.setItemClickListener(object :
                    OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // position is relative to the page shown. Example: page 1, position 4
                        // gives 1*30+4+1 = episode 35.
                        widget?.setCurrentDramaIndex(selectRange * 30 + position + 1)
                        dialog.dismiss()
                    }
                })
                itemBinding.rvEpisode.adapter = episodeAdapter
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM).setMaskColor(Color.parseColor("#33000000"))

        }

}
