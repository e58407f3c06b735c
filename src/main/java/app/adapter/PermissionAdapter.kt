/*
 * Binds each PermissionModel's name and description into rows inflated from item_permission, and
 * passes row taps to an optional listener as the row position. The public permissions list is read
 * on every bind, so after replacing it the caller must notify the adapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPermissionBinding
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener
import com.welvitor.bear.model.PermissionModel

class PermissionAdapter(var permissions: List<PermissionModel>) : RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder>() {
    private var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }
    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        holder.binding.permissionName.text = permissions[position].name
        holder.binding.permissionDes.text = permissions[position].desc
        // The listener is set again on each bind; while it is null, taps do nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_permission, parent, false)
        return PermissionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return permissions.size
    }

    class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation throw if the inflated layout yields no data binding.
         */
        val binding: ItemPermissionBinding = DataBindingUtil.bind(itemView)!!
    }
}
