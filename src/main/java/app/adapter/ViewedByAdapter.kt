/*
 * Lists dramas in a RecyclerView, with a title, score, status line and rounded cover in each row.
 * onCreateViewHolder inflates one row and binds it. onBindViewHolder then fills that row from
 * dramaList at the given position. Taps go to an optional listener set through
 * setItemClickListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewedByItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.DramaModel

/**
 * getItemCount reports dramaList.size, so every position passed to onBindViewHolder is a valid
 * index into this list. A changed list needs a notify call on the adapter before the rows update.
 */
class ViewedByAdapter(var dramaList: List<DramaModel>) :
    RecyclerView.Adapter<ViewedByAdapter.ViewedByViewHolder>() {

    private var itemClickListener: OnItemClickListener? = null
    override fun onBindViewHolder(holder: ViewedByViewHolder, position: Int) {
        holder.binding.title.text = dramaList[position].title
        holder.binding.score.text = dramaList[position].dramaScore
        // Status 0 shows the completed label. Any other status shows the episode count; for
        // example, a total of 24 gives "更新至24集".
        holder.binding.status.text =
            if (dramaList[position].status == 0) "已完结" else "更新至${dramaList[position].total}集"
        // The cover is cropped first and its corners are then rounded with the sw_5dp radius in
        // whole pixels.
        Glide.with(holder.itemView)
            .load(dramaList[position].coverimage)
            .apply(RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(holder.itemView.resources.getDimensionPixelOffset(R.dimen.sw_5dp)))
            )
            .into(holder.binding.cover)

        //点击事件
        holder.itemView.setOnClickListener {
            // The listener is read at tap time, so it may be set after rows are bound; while it is
            // null, taps are ignored.
            itemClickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewedByViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_viewed_by, parent, false)
        // attachToRoot is false above because RecyclerView attaches the row itself.
        return ViewedByViewHolder(view)
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return dramaList.size
    }

    class ViewedByViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation throw at once if the row view has no data binding.
         */
        var binding: ViewedByItemBinding = DataBindingUtil.bind(itemView)!!
    }
}
