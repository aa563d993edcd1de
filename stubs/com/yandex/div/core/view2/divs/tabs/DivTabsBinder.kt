// Stand-in for DivKit (com.yandex.div, not served here): binds tab items; the items are the tabs.
package com.yandex.div.core.view2.divs.tabs

object DivTabsBinder {
    @JvmStatic
    fun <T> z2Z5z(items: List<T>): List<T> = items
}
