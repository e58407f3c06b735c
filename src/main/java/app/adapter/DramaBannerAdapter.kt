/*
 * Binds a list of DramaModel items into the pages of a youth Banner carousel. onCreateHolder
 * inflates one page layout and wraps it in a BannerViewHolder that holds the page's data binding.
 * onBindView then fills that binding from one drama: a rounded cover, score, title, a follow line
 * with its numbers highlighted, the description, up to four tags and the collect icon. Taps on the
 * collect icon and on the whole page go, with the bound position, to two separate listeners that
 * callers set on the adapter.
 */
package app.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.DramaModel
import com.youth.banner.adapter.BannerAdapter

class DramaBannerAdapter(datas: List<DramaModel>?) :
    BannerAdapter<DramaModel, DramaBannerAdapter.BannerViewHolder>(datas) {

    /**
     * Set only through setItemClickListener; while it is null, page taps do nothing.
     */
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Receives taps on the collect icon. It is read when the tap happens, so assigning it after
     * pages are bound still takes effect.
     */
    var collectClickListener: OnItemClickListener? = null
    override fun onBindView(holder: BannerViewHolder, data: DramaModel, position: Int, size: Int) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // image. The radius is the sw_4dp dimension converted to whole pixels.
        Glide.with(holder.itemView)
            .load(data.coverimage)
            .apply(RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(holder.itemView.resources.getDimensionPixelOffset(R.dimen.sw_4dp)))
            )
            .into(holder.binding.cover)
        holder.binding.score.text = data.dramaScore
        holder.binding.title.text = data.title

        //设置追番信息
        var status = "未完结"
        // A status of 0 picks the completed label; every other value keeps the not-finished label
        // set just above.
        if (data.status == 0) {
            status = "已完结"
        }
        var followInfo = "${data.followNum}人在追丨${status}丨${data.total}集"
        // Each run of digits in the follow line gets its own orange span. For "1200人在追丨已完结丨24集"
        // the matches cover indices 0..3 and 12..13. Because setSpan takes an exclusive end, end
        // is range.last + 1, which gives spans [0,4) and [12,14).
        val regex = Regex("\\d+")
        val string = SpannableString(followInfo)
        for (result in regex.findAll(followInfo)) {
            val start = result.range.first
            val end = result.range.last + 1

            string.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF9600")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.binding.followInfo.text = string

        val desc = data.desc
        holder.binding.desc.text = desc

        //设置tag属性
        //一部剧最多四个tag！
        holder.binding.tag1.visibility = View.GONE
        holder.binding.tag2.visibility = View.GONE
        holder.binding.tag3.visibility = View.GONE
        holder.binding.tag4.visibility = View.GONE
        // All four tag views are hidden first because holders are reused; without that, a page
        // bound earlier to a drama with more tags would keep showing them. Here tag i fills view
        // i+1. Tags past index 3 match no branch and are dropped, and a null or empty list leaves
        // all four views hidden.
        if (data.tag != null && data.tag!!.isNotEmpty()) {
            val tags =
                data.tag

            for (i in tags!!.indices) {
                when (i) {
                    0 -> {
                        holder.binding.tag1.visibility = View.VISIBLE
                        holder.binding.tag1.text = tags[0]
                    }
                    1 -> {
                        holder.binding.tag2.visibility = View.VISIBLE
                        holder.binding.tag2.text = tags[1]
                    }
                    2 ->  {
                        holder.binding.tag3.visibility = View.VISIBLE
                        holder.binding.tag3.text = tags[2]
                    }
                    3 -> {
                        holder.binding.tag4.visibility = View.VISIBLE
                        holder.binding.tag4.text = tags[3]
                    }
                }
            }
        }

        //收藏信息
        if (data.isFollow == true) {
            // The icon is set in both branches on every bind, so a reused holder never keeps the
            // previous drama's icon. Any isFollow value other than true shows the uncollected
            // icon.
            holder.binding.collect.setImageResource(R.drawable.icon_collect_true)
        } else {
            holder.binding.collect.setImageResource(R.drawable.icon_collect_false)
        }

        //收藏点击事件
        holder.binding.collect.setOnClickListener {
            // The lambda captures the position passed to this bind. Each rebind replaces the
            // holder's previous listener.
            collectClickListener?.onItemClick(position)
        }
        //整个item的点击事件
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }


    }


    /**
     * attachToRoot is false because the banner's RecyclerView attaches the page itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tv_banner, parent, false)
        return DramaBannerAdapter.BannerViewHolder(view)
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }



    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused by every onBindView call on that
         * holder.
         */
        val binding: BannerItemBinding = DataBindingUtil.bind(itemView)!!
    }
}
