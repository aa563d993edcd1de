package com.zaldavik.drama

/**
 * The shared player view moved on to another page: [fragment] shows its cover view again and stops
 * its loading animation ([kind] names where the player had been attached).
 */
class PlayOtherListener(private val fragment: DramaPlayerFragment2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.controlView?.let { ViewUtils3.makeVisible(it) }
        fragment.loadingView?.stopAnimating()
    }
}
