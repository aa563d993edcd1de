package com.zaldavik.drama

/** The loading control of the drama player. */
interface LoadingControlViewItem : ControlViewItem {
    fun startAnimating()

    fun stopAnimating()
}
