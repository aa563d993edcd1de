/*
 * List item that binds its fixed string into the excluviva TextView of the breedtrien layout after
 * the base binding, then applies the shared text style.
 */
package com.zaldavik.drama

import android.widget.TextView

/** Plain text list item */
class TextListItem(val text: String) : LayoutAdapter(R.layout.breedtrien) {
    override fun onBindViewHolder(holder: LayoutAdapter.ItemViewHolder, position: Int?) {
        super.onBindViewHolder(holder, position)
        val tv = holder.itemView.findViewById<TextView>(R.id.excluviva)
        tv.text = text
        ApmState.applyTextStyle(tv)
    }
}
