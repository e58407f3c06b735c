/*
 * Shows a list of plain strings in rows from item_search_searchedby. The first two rows get an
 * accent color and all other rows a dark color, and taps are reported by position. The holder
 * keeps no binding, so the text view is looked up by id each time a row is bound.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvitor.bear.R
import com.welvitor.bear.listener.OnItemClickListener

class SearchedByAdapter(var items: List<String>): RecyclerView.Adapter<SearchedByAdapter.SearchedByViewHolder>() {
    private var itemClickListener: OnItemClickListener? = null
    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }
    override fun onBindViewHolder(holder: SearchedByViewHolder, position: Int) {
        // The lookup runs on every bind because the holder does not cache the view.
        val text = holder.itemView.findViewById<TextView>(R.id.textView)
        text.text = items[position]
        // Positions 0 and 1 are colored whatever their text is, and the else branch resets
        // recycled rows to the dark color.
        if (position == 0 || position == 1)
            text.setTextColor(Color.parseColor("#FF3636"))
        else
            text.setTextColor(Color.parseColor("#0E0E0E"))
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchedByViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_searchedby, parent, false)
        return SearchedByViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class SearchedByViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
