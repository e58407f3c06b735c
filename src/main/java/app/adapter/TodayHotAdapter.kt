/*
 * Shows a RecyclerView list of dramas, with a rounded cover, score and title in each row. The
 * adapter reads straight from dramaList by position, so getItemCount and onBindViewHolder stay in
 * step with that list. Row taps go to an optional listener together with the row's position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TodayHotItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.DramaModel

/**
 * dramaList is a public var. After it is replaced or changed, the caller must notify the adapter,
 * or the RecyclerView keeps showing the old rows.
 */
class TodayHotAdapter(var dramaList: List<DramaModel>) :
    RecyclerView.Adapter<TodayHotAdapter.TodayHotViewHolder>() {
    private var itemClickListener: OnItemClickListener? = null
    override fun onBindViewHolder(holder: TodayHotViewHolder, position: Int) {
        // This uses the same crop-then-round transform as the banner, with the sw_5dp radius
        // converted to whole pixels.
        Glide.with(holder.itemView)
            .load(dramaList[position].coverimage)
            .apply(RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(holder.itemView.resources.getDimensionPixelOffset(R.dimen.sw_5dp)))
            )
            .into(holder.binding.cover)
        holder.binding.score.text = dramaList[position].dramaScore
        holder.binding.title.text = dramaList[position].title
        // The click passes the position captured at bind time, which indexes dramaList. While the
        // listener is null, taps are ignored.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayHotViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_today_hot, parent, false)

        // attachToRoot is false above because RecyclerView attaches the row itself.
        return TodayHotAdapter.TodayHotViewHolder(view)
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return dramaList.size
    }

    class TodayHotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once when the holder is built and reused for every row the holder
         * shows.
         */
        var binding: TodayHotItemBinding = DataBindingUtil.bind(itemView)!!
    }
}
