/*
 * Shows one cell for each episode number from firstEpisode to lastEpisode, both ends included. The
 * cell equal to selectedEpisode gets a highlight color, a checked background and an animated play
 * image loaded by Glide. The setters only store the new bounds, so the caller must notify the
 * adapter afterwards. Taps report the position within the range, and the episode number is
 * firstEpisode plus that position.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EpisodeBaseBinding
import com.bumptech.glide.Glide
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener

class EpisodeAdapter(
    private var firstEpisode: Int,
    private var lastEpisode: Int,
    private var selectedEpisode: Int
) : RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>() {
    private var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }
    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.binding.text.text = (firstEpisode + position).toString()
        // The position is turned into an episode number before the comparison; with firstEpisode
        // 31, position 4 is episode 35.
        if (firstEpisode + position == selectedEpisode) {
            holder.binding.text.setTextColor(Color.parseColor("#FF0000"))
            holder.binding.text.setBackgroundResource(R.drawable.bg_episodes_checked_true)

            holder.binding.imageView.visibility = View.VISIBLE
            Glide.with(holder.itemView).load(R.drawable.gif_play)
                .into(holder.binding.imageView)
        } else {
            // This branch resets the color, background and play image, so a recycled cell does not
            // keep the selected look.
            holder.binding.text.setTextColor(Color.parseColor("#0E0E0E"))
            holder.binding.text.setBackgroundResource(R.drawable.bg_episodes_checked_false)
            holder.binding.imageView.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_episodes, parent, false)
        return EpisodeViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Both ends are counted: firstEpisode 1 and lastEpisode 30 give 30 cells.
        return lastEpisode - firstEpisode + 1
    }

    class EpisodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: EpisodeBaseBinding = DataBindingUtil.bind(itemView)!!
    }

    fun setLastEpisode(lastEpisode:Int){
        this.lastEpisode = lastEpisode
    }
    fun setFirstEpisode(firstEpisode:Int){
        this.firstEpisode = firstEpisode
    }
}
