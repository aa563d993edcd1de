package com.zaldavik.drama

/** What a one-step result handler ([DramaJsonHelper.dispatchResult]) collects into: [target]'s items. */
class CollectState(@JvmField val target: Collected) {
    /** The collected [items], in order. */
    class Collected(@JvmField val items: ArrayList<Any?> = ArrayList())
}
