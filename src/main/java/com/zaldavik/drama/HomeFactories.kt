package com.zaldavik.drama

/** Values that [HomeFragment] builds on first use; [kind] picks one: 10 the continue-watching list's adapter, 11 to 13 the pages of its three list tabs. */
class HomeFactories(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> ListAdapter()
        11 -> GridListFragment()
        12 -> LinearListFragment()
        else -> ListScreenFragment()
    }
}

/** BaseListFragment's name for the same captureless factories (its headerLazy takes kind 13). */
typealias IndexedProviders = HomeFactories
