/*
 * Binds a list of DramaModel entries to cards inflated from item_drama_list. Each card shows a
 * Glide-loaded cover, the score, title and description, a follow-info line with its digit runs
 * recolored, up to four tag labels, and a collect icon chosen by isFollow. The public dramas list
 * is read by position on every bind, so after replacing it the caller must notify the adapter
 * before the views match. Taps on the collect icon and on the whole card go to two separate
 * listeners as the bound position: collectClickListener is a public property, and the card
 * listener is set through setItemClickListener.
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
import app.databinding.ItemCardBaseBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.DramaModel

class DramaListAdapter(var dramas: List<DramaModel>) : RecyclerView.Adapter<DramaListAdapter.DramaViewHolder>() {

    /**
     * Receives the adapter position when the collect icon is tapped; while it is null, those taps
     * do nothing.
     */
    var collectClickListener: OnItemClickListener? = null
    private var itemClickListener: OnItemClickListener? = null
    override fun onBindViewHolder(holder: DramaViewHolder, position: Int) {
        // The dimension is read in pixels from the item's resources, so the value passed to RoundedCorners
        // follows screen density.
        Glide.with(holder.itemView).load(dramas[position].coverimage)
            .apply(RequestOptions().transform(CenterCrop(),RoundedCorners(holder.itemView.resources.getDimensionPixelOffset(R.dimen.sw_4dp))))
            .into(holder.binding.imageView)
        holder.binding.scoreView.text = dramas[position].dramaScore
        holder.binding.titleView.text = dramas[position].title
        // A status of 0 picks the first label, and every other value picks the second.
        val status = if (dramas[position].status == 0) "已完结" else "未完结"
        // Example: followNum 1200, status 0 and total 80 give three parts joined by the separator
        // character, with 1200 and 80 as the only digit runs.
        val followinfo = "${dramas[position].followNum}人在追丨${status}丨${dramas[position].total}集"
        val followspannableinfo = SpannableString(followinfo)
        // Highlight every number in the follow info
        val followregex = Regex("\\d+")
        // Each match range is inclusive, so one is added to its last index to get the exclusive
        // end that setSpan expects; "1200" at indices 0..3 is colored from 0 to 4.
        val followmatchResults = followregex.findAll(followinfo)
        for (matchResult in followmatchResults) {
            val start = matchResult.range.first
            val end = matchResult.range.last + 1
            followspannableinfo.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF9600")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.binding.followView.text = followspannableinfo
        holder.binding.descView.text = dramas[position].desc

        // All four tag views are hidden first because holders are recycled, so a card cannot keep
        // tags left over from a drama with more tags.
        holder.binding.tg1.visibility = View.GONE
        holder.binding.tg2.visibility = View.GONE
        holder.binding.tg3.visibility = View.GONE
        holder.binding.tg4.visibility = View.GONE
        // A null or empty tag list leaves all four hidden, and tags after the fourth are ignored
        // because the when has no branch for index 4 or higher.
        if (!dramas[position].tag.isNullOrEmpty()) {
            for (i in dramas[position].tag!!.indices) {
                when (i) {
                    0 -> {
                        holder.binding.tg1.visibility = View.VISIBLE
                        holder.binding.tg1.text =
                            dramas[position].tag!![0]
                    }
                    1 -> {
                        holder.binding.tg2.visibility = View.VISIBLE
                        holder.binding.tg2.text =
                            dramas[position].tag!![1]
                    }
                    2 -> {
                        holder.binding.tg3.visibility = View.VISIBLE
                        holder.binding.tg3.text =
                            dramas[position].tag!![2]
                    }
                    3 -> {
                        holder.binding.tg4.visibility = View.VISIBLE
                        holder.binding.tg4.text =
                            dramas[position].tag!![3]
                    }
                }
            }
        }
        // Comparing with true makes a null isFollow count as not followed.
        if (dramas[position].isFollow == true){
            holder.binding.collectImageView.setImageResource(R.drawable.icon_collect_true)
        } else {
            holder.binding.collectImageView.setImageResource(R.drawable.icon_collect_false)
        }

        // Both listeners are set again on every bind, so a recycled view reports the position it
        // was last bound to.
        holder.binding.collectImageView.setOnClickListener{
           collectClickListener?.onItemClick(position)
        }
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_drama_list, parent, false)
        return DramaViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dramas.size
    }

    class DramaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * DataBindingUtil.bind returns null for a view whose layout is not a data binding layout,
         * and the !! turns that into an exception when the holder is created.
         */
        val binding: ItemCardBaseBinding = DataBindingUtil.bind(itemView)!!
    }
}
