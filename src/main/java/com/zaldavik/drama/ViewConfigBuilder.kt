package com.zaldavik.drama

import android.util.SparseBooleanArray

/**
 * The options of the premium player's detail page, as its callers set them before the page is made
 * ([PlayConfig2], ViewConfig): title bar and bottom views, start episode and position, display mode,
 * text visibilities by kind, click handling, caching and retries. Each caller names the options it sets.
 */
class ViewConfigBuilder {
    var enabled = false
    var showHeader = true
    var showFooter = true
    var sizeLimit = 0
    var spanCount = 0
    val hiddenTypes = SparseBooleanArray()
    var isClickable = false
    var listener: Any? = null

    var showPlaceholder = false
    var autoPlay = true
    var loop = true
    var layoutMode = 0
    val visibilityFlags = SparseBooleanArray()
    var fullscreen = false
    var clickListener: Any? = null

    var timeoutMillis = 0L
    var startMode = 0
    val flags = SparseBooleanArray()
    var autoFullscreen = true
    var isShowTitleBar = true
    var startIndex = 1
    var startSeconds = 0
    var isCacheEnabled = false
    var isAutoPreload = false
    var playerCallback: Any? = null
    var callbacks: Any? = null
    var maxRetries = 0

    var showProgress = true
    var showControls = true
    var displayMode = 0
    val viewFlags = SparseBooleanArray()
    var scaleType: android.widget.ImageView.ScaleType? = null
    var placeholder: android.graphics.drawable.Drawable? = null
    var callback: Any? = null
}
