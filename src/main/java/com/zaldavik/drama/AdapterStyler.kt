package com.zaldavik.drama

import android.content.Context

/** Readies a list adapter for its screen. */
object AdapterStyler {
    /** Gives [adapter] its empty layout, inflated in [context] (as ListFragment.initView does). */
    @JvmStatic
    fun applyContext(adapter: BaseListAdapter2<*, *>, context: Context) = adapter.showEmptyLayout(context)
}
