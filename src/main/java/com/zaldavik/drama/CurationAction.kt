package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider

/** The actions of the curated list page: 0 loads the list again (retry), 1 gives the page's view model. */
class CurationAction(private val fragment: CurationFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.viewModel.restartJob()
        else -> ViewModelProvider(fragment)[ContentViewModel::class.java]
    }
}
