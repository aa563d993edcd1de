package com.zaldavik.drama

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The home screen's horizontal list of dramas (continue watching): cover and title; a tap hands the drama to [navigator]. */
class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {

    var navigator: ((DramaSummary) -> Unit)? = null

    var items: List<DramaSummary> = emptyList()
        private set

    fun submit(list: List<DramaSummary>) {
        items = list
        notifyDataSetChanged()
    }

    fun getItem(position: Int): DramaSummary? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.home_list_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.resolveTitle()
        Glide.with(holder.cover).load(item.coverUrl).into(holder.cover)
        holder.itemView.setOnClickListener { navigator?.invoke(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.home_list_cover)
        val title: TextView = view.findViewById(R.id.home_list_title)
    }
}
