/*
 * Binds DramaModel entries into rows from item_profile_drama_list. Each row shows a cover that
 * Glide center-crops and rounds, the title, and a text line built around the drama's current
 * episode number. The public dramas list is read by position on every bind, so after replacing it
 * the caller must notify the adapter. Row taps go to one optional listener as the bound position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemProfileDramaListBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.DramaModel

class ProfileDramaAdapter(var dramas: List<DramaModel>) : RecyclerView.Adapter<ProfileDramaAdapter.ProfileDramaViewHolder>() {
    private var itemClickListener: OnItemClickListener? = null
    override fun onBindViewHolder(holder: ProfileDramaViewHolder, position: Int) {
        // Same image request as the drama list cards, including the sw_4dp pixel offset passed to
        // RoundedCorners.
        Glide.with(holder.itemView).load(dramas[position].coverimage)
            .apply(RequestOptions().transform(CenterCrop(),RoundedCorners(holder.itemView.resources.getDimensionPixelOffset(R.dimen.sw_4dp))))
            .into(holder.binding.imageView)
        holder.binding.titleView.text = dramas[position].title
        // current is inserted as it is between the fixed prefix and suffix; a current of 12 puts
        // 12 in the middle of the line.
        holder.binding.infoView.text = "观看至第${dramas[position].current}集"
        // The listener is set again on each bind so a recycled row reports its newest position.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileDramaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_drama_list, parent, false)
        return ProfileDramaViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dramas.size
    }

    class ProfileDramaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation throw if the inflated layout yields no data binding.
         */
        val binding: ItemProfileDramaListBinding = DataBindingUtil.bind(itemView)!!
    }
}
