package com.zaldavik.drama

import android.view.View
import com.bytedance.sdk.shortplay.api.ShortPlay
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/**
 * Position callbacks merged into one class; [kind] tells them apart: 28 a drama tapped in a
 * short-play row opens in the short-play player; 3 the Media3 player's recommend dialog turned a
 * page (nothing to do there); 19 the URL helpers' instance (no calls).
 */
class IndexedCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Int) -> Unit, OnItemClickListener {
    constructor(kind: Int) : this(null, kind)

    override fun invoke(position: Int) = Unit

    override fun onItemClick(adapter: BaseListAdapter2<*, *>, view: View, position: Int) {
        val play = adapter.getItem(position) as? ShortPlay ?: return
        DepstuffActivity.Companion.launch(view.context, ShortPlayUtils.buildPlayKey(play))
    }
}
