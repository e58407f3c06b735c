/*
 * Shows each EpisodeRangeModel as a "start-end" label and colors the row whose index equals
 * currentPage differently from the rest. currentPage is an index into episodeRanges, not an
 * episode number. setCurrentPage only stores it, so the old and new highlighted rows must be
 * rebound before the change shows. Row taps report the row index.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBaseBinding
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.EpisodeRangeModel

class EpisodeRangeAdapter(var episodeRanges: List<EpisodeRangeModel>,private var currentPage:Int
) : RecyclerView.Adapter<EpisodeRangeAdapter.EpisodeRangeViewHolder>() {
    private var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setCurrentPage(currentPage:Int){
        this.currentPage = currentPage
    }

    override fun onBindViewHolder(holder: EpisodeRangeViewHolder, position: Int) {
        // Example: start 1 and end 30 show as "1-30".
        holder.binding.text.text = "${episodeRanges[position].start}-${episodeRanges[position].end}"
        // Both branches set a color, so a recycled row always loses an earlier highlight.
        if (currentPage == position){
            holder.binding.text.setTextColor(Color.parseColor("#FF0000"))
        }else{
            holder.binding.text.setTextColor(Color.parseColor("#0E0E0E"))
        }

        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeRangeViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_episodes_range, parent, false)
        return EpisodeRangeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return episodeRanges.size
    }

    class EpisodeRangeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TextBaseBinding = DataBindingUtil.bind(itemView)!!
    }
}
