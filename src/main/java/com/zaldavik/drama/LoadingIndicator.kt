package com.zaldavik.drama

/** The loading control of the premium short-play player. */
interface LoadingIndicator : ControlItemView {
    fun startAnimating()

    fun stopAnimating()
}
