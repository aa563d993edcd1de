package com.zaldavik.drama

/** Click on a child view of a list item, with the item's adapter position. */
fun interface NavigationListener {
    fun onNavigate(position: Int)
}
