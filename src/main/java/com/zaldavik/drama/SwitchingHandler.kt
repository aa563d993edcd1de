package com.zaldavik.drama

import android.view.View
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/**
 * Item taps of the category list ([kind] 15): the drama at the tapped row of [adapter] opens in its
 * player from [fragment], reported under key [kind].
 */
class SwitchingHandler(
    private val kind: Int,
    private val adapter: ItemAdapter,
    private val fragment: ListFragment
) : OnItemClickListener {
    override fun onItemClick(list: BaseListAdapter2<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) ?: return
        ProcessTraceHelper.reportIntValue(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), kind, item)
        val context = fragment.context ?: return
        DepstuffActivity.launch(context, item.sourceId)
    }
}
