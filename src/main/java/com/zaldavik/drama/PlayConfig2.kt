package com.zaldavik.drama

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray

/**
 * The options of the premium player's detail page (PremiumShortPlayDetailFragment, its view holders and player
 * controller), read from a [ViewConfigBuilder]. The callers set the same options under their own names, in the order
 * of the content SDK's DetailPageConfig.Builder: hide close and title (showPlaceholder / isShowTitleBar = false /
 * enabled), bottom extra view (showProgress / autoPlay / autoFullscreen / showHeader), progress bar (showControls / loop /
 * showFooter), start episode (startIndex / sizeLimit), start second, display mode (displayMode / layoutMode /
 * startMode / spanCount), text visibility by kind (viewFlags / visibilityFlags / flags / hiddenTypes), one episode only
 * (fullscreen / isClickable), immersive delay (timeoutMillis), next episode on end (isCacheEnabled),
 * preload of the next episode (isAutoPreload), ad host (callbacks) and progress bar margin (maxRetries).
 */
class PlayConfig2(builder: ViewConfigBuilder) {
    /** Close button and title hidden. */
    @JvmField
    val hideAllTexts: Boolean = builder.showPlaceholder || !builder.isShowTitleBar || builder.enabled

    @JvmField
    val showBottomView: Boolean = builder.showProgress && builder.autoPlay && builder.autoFullscreen && builder.showHeader

    /** The progress bar shows and takes drags. */
    @JvmField
    val seekable: Boolean = builder.showControls && builder.loop && builder.showFooter

    /** The episode the page starts at (1-based; the page resets it when out of range). */
    @JvmField
    var startEpisode: Int = if (builder.sizeLimit > 0) builder.sizeLimit else builder.startIndex

    /** The second the start episode resumes at. */
    @JvmField
    var resumeProgressSeconds: Int = builder.startSeconds

    @JvmField
    val displayMode: Int =
        listOf(builder.displayMode, builder.layoutMode, builder.startMode, builder.spanCount).firstOrNull { it != 0 } ?: 0

    /** Visibility of the texts by kind (1 title bar, 2 title, 3 description); a kind not in it shows. */
    @JvmField
    val visibilityFlags = SparseBooleanArray().apply {
        for (flags in listOf(builder.viewFlags, builder.visibilityFlags, builder.flags, builder.hiddenTypes)) {
            for (i in 0 until flags.size()) {
                put(flags.keyAt(i), flags.valueAt(i))
            }
        }
    }

    /** Only the start episode is played (no paging to the others). */
    @JvmField
    val singleEpisodeMode: Boolean = builder.fullscreen || builder.isClickable

    @JvmField
    val immersiveDelayMillis: Long = builder.timeoutMillis

    /**
     * The video click interceptor (the SDK builder's setVideoClickInterceptor, set after playSingleItem): the callers
     * set it as clickListener, listener or callback. True from it means the click was handled.
     */
    @JvmField
    val interceptor: com.bytedance.sdk.shortplay.api.PSSDK.IClickInterceptor? =
        (builder.clickListener ?: builder.listener ?: builder.callback) as? com.bytedance.sdk.shortplay.api.PSSDK.IClickInterceptor

    /** The next episode starts when one ends. */
    @JvmField
    val autoNext: Boolean = builder.isCacheEnabled

    /** The player's name for [autoNext]: an episode loops unless the next one follows. */
    @JvmField
    val looping: Boolean = autoNext

    @JvmField
    val preloadDisabled: Boolean = !builder.isAutoPreload

    @JvmField
    val subtitleEnabled: Boolean = true

    @JvmField
    val adCallbackHolder: AdPlacementConfig? = builder.callbacks as AdPlacementConfig?

    @JvmField
    val bottomMarginDp: Int = builder.maxRetries

    @JvmField
    val scaleType: android.widget.ImageView.ScaleType? = builder.scaleType

    /** The play button's image. */
    @JvmField
    val placeholder: ColorDrawable? = builder.placeholder as? ColorDrawable

    /** Text styles by kind; none is set by the callers, so the layouts' own styles stay. */
    @JvmField
    val colors = SparseIntArray()

    @JvmField
    val textSizes = SparseIntArray()

    @JvmField
    val typefaces = SparseArray<Typeface>()

    /** The page's names for the styles of the title (kind 1). */
    @JvmField
    val titleTextColor = colors

    @JvmField
    val titleTextSize = textSizes

    @JvmField
    val titleTypeface = typefaces
}
